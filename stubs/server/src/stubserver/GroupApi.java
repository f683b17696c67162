// Stand-in backend (stubserver), area "chat groups": groups made by users (scope "1") and community chat
// rooms (scope "2"), each estate's "业主大厅" (every resident of the community is in it), members with their
// alias and mute setting, join applications, ownership. Join ways: "1" free join, "2" owner approval, "3" closed.
// ImApi sends group messages to memberIds().
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store.User;

public class GroupApi {
    static class Group {
        String id, groupNo, groupName, intro, headUrl, joinWay, ownerId, communityId, scope, createTime, updateTime;
        /** Members in joining order (the owner first); unused for a hall, whose members are the residents. */
        final List<String> members = new ArrayList<>();
        boolean hall;
    }

    static class Apply {
        String id, groupId, applicantId, applyContent, applySource, requestRemark, replyState, createTime;
    }

    private static final Map<String, Group> groups = new LinkedHashMap<>();
    private static final List<Apply> applies = new ArrayList<>();
    /** "groupId/userId" -> alias in the group; and -> mute setting ("0" normal, "1" do not disturb) */
    private static final Map<String, String> aliases = new LinkedHashMap<>(), mutes = new LinkedHashMap<>();

    static void register() {
        groups.clear();
        applies.clear();
        aliases.clear();
        mutes.clear();
        for (Map<String, Object> c : Store.table("communities")) hall(String.valueOf(c.get("id")));

        StubServer.route("api/chatGroup/addChatGroup", req -> {
            User me = req.me();
            Group g = new Group();
            g.id = Store.nextId();
            g.groupNo = String.valueOf(100000 + Long.parseLong(g.id));
            g.groupName = name(req.need("groupName"));
            g.intro = req.need("intro").trim();
            if (g.intro.isEmpty()) throw new Fail("请输入群简介");
            g.joinWay = way(req.need("joinWay"));
            g.scope = "2".equals(req.param("scope")) ? "2" : "1";
            g.communityId = blankToNull(req.param("communityId"));
            if (g.scope.equals("2") && Store.row("communities", "id", g.communityId) == null) throw new Fail("小区不存在");
            Upload up = req.files.get("headPortrait");
            g.headUrl = up != null && up.bytes.length > 0 ? Store.saveUpload(up) : Store.defaultAvatar();
            g.ownerId = me.id;
            g.createTime = g.updateTime = Store.now();
            g.members.add(me.id);
            addFriends(g, me, req.param("members"));
            groups.put(g.id, g);
            return row(g, null);
        });
        StubServer.route("api/chatGroup/selectChatgroup", req -> {
            User me = req.me();
            String key = req.need("key").trim();
            List<Object> out = new ArrayList<>();
            if (key.isEmpty()) return out;
            for (Group g : groups.values()) {
                if (!g.groupName.contains(key) && !g.groupNo.equals(key)) continue;
                Map<String, Object> r = row(g, null);
                r.put("isJoin", isMember(g.id, me.id) ? "1" : "0");
                out.add(r);
            }
            return out;
        });
        StubServer.route("api/chatGroup/sendGroupRequest", req -> {
            User me = req.me();
            Group g = group(req.need("groupId"));
            if (isMember(g.id, me.id)) throw new Fail("你已是该群成员");
            if (g.hall) throw new Fail("业主大厅仅限本小区住户");
            if (g.joinWay.equals("3")) throw new Fail("该群不允许任何人加入");
            if (g.joinWay.equals("1")) {
                g.members.add(me.id);
                return null;
            }
            Apply a = null;
            for (Apply x : applies) if (x.groupId.equals(g.id) && x.applicantId.equals(me.id) && x.replyState.equals("0")) a = x;
            if (a == null) {
                a = new Apply();
                a.id = Store.nextId();
                a.groupId = g.id;
                a.applicantId = me.id;
                a.replyState = "0";
                applies.add(a);
            }
            a.applyContent = req.param("applyContent");
            a.applySource = req.param("applySource");
            a.requestRemark = req.param("requestRemark");
            a.createTime = Store.now();
            FriendApi.bump(g.ownerId, "3");
            return null;
        });
        StubServer.route("api/chatGroup/modifyGroupPortrait", req -> {
            Group g = owned(req, req.need("id"));
            Upload up = req.files.get("headPortrait");
            if (up == null || up.bytes.length == 0) throw new Fail("请选择群头像");
            g.headUrl = Store.saveUpload(up);
            g.updateTime = Store.now();
            return g.headUrl;
        });
        // An empty field keeps the old value; scope and community are fixed when the group is made.
        StubServer.route("api/chatGroup/updateChatGroupInfo", req -> {
            Group g = owned(req, req.need("id"));
            String name = req.param("groupName"), intro = req.param("intro"), way = req.param("joinWay");
            if (name != null && !name.trim().isEmpty()) g.groupName = name(name);
            if (intro != null && !intro.trim().isEmpty()) g.intro = intro.trim();
            if (way != null && !way.isEmpty()) g.joinWay = way(way);
            g.updateTime = Store.now();
            return null;
        });
        StubServer.route("api/chatGroup/getChatGroupInfo", req -> {
            User me = req.me();
            return row(group(req.need("id")), me);
        });
        StubServer.route("api/chatGroup/getMyChatGroups", req -> {
            User me = req.me();
            List<Object> out = new ArrayList<>();
            for (Group g : groups.values()) if (g.scope.equals("1") && isMember(g.id, me.id)) out.add(row(g, null));
            return out;
        });
        StubServer.route("api/chatGroup/getCommunityChatGroups", req -> {
            User me = req.me();
            String cid = req.param("communityId");
            boolean joined = !"0".equals(req.param("isJoin"));
            List<Object> out = new ArrayList<>();
            if (Store.row("communities", "id", cid) == null) return out;
            hall(cid);
            for (Group g : groups.values()) {
                if (!g.scope.equals("2") || !cid.equals(g.communityId)) continue;
                boolean in = isMember(g.id, me.id);
                if (in == joined && (in || !g.hall)) out.add(row(g, null));
            }
            return out;
        });
        StubServer.route("api/chatGroup/selectChatGroupMembers", req -> {
            User me = req.me();
            Group g = group(req.need("groupId"));
            String key = req.param("key") == null ? "" : req.param("key").trim();
            boolean withOwner = !"0".equals(req.param("isShowGroupOwner"));
            List<String> ids = memberIds(g.id);
            int friends = 0;
            for (String id : ids) if (!id.equals(me.id) && Store.user(id) != null && Store.isFriend.test(me, Store.user(id))) friends++;
            List<Object> out = new ArrayList<>();
            for (String id : ids) {
                User u = Store.user(id);
                String alias = aliases.get(g.id + "/" + id);
                if (u == null || (!withOwner && id.equals(g.ownerId))) continue;
                if (!key.isEmpty() && !id.equals(key) && !u.nickName.contains(key) && (alias == null || !alias.contains(key))) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("chatGroupId", g.id);
                r.put("memberId", u.id);
                r.put("alias", alias);
                r.put("memberNickName", u.nickName);
                r.put("memberRealName", u.realName);
                r.put("memberHeadUrl", u.headUrl);
                r.put("industry", u.industry);
                r.put("zodiac", u.zodiac);
                r.put("isOwner", id.equals(g.ownerId) ? "1" : "0");
                r.put("isManager", id.equals(g.ownerId) ? "1" : "0");
                r.put("isFriend", Store.isFriend.test(me, u) ? "1" : "0");
                r.put("muteNotification", mutes.getOrDefault(g.id + "/" + id, "0"));
                r.put("friendNumber", friends);
                if (id.equals(g.ownerId)) out.add(0, r);
                else out.add(r);
            }
            return out;
        });
        // An empty mute keeps the old setting; the alias is set as given (empty clears it).
        StubServer.route("api/chatGroup/updateChatGroupConfig", req -> {
            User me = req.me();
            Group g = group(req.need("groupId"));
            if (!isMember(g.id, me.id)) throw new Fail("你不是该群成员");
            String k = g.id + "/" + me.id, mute = req.param("muteNotification"), alias = req.param("aliasInGroup");
            if (mute != null && !mute.isEmpty()) mutes.put(k, "1".equals(mute) ? "1" : "0");
            if (alias != null && !alias.trim().isEmpty()) aliases.put(k, alias.trim());
            else if (alias != null) aliases.remove(k);
            return null;
        });
        // Adds the caller's friends; in a group that is not free to join only the owner may add.
        StubServer.route("api/chatGroup/joinToGroup", req -> {
            User me = req.me();
            Group g = group(req.need("groupId"));
            if (!isMember(g.id, me.id)) throw new Fail("你不是该群成员");
            if (g.hall) throw new Fail("业主大厅仅限本小区住户");
            if (!me.id.equals(g.ownerId) && !g.joinWay.equals("1")) throw new Fail("只有群主可以邀请新成员");
            addFriends(g, me, req.param("memberIds"));
            return null;
        });
        StubServer.route("api/chatGroup/groupTransfer", req -> {
            Group g = owned(req, req.need("groupId"));
            String to = req.need("newGroupOwnerId");
            if (to.equals(g.ownerId)) throw new Fail("你已是群主");
            if (!g.members.contains(to)) throw new Fail("新群主必须是群成员");
            g.members.remove(to);
            g.members.add(0, to);
            g.ownerId = to;
            return null;
        });
        StubServer.route("api/chatGroup/getGroupApplyList", req -> {
            User me = req.me();
            List<Object> out = new ArrayList<>();
            for (int i = applies.size() - 1; i >= 0; i--) {
                Apply a = applies.get(i);
                Group g = groups.get(a.groupId);
                User u = Store.user(a.applicantId);
                if (g == null || u == null || !me.id.equals(g.ownerId)) continue;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", a.id);
                r.put("chatGroupId", g.id);
                r.put("chatGroupName", g.groupName);
                r.put("applicantId", u.id);
                r.put("applicantNickName", u.nickName);
                r.put("applicantHeadUrl", u.headUrl);
                r.put("applicantSex", u.sex == null ? "0" : u.sex);
                r.put("applyContent", a.applyContent);
                r.put("replyState", a.replyState);
                r.put("createTime", a.createTime);
                out.add(r);
            }
            return out;
        });
        StubServer.route("api/chatGroup/replyGroupApplyfor", req -> {
            String id = req.need("applyForId"), state = req.need("replyState");
            Apply a = null;
            for (Apply x : applies) if (x.id.equals(id)) a = x;
            if (a == null) throw new Fail("申请不存在");
            Group g = owned(req, a.groupId);
            if (!a.replyState.equals("0")) throw new Fail("该申请已处理");
            if (!state.equals("1") && !state.equals("2")) throw new Fail("处理结果不正确");
            a.replyState = state;
            if (state.equals("1") && !g.members.contains(a.applicantId)) g.members.add(a.applicantId);
            return null;
        });
        // members = my own id: I leave the group; otherwise the owner removes those members.
        StubServer.route("api/chatGroup/deleteGroupMember", req -> {
            User me = req.me();
            Group g = group(req.need("groupId"));
            List<String> ids = ids(req.need("members"));
            if (g.hall) throw new Fail("业主大厅不能退出");
            if (ids.equals(Collections.singletonList(me.id))) {
                if (!g.members.contains(me.id)) throw new Fail("你不是该群成员");
                if (me.id.equals(g.ownerId)) throw new Fail("请先转让群主再退出");
            } else {
                owned(req, g.id);
                if (ids.contains(me.id)) throw new Fail("群主不能移除自己");
            }
            for (String id : ids) {
                g.members.remove(id);
                aliases.remove(g.id + "/" + id);
                mutes.remove(g.id + "/" + id);
            }
            return null;
        });
    }

