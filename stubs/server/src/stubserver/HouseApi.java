// Stand-in backend (stubserver): area "houses and family" — regions, adding a house by its contract's QR
// code, the audit of claims, room and property numbers, check-in, default house and community, family and
// tenant invitations, members.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.User;

import static stubserver.Store.or;
import static stubserver.Store.row;
import static stubserver.Store.rows;
import static stubserver.Store.str;

public class HouseApi {
    /** houseMembers.memberType, the member's role, with the same codes as the user's accountType. */
    static final String OWNER = "1", FAMILY = "2", TENANT = "3";
    private static final String[] ROLE_NAMES = {"普通用户", "业主", "家人", "租客"};

    static void register() {
        StubServer.route("api/user/getChinaCitys", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows("regions", "parentId", or(req.param("parentId"), "0"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("areaid", r.get("areaid"));
                d.put("areaname", r.get("areaname"));
                d.put("areacode", r.get("areacode"));
                out.add(d);
            }
            return out;
        });
        StubServer.route("api/user/verifyHouse", req -> {
            User me = req.me();
            Map<String, Object> c = row("houseContracts", "contractNo", req.need("houseContractUrl").trim());
            if (c == null) throw new Fail("无法识别的房屋合同");
            Map<String, Object> community = row("communities", "id", str(c.get("communityId")));
            if (!str(community.get("regionCode")).equals(req.need("regionCode"))) throw new Fail("该房屋不在所选区域");
            Map<String, Object> found = row("houses", "contractNo", str(c.get("contractNo")));
            Map<String, Object> h = found != null ? found : new LinkedHashMap<>();
            if (found == null) {
                h.put("id", Store.nextId());
                h.put("communityId", str(c.get("communityId")));
                h.put("isCheck", "0");
                for (String k : new String[]{"contractNo", "ridgepoleNo", "unitNo", "floorNo", "apartmentNo", "propertyNo"}) {
                    h.put(k, c.get(k));
                }
                Store.table("houses").add(h);
            }
            String owner = owner(h);
            if (owner != null && "2".equals(h.get("isAudit"))) throw new Fail(owner.equals(me.id) ? "您已认证该房屋" : "该房屋已被认证");
            // A claim not yet approved gives way to a new one.
            Store.table("houseMembers").removeIf(m -> str(h.get("id")).equals(str(m.get("houseId"))));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("houseId", str(h.get("id")));
            m.put("userId", me.id);
            m.put("memberType", OWNER);
            Store.table("houseMembers").add(m);
            h.put("isAudit", "0");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", str(h.get("id")));
            return d;
        });
        StubServer.route("api/user/getMyHouse", req -> {
            User me = req.me();
            audit(me);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : rows("houseMembers", "userId", me.id)) {
                Map<String, Object> h = row("houses", "id", str(m.get("houseId")));
                if (h == null) continue;
                Map<String, Object> c = row("communities", "id", str(h.get("communityId")));
                String audit = str(h.get("isAudit")), role = str(m.get("memberType"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("houseId", str(h.get("id")));
                d.put("communityId", str(h.get("communityId")));
                d.put("communityName", c.get("fullName"));
                d.put("communityRegion", str(c.get("region")).replace(",", ""));
                d.put("houseAddress", c.get("detailedAddress"));
                d.put("thumbnail", c.get("thumbnail"));
                for (String k : new String[]{"ridgepoleNo", "unitNo", "floorNo", "apartmentNo", "isCheck"}) d.put(k, h.get(k));
                d.put("isAudit", audit);
                d.put("isAuditDesc", audit.equals("2") ? "已通过" : audit.equals("1") ? "不通过" : "审核中");
                d.put("userId", me.id);
                d.put("accountType", role);
                d.put("accountTypeDesc", ROLE_NAMES[Integer.parseInt(role)]);
                out.add(d);
            }
            // The default house first, then the other approved ones.
            out.sort(Comparator.comparingInt(d -> d.get("houseId").equals(me.defaultHouseId) ? 0 : "2".equals(d.get("isAudit")) ? 1 : 2));
            return out;
        });
        StubServer.route("api/user/getHouseProperty", req -> {
            Map<String, Object> h = house(req, "id", null);
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : new String[]{"propertyNo", "contractNo", "ridgepoleNo", "unitNo", "floorNo", "apartmentNo"}) d.put(k, h.get(k));
            return d;
        });
        StubServer.route("api/user/updateHouseProperty", req -> {
            Map<String, Object> h = house(req, "id", OWNER);
            for (String k : new String[]{"ridgepoleNo", "unitNo", "floorNo", "apartmentNo", "propertyNo"}) {
                String v = req.param(k);
                if (v != null && !v.trim().isEmpty()) h.put(k, v.trim());
            }
            return null;
        });
        StubServer.route("api/user/updateHouseCheckInInfo", req -> {
            Map<String, Object> h = house(req, "houseId", OWNER);
            String check = req.need("isCheck");
            if (!check.equals("1") && !check.equals("0")) throw new Fail("参数isCheck无效");
            h.put("isCheck", check);
            return null;
        });
        Handler setDefault = req -> {
            Map<String, Object> h = house(req, "houseId", null);
            if (!"2".equals(h.get("isAudit"))) throw new Fail("该房屋尚未审核通过");
            setDefault(req.me(), h);
            return null;
        };
        StubServer.route("api/user/updateDefaultHouse", setDefault);
        StubServer.route("api/user/switchCommunity", setDefault);
        StubServer.route("api/user/getMyFamilyMember", req -> {
            Map<String, Object> h = house(req, "houseId", null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : rows("houseMembers", "houseId", str(h.get("id")))) {
                String role = str(m.get("memberType"));
                User u = Store.user(str(m.get("userId")));
                if (u == null || role.equals(OWNER)) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("memberId", u.id);
                // ManagementRoomAct lists type "2" as family and "1" as tenants.
                d.put("memberType", role.equals(FAMILY) ? "2" : "1");
                d.put("realName", u.realName);
                d.put("nickName", u.nickName);
                d.put("communityId", str(h.get("communityId")));
                d.put("housePropertyId", str(h.get("id")));
                out.add(d);
            }
            return out;
        });
        StubServer.route("api/user/createInviteFamilyRequest", req -> invite(req, FAMILY));
        StubServer.route("api/user/createInviteTenantRequest", req -> invite(req, TENANT));
        StubServer.route("api/user/replyInviteRequest", req -> {
            User me = req.me();
            Map<String, Object> inv = row("houseInvites", "id", req.need("applyForId"));
            Map<String, Object> h = inv == null ? null : row("houses", "id", str(inv.get("houseId")));
            if (h == null || !"0".equals(inv.get("state")) || !"2".equals(h.get("isAudit")) || owner(h) == null) {
                throw new Fail("邀请已失效");
            }
            if (role(h, me) != null) throw new Fail("您已是该房屋的成员");
            String reply = req.need("replyState");
            if (reply.equals("1")) {
                if (me.identityCard == null) throw new Fail("请先完成实名认证");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("houseId", str(h.get("id")));
                m.put("userId", me.id);
                m.put("memberType", inv.get("memberType"));
                Store.table("houseMembers").add(m);
                if (me.defaultHouseId == null) setDefault(me, h);
            }
            inv.put("state", reply);
            return null;
        });
        StubServer.route("api/user/deleteHouseMember", req -> {
            User me = req.me();
            Map<String, Object> h = house(req, "houseId", null);
            String id = req.param("memberId");
            if (id == null || id.isEmpty() || id.equals(me.id)) {
                // The owner giving the house up takes its family and tenants with him.
                boolean all = OWNER.equals(role(h, me));
                for (Map<String, Object> m : rows("houseMembers", "houseId", str(h.get("id")))) {
                    if (all || me.id.equals(str(m.get("userId")))) leave(Store.user(str(m.get("userId"))), h);
                }
                if (all) h.put("isAudit", "0");
            } else {
                if (!OWNER.equals(role(h, me))) throw new Fail("只有业主可以移除成员");
                User u = Store.user(id);
                if (u == null || role(h, u) == null) throw new Fail("该成员不在此房屋");
                leave(u, h);
            }
            return null;
        });
    }

