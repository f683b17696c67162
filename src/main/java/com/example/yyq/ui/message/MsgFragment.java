/*
 * Shows the RongIM conversation list under a title bar and fills RongIM's name and avatar caches
 * with data fetched over HTTP: the current account, each friend, the service account, the default
 * community's chat groups, the user's own chat groups and the members of those groups. initView
 * starts all these requests and adds the list fragment. initView runs again from onCreateAnimation
 * and onResume whenever the isGetData flag is false, and onPause clears that flag, so each return
 * to the screen fetches everything again. Each entry reaches RongIM twice: once through a provider
 * that answers only that one id, and once through a direct cache refresh. The QR button checks the
 * camera permission and opens the scanner. The scanned JSON then either opens a user's profile or
 * offers a family or tenant invite, and the invite is offered only if the account has an identity
 * card on file.
 */
package com.example.yyq.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.yyq.Bean.CreateInviteFamilyRequestBean;
import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.Bean.UserInfoUrl;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.dialog.AuthenticationBialog;
import com.example.yyq.dialog.FamilyPop;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsInformationAct;
import com.example.yyq.ui.mine.RealNameAct;
import com.example.yyq.utils.HttpUtils;
import com.google.gson.Gson;
import com.jalteza.mifeng.zsutils.base.BaseFg;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class MsgFragment extends BaseFg {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.img)
    ImageView img;
    /**
     * Created once per fragment instance, so later initView runs see it non-null and do not add
     * the list again.
     */
    private ConversationListFragment mConversationListFragment = null;
    /**
     * True once the current visit has loaded its data; onCreateAnimation, onResume and onPause
     * read and reset it.
     */
    private boolean isGetData = false;
    HttpUtils httpUtils;
    private Activity activity;
    private UserInfo userInfo;
    /**
     * Set asynchronously by the getInfo callback in initView; getGroupList compares group members
     * against it.
     */
    private String myId;

    @Override
    protected int setLayoutId() {
        return R.layout.message_frag;
    }

    private String getDefaultCommunityId;

    @Override
    protected void initView() {
        if (getActivity().getSupportFragmentManager().getFragments() != null
                && getActivity().getSupportFragmentManager().getFragments().size() > 0) {
            getActivity().getSupportFragmentManager().getFragments().clear();
        }

        httpUtils = new HttpUtils(context);
        // Fetches the account info for APP.Authorization. The callback keeps its id and default
        // community id, then registers its own nickname and avatar with RongIM.
        httpUtils.getInfo("", APP.Authorization, info -> {
            myId = info.getData().getId();
            getDefaultCommunityId = info.getData().getDefaultCommunityId();
            getMine(info.getData().getId(), info.getData().getNickName(), info.getData().getHeadUrl());
        });

        // These four requests run independently and their replies may arrive in any order, since
        // each one only adds entries to the RongIM caches.
        getFriMsg();

        setAllGroup();

        getService();

        getGroupList();

        // INVISIBLE hides the back arrow but keeps its space in the title bar.
        back.setVisibility(View.INVISIBLE);

        this.title.setText("消息");
        this.img.setImageResource(R.mipmap.qr_code_button);
        if (mConversationListFragment == null) {
            mConversationListFragment = new ConversationListFragment();
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")//会话列表Fragment
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置个人会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话非聚合显示
                    .build();
            mConversationListFragment.setUri(uri);
            // The child fragment manager places the list inside this fragment's own
            // R.id.conversationlist container.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.conversationlist, mConversationListFragment);
            transaction.commit();
        }
    }

    @Override
    protected void setListener() {
        // The QR button leads to the scanner, asking for the camera permission first when it is
        // not yet granted.
        img.setOnClickListener(v -> {
            getRuntimeRight();
        });
    }

    /**
     * On an enter animation with nothing loaded, the flag is set and data loads. Any other call,
     * such as an exit or a repeated enter, clears the flag. Example: enter loads and sets true;
     * exit sets false; the next onResume then loads again.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData) {
            isGetData = true;
            initView();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only if nothing has loaded on this visit, for example after onPause; if an enter
        // animation already loaded, the flag is true and nothing repeats.
        if (!isGetData) {
            initView();
            isGetData = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume or enter animation call initView again.
        isGetData = false;
    }

    /**
     * Written only by getMsg, from the community's detailed address; being static, it is shared by
     * every instance.
     */
    public static String address;


    /**
     * Registers the user both through a provider and directly in the cache, so RongIM has the
     * entry whether it reads its cache or asks the provider.
     */
    private void getMine(String id, String nickName, String headUrl) {
        start(id, nickName, headUrl);
        Message(id, nickName, headUrl);
    }

    /**
     * The provider answers the current user's id with this nickname and avatar, and no other id.
     * Passing true lets the SDK cache what it returns.
     */
    private void start(String id, String nickName, String headUrl) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(id) ? new UserInfo(userId, nickName, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    /**
     * Puts the entry straight into RongIM's user cache. The overload with four parameters writes
     * group-member entries instead.
     */
    private void Message(String id, String nickName, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, nickName, Uri.parse(headUrl)));
    }

    private void getFriMsg() {
        // Each friend becomes a user entry keyed by friendId, with showName as its display name.
        httpUtils.myFriendList(new SuccessError<MyFriendListBean>() {

            @Override
            public void success(MyFriendListBean bean) {

                // An empty list skips the loop. error() does nothing, so a failed request leaves
                // the caches as they were.
                if (bean.getData().size() != 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        startfri(bean.getData().get(i).getFriendId(), bean.getData().get(i).getShowName(), bean.getData().get(i).getHeadUrl());
                        Messagefri(bean.getData().get(i).getFriendId(), bean.getData().get(i).getShowName(), bean.getData().get(i).getHeadUrl());
                    }
                }
            }

            @Override
            public void error() {

            }
        });

    }

    private void setAllGroup() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            // Reads the default community id from this second getInfo reply rather than from the
            // getDefaultCommunityId field, so it does not depend on initView's callback having run
            // first.
            httpUtils.getCommunityChatGroups(info.getData().getDefaultCommunityId(), "1", bean -> {
                for (int i = 0; i < bean.getData().size(); i++) {
                    int peopleNumber = bean.getData().get(i).getPeopleNumber();
                    String id = bean.getData().get(i).getId();
                    String groupName = bean.getData().get(i).getGroupName();
                    String headUrl = bean.getData().get(i).getHeadUrl();
                    // Display name is the group name plus the member count, for example "Lobby"
                    // with 12 people gives "Lobby(12)"; provider and cache both get the same
                    // string.
                    GroupMsg(id, groupName + "(" + peopleNumber + ")", headUrl);
                    Grouping(id, groupName + "(" + peopleNumber + ")", headUrl);

                    // id is declared inside the loop, so each members callback captures its own
                    // group's id even though replies arrive after the loop has finished.
                    httpUtils.selectChatGroupMembers(bean.getData().get(i).getId(), "", "1", members -> {
                        for (int j = 0; j < members.data.size(); j++) {

                            // The current user gets only a plain user entry. The cache takes the
                            // alias, else the nickname, while the startMine provider returns the
                            // alias as given.
                            if (members.data.get(j).memberId.equals(info.getData().getId())) {
                                startMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                                MessageMine(members.data.get(j).memberId, members.data.get(j).alias != null ? members.data.get(j).alias : members.data.get(j).memberNickName, members.data.get(j).memberHeadUrl);
                            } else {
                                // These are the four-parameter overloads, with group id first and
                                // member id last; they give each other member their alias inside
                                // this group.
                                start(id, members.data.get(j).alias, members.data.get(j).memberHeadUrl, members.data.get(j).memberId);
                                Message(id, members.data.get(j).alias, members.data.get(j).memberHeadUrl, members.data.get(j).memberId);

                                // Every member, the current user included, also gets a plain user
                                // entry with the group alias (else the nickname) as the display name.
                                startMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                                MessageMine(members.data.get(j).memberId, members.data.get(j).alias != null ? members.data.get(j).alias : members.data.get(j).memberNickName, members.data.get(j).memberHeadUrl);
                            }
                        }
                    });
                }
            });
        });

    }

    private void getService() {
        // The service account is registered like a friend: its id, nickname and avatar as a plain
        // user entry.
        httpUtils.getService(service -> {
            startfri(service.getData().getId(), service.getData().getNickName(), service.getData().getHeadUrl());
            Messagefri(service.getData().getId(), service.getData().getNickName(), service.getData().getHeadUrl());
        });
    }

    private void getGroupList() {
        // Same steps as setAllGroup, but for the groups this account belongs to, and with
        // registration through myGroupMsg, myGroup, start_new and Message_new.
        httpUtils.getMyChatGroups(bean -> {
            for (int i = 0; i < bean.getData().size(); i++) {
                String id = bean.getData().get(i).getId();
                int peopleNumber = bean.getData().get(i).getPeopleNumber();
                myGroupMsg(id, bean.getData().get(i).getGroupName() + "(" + peopleNumber + ")", bean.getData().get(i).getHeadUrl());
                myGroup(id, bean.getData().get(i).getGroupName() + "(" + peopleNumber + ")", bean.getData().get(i).getHeadUrl());

                httpUtils.selectChatGroupMembers(bean.getData().get(i).getId(), "", "1", members -> {
                    for (int j = 0; j < members.data.size(); j++) {
                        // myId comes from the getInfo callback in initView, so this comparison
                        // relies on that reply having arrived before this one.
                        if (members.data.get(j).memberId.equals(myId)) {
                            startMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                            MessageMine(members.data.get(j).memberId, members.data.get(j).alias != null ? members.data.get(j).alias : members.data.get(j).memberNickName, members.data.get(j).memberHeadUrl);
                        } else {
                            // start_new and Message_new take the member id second, unlike the
                            // four-parameter start and Message, but they record the same
                            // group-member entry.
                            start_new(id, members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                            Message_new(id, members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);

                            startMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                            MessageMine(members.data.get(j).memberId, members.data.get(j).alias != null ? members.data.get(j).alias : members.data.get(j).memberNickName, members.data.get(j).memberHeadUrl);
                        }
                    }
                });
            }
        });
    }



    /**
     * Same behaviour as GroupMsg; the user's own groups go through this pair, community groups
     * through GroupMsg and Grouping.
     */
    private void myGroupMsg(String id, String groupName, String headUrl) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // Only the captured group is answered.
                return groupId.equals(id) ? new Group(id, groupName, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    private void myGroup(String id, String groupName, String headUrl) {
        RongIM.getInstance().refreshGroupInfoCache(new Group(id, groupName, Uri.parse(headUrl)));
    }

    /**
     * Only the captured group and member pair is answered; the entry holds group id, member id and
     * alias.
     */
    private void start_new(String id, String memberId, String alias, String memberHeadUrl) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                // Only the captured group and member are answered.
                return groupId.equals(id) && userId.equals(memberId) ? new GroupUserInfo(id, memberId, alias) : null;
            }
        }, true);
    }

    private void Message_new(String id, String memberId, String alias, String memberHeadUrl) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, memberId, alias));
    }


    /**
     * Parameter order here is group id, alias, avatar, member id, which differs from start_new.
     */
    private void start(String id, String alias, String memberHeadUrl, String memberId) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                return groupId.equals(id) && userId.equals(memberId) ? new GroupUserInfo(id, memberId, alias) : null;
            }
        }, true);
    }

    /**
     * The provider returns alias as the name even when it is null; MessageMine is given the
     * nickname in that case.
     */
    private void startMine(String id, String alias, String memberHeadUrl) {
        RongIM.setUserInfoProvider(s -> s.equals(id) ? new UserInfo(id, alias, Uri.parse(memberHeadUrl)) : null, true);
    }

    private void MessageMine(String id, String alias, String memberHeadUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, alias, Uri.parse(memberHeadUrl)));
    }

    /**
     * Only the captured group id is answered, with the name that includes the member count.
     */
    private void GroupMsg(String id, String groupName, String headUrl) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return groupId.equals(id) ? new Group(id, groupName, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    private void Grouping(String id, String groupName, String headUrl) {
        RongIM.getInstance().refreshGroupInfoCache(new Group(id, groupName, Uri.parse(headUrl)));
    }

    private void Message(String id, String alias, String memberHeadUrl, String memberId) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, memberId, alias));
    }

    /**
     * Only the captured id is answered, with the captured name and avatar.
     */
    private void startfri(String friendId, String nickName, String headUrl) {
        RongIM.setUserInfoProvider(id -> id.equals(friendId) ? new UserInfo(id, nickName, Uri.parse(headUrl)) : null, true);
    }

    private void Messagefri(String id, String nickName, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, nickName, Uri.parse(headUrl)));
    }

    /**
     * Request code for the scanner; onActivityResult acts only on results with this code.
     */
    private static final int REQUEST_SCAN = 0;

    private void getRuntimeRight() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the case handled in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            jumpScanPage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, hence the length
                // check. Any outcome other than a grant shows a refusal toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    jumpScanPage();
                } else {
                    Toast.makeText(context, "拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void jumpScanPage() {
        Intent intent = new Intent(context, CaptureActivity.class);
        // The scanner's answer returns to onActivityResult under REQUEST_SCAN.
        startActivityForResult(intent, REQUEST_SCAN);
    }


    /**
     * Set from the scanned invite kind and handed to getPop, which receives it as its own type
     * parameter.
     */
    private String type;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the decoded text from the scanner's codedContent extra.
                String content = data.getStringExtra("codedContent");
                Toast.makeText(context, "扫描成功!", Toast.LENGTH_SHORT).show();
                // Only text containing qrcodeEncode is handled; other scans stop after the success
                // toast. Text that also contains userId is read as a user code, and anything else
                // as an invite.
                if (content.contains("qrcodeEncode")) {
                    if (content.contains("userId")) {
                        Gson gs = new Gson();
                        UserInfoUrl.DataBean scanBean = gs.fromJson(content, UserInfoUrl.DataBean.class);
                        String url = scanBean.getUrl();
                        // The url must contain userId= so that urls[1] exists. For example, a url
                        // ending in ?userId=42 splits into two parts, and urls[1] is 42, the id
                        // whose profile is fetched and opened.
                        String[] urls = url.split("userId=");
                        httpUtils.getInfo(urls[1], APP.Authorization, info -> {
                            FriendsInformationAct.IntentTo(context, info.getData().getHeadUrl(), info.getData().getNickName(), info.getData().getNo(), info.getData().getZodiac(),
                                    info.getData().getIndustry(), urls[1], info.getData().getFriend());
                        });
                    } else {
                        Gson gs = new Gson();
                        CreateInviteFamilyRequestBean.DataBean scanBean = gs.fromJson(content, CreateInviteFamilyRequestBean.DataBean.class);
                        String room = "";
                        // Invite kind: "2" sets type to family (家人), "3" sets it to tenant (租客),
                        // and any other code does nothing.
                        switch (scanBean.getQrcodeEncode()) {
                            case "2":
                                type = "家人";
                                String unitNo = scanBean.getUnitNo() != null ? scanBean.getUnitNo() : "";
                                String apartmentNo = scanBean.getApartmentNo() != null ? scanBean.getApartmentNo() : "";
                                // Room trace: unit 3 and apartment 501 give "3-501"; unit 3 alone
                                // gives "3-"; both empty give "", leaving the community name
                                // alone.
                                if (unitNo.length() > 0 || apartmentNo.length() > 0) {
                                    room = unitNo + "-" + apartmentNo;
                                } else {
                                    room = unitNo + apartmentNo;
                                }
                                getPop(type, scanBean.getApplyForId(), scanBean.getCommunityName() + room);
                                break;
                            case "3":
                                type = "租客";
                                getPop(type, scanBean.getApplyForId(), scanBean.getCommunityName() + "");
                                break;
                            default:
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the account again to check verification before any invite popup is shown.
     */
    private void getPop(String type, String applyForId, String communityName) {
        httpUtils.getInfo("", APP.Authorization, info -> {
            // The account counts as unverified when the identity card is null or its string form
            // is empty.
            if (info.getData().getIdentityCard() == null || String.valueOf(info.getData().getIdentityCard()).isEmpty()) {
                AuthenticationBialog bialog = new AuthenticationBialog(context);
                bialog.setTitle("尚未认证").setOnClick(new AuthenticationBialog.LeftOrRight() {
                    @Override
                    public void onUp() {
                        bialog.exit();
                    }

                    @Override
                    public void onDown() {
                        // Sends the user to RealNameAct with "2" and closes the dialog.
                        RealNameAct.ActionTo(context, "2");
                        bialog.exit();
                    }
                }).show();
            } else {
                FamilyPop pop = new FamilyPop(context);
                // Popup text reads "the owner of <community> invites you to join as <type>".
                pop.setInfos(communityName + "的业主邀请您加入成为" + type).setTitle("邀请加入").setOnClick(new FamilyPop.LeftOrRight() {
                    @Override
                    public void onUp() {
                        // On reply "2", the popup closes only after the request succeeds, together
                        // with the rejected toast.
                        httpUtils.replyInviteRequest(applyForId, APP.id, "2", () -> {
                            Toast.makeText(context, "已拒绝!", Toast.LENGTH_LONG).show();
                            pop.exit();
                        });
                    }

                    @Override
                    public void onDown() {
                        // On reply "1", the popup closes at once, and the joined toast appears
                        // only when the request succeeds.
                        httpUtils.replyInviteRequest(applyForId, APP.id, "1", () -> {
                            Toast.makeText(context, "加入成功!", Toast.LENGTH_LONG).show();
                        });
                        pop.exit();
                    }
                }).show();
            }
        });

    }

    /**
     * Fetches the community by url and stores its detailed address in the static address field.
     */
    private void getMsg(String type, String url, String communityName) {
        httpUtils.getCommunityInfo(url, bean -> {
            address = bean.getData().getDetailedAddress();
        });
    }
}
