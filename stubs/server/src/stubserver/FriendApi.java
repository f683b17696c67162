// Stand-in backend (stubserver): area "friends" — friend requests, friends (one row per side: alias, group,
// do-not-disturb), friend groups (each user always has the default group "未分组"), and the unread badges of
// kinds "2" (friend requests) and "3" (group applications, bumped by the groups area through bump()).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.User;

import static stubserver.Store.or;

public class FriendApi {
    static final String DEFAULT_GROUP = "未分组";

    static class Group {
        String id, ownerId, groupName, createTime, updateTime;
        Object remark;
    }

    /** One side of a friendship: how userId files friendId. */
    static class Friend {
        String id, userId, friendId, alias, groupId, muteNotification;
    }

    static class Request {
        String id, userId, applicantId, applyContent, applySource, applicantFriendGroupId, applicantAlias,
                applicantMuteNotification, remark, applyTime, replyState;
    }

    private static final List<Group> groups = new ArrayList<>();
    private static final List<Friend> friends = new ArrayList<>();
    private static final List<Request> requests = new ArrayList<>();
    /** "userId/kind" -> unread count */
    private static final Map<String, Integer> unread = new HashMap<>();

    /** Raises the user's unread badge of a kind ("2" friend requests, "3" group applications). */
    public static void bump(String userId, String kind) {
        synchronized (Store.LOCK) {
            unread.merge(userId + "/" + kind, 1, Integer::sum);
        }
    }

    public static boolean isFriend(String userId, String friendId) {
        return friend(userId, friendId) != null;
    }