    /**
     * The audit of u's claims: a claim waits until u has passed the real-name check, then passes when u's
     * name and ID card number are those of the owner on the house contract, and fails otherwise.
     */
    public static void audit(User u) {
        if (u.identityCard == null) return;
        for (Map<String, Object> m : rows("houseMembers", "userId", u.id)) {
            Map<String, Object> h = row("houses", "id", str(m.get("houseId")));
            if (h == null || !"0".equals(h.get("isAudit"))) continue;
            Map<String, Object> c = row("houseContracts", "contractNo", str(h.get("contractNo")));
            boolean ok = c != null && u.identityCard.equalsIgnoreCase(str(c.get("identityCard")))
                    && str(c.get("ownerName")).equals(u.realName);
            h.put("isAudit", ok ? "2" : "1");
            if (ok && u.defaultHouseId == null) setDefault(u, h);
        }
    }

    /** The house named by the parameter, which the caller must hold (as owner when role is OWNER). */
    private static Map<String, Object> house(Req req, String param, String role) {
        User me = req.me();
        Map<String, Object> h = row("houses", "id", req.need(param));
        String mine = h == null ? null : role(h, me);
        if (mine == null) throw new Fail("您不是该房屋的成员");
        if (role != null && !role.equals(mine)) throw new Fail("只有业主可以操作");
        return h;
    }