    /** The user ids in a group: its members, or for a hall the residents of its community. */
    public static List<String> memberIds(String groupId) {
        Group g = groups.get(groupId);
        if (g == null) return new ArrayList<>();
        return g.hall ? Store.residents(g.communityId) : new ArrayList<>(g.members);
    }

    /** Adds those of the listed users who are me's friends and not yet in the group. */
    private static void addFriends(Group g, User me, String list) {
        for (String id : ids(list)) {
            User u = Store.user(id);
            if (u != null && Store.isFriend.test(me, u) && !g.members.contains(id)) g.members.add(id);
        }
    }

    public static boolean isMember(String groupId, String userId) {
        return memberIds(groupId).contains(userId);
    }

    /** The community's hall group, made when first needed. */
    private static Group hall(String communityId) {
        for (Group g : groups.values()) if (g.hall && g.communityId.equals(communityId)) return g;
        Map<String, Object> c = Store.row("communities", "id", communityId);
        Group g = new Group();
        g.hall = true;
        g.id = Store.nextId();
        g.groupNo = String.valueOf(100000 + Long.parseLong(g.id));
        g.groupName = c.get("groupName") == null ? "业主大厅" : String.valueOf(c.get("groupName"));
        g.intro = c.get("fullName") + "全体业主和住户的交流大厅";
        g.headUrl = c.get("thumbnail") == null ? Store.defaultAvatar() : String.valueOf(c.get("thumbnail"));
        g.joinWay = "3";
        g.ownerId = "";
        g.communityId = communityId;
        g.scope = "2";
        g.createTime = g.updateTime = Store.now();
        groups.put(g.id, g);
        return g;
    }

