/*
 * Collects the server endpoint URLs as public static strings, each made by appending a path under
 * api/ to HOST. The strings are built once when the class initializes, so reassigning HOST later
 * leaves the built URLs unchanged, though every field is non-final and can itself be reassigned.
 * Paths group by segment: user, friend, chatGroup, community, app and committee. changePassword
 * and modifyPasswordByCellPhone hold the identical URL.
 */
package com.example.yyq.config;

public class Apis {
    public static String HOST = System.getProperty("yyq.host", "http://api.app.example/");

    /*
    *  用户相关接口
    * */
    //发送验证码
    public static String sendCode = HOST + "api/user/sendSmsCode";
    //验证码登录
    public static String loginCode = HOST + "api/user/loginBySms";
    //账号密码登录
    public static String loginPassword = HOST + "api/user/loginByAccountAndPassword";
    //个人中心修改头像
    public static String changeHeadImg = HOST + "api/user/modifyHeadPortrait";
    //修改密码
    public static String changePassword = HOST + "api/user/modifyPasswordByCellPhone";
    //修改房主信息
    public static String changeOwnerInfo = HOST + "api/user/updateHomeOwnerInfo";
    //获取用户信息
    public static String getUserInfo = HOST + "api/user/getUserInfo";
    //实名认证
    public static String realNameVerify = HOST + "api/user/realNameVerify";
    // 修改手机号码
    public static String modifyCellPhone = HOST + "api/user/modifyCellPhone";
    // H5路径
    public static String userInfoUrl = HOST + "api/user/userInfoUrl";
    // app下载二维码
    public static String generateQRCode = HOST + "api/app/generateQRCode";
    // 选择房屋（验证房屋）
    public static String verifyHouse = HOST + "api/user/verifyHouse";
    // 获取我的房屋信息
    public static String getMyHouse = HOST + "api/user/getMyHouse";
    // 小区改变（用户加入别的社区）
    public static String switchCommunity = HOST + "api/user/switchCommunity";
    // 获取行政地区划分
    public static String getChinaCitys = HOST + "api/user/getChinaCitys";
    // 新增（提交）选择房屋
    public static String updateHouseCheckInInfo = HOST + "api/user/updateHouseCheckInInfo";
    /*
     * 设置默认房屋
     * */
    public static String updateDefaultHouse = HOST + "api/user/updateDefaultHouse";
    /***********************************************************家庭成员***********************************************************/
    /*
     * 获取我家庭成员
     * */
    public static String getMyFamilyMember = HOST + "api/user/getMyFamilyMember";
    /*
     * 发送邀请家人
     * */
    public static String createInviteFamilyRequest = HOST + "api/user/createInviteFamilyRequest";
    /*
     * 发送邀请租户
     * */
    public static String createInviteTenantRequest = HOST + "api/user/createInviteTenantRequest";
    /*
     *  回复邀请
     * */
    public static String replyInviteRequest = HOST + "api/user/replyInviteRequest";
    /*
     *  删除房屋成员
     * */
    public static String deleteHouseMember = HOST + "api/user/deleteHouseMember";
    /*
     *  获取全部行业
     * */
    public static String getIndustry = HOST + "api/user/getIndustry";
    /*
     *  获取全部星座
     * */
    public static String getZodiacs = HOST + "api/user/getZodiacs";
    /*
     *  根据身份证认证修改密码
     * */
    public static String modifyPasswordByIdentityCard = HOST + "api/user/modifyPasswordByIdentityCard";
    /*用户通过验证码找回密码*/
    public static String modifyPasswordByCellPhone = HOST + "api/user/modifyPasswordByCellPhone";
    /*
     *  根据原密码修改新密码
     * */
    public static String modifyPasswordByOldPassword = HOST + "api/user/modifyPasswordByOldPassword";
    /*
     *  根据key获取用户信息
     * */
    public static String getUserInfoByKey = HOST + "api/user/getUserInfoByKey";
    /*
     *  新增房屋属性
     * */
    public static String updateHouseProperty = HOST + "api/user/updateHouseProperty";
    /*
     *  获取房屋属性
     * */
    public static String getHouseProperty = HOST + "api/user/getHouseProperty";
    /*
    *   获取邀请
    * */
    public static String getUserInvites = HOST + "api/user/getUserInvites";