    private static Object invite(Req req, String type) {
        Map<String, Object> h = house(req, "houseId", OWNER);
        if (!"2".equals(h.get("isAudit"))) throw new Fail("房屋审核通过后才能邀请");
        Map<String, Object> inv = new LinkedHashMap<>();
        inv.put("id", Store.nextId());
        inv.put("houseId", str(h.get("id")));
        inv.put("memberType", type);
        inv.put("inviterId", req.me().id);
        inv.put("state", "0");
        Store.table("houseInvites").add(inv);
        // The invited user's scan reads this back; it must not hold the text "userId".
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("qrcodeEncode", type);
        d.put("applyForId", inv.get("id"));
        d.put("communityName", row("communities", "id", str(h.get("communityId"))).get("fullName"));
        d.put("unitNo", h.get("unitNo"));
        d.put("apartmentNo", h.get("apartmentNo"));
        return d;
    }

    /** Removes u from the house; when it was u's default, another approved house of u's (or none) takes its place. */
    private static void leave(User u, Map<String, Object> h) {
        String id = str(h.get("id"));
        Store.table("houseMembers").removeIf(m -> id.equals(str(m.get("houseId"))) && u.id.equals(str(m.get("userId"))));
        if (!id.equals(u.defaultHouseId)) return;
        Map<String, Object> next = null;
        for (Map<String, Object> m : rows("houseMembers", "userId", u.id)) {
            Map<String, Object> o = row("houses", "id", str(m.get("houseId")));
            if (next == null && o != null && "2".equals(o.get("isAudit"))) next = o;
        }
        setDefault(u, next);
    }

    /** Makes h (or none) u's current house and community; u's account type is his role there. */
    private static void setDefault(User u, Map<String, Object> h) {
        String role = h == null ? "0" : role(h, u);
        u.defaultHouseId = h == null ? null : str(h.get("id"));
        u.defaultCommunityId = h == null ? null : str(h.get("communityId"));
        u.accountType = role;
        u.accountTypeDesc = ROLE_NAMES[Integer.parseInt(role)];
    }

    /** u's role in the house, or null. */
    static String role(Map<String, Object> h, User u) {
        Map<String, Object> m = row("houseMembers", "houseId", str(h.get("id")), "userId", u.id);
        return m == null ? null : str(m.get("memberType"));
    }

    private static String owner(Map<String, Object> h) {
        Map<String, Object> m = row("houseMembers", "houseId", str(h.get("id")), "memberType", OWNER);
        return m == null ? null : str(m.get("userId"));
    }

}