    private static Group group(String id) {
        Group g = groups.get(id);
        if (g == null) throw new Fail("群不存在");
        return g;
    }

    private static Group owned(Req req, String id) {
        Group g = group(id);
        if (!req.me().id.equals(g.ownerId)) throw new Fail("只有群主可以操作");
        return g;
    }

    /** The group's fields; with viewer, also his alias and mute setting in it. */
    private static Map<String, Object> row(Group g, User viewer) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", g.id);
        r.put("groupNo", g.groupNo);
        r.put("groupName", g.groupName);
        r.put("intro", g.intro);
        r.put("headUrl", g.headUrl);
        r.put("joinWay", g.joinWay);
        r.put("ownerId", g.ownerId);
        r.put("communityId", g.communityId);
        r.put("scope", g.scope);
        r.put("peopleNumber", memberIds(g.id).size());
        r.put("createTime", g.createTime);
        r.put("updateTime", g.updateTime);
        if (viewer != null) {
            r.put("aliasInGroup", aliases.get(g.id + "/" + viewer.id));
            r.put("muteNotification", mutes.getOrDefault(g.id + "/" + viewer.id, "0"));
        }
        return r;
    }

    private static String name(String name) {
        name = name.trim();
        if (name.isEmpty()) throw new Fail("请输入群名称");
        if (name.length() > 12) throw new Fail("群名的字数不能超过12个字");
        return name;
    }

    private static String way(String way) {
        if (!way.equals("1") && !way.equals("2") && !way.equals("3")) throw new Fail("加群方式不正确");
        return way;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    /** A comma-separated id list, without empty items or repeats. */
    private static List<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        if (list != null) for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return new ArrayList<>(out);
    }
}