    /**
     * 好友相关接口
     */
    /*发送好友邀请*/
    public static String sendFriendRequest = HOST + "api/friend/sendFriendRequest";
    /*获取邀请列表*/
    public static String getFriendRequestList = HOST + "api/friend/getFriendRequestList";
    /*添加好友*/
    public static String addFriend = HOST + "api/friend/addFriend";
    /*拒接邀请*/
    public static String rejectFriendRequest = HOST + "api/friend/rejectFriendRequest";
    /*我的好友*/
    public static String myFriendList = HOST + "api/friend/myFriendList";
    /*添加备注 移动分组*/
    public static String updateFriendInfo = HOST + "api/friend/updateFriendInfo";
    /*删除好友*/
    public static String deleteFriend = HOST + "api/friend/deleteFriend";
    /*好友分组列表*/
    public static String getFriendGroupList = HOST + "api/friend/getFriendGroupList";
    /*
    *   创建好友分组
    * */
    public static String createFriendGroup = HOST + "api/friend/createFriendGroup";
    /*
     *  更新好友分组是信息
     * */
    public static String updateFriendGroup = HOST + "api/friend/updateFriendGroup";
    /*
     *  删除好友分组
     * */
    public static String deleteFriendGroup = HOST + "api/friend/deleteFriendGroup";

    /*群组相关接口*/
    public static String addChatGroup = HOST + "api/chatGroup/addChatGroup";
    /**
     * In this block each field name equals its final path segment exactly, including the
     * lower-case g in selectChatgroup. A changed server path therefore needs the string edited
     * here, while callers keep using the field. Example: selectChatgroup resolves to HOST followed
     * by api/chatGroup/selectChatgroup.
     */
    public static String selectChatgroup = HOST + "api/chatGroup/selectChatgroup";
    public static String sendGroupRequest = HOST + "api/chatGroup/sendGroupRequest";
    public static String modifyGroupPortrait = HOST + "api/chatGroup/modifyGroupPortrait";
    public static String updateChatGroupInfo = HOST + "api/chatGroup/updateChatGroupInfo";
    public static String getChatGroupInfo = HOST + "api/chatGroup/getChatGroupInfo";
    public static String getMyChatGroups = HOST + "api/chatGroup/getMyChatGroups";
    public static String getCommunityChatGroups = HOST + "api/chatGroup/getCommunityChatGroups";
    public static String selectChatGroupMembers = HOST + "api/chatGroup/selectChatGroupMembers";
    public static String updateChatGroupConfig = HOST + "api/chatGroup/updateChatGroupConfig";
    public static String joinToGroup = HOST + "api/chatGroup/joinToGroup";
    public static String groupTransfer = HOST + "api/chatGroup/groupTransfer";
    public static String getGroupApplyList = HOST + "api/chatGroup/getGroupApplyList";
    /**
     * The path keeps the casing replyGroupApplyfor, with a lower-case f, exactly as the field name
     * does. A path that differs only in case from what the server expects may not match on the
     * server.
     */
    public static String replyGroupApplyfor = HOST + "api/chatGroup/replyGroupApplyfor";
    public static String deleteGroupMember = HOST + "api/chatGroup/deleteGroupMember";

    /*小区*/
    public static String getCommunityInfo = HOST + "api/community/getCommunityInfo";

    /*获取聊天消息*/
    public static String selectMyFriends = HOST + "api/friend/selectMyFriends";
    /**
     * getUserMessageCount and cleanUserMessageCount sit under api/friend/, next to
     * selectMyFriends. getUserMessages is different and resolves under api/committee/.
     */
    public static String getUserMessageCount = HOST + "api/friend/getUserMessageCount";
    public static String cleanUserMessageCount = HOST + "api/friend/cleanUserMessageCount";

    /*其他相关接口*/
    /*获取海报列表*/
    public static String appPosters = HOST + "api/app/appPosters";
    /*合成带二维码的分享*/
    public static String mergeAppPoster = HOST + "api/app/mergeAppPoster";
    /*获取分享链接*/
    public static String getShareLink = HOST + "api/app/getShareLink";
    /*拿到客服信息*/
    public static String getService = HOST + "api/app/getService";
    /*获取应用信息*/
    public static String getAppInfo = HOST + "api/app/getAppInfo";
    /*获取最新版本信息*/
    public static String getLastVersion = HOST + "api/app/getLastVersion";

