// Stand-in backend (stubserver): area "owners' committee" — the community census, the committee rule of
// the region, the preparatory-group election (step 2), the convention (step 3: self-nomination, review,
// representatives), the vote on candidates and items (step 4) and the established committee (step 5).
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store.User;

import static stubserver.Store.row;
import static stubserver.Store.rows;
import static stubserver.Store.str;

public class CommitteeApi {
    private static final String ACTS = "committeeActivities", CANDS = "committeeCandidates", POLLS = "committeePolls",
            GROUP = "committeeMembers", ITEMS = "committeeItems", ITEM_POLLS = "committeeItemPolls",
            ELECTED = "ownerCommitteeMembers";

    static void register() {
        StubServer.route("api/community/getCommunityInfo", req -> {
            Map<String, Object> c = community(req.need("id"));
            c.put("checkInNumber", checkIns(c));
            return c;
        });
        StubServer.route("api/community/updateCommunityInfo", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("id"));
            Map<String, Object> m = membership(me, c);
            if (m == null || "2".equals(m.get("memberType"))) throw new Fail("只有本小区业主可以填写小区概况");
            if (Boolean.TRUE.equals(c.get("updated"))) throw new Fail("小区概况已填写");
            Upload photo = req.files.get("thumbnailFile");
            if (photo == null || photo.bytes.length == 0) throw new Fail("请上传小区照片!");
            int total = number(req.need("totalHousehold"), -1);
            if (total <= 0) throw new Fail("请输入正确的总户数！");
            if (total < checkIns(c)) throw new Fail("总户数不能少于已入住户数");
            String[] decimals = {"area", "crossFloorArea", "exclusivePartArea", "plotRatio", "greenRatio"};
            Map<String, Object> values = new LinkedHashMap<>();
            for (String k : decimals) {
                try {
                    values.put(k, Double.parseDouble(req.need(k)));
                } catch (NumberFormatException e) {
                    throw new Fail("请输入数字！");
                }
            }
            c.putAll(values);
            c.put("closeBuild", date(req.need("closeBuild"), "请选择交房日期"));
            c.put("totalHousehold", String.valueOf(total));
            c.put("thumbnail", Store.saveUpload(photo));
            String address = req.param("detailedAddress");
            if (address != null && !address.trim().isEmpty()) c.put("detailedAddress", address.trim());
            c.put("updated", true);
            c.put("committeeProcessStep", "1");
            return null;
        });
        StubServer.route("api/committee/getOwnerCommitteeRule", req -> rule(req.need("provinceCode"), req.need("cityCode")));
        StubServer.route("api/committee/getCommitteeRuleViewState", req -> {
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> v = ruleView(req.me(), req.need("ownerCommitteeRuleId"));
            d.put("isView", v == null ? "0" : v.get("isView"));
            return d;
        });
        StubServer.route("api/committee/updateCommitteeRuleViewState", req -> {
            User me = req.me();
            String rule = req.need("ownerCommitteeRuleId");
            Map<String, Object> v = ruleView(me, rule);
            if (v == null) {
                v = new LinkedHashMap<>();
                v.put("ruleId", rule);
                v.put("userId", me.id);
                Store.table("committeeRuleViews").add(v);
            }
            v.put("isView", "1".equals(req.need("viewState")) ? "1" : "0");
            return null;
        });

        // Step 2: the preparatory-group election.
        StubServer.route("api/committee/establishPreparations", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            Map<String, Object> m = membership(me, c);
            if (m == null || "2".equals(m.get("memberType"))) throw new Fail("只有本小区业主可以发起筹备");
            String step = str(c.get("committeeProcessStep"));
            if ("0".equals(step)) throw new Fail("请先填写小区概况");
            if (!"1".equals(step)) throw new Fail("筹备组已发起");
            Map<String, Object> rule = rule(c);
            int count = number(req.need("preparatoryGroupMemberNumber"), -1), rate = number(req.need("preparatoryGroupVoteRate"), -1);
            if (count < number(rule.get("preparatoryGroupMinMemberNumber"), 1) || count > number(rule.get("preparatoryGroupMaxMemberNumber"), 99)) {
                throw new Fail(str(rule.get("preparatoryGroupMemberNumberTip")));
            }
            if (rate < number(rule.get("preparatoryGroupVoteRate"), 0) || rate > 100) throw new Fail(str(rule.get("preparatoryGroupVoteRateTip")));
            String text = req.need("preparatoryGroupRule").trim();
            if (text.isEmpty()) throw new Fail("请填写筹备组规则");
            Map<String, Object> a = activity(c, "1", true);
            a.put("sponsorId", me.id);
            a.put("candidateScope", scope(req.need("candidateScope")));
            a.put("pollScope", scope(req.need("pollScope")));
            a.put("preparatoryGroupRule", text);
            a.put("preparatoryGroupMemberNumber", count);
            a.put("preparatoryGroupVoteRate", rate);
            c.put("committeeProcessStep", "2");
            c.put("committeeCompleteState", "1");
            announce(c, "业主委员会筹备组选举开始了", "1");
            return null;
        });
        StubServer.route("api/committee/addCandidateInfo", req -> {
            User me = req.me();
            Map<String, Object> a = row(ACTS, "id", req.need("activityId"));
            if (a == null || !req.need("activityType").equals(a.get("activityType"))) throw new Fail("活动不存在");
            Map<String, Object> c = community(str(a.get("communityId")));
            boolean group = "1".equals(a.get("activityType"));
            if (group ? !"2".equals(c.get("committeeProcessStep"))
                    : !"3".equals(c.get("committeeProcessStep")) || !"2".equals(a.get("stage"))) throw new Fail("当前不在参选阶段");
            Map<String, Object> m = membership(me, c);
            if (m == null || !inScope(str(a.get("candidateScope")), str(m.get("memberType")))) throw new Fail("你不在本次参选范围内");
            String industry = req.need("industry").trim();
            if (industry.isEmpty() || industry.equals("未设置")) throw new Fail("请输入职业所属行业!");
            int age = number(req.need("age"), -1);
            if (age < 18 || age > 120) throw new Fail("请输入正确的年龄!");
            if (req.need("manifesto").trim().isEmpty()) throw new Fail("请填写参选宣言!");
            Map<String, Object> cand = candidate(a, me.id);
            if (cand == null) {
                cand = new LinkedHashMap<>();
                cand.put("id", Store.nextId());
                cand.put("activityId", a.get("id"));
                cand.put("userId", me.id);
                cand.put("houseId", m.get("houseId"));
                cand.put("audit", group ? "1" : "0");
                Store.table(CANDS).add(cand);
            }
            cand.put("industry", industry);
            cand.put("manifesto", req.need("manifesto").trim());
            cand.put("intro", req.param("intro") == null ? "" : req.param("intro").trim());
            cand.put("job", req.param("job"));
            cand.put("age", age);
            if (group) closeGroupElection(a, c);
            return null;
        });
        StubServer.route("api/committee/getPreparatoryGroupCandidateByActivity", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            String step = str(c.get("committeeProcessStep"));
            Map<String, Object> a = activity(c, "2".equals(step) ? "1" : "2", false);
            Map<String, Object> cand = a == null ? null : candidate(a, me.id);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("age", cand == null ? 0 : cand.get("age"));
            d.put("manifesto", cand == null ? "" : cand.get("manifesto"));
            d.put("intro", cand == null ? "" : cand.get("intro"));
            return d;
        });
        StubServer.route("api/committee/getCommunityPreparatoryGroupVote", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            Map<String, Object> a = activity(c, "1", false);
            if (a == null) throw new Fail("筹备组选举尚未发起");
            List<Map<String, Object>> cands = candidates(a, me, false);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("polled", vote(a, me.id) != null);
            d.put("currentPollAmount", households(a));
            d.put("currentCandidateAmount", cands.size());
            d.put("currentPollRatio", pollRatio(a, c));
            Map<String, Object> v = groupVote(a);
            v.put("candidates", cands.isEmpty() ? null : cands);
            d.put("preparatoryGroupVote", v);
            return d;
        });
        StubServer.route("api/committee/getCommunityPreparatoryGroupVoteById", req -> {
            Map<String, Object> a = row(ACTS, "id", req.need("id"));
            if (a == null || !"1".equals(a.get("activityType"))) throw new Fail("活动不存在");
            Map<String, Object> v = groupVote(a);
            v.put("candidates", candidates(a, req.me(), false));
            return v;
        });
        StubServer.route("api/committee/getCandidateInfo", req -> {
            Map<String, Object> cand = row(CANDS, "id", req.need("id"));
            if (cand == null) throw new Fail("参选人不存在");
            return candidateView(cand, req.me());
        });
        StubServer.route("api/committee/poll", req -> {
            User me = req.me();
            String voter = req.param("pollUserId");
            if (voter != null && !voter.isEmpty() && !voter.equals(me.id)) throw new Fail("投票人与当前账号不符");
            Map<String, Object> a = row(ACTS, "id", req.need("activityId"));
            if (a == null || !req.need("activityType").equals(a.get("activityType"))) throw new Fail("活动不存在");
            Map<String, Object> c = community(str(a.get("communityId")));
            boolean group = "1".equals(a.get("activityType"));
            if (!(group ? "2" : "4").equals(c.get("committeeProcessStep"))) throw new Fail("当前不在投票阶段");
            Map<String, Object> m = membership(me, c);
            if (m == null || !inScope(str(a.get("pollScope")), str(m.get("memberType")))) throw new Fail("只有业主才能投票");
            Map<String, Object> cand = row(CANDS, "id", req.need("candidateId"));
            if (cand == null || !a.get("id").equals(cand.get("activityId")) || !"1".equals(cand.get("audit"))) throw new Fail("参选人不存在");
            if (vote(a, me.id) != null) throw new Fail("你已经投过票了！");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("activityId", a.get("id"));
            p.put("candidateId", cand.get("id"));
            p.put("userId", me.id);
            p.put("houseId", m.get("houseId"));
            Store.table(POLLS).add(p);
            if (group) closeGroupElection(a, c);
            return null;
        });

        // Step 3: the convention.
        StubServer.route("api/committee/committeeMemberType", req -> Store.table("committeeMemberTypes"));
        StubServer.route("api/committee/getPrepareConferenceData", CommitteeApi::conference);
        StubServer.route("api/committee/selectOwnerCommitteeVoteActivitiesBefore", CommitteeApi::conference);
        StubServer.route("api/committee/beginElectionActivity", req -> {
            Map<String, Object> a = convention(req, "ownerCommitteeId", "3", "1", "自荐活动已发起");
            Map<String, Object> rule = rule(community(str(a.get("communityId"))));
            int count = number(req.need("committeeNumber"), -1);
            if (count < number(rule.get("representMinMemberNumber"), 1) || count > number(rule.get("representMaxMemberNumber"), 99)) {
                throw new Fail(str(rule.get("representMemberNumberTip")));
            }
            if (req.need("committeeRule").trim().isEmpty()) throw new Fail("请填写业委会选举规则");
            period(a, req);
            a.put("ownerCommitteeMemberNumber", count);
            a.put("ownerCommitteeRule", req.need("committeeRule").trim());
            a.put("stage", "2");
            announce(community(str(a.get("communityId"))), "业主代表自荐活动开始了", "2");
            return null;
        });
        StubServer.route("api/committee/addPreparatoryRepresentative", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            if (!"3".equals(c.get("committeeProcessStep"))) throw new Fail("当前不在大会筹备阶段");
            if (groupMember(c, me) == null) throw new Fail("只有筹备组成员可以添加代表");
            String name = req.need("realName").trim(), phone = req.need("cellPhone").trim();
            if (name.isEmpty()) throw new Fail("请输入姓名!");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的电话号码！");
            Map<String, Object> type = row("committeeMemberTypes", "id", req.need("memberType"));
            if (type == null) throw new Fail("请选择职业!");
            if (!"0".equals(req.need("sex")) && !"1".equals(req.need("sex"))) throw new Fail("请选择性别!");
            User u = Store.userByPhone(phone);
            for (Map<String, Object> g : group(c)) {
                if (phone.equals(g.get("cellPhone"))) throw new Fail("该代表已添加");
            }
            Upload head = req.files.get("headPortrait");
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("userId", u == null ? null : u.id);
            g.put("realName", name);
            g.put("cellPhone", phone);
            g.put("headUrl", head != null && head.bytes.length > 0 ? Store.saveUpload(head) : u == null ? "" : u.headUrl);
            g.put("sex", req.need("sex"));
            g.put("memberType", type.get("id"));
            g.put("memberTypeDesc", type.get("name"));
            g.put("industry", type.get("name"));
            if ("1".equals(req.param("isLeader"))) for (Map<String, Object> o : group(c)) o.put("isLeader", "0");
            g.put("isLeader", "1".equals(req.param("isLeader")) ? "1" : "0");
            addToGroup(c, g);
            return null;
        });
        StubServer.route("api/committee/candidateAudit", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            if (groupMember(c, me) == null) throw new Fail("只有筹备组成员可以审批");
            Map<String, Object> a = activity(c, "2", false);
            Map<String, Object> cand = row(CANDS, "id", req.need("candidateId"));
            if (a == null || cand == null || !a.get("id").equals(cand.get("activityId"))) throw new Fail("参选人不存在");
            if (!"3".equals(c.get("committeeProcessStep"))) throw new Fail("当前不在大会筹备阶段");
            if (!"0".equals(cand.get("audit"))) throw new Fail("该参选人已审批");
            String state = req.need("auditState");
            if (!state.equals("1") && !state.equals("2")) throw new Fail("审批结果不正确");
            cand.put("audit", state);
            cand.put("auditRemark", req.param("auditRemark"));
            return null;
        });
        StubServer.route("api/committee/beginEventElectionPoll", req -> {
            Map<String, Object> a = convention(req, "ownerCommitteeId", "3", "2", "投票活动已发起");
            int approved = rows(CANDS, "activityId", str(a.get("id")), "audit", "1").size();
            int need = number(a.get("ownerCommitteeMemberNumber"), 1);
            if (approved < need) throw new Fail("审核通过的参选人不足" + need + "人");
            period(a, req);
            a.put("pollRule", req.param("pollRule"));
            a.put("stage", "3");
            Map<String, Object> c = community(str(a.get("communityId")));
            c.put("committeeProcessStep", "4");
            announce(c, "业主委员会委员选举投票开始了", "2");
            return null;
        });

        // Step 4: the vote.
        StubServer.route("api/committee/itemPoll", req -> {
            User me = req.me();
            Map<String, Object> item = row(ITEMS, "id", req.need("itemId"));
            if (item == null) throw new Fail("表决事项不存在");
            Map<String, Object> a = row(ACTS, "id", str(item.get("activityId")));
            Map<String, Object> c = community(str(a.get("communityId")));
            if (!"4".equals(c.get("committeeProcessStep"))) throw new Fail("当前不在投票阶段");
            Map<String, Object> m = membership(me, c);
            if (m == null || !inScope(str(a.get("pollScope")), str(m.get("memberType")))) throw new Fail("只有业主才能表决");
            String opinion = req.need("opinion");
            if (!opinion.matches("[123]")) throw new Fail("表决意见不正确");
            if (opinion(item, me.id) != null) throw new Fail("你已经表决过该事项");
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("itemId", item.get("id"));
            p.put("userId", me.id);
            p.put("opinion", opinion);
            Store.table(ITEM_POLLS).add(p);
            return null;
        });
        StubServer.route("api/committee/getOwnerCommitteeItem", req -> {
            User me = req.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> item : Store.table(ITEMS)) {
                if (req.need("ownerCommitteeId").equals(item.get("activityId"))) out.add(itemView(item, me));
            }
            return out;
        });
        StubServer.route("api/committee/getCommitteeElectionData", req -> {
            Map<String, Object> a = row(ACTS, "id", req.need("ownerCommitteeId"));
            if (a == null || !"2".equals(a.get("activityType"))) throw new Fail("活动不存在");
            int agree = 0, all = 0;
            for (Map<String, Object> item : items(a)) {
                all += rows(ITEM_POLLS, "itemId", str(item.get("id"))).size();
                agree += rows(ITEM_POLLS, "itemId", str(item.get("id")), "opinion", "1").size();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(ratio("表决项赞同", all == 0 ? 0 : agree * 100 / all));
            out.add(ratio("委员选举投票率", pollRatio(a, community(str(a.get("communityId"))))));
            return out;
        });
        StubServer.route("api/committee/restartElection", req -> {
            Map<String, Object> a = convention(req, "committeeVoteId", "4", "3", "当前不在投票阶段");
            Store.table(POLLS).removeIf(p -> a.get("id").equals(p.get("activityId")));
            for (Map<String, Object> item : items(a)) Store.table(ITEM_POLLS).removeIf(p -> item.get("id").equals(p.get("itemId")));
            a.put("stage", "2");
            community(str(a.get("communityId"))).put("committeeProcessStep", "3");
            return null;
        });
        StubServer.route("api/committee/completeElection", req -> {
            Map<String, Object> a = convention(req, "committeeVoteId", "4", "3", "当前不在投票阶段");
            Map<String, Object> c = community(str(a.get("communityId")));
            int rate = number(a.get("ownerCommitteeVoteRate"), 0);
            if (pollRatio(a, c) < rate) throw new Fail("投票率未达到" + rate + "%，不能完成大会");
            List<Map<String, Object>> elected = new ArrayList<>();
            for (Map<String, Object> cand : candidates(a, null, true)) {
                if (number(cand.get("pollNumber"), 0) > 0 && elected.size() < number(a.get("ownerCommitteeMemberNumber"), 1)) {
                    cand.put("memberType", "1");
                    cand.put("memberTypeDesc", elected.isEmpty() ? "主任" : "委员");
                    cand.put("cellPhone", Store.user(str(cand.get("userId"))).cellPhone);
                    cand.put("communityId", c.get("id"));
                    cand.put("term", c.get("term"));
                    elected.add(cand);
                }
            }
            if (elected.isEmpty()) throw new Fail("没有当选的委员，不能完成大会");
            Store.table(ELECTED).addAll(elected);
            c.put("committeeProcessStep", "5");
            c.put("committeeCompleteState", "2");
            announce(c, "业主委员会已成立", "3");
            return null;
        });

        // Step 5: the established committee.
        StubServer.route("api/committee/selectOwnerCommitteeVoteEstablished", req -> {
            User me = req.me();
            Map<String, Object> c = community(req.need("communityId"));
            if (!"2".equals(c.get("committeeCompleteState"))) throw new Fail("业主委员会尚未成立");
            Map<String, Object> a = activity(c, "2", false);
            List<Map<String, Object>> members = new ArrayList<>();
            boolean inCommittee = false;
            for (Map<String, Object> e : rows(ELECTED, "communityId", str(c.get("id")), "term", str(c.get("term")))) {
                members.add(e);
                inCommittee |= me.id.equals(e.get("userId"));
            }
            List<Map<String, Object>> adopted = new ArrayList<>();
            for (Map<String, Object> item : items(a)) {
                Map<String, Object> v = itemView(item, me);
                if (number(v.get("agreeRatio"), 0) > 50) adopted.add(v);
            }
            Map<String, Object> m = membership(me, c);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("loginUserType", inCommittee ? "3" : groupMember(c, me) != null ? "2"
                    : m != null && "1".equals(m.get("memberType")) ? "1" : "0");
            d.put("ownerCommitteeMemberTip", "业委会委员可发起事务，处理业主的投诉建议");
            d.put("ownerCommitteeMembers", members);
            d.put("ownerCommitteeItems", adopted);
            return d;
        });
    }

    // ---- the community, its rule and its residents

    static Map<String, Object> community(String id) {
        Map<String, Object> c = row("communities", "id", id);
        if (c == null) throw new Fail("小区不存在");
        return c;
    }

    /** Houses of the community marked as checked in. */
    private static int checkIns(Map<String, Object> c) {
        return rows("houses", "communityId", str(c.get("id")), "isCheck", "1").size();
    }

    private static Map<String, Object> rule(Map<String, Object> c) {
        String[] code = (c.get("regionCode") + ",").split(",");
        return rule(code[0], code[1]);
    }

    /** The rule of the city, or else the one of its province (a rule without cityCode). */
    private static Map<String, Object> rule(String province, String city) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : Store.table("ownerCommitteeRules")) {
            if (!province.equals(r.get("provinceCode"))) continue;
            if (city.equals(r.get("cityCode"))) return r;
            if (r.get("cityCode") == null) found = r;
        }
        if (found == null) throw new Fail("当地暂无业委会成立规则");
        return found;
    }

    private static Map<String, Object> ruleView(User me, String rule) {
        return row("committeeRuleViews", "ruleId", rule, "userId", me.id);
    }

    /** The user's houseMembers row for an approved house in the community (memberType "1" owner, "2" family, "3" tenant), or null. */
    private static Map<String, Object> membership(User u, Map<String, Object> c) {
        for (Map<String, Object> m : rows("houseMembers", "userId", u.id)) {
            Map<String, Object> h = row("houses", "id", str(m.get("houseId")));
            if (h != null && str(c.get("id")).equals(str(h.get("communityId"))) && "2".equals(str(h.get("isAudit")))) return m;
        }
        return null;
    }

    /** Scope codes: "1" owners, "2" owners and family, "3" everybody living there. */
    private static boolean inScope(String scope, String memberType) {
        return "3".equals(scope) || "1".equals(memberType) || "2".equals(scope) && "2".equals(memberType);
    }

    private static String scope(String code) {
        if (!code.matches("[123]")) throw new Fail("范围不正确");
        return code;
    }

    private static int households(Map<String, Object> a) {
        Set<Object> houses = new LinkedHashSet<>();
        for (Map<String, Object> p : rows(POLLS, "activityId", str(a.get("id")))) houses.add(p.get("houseId"));
        return houses.size();
    }

    /** Households that voted, in percent of the community's households. */
    private static int pollRatio(Map<String, Object> a, Map<String, Object> c) {
        int total = number(c.get("totalHousehold"), 0);
        return total <= 0 ? 0 : households(a) * 100 / total;
    }

    // ---- activities, candidates, votes

    /** The community's activity of this type in its current term; made when create is set. */
    private static Map<String, Object> activity(Map<String, Object> c, String type, boolean create) {
        Map<String, Object> a = row(ACTS, "communityId", str(c.get("id")), "term", str(c.get("term")), "activityType", type);
        if (a != null || !create) return a;
        a = new LinkedHashMap<>();
        a.put("id", Store.nextId());
        a.put("communityId", c.get("id"));
        a.put("term", str(c.get("term")));
        a.put("activityType", type);
        a.put("createTime", Store.now());
        Store.table(ACTS).add(a);
        return a;
    }

    private static Map<String, Object> candidate(Map<String, Object> a, String userId) {
        return row(CANDS, "activityId", str(a.get("id")), "userId", userId);
    }

    private static Map<String, Object> vote(Map<String, Object> a, String userId) {
        return row(POLLS, "activityId", str(a.get("id")), "userId", userId);
    }

    /** The activity's candidates as the client shows them; approvedOnly (ballot) sorts by votes, most first. */
    private static List<Map<String, Object>> candidates(Map<String, Object> a, User me, boolean approvedOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cand : rows(CANDS, "activityId", str(a.get("id")))) {
            if (!approvedOnly || "1".equals(cand.get("audit"))) out.add(candidateView(cand, me));
        }
        if (approvedOnly) out.sort((x, y) -> number(y.get("pollNumber"), 0) - number(x.get("pollNumber"), 0));
        return out;
    }

    private static Map<String, Object> candidateView(Map<String, Object> cand, User me) {
        User u = Store.user(str(cand.get("userId")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", cand.get("id"));
        d.put("activityId", cand.get("activityId"));
        d.put("userId", u.id);
        d.put("realName", u.realName == null ? u.nickName : u.realName);
        d.put("headUrl", u.headUrl);
        d.put("sex", u.sex == null ? "0" : u.sex);
        for (String k : new String[]{"age", "industry", "manifesto", "intro", "audit"}) d.put(k, cand.get(k));
        int votes = 0;
        boolean mine = false;
        for (Map<String, Object> p : rows(POLLS, "candidateId", str(cand.get("id")))) {
            votes++;
            mine |= me != null && me.id.equals(p.get("userId"));
        }
        d.put("pollNumber", votes);
        d.put("currentUserPollState", mine ? "1" : "0");
        address(d, str(cand.get("houseId")));
        return d;
    }

    private static void address(Map<String, Object> d, String houseId) {
        Map<String, Object> h = row("houses", "id", houseId);
        for (String k : new String[]{"ridgepoleNo", "unitNo", "floorNo", "apartmentNo"}) d.put(k, h == null ? null : str(h.get(k)));
    }

    private static Map<String, Object> groupVote(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"id", "candidateScope", "pollScope", "preparatoryGroupRule", "preparatoryGroupMemberNumber",
                "preparatoryGroupVoteRate"}) v.put(k, a.get(k));
        return v;
    }

    /**
     * The preparatory-group election ends when the rule is met: enough candidates and enough households voted.
     * The candidates with most votes form the group (the first is its leader), and the convention (step 3) begins.
     */
    private static void closeGroupElection(Map<String, Object> a, Map<String, Object> c) {
        int count = number(a.get("preparatoryGroupMemberNumber"), 1);
        List<Map<String, Object>> cands = candidates(a, null, true);
        if (cands.size() < count || pollRatio(a, c) < number(a.get("preparatoryGroupVoteRate"), 0)) return;
        for (Map<String, Object> cand : cands.subList(0, count)) {
            User u = Store.user(str(cand.get("userId")));
            Map<String, Object> g = new LinkedHashMap<>(cand);
            g.put("cellPhone", u.cellPhone);
            g.put("memberType", "1");
            g.put("memberTypeDesc", "业主代表");
            g.put("isLeader", group(c).isEmpty() ? "1" : "0");
            addToGroup(c, g);
        }
        Map<String, Object> rule = rule(c);
        Map<String, Object> b = activity(c, "2", true);
        b.put("stage", "1");
        b.put("candidateScope", "2");
        b.put("pollScope", "1");
        b.put("activityStartTime", "");
        b.put("activityEndTime", "");
        b.put("ownerCommitteeRule", rule.get("representVoteRule"));
        b.put("ownerCommitteeMemberNumber", number(rule.get("representMinMemberNumber"), 1));
        b.put("ownerCommitteeVoteRate", number(rule.get("representVoteRate"), 0));
        for (Map<String, Object> t : Store.table("committeeItemTemplates")) {
            Map<String, Object> item = new LinkedHashMap<>(t);
            item.put("id", Store.nextId());
            item.put("activityId", b.get("id"));
            Store.table(ITEMS).add(item);
        }
        c.put("committeeProcessStep", "3");
        announce(c, "筹备组已选出，业主大会筹备开始了", "2");
    }

    // ---- the convention: preparatory group, items

    private static List<Map<String, Object>> group(Map<String, Object> c) {
        return rows(GROUP, "communityId", str(c.get("id")), "term", str(c.get("term")));
    }

    private static void addToGroup(Map<String, Object> c, Map<String, Object> g) {
        g.put("id", Store.nextId());
        g.put("communityId", c.get("id"));
        g.put("term", str(c.get("term")));
        Store.table(GROUP).add(g);
    }

    /** The user's place in the preparatory group (as an elected owner, or a representative added by phone), or null. */
    private static Map<String, Object> groupMember(Map<String, Object> c, User u) {
        for (Map<String, Object> g : group(c)) if (u.id.equals(g.get("userId")) || u.cellPhone.equals(g.get("cellPhone"))) return g;
        return null;
    }

    /** The convention activity named by the id parameter, for a preparatory-group member, at the given step and stage. */
    private static Map<String, Object> convention(Req req, String idParam, String step, String stage, String wrongStage) {
        User me = req.me();
        Map<String, Object> a = row(ACTS, "id", req.need(idParam));
        if (a == null || !"2".equals(a.get("activityType"))) throw new Fail("活动不存在");
        Map<String, Object> c = community(str(a.get("communityId")));
        if (groupMember(c, me) == null) throw new Fail("只有筹备组成员可以操作");
        if (!step.equals(c.get("committeeProcessStep")) || !stage.equals(a.get("stage"))) throw new Fail(wrongStage);
        return a;
    }

    private static void period(Map<String, Object> a, Req req) {
        String start = date(req.need("startDate"), "请选择开始日期"), end = date(req.need("endDate"), "请选择结束日期");
        if (end.compareTo(start) < 0) throw new Fail("结束日期不能早于开始日期");
        a.put("activityStartTime", start);
        a.put("activityEndTime", end);
    }

    private static Object conference(Req req) {
        User me = req.me();
        Map<String, Object> c = community(req.need("communityId"));
        Map<String, Object> a = activity(c, "2", false);
        if (a == null) throw new Fail("大会筹备尚未开始");
        boolean voting = number(c.get("committeeProcessStep"), 0) >= 4;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", a.get("id"));
        d.put("preparaoryGroupMemberTip", "筹备组成员可发起自荐活动和投票活动、添加代表、审批参选人");
        d.put("loginUserType", groupMember(c, me) != null ? "2" : "1");
        for (String k : new String[]{"candidateScope", "stage", "activityStartTime", "activityEndTime", "ownerCommitteeRule",
                "ownerCommitteeMemberNumber", "ownerCommitteeVoteRate"}) d.put(k, a.get(k));
        d.put("totalHousehold", number(c.get("totalHousehold"), 0));
        d.put("polled", vote(a, me.id) != null);
        d.put("preparatoryGroupMembers", group(c));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : items(a)) items.add(itemView(item, me));
        d.put("ownerCommitteeItems", items);
        d.put("candidates", candidates(a, me, voting));
        return d;
    }

    private static List<Map<String, Object>> items(Map<String, Object> a) {
        return a == null ? new ArrayList<>() : rows(ITEMS, "activityId", str(a.get("id")));
    }

    private static Map<String, Object> opinion(Map<String, Object> item, String userId) {
        return row(ITEM_POLLS, "itemId", str(item.get("id")), "userId", userId);
    }

    /** An item with the ratios of agree / oppose / abstain among the opinions given, and the user's own opinion. */
    private static Map<String, Object> itemView(Map<String, Object> item, User me) {
        int[] counts = new int[4];
        List<Map<String, Object>> polls = rows(ITEM_POLLS, "itemId", str(item.get("id")));
        for (Map<String, Object> p : polls) counts[number(p.get("opinion"), 0)]++;
        int all = polls.size();
        Map<String, Object> mine = opinion(item, me.id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", item.get("id"));
        d.put("itemTitle", item.get("itemTitle"));
        d.put("itemContent", item.get("itemContent"));
        d.put("userOpinion", mine == null ? null : mine.get("opinion"));
        d.put("agreeRatio", all == 0 ? 0 : counts[1] * 100 / all);
        d.put("disagreeRatio", all == 0 ? 0 : counts[2] * 100 / all);
        d.put("abstainRatio", all == 0 ? 0 : counts[3] * 100 / all);
        d.put("voted", mine != null);
        return d;
    }

    private static Map<String, Object> ratio(String title, int ratio) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("agreeRatio", ratio);
        return d;
    }

    /**
     * A notice to the community's hall (table "notices") and a system message to each resident (table
     * "systemMessages", unread) about a committee step; the hall's requests read them.
     */
    private static void announce(Map<String, Object> c, String title, String activityType) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", Store.nextId());
        n.put("communityId", c.get("id"));
        n.put("title", title);
        n.put("activityType", activityType);
        n.put("committeeProcessStep", c.get("committeeProcessStep"));
        n.put("createTime", Store.now());
        Store.table("notices").add(n);
        for (String user : Store.residents(str(c.get("id")))) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("messageId", Store.nextId());
            msg.put("userId", user);
            msg.put("communityId", c.get("id"));
            msg.put("activityType", activityType);
            msg.put("title", title);
            msg.put("createTime", n.get("createTime"));
            msg.put("isRead", "0");
            Store.table("systemMessages").add(msg);
        }
    }

    // ---- plain helpers

    private static int number(Object o, int dflt) {
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String date(String text, String error) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.format(f.parse(text.trim()));
        } catch (ParseException e) {
            throw new Fail(error);
        }
    }
}
