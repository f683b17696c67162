// Stand-in backend (stubserver), area "hall": the community's notices with each user's read state, and the
// users' system messages about the owners' committee with their unread count. Rows come from seed.json's
// "notices" (plain notices: activityType "4", HTML content) and from the committee process
// (CommitteeApi.announce adds a notice with the step it names and an unread message to each resident).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.User;

import static stubserver.Store.row;
import static stubserver.Store.rows;

public class HallApi {
    static void register() {
        StubServer.route("api/committee/getCommunityNoticeList", req -> {
            User me = req.me();
            String cid = CommitteeApi.community(req.need("communityId")).get("id").toString();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : rows("notices", "communityId", cid)) {
                Map<String, Object> d = new LinkedHashMap<>(n);
                d.put("isView", read(n.get("id"), me) == null ? "0" : "1");
                out.add(0, d);
            }
            return out;
        });
        StubServer.route("api/committee/updateCommunityNoticeReadState", req -> {
            User me = req.me();
            String id = req.need("noticeId");
            if (row("notices", "id", id) == null) throw new Fail("公告不存在");
            Map<String, Object> r = read(id, me);
            boolean view = "1".equals(req.need("isView"));
            if (view && r == null) {
                r = new LinkedHashMap<>();
                r.put("noticeId", id);
                r.put("userId", me.id);
                Store.table("noticeReads").add(r);
            } else if (!view) {
                Store.table("noticeReads").remove(r);
            }
            return null;
        });
        // The messages about the user's current community, newest first.
        StubServer.route("api/committee/getUserMessages", req -> {
            User me = req.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : rows("systemMessages", "userId", me.id, "communityId", me.defaultCommunityId)) out.add(0, m);
            return out;
        });
        // Marks the message read and tells the step its community is at now.
        StubServer.route("api/committee/viewSystemMessage", req -> {
            User me = req.me();
            Map<String, Object> m = row("systemMessages", "messageId", req.need("systemMessageId"));
            if (m == null || !me.id.equals(m.get("userId"))) throw new Fail("消息不存在");
            m.put("isRead", "1");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("committeeProcessStep", CommitteeApi.community(String.valueOf(m.get("communityId"))).get("committeeProcessStep"));
            return d;
        });
        StubServer.route("api/committee/getUserNoReadMessage", req -> {
            int n = rows("systemMessages", "userId", req.me().id, "communityId", req.need("communityId"), "isRead", "0").size();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("unreadMessageCount", n);
            return d;
        });
    }

    private static Map<String, Object> read(Object noticeId, User me) {
        return row("noticeReads", "noticeId", String.valueOf(noticeId), "userId", me.id);
    }
}