    /**
     * 业委会
     */
    public static String getOwnerCommitteeRule = HOST + "api/committee/getOwnerCommitteeRule";
    /**
     * The committee endpoints start here. Each one below resolves under api/committee/ except
     * updateCommunityInfo, which resolves under api/community/ like getCommunityInfo.
     */
    public static String getCommitteeRuleViewState = HOST + "api/committee/getCommitteeRuleViewState";
    public static String updateCommitteeRuleViewState = HOST + "api/committee/updateCommitteeRuleViewState";
    /**
     * Placed among the committee fields, but its URL is HOST + api/community/updateCommunityInfo,
     * so it shares a path segment with getCommunityInfo and not with its neighbours.
     */
    public static String updateCommunityInfo = HOST + "api/community/updateCommunityInfo";
    public static String openUser = HOST + "api/committee/openUser";
    //是否报名
    public static String establishPreparations = HOST + "api/committee/establishPreparations";
    //报名
    public static String addCandidateInfo = HOST + "api/committee/addCandidateInfo";
    /**
     * Resolves to HOST + api/committee/getCommunityPreparatoryGroupVote. Its longer sibling
     * getCommunityPreparatoryGroupVoteById is a separate path, not this one with a suffix added by
     * callers.
     */
    public static String getCommunityPreparatoryGroupVote = HOST + "api/committee/getCommunityPreparatoryGroupVote";
    //报名信息
    public static String getCandidateInfo = HOST + "api/committee/getCandidateInfo";
    //投票
    public static String poll = HOST + "api/committee/poll";
    //获取小区筹备组活动
    public static String getCommunityPreparatoryGroupVoteById = HOST + "api/committee/getCommunityPreparatoryGroupVoteById";
    //获取小区公告列表
    public static String getCommunityNoticeList = HOST + "api/committee/getCommunityNoticeList";
    /**
     * This one is under api/committee/, unlike the message-count fields under api/friend/, so
     * moving one message endpoint does not move the others.
     */
    public static String getUserMessages = HOST + "api/committee/getUserMessages";
    //阅读系统消息
    public static String viewSystemMessage = HOST + "api/committee/viewSystemMessage";
    //获取最新的一条未读系统消息
    public static String getUserNoReadMessage = HOST + "api/committee/getUserNoReadMessage";
    //添加筹备组代表
    public static String addPreparatoryRepresentative = HOST + "api/committee/addPreparatoryRepresentative";
    //业委会成员类型
    public static String committeeMemberType = HOST + "api/committee/committeeMemberType";
    //选或投
    public static String selectOwnerCommitteeVoteActivitiesBefore = HOST + "api/committee/selectOwnerCommitteeVoteActivitiesBefore";
    //获取 业主大会预备数据
    public static String getPrepareConferenceData = HOST + "api/committee/getPrepareConferenceData";
    //开启选举
    public static String beginElectionActivity = HOST + "api/committee/beginElectionActivity";
    //候选人审核
    public static String candidateAudit = HOST + "api/committee/candidateAudit";
    public static String beginEventElectionPoll = HOST + "api/committee/beginEventElectionPoll";
    public static String itemPoll = HOST + "api/committee/itemPoll";
    public static String getOwnerCommitteeItem = HOST + "api/committee/getOwnerCommitteeItem";
    public static String completeElection = HOST + "api/committee/completeElection";
    public static String restartElection = HOST + "api/committee/restartElection";
    /**
     * Like the others, this is a plain string. Any query parameters or request body are added by
     * the code that sends the request, not stored here.
     */
    public static String getCommitteeElectionData = HOST + "api/committee/getCommitteeElectionData";
    public static String getPreparatoryGroupCandidateByActivity = HOST + "api/committee/getPreparatoryGroupCandidateByActivity";
    public static String updateCommunityNoticeReadState = HOST + "api/committee/updateCommunityNoticeReadState";
    public static String selectOwnerCommitteeVoteEstablished = HOST + "api/committee/selectOwnerCommitteeVoteEstablished";
}
