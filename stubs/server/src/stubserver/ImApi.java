// Stand-in backend (stubserver), IM area: the routes the io.rong stand-in calls (connect, send,
// conversations, messages, unread counts, mark read, remove, notification status). Every call carries
// the user's IM token (Store.User.ryToken) as "token"; the IM user id is the app's user id.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImApi {
    static class Msg {
        long messageId, sentTime;
        String type, senderUserId, text;
        transient String to;
    }

    /** One conversation as one user sees it. */
    static class Conv {
        String type, targetId, title, lastText, lastFrom;
        long time;
        int unread, notify;
    }

    private static final List<Msg> messages = new ArrayList<>();
    /** user id -> "type/targetId" -> conversation */
    private static final Map<String, Map<String, Conv>> convs = new HashMap<>();
    /** "user/type/targetId" -> 0 do not disturb */
    private static final Map<String, Integer> muted = new HashMap<>();
    /** user id -> a number that changes whenever that user's conversations change */
    private static final Map<String, Long> versions = new HashMap<>();
    private static long lastId;

    static void register() {
        messages.clear();
        convs.clear();
        muted.clear();
        versions.clear();
        StubServer.route("im/connect", req -> me(req).id);
        StubServer.route("im/send", ImApi::send);
        StubServer.route("im/conversations", ImApi::conversations);
        StubServer.route("im/messages", ImApi::history);
        StubServer.route("im/unread", ImApi::unread);
        StubServer.route("im/unreadCount", req -> {
            Conv c = convsOf(me(req).id).get(key(req));
            return c == null ? 0 : c.unread;
        });
        StubServer.route("im/read", req -> {
            String me = me(req).id;
            Conv c = convsOf(me).get(key(req));
            if (c != null && c.unread > 0) {
                c.unread = 0;
                bump(me);
            }
            return null;
        });
        StubServer.route("im/remove", req -> {
            String me = me(req).id;
            if (convsOf(me).remove(key(req)) != null) bump(me);
            return null;
        });
        StubServer.route("im/notify", req -> {
            String k = me(req).id + "/" + key(req);
            String status = req.param("status");
            if (status != null) {
                muted.put(k, "0".equals(status) ? 0 : 1);
                bump(me(req).id);
            }
            return muted.getOrDefault(k, 1);
        });
    }

    private static Store.User me(Req req) {
        Store.User u = Store.userByRyToken(req.need("token"));
        if (u == null) throw new Fail(31004, "IM token 无效");
        return u;
    }

    private static String key(Req req) {
        return req.need("type") + "/" + req.need("targetId");
    }

    private static Map<String, Conv> convsOf(String userId) {
        return convs.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static void bump(String userId) {
        versions.merge(userId, 1L, Long::sum);
    }

    /** private/system: to the target user; group: to every member of the group (and the sender). */
    private static Object send(Req req) {
        Store.User me = me(req);
        Msg m = new Msg();
        m.messageId = ++lastId;
        m.sentTime = System.currentTimeMillis();
        m.type = req.need("type");
        m.to = req.need("targetId");
        m.senderUserId = me.id;
        m.text = req.need("text");
        boolean group = m.type.equals("group");
        if (!group && Store.user(m.to) == null) throw new Fail("用户不存在");
        messages.add(m);
        Set<String> to = new LinkedHashSet<>();
        to.add(me.id);
        if (group) to.addAll(GroupApi.memberIds(m.to));
        else to.add(m.to);
        for (String r : to) {
            String target = group || r.equals(me.id) ? m.to : me.id;
            Conv c = convsOf(r).computeIfAbsent(m.type + "/" + target, k -> new Conv());
            c.type = m.type;
            c.targetId = target;
            if (group) {
                if (req.param("title") != null || c.title == null) c.title = req.param("title");
            } else {
                c.title = Store.user(target) == null ? target : Store.user(target).nickName;
            }
            c.lastText = m.text;
            c.lastFrom = me.id;
            c.time = m.sentTime;
            if (!r.equals(me.id)) c.unread++;
            bump(r);
        }
        return m;
    }

    /** The user's conversations, newest first. */
    private static Object conversations(Req req) {
        String me = me(req).id;
        List<Conv> list = new ArrayList<>(convsOf(me).values());
        list.sort((a, b) -> Long.compare(b.time, a.time));
        for (Conv c : list) c.notify = muted.getOrDefault(me + "/" + c.type + "/" + c.targetId, 1);
        return list;
    }

    /** The messages of one conversation, oldest first. */
    private static Object history(Req req) {
        String me = me(req).id;
        String type = req.need("type");
        String target = req.need("targetId");
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) {
            if (!m.type.equals(type)) continue;
            boolean mine = type.equals("group") ? m.to.equals(target)
                    : (m.senderUserId.equals(me) && m.to.equals(target)) || (m.senderUserId.equals(target) && m.to.equals(me));
            if (mine) list.add(m);
        }
        return list;
    }

    /** Unread totals per conversation type (a muted conversation left out), and the user's change number. */
    private static Object unread(Req req) {
        String me = me(req).id;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Conv c : convsOf(me).values()) {
            long n = muted.getOrDefault(me + "/" + c.type + "/" + c.targetId, 1) == 0 ? 0 : c.unread;
            out.merge(c.type, n, (a, b) -> (Long) a + (Long) b);
        }
        out.put("version", versions.getOrDefault(me, 0L));
        return out;
    }
}
