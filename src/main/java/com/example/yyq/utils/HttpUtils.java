/*
 * Wraps each server endpoint the app uses in one method that builds an EasyHttp GET or POST from
 * its arguments, runs it asynchronously and reports the outcome through a callback the caller
 * supplies. Every reply arrives as a raw JSON string and first goes through isSuccess, which reads
 * the "code" and "data" fields with org.json and may show a toast. Only when isSuccess returns
 * true does a method parse the same string with Gson into its bean type and call success, or call
 * back() for EmptyBack callbacks. Where onError is overridden it is empty, so a failed transport
 * produces no callback at all. The shared context must be an Activity, because isSuccess casts it;
 * it also backs the ProgressDialog that the dialog field builds for the requests run with
 * ProgressDialogCallBack.
 */
package com.example.yyq.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.example.yyq.Bean.AddAddressBean;
import com.example.yyq.Bean.AddChatGroupBean;
import com.example.yyq.Bean.AddFriend;
import com.example.yyq.Bean.AppPostersBean;
import com.example.yyq.Bean.CityBean;
import com.example.yyq.Bean.CodeBean;
import com.example.yyq.Bean.CommitteeMemberType;
import com.example.yyq.Bean.CreateInviteFamilyRequestBean;
import com.example.yyq.Bean.GenerateQRCode;
import com.example.yyq.Bean.GetAppInfo;
import com.example.yyq.Bean.GetCandidateInfo;
import com.example.yyq.Bean.GetChatGroupInfoBean;
import com.example.yyq.Bean.GetCommitteeElectionData;
import com.example.yyq.Bean.GetCommitteeRuleViewState;
import com.example.yyq.Bean.GetCommunityChatGroupsBean;
import com.example.yyq.Bean.GetCommunityInfoBean;
import com.example.yyq.Bean.GetCommunityNoticeList;
import com.example.yyq.Bean.GetCommunityPreparatoryGroupVote;
import com.example.yyq.Bean.GetCommunityPreparatoryGroupVoteById;
import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.Bean.GetFriendRequestList;
import com.example.yyq.Bean.GetGroupApplyListBean;
import com.example.yyq.Bean.GetHouseProperty;
import com.example.yyq.Bean.GetIndustryBean;
import com.example.yyq.Bean.GetLastVersion;
import com.example.yyq.Bean.GetMyChatGroupsBean;
import com.example.yyq.Bean.GetMyFamilyMemberBean;
import com.example.yyq.Bean.GetOwnerCommitteeItem;
import com.example.yyq.Bean.GetOwnerCommitteeRule;
import com.example.yyq.Bean.GetOwnerInfo;
import com.example.yyq.Bean.GetPreparatoryGroupCandidateByActivity;
import com.example.yyq.Bean.GetService;
import com.example.yyq.Bean.GetUserInfoByCellPhone;
import com.example.yyq.Bean.GetUserInvites;
import com.example.yyq.Bean.GetUserMessageCount;
import com.example.yyq.Bean.GetUserMessages;
import com.example.yyq.Bean.GetUserNoReadMessage;
import com.example.yyq.Bean.GetZodiacsBean;
import com.example.yyq.Bean.MergeAppPosterBean;
import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.Bean.OpenUser;
import com.example.yyq.Bean.SearchChatGroupBean;
import com.example.yyq.Bean.SelectChatGroupMembersBean;
import com.example.yyq.Bean.SelectOwnerCommitteeVoteActivitiesBefore;
import com.example.yyq.Bean.SelectOwnerCommitteeVoteEstablished;
import com.example.yyq.Bean.User;
import com.example.yyq.Bean.UserInfoUrl;
import com.example.yyq.Bean.VerifyHouse;
import com.example.yyq.Bean.ViewSystemMessage;
import com.example.yyq.config.Apis;
import com.example.yyq.config.SuccessBack;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.google.gson.Gson;
import com.jalteza.mifeng.zsutils.callback.EmptyBack;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Read only when a reply arrives and when a dialog is built, never during request setup;
     * isSuccess casts it to Activity, so passing an Application or Service context makes every
     * reply handler throw ClassCastException.
     */
    public Context context;

    /**
     * Only stores the context. The dialog field's initializer runs before this body, but its
     * anonymous class reads context only when getDialog is called, so it sees the value assigned
     * here.
     */
    public HttpUtils(Context context) {
        this.context = context;
    }

    /*
     *发送验证码
     * */
    public void getCode(String phone, SuccessBack<CodeBean> success) {

        // Both values go as query parameters of a GET; smsType is fixed at "1", so this method
        // cannot ask for any other SMS type.
        GetRequest params = EasyHttp.get(Apis.sendCode)
                .params("cellPhone", phone)
                .params("smsType", "1");
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // success is called only when isSuccess returns true; a non-zero code, a finishing
                // Activity or a reply that is not JSON all end here with no callback, so a caller
                // waiting on it gets no signal.
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    // Gson maps the whole reply, code and data alike, onto CodeBean; JSON keys
                    // with no matching field are skipped rather than rejected.
                    CodeBean codeBean = gson.fromJson(s, CodeBean.class);
                    success.success(codeBean);
                }
            }

            // Left empty, so a timeout or HTTP failure produces neither a callback nor a toast.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *验证码登录
     * */
    public void loginCode(String cellPhone,
                          String code,
                          SuccessBack<User> success) {
        // Removes any request parameter named "Authorization" before posting phone and code, so a
        // login never carries one.
        PostRequest params = EasyHttp.post(Apis.loginCode)
                .removeParam("Authorization")
                .params("cellPhone", cellPhone)
                .params("code", code);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    User user = gson.fromJson(s, User.class);
                    // APP.setUser runs before the caller's callback, so any code in success runs
                    // after the new user has been handed to APP.
                    APP.setUser(user);
                    success.success(user);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *密码登录
     * */
    public void passwordLogin(String accountNo,
                              String password,
                              SuccessBack<User> data) {
        // Same flow as loginCode, with account number and password as the form fields.
        PostRequest params = EasyHttp.post(Apis.loginPassword)
                .removeParam("Authorization")
                .params("accountNo", accountNo)
                .params("password", password);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    User user = gson.fromJson(s, User.class);
                    // Stored through APP.setUser first, then passed on, in the same order as
                    // loginCode.
                    APP.setUser(user);
                    data.success(user);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *修改密码
     * */
    public void changePassword(String cellPhone,
                               String code,
                               String newPassword,
                               EmptyBack success) {
        // Posts phone, SMS code and new password as form fields; the EmptyBack callback carries no
        // data, only that isSuccess accepted the reply.
        PostRequest params = EasyHttp.post(Apis.changePassword)
                .params("cellPhone", cellPhone)
                .params("code", code)
                .params("newPassword", newPassword);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    success.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 修改头像
     * */
    public void changeHeadImg(String path, EmptyBack success) {
        // new File throws NullPointerException for a null path, so callers must pass a real path
        // string.
        File file = new File(path);
        // The multipart params overload used below takes a progress listener; this one receives
        // upload progress and does nothing with it.
        UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }
        };
        // The file goes as the multipart part headPortrait under its own name, e.g. a path ending
        // in /a/face.jpg is uploaded as face.jpg.
        PostRequest params = EasyHttp.post(Apis.changeHeadImg)
                .params("headPortrait", file, file.getName(), listener);

        // ProgressDialogCallBack gets its dialog from the dialog field; only onSuccess is
        // overridden, so failures fall to the library's default handling.
        params.execute(new ProgressDialogCallBack<String>(dialog) {

            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    success.back();
                }
            }
        });
    }

    /*
     * 修改我的信息
     * */
    public void changeInfo(String nickName,
                           String sex,
                           String zodiac,
                           String industry,
                           String state,
                           EmptyBack success) {

        // All five profile values go as form fields of a single POST; the order of the params
        // calls does not matter, and the reply body is not read past isSuccess.
        PostRequest params = EasyHttp.post(Apis.changeOwnerInfo)
                .params("nickName", nickName)
                .params("sex", sex)
                .params("zodiac", zodiac)
                .params("state", state)
                .params("industry", industry);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    success.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取用户信息
     * 查看个人信息
     * */
    public void getInfo(String userId,
                        String token,
                        SuccessBack<GetOwnerInfo> data) {
        // Drops the default Authorization header and sets the token argument in its place, so this
        // lookup is authorised by the caller's token rather than whatever header was configured
        // before.
        GetRequest params = EasyHttp.get(Apis.getUserInfo)
                .removeHeader("Authorization")
                .headers("Authorization", token)
                .params("userId", userId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The reply is parsed as GetOwnerInfo and passed on unchanged.
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetOwnerInfo getOwnerInfo = gson.fromJson(s, GetOwnerInfo.class);
                    data.success(getOwnerInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 参数含义
     * idcard：身份证号
     * realName：姓名
     * cellPhone：手机号
     * code：验证码
     * */
    public void realNameVerify(String idcard,
                               String realName,
                               String cellPhone,
                               String code,
                               EmptyBack data) {
        // ID number, real name, phone and SMS code all go as query parameters of one GET; the
        // callback only signals acceptance.
        GetRequest params = EasyHttp.get(Apis.realNameVerify)
                .params("idcard", idcard)
                .params("realName", realName)
                .params("cellPhone", cellPhone)
                .params("code", code);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *修改手机号
     * */
    public void modifyCellPhone(String cellPhone,
                                String code,
                                String OldCellPhoneCode,
                                EmptyBack data) {
        // The OldCellPhoneCode argument is sent under the lowercase key oldCellPhoneCode, next to
        // cellPhone and code.
        PostRequest params = EasyHttp.post(Apis.modifyCellPhone)
                .params("cellPhone", cellPhone)
                .params("code", code)
                .params("oldCellPhoneCode", OldCellPhoneCode);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // back() runs only after isSuccess; a rejected change shows the server's data text
                // as a toast instead.
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     *获取帮助url
     * */
    public void userInfoUrl(SuccessBack<UserInfoUrl> data) {

        // A GET with no parameters; the parsed UserInfoUrl is handed to the callback as is.
        GetRequest params = EasyHttp.get(Apis.userInfoUrl);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    UserInfoUrl userInfoUrl = gson.fromJson(s, UserInfoUrl.class);
                    data.success(userInfoUrl);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     * 生产二维码
     * content：二维码内容
     * width：二维码宽
     * height：二维码高
     * imgUrl：二维码头像
     * */
    public void generateQRCode(String content,
                               int width,
                               int height,
                               String imgUrl,
                               SuccessBack<GenerateQRCode> data) {

        // Width and height are turned into decimal strings, e.g. width 300 and height 300 go out
        // as "300" and "300"; content and imgUrl go as given.
        PostRequest params = EasyHttp.post(Apis.generateQRCode)
                .params("content", content)
                .params("width", String.valueOf(width))
                .params("height", String.valueOf(height))
                .params("imgUrl", imgUrl);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    // The reply, parsed as GenerateQRCode, is the only result; nothing is rendered
                    // or cached here.
                    GenerateQRCode generateQRCode = gson.fromJson(s, GenerateQRCode.class);
                    data.success(generateQRCode);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * region            区域
     * regionCode        区域code
     * houseContractUrl  房产证所在服务器的位置
     * <p>
     * 添加房屋验证
     */
    public void verifyHouse(String region,
                            String regionCode,
                            String houseContractUrl,
                            SuccessBack<VerifyHouse> data) {
        // A GET request that also shows the progress dialog while it runs.
        GetRequest params = EasyHttp.get(Apis.verifyHouse)
                .params("region", region)
                .params("regionCode", regionCode)
                .params("houseContractUrl", houseContractUrl);

        // The progress dialog comes from the shared dialog field, so it is built from context;
        // onError is empty, so the caller is not told of a failed request.
        params.execute(new ProgressDialogCallBack<String>(dialog) {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    // Only a reply that passed isSuccess is parsed as VerifyHouse.
                    VerifyHouse verifyHouse = gson.fromJson(s, VerifyHouse.class);
                    data.success(verifyHouse);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 我的房屋
     * */
    public void getMyHouse(String userId,
                           SuccessBack<AddAddressBean> data) {
        // Sends userId as a query parameter; the reply is parsed as AddAddressBean.
        GetRequest params = EasyHttp.get(Apis.getMyHouse)
                .params("userId", userId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    AddAddressBean getMyHouseBean = gson.fromJson(s, AddAddressBean.class);
                    data.success(getMyHouseBean);
                }
            }

            // Empty like the others, so a failed load leaves the caller's list untouched with no
            // callback.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /*
     * 小区切换
     * */
    public void switchCommunity(String communityId,
                                String houseId,
                                EmptyBack data) {
        // communityId and houseId go together in one GET; no reply data is read beyond the
        // isSuccess check.
        GetRequest params = EasyHttp.get(Apis.switchCommunity)
                .params("communityId", communityId)
                .params("houseId", houseId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取中国城市列表
     */
    public void getChinaCitys(String cityId, SuccessError<CityBean> data) {
        // cityId is sent under the key parentId. The callback type is SuccessError, but only its
        // success method is ever called in this class.
        GetRequest params = EasyHttp.get(Apis.getChinaCitys)
                .params("parentId", cityId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    // Parsed as CityBean only after isSuccess returned true.
                    CityBean cityBean = gson.fromJson(s, CityBean.class);
                    data.success(cityBean);

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 更新房屋入住信息
     * houseId：住房id
     * isCheck：入住状态
     * */
    public void updateHouseCheckInInfo(String houseId,
                                       String isCheck,
                                       EmptyBack data) {
        // isCheck is sent as the text the caller passes; this method does not check or convert it.
        GetRequest params = EasyHttp.get(Apis.updateHouseCheckInInfo)
                .params("houseId", houseId)
                .params("isCheck", isCheck);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 用户更换默认房屋
     * */
    public void updateDefaultHouse(String houseId,
                                   String communityId,
                                   EmptyBack data) {
        // Sends houseId and communityId as a GET; the callback signals acceptance only.
        GetRequest params = EasyHttp.get(Apis.updateDefaultHouse)
                .params("houseId", houseId)
                .params("communityId", communityId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 我的小区获取成员信息
     * */
    public void getMyFamilyMember(String houseId,
                                  SuccessBack<GetMyFamilyMemberBean> data) {

        // Sends houseId as a query parameter and parses the reply as GetMyFamilyMemberBean.
        GetRequest params = EasyHttp.get(Apis.getMyFamilyMember)
                .params("houseId", houseId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    // Logs the full raw reply at error level under the tag "-------" before
                    // parsing; it runs only for replies that passed isSuccess.
                    Log.e("-------", "onSuccess: " + s);
                    Gson gson = new Gson();
                    GetMyFamilyMemberBean getMyFamilyMemberBean = gson.fromJson(s, GetMyFamilyMemberBean.class);
                    data.success(getMyFamilyMemberBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 生成家人的邀请码
     * */
    public void createInviteFamilyRequest(String communityId,
                                          String houseId,
                                          SuccessBack<CreateInviteFamilyRequestBean> data) {

        // communityId and houseId go as query parameters; the reply is parsed as
        // CreateInviteFamilyRequestBean.
        GetRequest params = EasyHttp.get(Apis.createInviteFamilyRequest)
                .params("communityId", communityId)
                .params("houseId", houseId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    CreateInviteFamilyRequestBean familyRequestBean = gson.fromJson(s, CreateInviteFamilyRequestBean.class);

                    data.success(familyRequestBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 生产租户的邀请码
     * */
    public void createInviteTenantRequest(String communityId,
                                          String houseId,
                                          SuccessBack<CreateInviteFamilyRequestBean> data) {
        // Same parameters and the same reply bean as createInviteFamilyRequest; only the endpoint
        // differs.
        GetRequest params = EasyHttp.get(Apis.createInviteTenantRequest)
                .params("communityId", communityId)
                .params("houseId", houseId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    CreateInviteFamilyRequestBean tenantRequestBean = gson.fromJson(s, CreateInviteFamilyRequestBean.class);

                    data.success(tenantRequestBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /*
     *审核家人的邀请状态
     * */
    public void replyInviteRequest(String applyForId,
                                   String invitedUserId,
                                   String replyState,
                                   EmptyBack data) {
        // Sends applyForId, invitedUserId and replyState unchanged as a GET; replyState is passed
        // as text without checks.
        GetRequest params = EasyHttp.get(Apis.replyInviteRequest)
                .params("applyForId", applyForId)
                .params("invitedUserId", invitedUserId)
                .params("replyState", replyState);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *我的小区删除租户及家人信息
     * */
    public void deleteHouseMember(String communityId,
                                  String houseId,
                                  String memberId,
                                  EmptyBack data) {

        // All three ids go as query parameters of one GET; the callback only signals that the
        // server accepted the deletion.
        GetRequest params = EasyHttp.get(Apis.deleteHouseMember)
                .params("communityId", communityId)
                .params("houseId", houseId)
                .params("memberId", memberId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *获取行业
     * */
    public void getIndustry(String id, SuccessBack<GetIndustryBean> data) {

        // id is sent under parentId, the same key getChinaCitys uses.
        GetRequest params = EasyHttp.get(Apis.getIndustry)
                .params("parentId", id);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    GetIndustryBean industryBean = gson.fromJson(s, GetIndustryBean.class);
                    data.success(industryBean);

                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *获取生肖
     * */
    public void getZodiacs(SuccessBack<GetZodiacsBean> data) {

        // A GET with no parameters; the reply is parsed as GetZodiacsBean.
        GetRequest params = EasyHttp.get(Apis.getZodiacs);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetZodiacsBean zodiacsBean = gson.fromJson(s, GetZodiacsBean.class);
                    data.success(zodiacsBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 根据身份修改密码
     * */
    public void modifyPasswordByIdentityCard(String realName,
                                             String identityCard,
                                             String newPassword,
                                             EmptyBack data) {

        // Posts real name, identity card number and new password as form fields.
        PostRequest params = EasyHttp.post(Apis.modifyPasswordByIdentityCard)
                .params("realName", realName)
                .params("identityCard", identityCard)
                .params("newPassword", newPassword);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *根据手机号修改密码
     * */
    public void modifyPasswordByCellPhone(String cellPhone,
                                          String code,
                                          String newPassword,
                                          EmptyBack data) {
        // Same three form fields as changePassword, posted to a different endpoint.
        PostRequest params = EasyHttp.post(Apis.modifyPasswordByCellPhone)
                .params("cellPhone", cellPhone)
                .params("code", code)
                .params("newPassword", newPassword);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *根据旧密码修改密码
     * */
    public void modifyPasswordByOldPassword(String oldPassword,
                                            String newPassword,
                                            EmptyBack data) {
        // Posts old and new password; a wrong old password ends in isSuccess's toast, not in a
        // callback.
        PostRequest params = EasyHttp.post(Apis.modifyPasswordByOldPassword)
                .params("oldPassword", oldPassword)
                .params("newPassword", newPassword);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 根据关键字获取用户信息
     * */
    public void getUserInfoByKey(String key, SuccessError<GetUserInfoByCellPhone> data) {

        // The key string is sent unchanged; the reply is parsed as GetUserInfoByCellPhone whatever
        // kind of key was used.
        GetRequest params = EasyHttp.get(Apis.getUserInfoByKey)
                .params("key", key);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetUserInfoByCellPhone userInfoByCellPhone = gson.fromJson(s, GetUserInfoByCellPhone.class);
                    data.success(userInfoByCellPhone);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 更新房屋信息
     * id 房屋id
     *
     * ridgepoleNo 楼号
     * unitNo 单元号
     *floorNo 楼层号
     * */
    public void updateHouseProperty(String id,
                                    String ridgepoleNo,
                                    String unitNo,
                                    String floorNo,
                                    String apartmentNo,
                                    String propertyNo,
                                    EmptyBack data) {
        // All six values go as form fields of one POST, id first; none is checked here.
        PostRequest params = EasyHttp.post(Apis.updateHouseProperty)
                .params("id", id)
                .params("ridgepoleNo", ridgepoleNo)
                .params("unitNo", unitNo)
                .params("floorNo", floorNo)
                .params("apartmentNo", apartmentNo)
                .params("propertyNo", propertyNo);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取房屋信息
     * id 房屋id
     * */
    public void getHouseProperty(String id,
                                 SuccessBack<GetHouseProperty> data) {
        // Sends the house id and parses the reply as GetHouseProperty.
        GetRequest params = EasyHttp.get(Apis.getHouseProperty)
                .params("id", id);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetHouseProperty houseProperty = gson.fromJson(s, GetHouseProperty.class);
                    data.success(houseProperty);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取邀请好友列表
     * userId: 用户id
     * */
    public void getUserInvites(String userId, String pageNumber, SuccessBack<GetUserInvites> data) {

        // pageNumber is passed as a string and sent unchanged; this class keeps no paging state,
        // so the caller supplies each page number.
        GetRequest params = EasyHttp.get(Apis.getUserInvites)
                .params("userId", userId)
                .params("pageNumber", pageNumber);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetUserInvites userInvites = gson.fromJson(s, GetUserInvites.class);
                    data.success(userInvites);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 向对方发出添加好友申请
     * userId: 用户id
     * friendId：朋方ID
     * applyContent：申请理由
     * applySource：申请来源
     * friendGroupId：朋方分组ID
     * friendGroupName：朋友分组名称
     * alias：备注名称
     * muteNotification：0不提示，1提示,2永久免打扰
     * requestRemark：申请备注
     */
    public void sendFriendRequest(String userId,
                                  String friendId,
                                  String applyContent,
                                  String applySource,
                                  String friendGroupId,
                                  String FriendGroupName,
                                  String alias,
                                  String muteNotification,
                                  String requestRemark,
                                  EmptyBack data) {

        // A GET carrying all nine values as query parameters; the FriendGroupName argument is sent
        // under the lowercase key friendGroupName.
        GetRequest params = EasyHttp.get(Apis.sendFriendRequest)
                .params("userId", userId)
                .params("friendId", friendId)
                .params("applyContent", applyContent)
                .params("applySource", applySource)
                .params("friendGroupId", friendGroupId)
                .params("friendGroupName", FriendGroupName)
                .params("alias", alias)
                .params("muteNotification", muteNotification)
                .params("requestRemark", requestRemark);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     * 获取好友申请(请求)列表
     * */
    public void getFriendRequestList(SuccessError<GetFriendRequestList> data) {

        // A GET with no parameters; only the success method of the SuccessError callback is used.
        GetRequest params = EasyHttp.get(Apis.getFriendRequestList);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    GetFriendRequestList requestList = gson.fromJson(s, GetFriendRequestList.class);
                    data.success(requestList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /*
     * 获取我的好友列表
     * */
    public void myFriendList(SuccessError<MyFriendListBean> data) {

        // A GET with no parameters; the reply is parsed as MyFriendListBean.
        GetRequest params = EasyHttp.get(Apis.myFriendList);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    MyFriendListBean friendList = gson.fromJson(s, MyFriendListBean.class);
                    data.success(friendList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取我的好友列表
     * */
    public void myFriendList2(String chatGroupId, SuccessError<MyFriendListBean> data) {

        // Same endpoint and bean as myFriendList, with chatGroupId added as a query parameter.
        GetRequest params = EasyHttp.get(Apis.myFriendList)
                .params("chatGroupId", chatGroupId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    MyFriendListBean friendList = gson.fromJson(s, MyFriendListBean.class);
                    data.success(friendList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 添加好友(同意)
     * */
    public void addFriend(String friendId,
                          String friendGroupId,
                          String friendGroupName,
                          String alias,
                          String muteNotification,

                          String otherFriendGroupId,
                          String otherFriendGroupName,
                          String otherAlias,
                          String otherMuteNotification,
                          SuccessBack<AddFriend> data) {

        // Sends two parallel sets of four fields in one POST, one set plain and one prefixed with
        // other; the reply is parsed as AddFriend.
        PostRequest params = EasyHttp.post(Apis.addFriend)
                .params("friendId", friendId)
                .params("friendGroupId", friendGroupId)
                .params("friendGroupName", friendGroupName)
                .params("alias", alias)
                .params("muteNotification", muteNotification)

                .params("otherFriendGroupId", otherFriendGroupId)
                .params("otherFriendGroupName", otherFriendGroupName)
                .params("otherAlias", otherAlias)
                .params("otherMuteNotification", otherMuteNotification);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    AddFriend addFriend = gson.fromJson(s, AddFriend.class);
                    data.success(addFriend);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 拒绝添加好友
     * id:好友申请id
     * */
    public void rejectFriendRequest(String id, EmptyBack data) {
        // The friend request id goes as the query parameter id.
        GetRequest params = EasyHttp.get(Apis.rejectFriendRequest)
                .params("id", id);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 朋友分组
     * */
    public void getFriendGroupList(String userId, SuccessError<GetFriendGroupList> data) {
        // Sends userId and parses the reply as GetFriendGroupList.
        GetRequest params = EasyHttp.get(Apis.getFriendGroupList)
                .params("userId", userId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetFriendGroupList groupList = gson.fromJson(s, GetFriendGroupList.class);
                    data.success(groupList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 创建好友分组
     * */
    public void createFriendGroup(String groupName, EmptyBack data) {
        // Creating a group is a GET with groupName, while renaming and deleting a group below use
        // POST.
        GetRequest params = EasyHttp.get(Apis.createFriendGroup)
                .params("groupName", groupName);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 修改分组名称
     * groupId：分组id
     * groupName：分组名称
     * */
    public void updateFriendGroup(String groupId,
                                  String groupName,
                                  EmptyBack data) {
        // Posts groupId and the new groupName as form fields.
        PostRequest params = EasyHttp.post(Apis.updateFriendGroup)
                .params("groupId", groupId)
                .params("groupName", groupName);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *删除分组
     * */
    public void deleteFriendGroup(String groupId,
                                  EmptyBack data) {
        // Posts groupId only; the callback signals that isSuccess accepted the reply.
        PostRequest params = EasyHttp.post(Apis.deleteFriendGroup)
                .params("groupId", groupId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 更新好友信息
     * relationShipId:好友关系id
     * groupId:分组id
     * groupName:分组名称
     * alias:备注名称
     * muteNotification：消息提示方式
     * */
    public void updateFriendInfo(String relationShipId,
                                 String groupId,
                                 String groupName,
                                 String alias,
                                 String muteNotification,
                                 EmptyBack data) {
        // All five values go as form fields of one POST; none is checked here.
        PostRequest params = EasyHttp.post(Apis.updateFriendInfo)
                .params("relationShipId", relationShipId)
                .params("groupId", groupId)
                .params("groupName", groupName)
                .params("alias", alias)
                .params("muteNotification", muteNotification);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 删除好友
     * */
    public void deleteFriend(String friendId, EmptyBack data) {
        // friendId goes as a query parameter of a GET.
        GetRequest params = EasyHttp.get(Apis.deleteFriend)
                .params("friendId", friendId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 创建群
     *
     * groupName：群名称
     * intro：群简介
     * path：群头像文件路径，可为空
     * joinWay：加群方式
     * communityId：小区id
     * scope：公开范围
     * members：好友list
     * */
    public void addChatGroup(String groupName,
                             String intro,
                             String path,
                             String joinWay,
                             String communityId,
                             String scope,
                             String members,
                             SuccessBack<AddChatGroupBean> data) {

        // The text fields are set first; the avatar part is added below only when a path is given,
        // so a group can be created without a file. members is one string, sent unchanged.
        PostRequest params = EasyHttp.post(Apis.addChatGroup)
                .params("groupName", groupName)
                .params("intro", intro)
                .params("joinWay", joinWay)
                .params("communityId", communityId)
                .params("scope", scope)
                .params("members", members);

        // Required by the file overload of params; it receives upload progress and does nothing
        // with it.
        UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }
        };

        // A null or empty path skips the file part; a non-empty path is wrapped in a File without
        // checking that it exists.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            // Unlike changeHeadImg, no file name argument is given for this part.
            params.params("headPortrait", file, listener);
        }
        // Runs with the shared progress dialog; on success the reply is parsed as
        // AddChatGroupBean.
        params.execute(new ProgressDialogCallBack<String>(dialog) {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    AddChatGroupBean addChatGroupBean = gson.fromJson(s, AddChatGroupBean.class);
                    data.success(addChatGroupBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 搜索群
     * */
    public void selectChatgroup(String key, SuccessBack<SearchChatGroupBean> data) {
        // The search key goes as a query parameter; the reply is parsed as SearchChatGroupBean.
        GetRequest params = EasyHttp.get(Apis.selectChatgroup)
                .params("key", key);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    SearchChatGroupBean searchChatGroupBean = gson.fromJson(s, SearchChatGroupBean.class);
                    data.success(searchChatGroupBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 发送入群请求
     * */
    public void sendGroupRequest(String groupId,
                                 String applyContent,
                                 String applySource,
                                 String requestRemark,
                                 EmptyBack data) {
        // A GET with four query parameters, run with the shared progress dialog.
        GetRequest params = EasyHttp.get(Apis.sendGroupRequest)
                .params("groupId", groupId)
                .params("applyContent", applyContent)
                .params("applySource", applySource)
                .params("requestRemark", requestRemark);
        params.execute(new ProgressDialogCallBack<String>(dialog) {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 修改群头像
     * id: 组id
     * headPortrait: 组头像
     * */

    public void modifyGroupPortrait(String id,
                                    String path,
                                    EmptyBack data) {
        // path must not be null, since new File throws NullPointerException for it.
        File file = new File(path);
        // Receives upload progress and does nothing with it.
        UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }
        };
        // Group id and image go in one multipart POST, the image under headPortrait with its own
        // file name.
        PostRequest params = EasyHttp.post(Apis.modifyGroupPortrait)
                .params("id", id)
                .params("headPortrait", file, file.getName(), listener);
        // Only onSuccess is overridden, so failures fall to the library's default handling.
        params.execute(new ProgressDialogCallBack<String>(dialog) {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }
        });
    }

    /*
     * 修改群信息
     * id: 群组id
     * groupName: 组名称
     * intro: 组简介
     * joinWay: 进群方式
     * communityId: 小区id
     * scope: 公共范围
     * */
    public void updateChatGroupInfo(String id,
                                    String groupName,
                                    String intro,
                                    String joinWay,
                                    String communityId,
                                    String scope,
                                    EmptyBack data) {

        // Same fields as addChatGroup, minus members and the image, plus the group id.
        PostRequest params = EasyHttp.post(Apis.updateChatGroupInfo)
                .params("id", id)
                .params("groupName", groupName)
                .params("intro", intro)
                .params("joinWay", joinWay)
                .params("communityId", communityId)
                .params("scope", scope);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 查看群信息
     * id：群id
     * */
    public void getChatGroupInfo(String id,
                                 SuccessBack<GetChatGroupInfoBean> data) {

        // Sends the group id and parses the reply as GetChatGroupInfoBean.
        GetRequest params = EasyHttp.get(Apis.getChatGroupInfo)
                .params("id", id);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetChatGroupInfoBean groupInfo = gson.fromJson(s, GetChatGroupInfoBean.class);
                    data.success(groupInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取我的聊天群列表
     * */
    public void getMyChatGroups(SuccessBack<GetMyChatGroupsBean> data) {

        // A GET with no parameters; the reply is parsed as GetMyChatGroupsBean.
        GetRequest params = EasyHttp.get(Apis.getMyChatGroups);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetMyChatGroupsBean myChatGroupsBean = gson.fromJson(s, GetMyChatGroupsBean.class);
                    data.success(myChatGroupsBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取小区聊天群列表
     * communityId：小区id
     * type：是否已加入(isJoin)
     * */
    public void getCommunityChatGroups(String communityId,
                                       String type,
                                       SuccessBack<GetCommunityChatGroupsBean> data) {

        // The type argument is sent under the key isJoin.
        GetRequest params = EasyHttp.get(Apis.getCommunityChatGroups)
                .params("communityId", communityId)
                .params("isJoin", type);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    GetCommunityChatGroupsBean communityChatGroupsBean = gson.fromJson(s, GetCommunityChatGroupsBean.class);
                    data.success(communityChatGroupsBean);
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取群成员
     * chatGroupId：聊天群ID
     * key：关键字查询
     * isShowGroupOwner：是否显示群主
     * */
    public void selectChatGroupMembers(String chatGroupId,
                                       String key,
                                       String isShowGroupOwner,
                                       SuccessBack<SelectChatGroupMembersBean> data) {

        // chatGroupId goes out under the key groupId; key and isShowGroupOwner are passed as
        // strings unchanged.
        GetRequest params = EasyHttp.get(Apis.selectChatGroupMembers)
                .params("groupId", chatGroupId)
                .params("key", key)
                .params("isShowGroupOwner", isShowGroupOwner);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    SelectChatGroupMembersBean chatGroupMembersBean = gson.fromJson(s, SelectChatGroupMembersBean.class);
                    data.success(chatGroupMembersBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 修改群个人信息
     * groupId：群id
     * muteNotification：是否改免打扰
     * aliasInGroup：别名
     * */

    public void updateChatGroupConfig(String groupId,
                                      String muteNotification,
                                      String aliasInGroup,
                                      EmptyBack data) {
        // Posts groupId, muteNotification and aliasInGroup as form fields.
        PostRequest params = EasyHttp.post(Apis.updateChatGroupConfig)
                .params("groupId", groupId)
                .params("muteNotification", muteNotification)
                .params("aliasInGroup", aliasInGroup);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 群主同意成员加入群请求
     * userId(群管理人id)
     * groupId: 群id
     * memberIds: 群成员id
     * applyContent: 申请内容
     * 群成员邀请信息
     * */
    public void joinToGroup(String userId,
                            String groupId,
                            String memberIds,
                            String applyContent,
                            EmptyBack data) {
        // memberIds is sent as one string, unchanged; no list is built here.
        PostRequest params = EasyHttp.post(Apis.joinToGroup)
                .params("userId", userId)
                .params("groupId", groupId)
                .params("memberIds", memberIds)
                .params("applyContent", applyContent);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 转让群主
     * */
    public void groupTransfer(String groupId,
                              String newGroupOwnerId,
                              EmptyBack data) {
        // Both ids go as query parameters of a GET.
        GetRequest params = EasyHttp.get(Apis.groupTransfer)
                .params("groupId", groupId)
                .params("newGroupOwnerId", newGroupOwnerId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 群申请列表
     */
    public void getGroupApplyList(SuccessBack<GetGroupApplyListBean> data) {

        // A GET with no parameters; the reply is parsed as GetGroupApplyListBean.
        GetRequest params = EasyHttp.get(Apis.getGroupApplyList);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetGroupApplyListBean getGroupApplyListBean = gson.fromJson(s, GetGroupApplyListBean.class);
                    data.success(getGroupApplyListBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * 群申请处理
     */
    public void replyGroupApplyfor(String applyForId,
                                   String replyState,
                                   EmptyBack data) {
        // Posts applyForId and replyState; the state value is passed as the caller gives it.
        PostRequest params = EasyHttp.post(Apis.replyGroupApplyfor)
                .params("applyForId", applyForId)
                .params("replyState", replyState);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 删除群成员
     */
    public void deleteGroupMember(String groupId,
                                  String members,
                                  EmptyBack data) {
        // members is one string, sent as a query parameter with groupId.
        GetRequest params = EasyHttp.get(Apis.deleteGroupMember)
                .params("groupId", groupId)
                .params("members", members);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 查看小区信息
     */
    public void getCommunityInfo(String id,
                                 SuccessBack<GetCommunityInfoBean> data) {

        // Sends the community id and parses the reply as GetCommunityInfoBean.
        GetRequest params = EasyHttp.get(Apis.getCommunityInfo)
                .params("id", id);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommunityInfoBean getCommunityInfoBean = gson.fromJson(s, GetCommunityInfoBean.class);
                    data.success(getCommunityInfoBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 查询我的好友
     */
    public void selectMyFriends(String key,
                                String chatGroupId,
                                SuccessBack<MyFriendListBean> data) {

        // The reply uses the same MyFriendListBean as myFriendList; key and chatGroupId go as
        // query parameters.
        GetRequest params = EasyHttp.get(Apis.selectMyFriends)
                .params("key", key)
                .params("chatGroupId", chatGroupId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    MyFriendListBean myFriendListBean = gson.fromJson(s, MyFriendListBean.class);
                    data.success(myFriendListBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 推广海报列表
     */
    public void appPosters(SuccessBack<AppPostersBean> data) {
        // A GET with no parameters; the reply is parsed as AppPostersBean.
        GetRequest params = EasyHttp.get(Apis.appPosters);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    AppPostersBean appPostersBean = gson.fromJson(s, AppPostersBean.class);
                    data.success(appPostersBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 合并海报
     * posterId: 海报id
     * qrcodeText: 二维码文字
     * */
    public void mergeAppPoster(String posterId,
                               String qrcodeText,
                               SuccessBack<MergeAppPosterBean> data) {
        // posterId and qrcodeText go as query parameters; the reply is parsed as
        // MergeAppPosterBean.
        GetRequest params = EasyHttp.get(Apis.mergeAppPoster)
                .params("posterId", posterId)
                .params("qrcodeText", qrcodeText);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    MergeAppPosterBean mergeAppPosterBean = gson.fromJson(s, MergeAppPosterBean.class);
                    data.success(mergeAppPosterBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }


    /*
     *获取分享地址
     * */
    public void getShareLink(String userId, SuccessBack<MergeAppPosterBean> data) {
        // userId is sent under the key shareUserId; the reply is parsed with the same bean as
        // mergeAppPoster.
        GetRequest params = EasyHttp.get(Apis.getShareLink)
                .params("shareUserId", userId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    MergeAppPosterBean mergeAppPosterBean = gson.fromJson(s, MergeAppPosterBean.class);
                    data.success(mergeAppPosterBean);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取服务信息
     * */
    public void getService(SuccessBack<GetService> data) {
        // A GET with no parameters; the reply is parsed as GetService.
        GetRequest params = EasyHttp.get(Apis.getService);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetService getService = gson.fromJson(s, GetService.class);
                    data.success(getService);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     * 获取系统信息
     * */
    public void getAppInfo(SuccessBack<GetAppInfo> data) {
        // Uses the default headers; getAppInfos calls the same endpoint without the Authorization
        // header.
        GetRequest params = EasyHttp.get(Apis.getAppInfo);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetAppInfo getAppInfo = gson.fromJson(s, GetAppInfo.class);
                    data.success(getAppInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取未登录时系统信息
     * */
    public void getAppInfos(SuccessBack<GetAppInfo> data) {
        // Same endpoint and bean as getAppInfo, but the Authorization header is removed from this
        // request.
        GetRequest params = EasyHttp.get(Apis.getAppInfo)
                .removeHeader("Authorization");
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetAppInfo getAppInfo = gson.fromJson(s, GetAppInfo.class);
                    data.success(getAppInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取最新版本信息
     * */
    public void getLastVersion(SuccessBack<GetLastVersion> data) {
        // A GET with no parameters; the reply is parsed as GetLastVersion.
        GetRequest params = EasyHttp.get(Apis.getLastVersion);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetLastVersion getLastVersion = gson.fromJson(s, GetLastVersion.class);
                    data.success(getLastVersion);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取业委会规则列表
     * provinceCode：省行政代码
     * cityCode：城市代码
     * */
    public void getOwnerCommitteeRule(String ProvinceCode,
                                      String cityCode,
                                      SuccessBack<GetOwnerCommitteeRule> data) {
        // The ProvinceCode argument is sent under the lowercase key provinceCode, together with
        // cityCode.
        GetRequest params = EasyHttp.get(Apis.getOwnerCommitteeRule)
                .params("provinceCode", ProvinceCode)
                .params("cityCode", cityCode);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetOwnerCommitteeRule ownerCommitteeRule = gson.fromJson(s, GetOwnerCommitteeRule.class);
                    data.success(ownerCommitteeRule);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取规则查看状态
     * ownerCommitteeRuleId： 业委会规则 id
     * */
    public void getCommitteeRuleViewState(String ownerCommitteeRuleId,
                                          SuccessBack<GetCommitteeRuleViewState> data) {

        // Sends the rule id and parses the reply as GetCommitteeRuleViewState.
        GetRequest params = EasyHttp.get(Apis.getCommitteeRuleViewState)
                .params("ownerCommitteeRuleId", ownerCommitteeRuleId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommitteeRuleViewState committeeRuleViewState = gson.fromJson(s, GetCommitteeRuleViewState.class);
                    data.success(committeeRuleViewState);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 修改查看状态
     * ownerCommitteeRuleId：业委会规则 id
     * viewState：查看状态
     * */
    public void updateCommitteeRuleViewState(String ownerCommitteeRuleId,
                                             String viewState,
                                             EmptyBack data) {
        // Posts the rule id and viewState; viewState is passed as given.
        PostRequest params = EasyHttp.post(Apis.updateCommitteeRuleViewState)
                .params("ownerCommitteeRuleId", ownerCommitteeRuleId)
                .params("viewState", viewState);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /*
     * 修改小区信息
     * id：小区id
     * name：小区名称
     * thumbnailPath：缩略图文件路径
     * thumbnail：缩略图
     * region：所在区域
     * detailedAddress：详细地址
     * area：占地面积
     * crossFloorArea：跨楼面积
     * exclusivePartArea：专有部位占地面积
     * totalHousehold：总户数
     * checkInNumber：入住户数
     * plotRatio：容积率
     * greenRatio：绿化率
     * closeBuild：入住时间
     * */

    public void updateCommunityInfo(String id,
                                    String name,
                                    String thumbnailPath,
                                    String thumbnail,
                                    String region,
                                    String detailedAddress,
                                    double area,
                                    double crossFloorArea,
                                    double exclusivePartArea,
                                    String totalHousehold,
                                    String checkInNumber,
                                    double plotRatio,
                                    double greenRatio,
                                    String closeBuild,
                                    EmptyBack data) {
        // thumbnailPath must not be null, because new File throws NullPointerException; unlike
        // addChatGroup, no null or empty check guards the file part here.
        File file = new File(thumbnailPath);
        // Receives upload progress and does nothing with it.
        UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

            }
        };

        // The double fields go through String.valueOf, e.g. area 1200.0 is sent as "1200.0",
        // greenRatio 0.35 as "0.35", and values of 10 million or more in exponent form, e.g.
        // 1.0E7. The file goes under thumbnailFile while thumbnail is sent as a separate text
        // field.
        PostRequest params = EasyHttp.post(Apis.updateCommunityInfo)
                .params("id", id)
                .params("name", name)
                .params("thumbnailFile", file, listener)
                .params("thumbnail", thumbnail)
                .params("region", region)
                .params("detailedAddress", detailedAddress)
                .params("area", String.valueOf(area))
                .params("crossFloorArea", String.valueOf(crossFloorArea))
                .params("exclusivePartArea", String.valueOf(exclusivePartArea))
                .params("totalHousehold", totalHousehold)
                .params("checkInNumber", checkInNumber)
                .params("plotRatio", String.valueOf(plotRatio))
                .params("greenRatio", String.valueOf(greenRatio))
                .params("closeBuild", closeBuild);

        // Runs without the progress dialog even though a file is uploaded; the callback only
        // signals acceptance.
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     *授权登录
     * */
    public void openUser(SuccessBack<OpenUser> data) {
        // A GET with no parameters; the reply is parsed as OpenUser.
        GetRequest params = EasyHttp.get(Apis.openUser);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {

                    Gson gson = new Gson();
                    OpenUser openUser = gson.fromJson(s, OpenUser.class);
                    data.success(openUser);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 筹委会筹备会
     * communityId：小区id
     * sponsorId：发起人
     * preparatoryGroupRule：筹委会规则 id
     * preparatoryGroupMemberNumber：筹备组成员数
     * preparatoryGroupVoteRate：投票率
     * candidateScope：候选人日期
     * pollScope：投票日期
     * */

    public void establishPreparations(String id,
                                      String userId,
                                      String rule,
                                      String preparatoryGroupMemberNumber,
                                      String preparatoryGroupVoteRate,
                                      String candidateScope,
                                      String pollScope,
                                      EmptyBack data) {

        // The id, userId and rule arguments go out under communityId, sponsorId and
        // preparatoryGroupRule; the rest keep their own names.
        PostRequest params = EasyHttp.post(Apis.establishPreparations)
                .params("communityId", id)
                .params("sponsorId", userId)
                .params("preparatoryGroupRule", rule)
                .params("preparatoryGroupMemberNumber", preparatoryGroupMemberNumber)
                .params("preparatoryGroupVoteRate", preparatoryGroupVoteRate)
                .params("candidateScope", candidateScope)
                .params("pollScope", pollScope);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     * 报名候选人
     * activityType: 活动类型
     * activityId：活动id
     * communityId：小区id
     * term：届次
     * memberId：会员id
     * houseId：住房id
     * industry：行业
     * manifesto：候选人宣言
     * intro：候选人介绍
     * job：候选人岗位
     * age：候选人年龄
     * */
    public void addCandidateInfo(String activityType,
                                 String activityId,
                                 String communityId,
                                 String term,
                                 String memberId,
                                 String houseId,
                                 String industry,
                                 String manifesto,
                                 String intro,
                                 String job,
                                 String age,
                                 EmptyBack data) {
        // term is already a String; String.valueOf keeps a non-null value as it is but sends a
        // null term as the text "null".
        PostRequest params = EasyHttp.post(Apis.addCandidateInfo)
                .params("activityType", activityType)
                .params("activityId", activityId)
                .params("communityId", communityId)
                .params("term", String.valueOf(term))
                .params("memberId", memberId)
                .params("houseId", houseId)
                .params("industry", industry)
                .params("manifesto", manifesto)
                .params("intro", intro)
                .params("job", job)
                .params("age", age);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取筹委会筹备投票活动
     * communityId: 小区id
     * term: 届次
     * */
    public void getCommunityPreparatoryGroupVote(String communityId,
                                                 String term,
                                                 SuccessBack<GetCommunityPreparatoryGroupVote> data) {
        // Sends communityId and term; the reply is parsed as GetCommunityPreparatoryGroupVote.
        GetRequest params = EasyHttp.get(Apis.getCommunityPreparatoryGroupVote)
                .params("communityId", communityId)
                .params("term", term);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommunityPreparatoryGroupVote groupVote = gson.fromJson(s, GetCommunityPreparatoryGroupVote.class);
                    data.success(groupVote);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取候选人信息
     */
    public void getCandidateInfo(String candidateId,
                                 SuccessBack<GetCandidateInfo> data) {
        // candidateId is sent under the key id.
        GetRequest params = EasyHttp.get(Apis.getCandidateInfo)
                .params("id", candidateId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCandidateInfo candidateInfo = gson.fromJson(s, GetCandidateInfo.class);
                    data.success(candidateInfo);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 候选人投票
     */
    public void poll(String activityType,
                     String activityId,
                     String candidateId,
                     String pollUserId,
                     EmptyBack data) {
        // All four values go as form fields of one POST; the callback only signals that the vote
        // was accepted.
        PostRequest params = EasyHttp.post(Apis.poll)
                .params("activityType", activityType)
                .params("activityId", activityId)
                .params("candidateId", candidateId)
                .params("pollUserId", pollUserId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * 筹委会筹备投票获取
     */
    public void getCommunityPreparatoryGroupVoteById(String id,
                                                     SuccessBack<GetCommunityPreparatoryGroupVoteById> data) {
        // Sends the vote id and parses the reply as GetCommunityPreparatoryGroupVoteById.
        GetRequest params = EasyHttp.get(Apis.getCommunityPreparatoryGroupVoteById)
                .params("id", id);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommunityPreparatoryGroupVoteById groupVoteById = gson.fromJson(s, GetCommunityPreparatoryGroupVoteById.class);
                    data.success(groupVoteById);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /*
     * 获取小区公告
     * communityId：小区id
     * */
    public void getCommunityNoticeList(String communityId,
                                       SuccessBack<GetCommunityNoticeList> infoBack) {
        // The callback here is named infoBack but is used the same way as data elsewhere.
        GetRequest params = EasyHttp.get(Apis.getCommunityNoticeList)
                .params("communityId", communityId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommunityNoticeList communityNoticeList = gson.fromJson(s, GetCommunityNoticeList.class);
                    infoBack.success(communityNoticeList);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取业主消息
     * */
    public void getUserMessages(SuccessBack<GetUserMessages> infoBack) {
        // A GET with no parameters; the reply is parsed as GetUserMessages.
        GetRequest params = EasyHttp.get(Apis.getUserMessages);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetUserMessages userMessages = gson.fromJson(s, GetUserMessages.class);
                    infoBack.success(userMessages);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取消息详情
     * systemMessageId：消息 id
     */
    public void viewSystemMessage(
            String systemMessageId,
            SuccessBack<ViewSystemMessage> data) {
        // Sends systemMessageId and parses the reply as ViewSystemMessage.
        GetRequest params = EasyHttp.get(Apis.viewSystemMessage)
                .params("systemMessageId", systemMessageId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    ViewSystemMessage systemMessage = gson.fromJson(s, ViewSystemMessage.class);
                    data.success(systemMessage);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * 获取当前用户暂未查看的系统消息数
     * communityId：小区 id
     */
    public void getUserNoReadMessage(String communityId,
                                     SuccessBack<GetUserNoReadMessage> data) {

        // Sends communityId and parses the reply as GetUserNoReadMessage.
        GetRequest params = EasyHttp.get(Apis.getUserNoReadMessage)
                .params("communityId", communityId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetUserNoReadMessage userNoReadMessage = gson.fromJson(s, GetUserNoReadMessage.class);
                    data.success(userNoReadMessage);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 添加筹委会代表
     * communityId：小区id
     * term: 届次
     * realName：姓名
     * cellPhone：手机号码
     * headPortrait：头像文件路径，可为空
     * sex：性别
     * memberType：成员类型
     * isLeader：是否为领导
     * */
    public void addPreparatoryRepresentative(String communityId,
                                             String term,
                                             String realName,
                                             String cellPhone,
                                             String headPortrait,
                                             String sex,
                                             String memberType,
                                             String isLeader,
                                             EmptyBack data) {
        // Text fields are set first; the headPortrait argument is a file path, attached below only
        // when non-empty.
        PostRequest params = EasyHttp.post(Apis.addPreparatoryRepresentative)
                .params("communityId", communityId)
                .params("term", term)
                .params("realName", realName)
                .params("cellPhone", cellPhone)
                .params("sex", sex)
                .params("memberType", memberType)
                .params("isLeader", isLeader);

        // A null or empty path sends no image part; otherwise the File is attached without
        // checking that it exists.
        if (headPortrait != null && !headPortrait.isEmpty()) {
            File file = new File(headPortrait);

            UIProgressResponseCallBack listener = new UIProgressResponseCallBack() {
                @Override
                public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

                }
            };

            // Added without a file name argument, as in addChatGroup.
            params.params("headPortrait", file, listener);
        }
        // Runs with the shared progress dialog; onError is empty.
        params.execute(new ProgressDialogCallBack<String>(dialog) {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /*
     * 获取委员类型
     * */
    public void committeeMemberType(SuccessBack<CommitteeMemberType> data) {

        // A GET with no parameters; the reply is parsed as CommitteeMemberType.
        GetRequest params = EasyHttp.get(Apis.committeeMemberType);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    CommitteeMemberType committeeMemberType = gson.fromJson(s, CommitteeMemberType.class);
                    data.success(committeeMemberType);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取筹委会筹备数据
     * communityId：社区编号
     * term：届次
     */
    public void getPrepareConferenceData(String communityId, String term, SuccessBack<SelectOwnerCommitteeVoteActivitiesBefore> data) {
        // Sends communityId and term; the reply is parsed as
        // SelectOwnerCommitteeVoteActivitiesBefore.
        GetRequest params = EasyHttp.get(Apis.getPrepareConferenceData)
                .params("communityId", communityId)
                .params("term", term);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    SelectOwnerCommitteeVoteActivitiesBefore before = gson.fromJson(s, SelectOwnerCommitteeVoteActivitiesBefore.class);
                    data.success(before);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 开始选举活动
     * <p>
     * ownerCommitteeId:业委会id
     * committeeNumber:委员数
     * committeeRule:规则
     * startDate:开始日期
     * endDate:结束日期
     */
    public void beginElectionActivity(String ownerCommitteeId,
                                      String committeeNumber,
                                      String committeeRule,
                                      String startDate,
                                      String endDate,
                                      EmptyBack data) {
        // Posts the five values as form fields; dates are sent as the caller formats them, with no
        // parsing here.
        PostRequest params = EasyHttp.post(Apis.beginElectionActivity)
                .params("ownerCommitteeId", ownerCommitteeId)
                .params("committeeNumber", committeeNumber)
                .params("committeeRule", committeeRule)
                .params("startDate", startDate)
                .params("endDate", endDate);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 审核候选人
     * communityId：小区id
     * term：届次
     * candidateId：被审核的候选人id
     * auditState：审查状态
     * auditRemark：审查意见
     */
    public void candidateAudit(String communityId,
                               String term,
                               String candidateId,
                               String auditState,
                               String auditRemark,
                               EmptyBack data) {
        // Posts all five values; auditState and auditRemark are passed as given.
        PostRequest params = EasyHttp.post(Apis.candidateAudit)
                .params("communityId", communityId)
                .params("term", term)
                .params("candidateId", candidateId)
                .params("auditState", auditState)
                .params("auditRemark", auditRemark);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 开始投票
     * ownerCommitteeId：业委会id
     * pollRule：业主选举规则
     * startDate：开始时间
     * endDate：结束时间
     */
    public void beginEventElectionPoll(String ownerCommitteeId,
                                       String pollRule,
                                       String startDate,
                                       String endDate,
                                       EmptyBack data) {
        // Posts the committee id, the poll rule and both dates as text.
        PostRequest params = EasyHttp.post(Apis.beginEventElectionPoll)
                .params("ownerCommitteeId", ownerCommitteeId)
                .params("pollRule", pollRule)
                .params("startDate", startDate)
                .params("endDate", endDate);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 发表意见
     * itemId：业主选举选项
     * opinion：对这个电子票的看法
     */
    public void itemPoll(String itemId,
                         String opinion,
                         EmptyBack data) {
        // Posts itemId and opinion as form fields.
        PostRequest params = EasyHttp.post(Apis.itemPoll)
                .params("itemId", itemId)
                .params("opinion", opinion);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 业委会选举事项列表
     * ownerCommitteeId：业委会id
     */
    public void getOwnerCommitteeItem(String ownerCommitteeId,
                                      SuccessBack<GetOwnerCommitteeItem> data) {
        // Sends ownerCommitteeId and parses the reply as GetOwnerCommitteeItem.
        GetRequest params = EasyHttp.get(Apis.getOwnerCommitteeItem)
                .params("ownerCommitteeId", ownerCommitteeId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetOwnerCommitteeItem committeeItem = gson.fromJson(s, GetOwnerCommitteeItem.class);
                    data.success(committeeItem);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 终止选举
     * committeeVoteId：选举活动id
     */
    public void completeElection(String committeeVoteId,
                                 EmptyBack data) {
        // A GET with the vote id; the callback only signals acceptance.
        GetRequest params = EasyHttp.get(Apis.completeElection)
                .params("committeeVoteId", committeeVoteId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 重新开始选举
     * committeeVoteId：选举活动id
     */
    public void restartElection(String committeeVoteId,
                                EmptyBack data) {
        // Same request shape as completeElection against a different endpoint.
        GetRequest params = EasyHttp.get(Apis.restartElection)
                .params("committeeVoteId", committeeVoteId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取业委会选举数据
     * ownerCommitteeId：业委会id
     */
    public void getCommitteeElectionData(String ownerCommitteeId,
                                         SuccessBack<GetCommitteeElectionData> data) {
        // Sends ownerCommitteeId and parses the reply as GetCommitteeElectionData.
        GetRequest params = EasyHttp.get(Apis.getCommitteeElectionData)
                .params("ownerCommitteeId", ownerCommitteeId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetCommitteeElectionData committeeElectionData = gson.fromJson(s, GetCommitteeElectionData.class);
                    data.success(committeeElectionData);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 判断当前用户是否为活动的报名人员
     * communityId：小区Id
     * term：届次
     * userId：会员Id
     */
    public void getPreparatoryGroupCandidateByActivity(String communityId,
                                                       String term,
                                                       String userId,
                                                       SuccessBack<GetPreparatoryGroupCandidateByActivity> data) {
        // All three values go as query parameters; the reply is parsed as
        // GetPreparatoryGroupCandidateByActivity.
        GetRequest params = EasyHttp.get(Apis.getPreparatoryGroupCandidateByActivity)
                .params("communityId", communityId)
                .params("term", term)
                .params("userId", userId);
        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetPreparatoryGroupCandidateByActivity groupCandidateByActivity = gson.fromJson(s, GetPreparatoryGroupCandidateByActivity.class);
                    data.success(groupCandidateByActivity);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 更改公告查看状态
     * isView：查看状态
     * noticeId：公告id
     */
    public void updateCommunityNoticeReadState(String isView,
                                               String noticeId,
                                               EmptyBack data) {
        // Posts isView and noticeId as form fields.
        PostRequest params = EasyHttp.post(Apis.updateCommunityNoticeReadState)
                .params("isView", isView)
                .params("noticeId", noticeId);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 成立筹委会筹备委员会投票信息
     * communityId：小区id
     * term：届次
     */
    public void selectOwnerCommitteeVoteEstablished(String communityId,
                                                    String term,
                                                    SuccessBack<SelectOwnerCommitteeVoteEstablished> data) {
        // Sends communityId and term; the reply is parsed as SelectOwnerCommitteeVoteEstablished.
        GetRequest params = EasyHttp.get(Apis.selectOwnerCommitteeVoteEstablished)
                .params("communityId", communityId)
                .params("term", term);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    SelectOwnerCommitteeVoteEstablished voteEstablished = gson.fromJson(s, SelectOwnerCommitteeVoteEstablished.class);
                    data.success(voteEstablished);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 获取消息数量
     * messageType：消息类型
     */
    public void getUserMessageCount(String messageType,
                                    SuccessBack<GetUserMessageCount> data) {
        // messageType goes as a query parameter; the reply is parsed as GetUserMessageCount.
        GetRequest params = EasyHttp.get(Apis.getUserMessageCount)
                .params("messageType", messageType);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    Gson gson = new Gson();
                    GetUserMessageCount getUserMessageCount = gson.fromJson(s, GetUserMessageCount.class);
                    data.success(getUserMessageCount);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 清除消息数量
     * messageType：消息类型
     */
    public void cleanUserMessageCount(String messageType,
                                      EmptyBack data) {
        // Posts messageType; the callback only signals that the server accepted it.
        PostRequest params = EasyHttp.post(Apis.cleanUserMessageCount)
                .params("messageType", messageType);

        params.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (isSuccess(s)) {
                    data.back();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * 判断请求是否成功
     * 并进行 相关 toast 错误提示
     */
    public boolean  isSuccess(String s) {
        // Checked first, so once the Activity is finishing no toast is shown and no callback runs.
        // The cast throws ClassCastException if context is not an Activity.
        if (((Activity) context).isFinishing()) {
            return false;
        }

        // Code(s) parses the reply again on each call, up to three times per isSuccess. A code of
        // 10002 returns false with no toast.
        if (Code(s).equals("10002")) {
            return false;
        }
        // 50001 is also rejected silently, with no toast.
        if (Code(s).equals("50001")) {
            return false;
        }

        // A data field equal to this exact text is rejected silently; because this check comes
        // before the code check, it wins even when code is 0.
        if (Data(s).equals("没有此消息数据")) {
            return false;
        }

        // The code is compared as text, so {"code":0} passes, since the integer 0 becomes "0",
        // while {"code":0.0} gives "0.0" and fails.
        if (Code(s).equals("0")) {
            return true;
        } else {
            // Toasts the data field, not message: {"code":1,"data":"x"} shows x, and an object in
            // data is shown as raw JSON text. A reply that is not JSON makes both Code and Data
            // fail, so it toasts the text "null" when the exception has no cause.
            ToastUtil.toast(Data(s));
            return false;
        }
    }

    /**
     * 获取状态码
     */
    public String Code(String s) {
        // Returns the "code" value as text. A missing key or non-JSON input raises JSONException,
        // which becomes String.valueOf of its cause: "null" when the cause is null, which never
        // equals "0".
        try {
            JSONObject jsonObject = new JSONObject(s);
            return jsonObject.get("code").toString();
        } catch (JSONException e) {
            return String.valueOf(e.getCause());
        }
    }

    /**
     * 获取返回信息
     */
    private String Msg(String s) {
        // Reads "message" the same way Code reads "code", with the same fallback on JSONException.
        try {
            JSONObject jsonObject = new JSONObject(s);
            return jsonObject.get("message").toString();
        } catch (JSONException e) {
            return String.valueOf(e.getCause());
        }
    }

    /**
     * 获取返回数据
     */
    private String Data(String s) {
        // Returns "data" as text; an object or array comes back as its JSON string, and a JSON
        // null as "null".
        try {
            JSONObject jsonObject = new JSONObject(s);
            return jsonObject.get("data").toString();
        } catch (JSONException e) {
            return String.valueOf(e.getCause());
        }
    }


    /**
     * Built once per instance, but getDialog creates a new ProgressDialog from the current context
     * each time it is called.
     */
    private IProgressDialog dialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            // Uses context at call time, so it must be a context that can host a dialog.
            ProgressDialog progressDialog = new ProgressDialog(context);
            // Only the message is set; every request run with this dialog shows the same text.
            progressDialog.setMessage("请稍等");
            return progressDialog;
        }

    };


}