    static void register() {
        groups.clear();
        friends.clear();
        requests.clear();
        unread.clear();

        StubServer.route("api/friend/myFriendList", req -> list(req.me(), "", req.param("chatGroupId")));
        StubServer.route("api/friend/selectMyFriends", req -> list(req.me(), req.param("key"), req.param("chatGroupId")));
        StubServer.route("api/friend/sendFriendRequest", req -> {
            User me = req.me();
            User to = Store.user(req.need("friendId"));
            if (to == null) throw new Fail("用户不存在");
            if (to == me) throw new Fail("不能添加自己为好友");
            if (isFriend(me.id, to.id)) throw new Fail("对方已经是你的好友");
            Request r = null;
            for (Request x : requests) if (x.applicantId.equals(me.id) && x.userId.equals(to.id) && "0".equals(x.replyState)) r = x;
            if (r == null) {
                r = new Request();
                r.id = Store.nextId();
                r.userId = to.id;
                r.applicantId = me.id;
                requests.add(r);
            }
            r.applyContent = or(req.param("applyContent"), "");
            r.applySource = or(req.param("applySource"), "1");
            r.applicantFriendGroupId = group(me.id, req.param("friendGroupId")).id;
            r.applicantAlias = or(req.param("alias"), "");
            r.applicantMuteNotification = or(req.param("muteNotification"), "0");
            r.remark = or(req.param("requestRemark"), "");
            r.applyTime = Store.now();
            r.replyState = "0";
            bump(to.id, "2");
            return null;
        });
        StubServer.route("api/friend/getFriendRequestList", req -> {
            User me = req.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request r = requests.get(i);
                if (r.userId.equals(me.id)) out.add(request(r));
            }
            return out;
        });
        StubServer.route("api/friend/addFriend", req -> {
            User me = req.me();
            User other = Store.user(req.need("friendId"));
            Request r = null;
            for (Request x : requests) if (other != null && x.applicantId.equals(other.id) && x.userId.equals(me.id) && "0".equals(x.replyState)) r = x;
            if (r == null) throw new Fail("没有待处理的好友申请");
            for (Request x : requests) {
                boolean between = (x.applicantId.equals(other.id) && x.userId.equals(me.id)) || (x.applicantId.equals(me.id) && x.userId.equals(other.id));
                if (between && "0".equals(x.replyState)) x.replyState = "1";
            }
            Friend mine = befriend(me.id, other.id, req.param("friendGroupId"), req.param("alias"), req.param("muteNotification"));
            befriend(other.id, me.id, or(req.param("otherFriendGroupId"), r.applicantFriendGroupId),
                    or(req.param("otherAlias"), r.applicantAlias), or(req.param("otherMuteNotification"), r.applicantMuteNotification));
            return row(mine, null);
        });
        StubServer.route("api/friend/rejectFriendRequest", req -> {
            User me = req.me();
            for (Request r : requests) {
                if (!r.id.equals(req.need("id")) || !r.userId.equals(me.id)) continue;
                if (!"0".equals(r.replyState)) throw new Fail("该申请已处理");
                r.replyState = "2";
                return null;
            }
            throw new Fail("好友申请不存在");
        });
        StubServer.route("api/friend/getFriendGroupList", req -> {
            String id = req.param("userId");
            User u = id == null || id.isEmpty() ? req.me() : Store.user(id);
            if (u == null) throw new Fail("用户不存在");
            return groupsOf(u.id);
        });
        StubServer.route("api/friend/createFriendGroup", req -> {
            User me = req.me();
            Group g = new Group();
            g.id = Store.nextId();
            g.ownerId = me.id;
            g.groupName = name(me.id, req.need("groupName"), null);
            g.createTime = g.updateTime = Store.now();
            groupsOf(me.id);
            groups.add(g);
            return null;
        });
        StubServer.route("api/friend/updateFriendGroup", req -> {
            Group g = own(req.me(), req.need("groupId"));
            g.groupName = name(g.ownerId, req.need("groupName"), g);
            g.updateTime = Store.now();
            return null;
        });
        StubServer.route("api/friend/deleteFriendGroup", req -> {
            Group g = own(req.me(), req.need("groupId"));
            String home = groupsOf(g.ownerId).get(0).id;
            for (Friend f : friends) if (f.groupId.equals(g.id)) f.groupId = home;
            groups.remove(g);
            return null;
        });
        StubServer.route("api/friend/updateFriendInfo", req -> {
            User me = req.me();
            Friend f = null;
            for (Friend x : friends) if (x.id.equals(req.need("relationShipId")) && x.userId.equals(me.id)) f = x;
            if (f == null) throw new Fail("好友不存在");
            String gid = req.param("groupId");
            if (gid != null && !gid.isEmpty()) f.groupId = group(me.id, gid).id;
            f.alias = or(req.param("alias"), f.alias);
            f.muteNotification = or(req.param("muteNotification"), f.muteNotification);
            return null;
        });
        StubServer.route("api/friend/deleteFriend", req -> {
            User me = req.me();
            String other = req.need("friendId");
            if (!isFriend(me.id, other)) throw new Fail("对方不是你的好友");
            friends.removeIf(f -> (f.userId.equals(me.id) && f.friendId.equals(other))
                    || (f.userId.equals(other) && f.friendId.equals(me.id)));
            return null;
        });
        StubServer.route("api/friend/getUserMessageCount", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            int n = unread.getOrDefault(req.me().id + "/" + req.need("messageType"), 0);
            d.put("isUnreadMessage", n > 0 ? "1" : "0");
            d.put("count", n);
            return d;
        });
        StubServer.route("api/friend/cleanUserMessageCount", req -> {
            unread.remove(req.me().id + "/" + req.need("messageType"));
            return null;
        });
    }

    private static Friend friend(String userId, String friendId) {
        for (Friend f : friends) if (f.userId.equals(userId) && f.friendId.equals(friendId)) return f;
        return null;
    }

    /** Files friendId among userId's friends (or updates the row), in the given group or the default one. */
    private static Friend befriend(String userId, String friendId, String groupId, String alias, String mute) {
        Friend f = friend(userId, friendId);
        if (f == null) {
            f = new Friend();
            f.id = Store.nextId();
            f.userId = userId;
            f.friendId = friendId;
            friends.add(f);
        }
        f.groupId = group(userId, groupId).id;
        f.alias = or(alias, "");
        f.muteNotification = or(mute, "0");
        return f;
    }

    /** The user's friends whose shown name, nickname, number or phone holds the key; chatGroupId marks members. */
    private static List<Map<String, Object>> list(User me, String key, String chatGroupId) {
        List<String> members = chatGroupId == null || chatGroupId.isEmpty() ? new ArrayList<>() : GroupApi.memberIds(chatGroupId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Friend f : friends) {
            if (!f.userId.equals(me.id)) continue;
            User u = Store.user(f.friendId);
            Map<String, Object> row = row(f, members);
            String k = key == null ? "" : key.trim();
            if (k.isEmpty() || String.valueOf(row.get("showName")).contains(k) || u.nickName.contains(k)
                    || k.equals(u.no) || k.equals(u.cellPhone)) out.add(row);
        }
        return out;
    }

    private static Map<String, Object> row(Friend f, List<String> members) {
        User u = Store.user(f.friendId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", f.id);
        d.put("friendId", f.friendId);
        d.put("showName", f.alias.isEmpty() ? u.nickName : f.alias);
        d.put("headUrl", u.headUrl);
        d.put("sex", u.sex);
        d.put("muteNotification", f.muteNotification);
        d.put("groupId", f.groupId);
        d.put("groupName", group(f.userId, f.groupId).groupName);
        d.put("isChatGroupFriend", members != null && members.contains(f.friendId) ? "1" : "0");
        return d;
    }

    private static Map<String, Object> request(Request r) {
        User a = Store.user(r.applicantId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", r.id);
        d.put("userId", r.userId);
        d.put("applicantId", a.id);
        d.put("applicantNickName", a.nickName);
        d.put("applicantHeadUrl", a.headUrl);
        d.put("applicantSex", a.sex);
        d.put("applicantRealName", a.realName);
        d.put("applicantAlias", r.applicantAlias);
        d.put("applicantFriendGroupId", r.applicantFriendGroupId);
        d.put("applicantFriendGroupName", group(a.id, r.applicantFriendGroupId).groupName);
        d.put("applicantMuteNotification", r.applicantMuteNotification);
        d.put("applyContent", r.applyContent);
        d.put("applySource", r.applySource);
        d.put("applyTime", r.applyTime);
        d.put("remark", r.remark);
        d.put("replyState", r.replyState);
        d.put("replyStateDesc", "1".equals(r.replyState) ? "已通过" : "2".equals(r.replyState) ? "已拒绝" : "待处理");
        return d;
    }

    /** The user's groups, the default one first (made when missing). */
    private static List<Group> groupsOf(String userId) {
        List<Group> out = new ArrayList<>();
        for (Group g : groups) if (g.ownerId.equals(userId)) out.add(g);
        if (out.isEmpty()) {
            Group g = new Group();
            g.id = Store.nextId();
            g.ownerId = userId;
            g.groupName = DEFAULT_GROUP;
            g.createTime = g.updateTime = Store.now();
            groups.add(0, g);
            out.add(g);
        }
        return out;
    }

    /** The user's group with that id, or the default group when the id is empty or not the user's. */
    private static Group group(String userId, String id) {
        List<Group> mine = groupsOf(userId);
        for (Group g : mine) if (g.id.equals(id)) return g;
        return mine.get(0);
    }

    private static Group own(User me, String id) {
        List<Group> mine = groupsOf(me.id);
        for (Group g : mine) {
            if (!g.id.equals(id)) continue;
            if (g == mine.get(0)) throw new Fail("默认分组不能修改或删除");
            return g;
        }
        throw new Fail("分组不存在");
    }

    private static String name(String userId, String name, Group self) {
        name = name.trim();
        if (name.isEmpty()) throw new Fail("请输入分组名称");
        for (Group g : groupsOf(userId)) if (g != self && g.groupName.equals(name)) throw new Fail("分组名称已存在");
        return name;
    }
}
