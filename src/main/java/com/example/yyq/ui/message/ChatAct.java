/*
 * Shows one chat conversation in a ConversationFragment and wires its ellipsis button to the
 * matching details screen. initView reads the title and target id from the launching intent's data
 * URI. It then starts three independent asynchronous lookups: my chat groups, the default
 * community's chat groups, and the friend list. Each lookup that finds the target id stores what
 * its details screen needs and sets type, which setListener later switches on. Portrait taps
 * re-read the friend list and open either that friend's message screen or a non-friend's profile
 * screen.
 */
package com.example.yyq.ui.message;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetCommunityChatGroupsBean;
import com.example.yyq.Bean.GetCommunityInfoBean;
import com.example.yyq.Bean.GetMyChatGroupsBean;
import com.example.yyq.Bean.GetOwnerInfo;
import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsInformationAct;
import com.example.yyq.ui.friends.FriendsMessageAct;
import com.example.yyq.ui.friends.group.GroupChatDetailsAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class ChatAct extends BaseAty {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;

    private String id;
    private String newGroupId;
    private String newGroupname;
    private String newGroupUrl;
    private String newGroupRoomId;
    private String newGroupRoomName;
    private String newGroupRoomUrl;

    /**
     * Set to 1 while the portrait-tap handler finds the tapped user in the friend list, else 0; it
     * is reset at the start of each tap's lookup.
     */
    private int isFriend = 0;

    /**
     * Friend details are filled by the friend-list match in initView or by a portrait tap and
     * passed on to FriendsMessageAct. A portrait tap overwrites them, so the type 2 menu branch
     * opens whichever friend was matched last.
     */
    private String getSex;
    private String getId;
    private String getFriendId;
    private String getAlias;
    private String getMuteNotification;
    private String getGroupId;
    private String getGroupName;
    /**
     * Picks the details screen the ellipsis button opens: 0 means nothing matched yet, 1 my chat
     * group, 2 friend, 3 community chat group. Whichever matching callback runs last decides the
     * value.
     */
    private int type = 0;
    private String commId;
    HttpUtils httpUtil;

    private String mtargetId;

    @Override
    protected int setLayoutId() {
        return R.layout.conversation;
    }

    @Override
    protected void initView() {

        mtargetId = APP.friendsId;

        httpUtil = new HttpUtils(context);
        // Both values are query parameters of the intent's data URI, so the activity must be
        // started with a data URI carrying title and targetId.
        title.setText(getIntent().getData().getQueryParameter("title"));
        id = getIntent().getData().getQueryParameter("targetId");

        // The text button is hidden, and the image slot becomes the ellipsis menu handled in
        // setListener.
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.ellipsis);

        ConversationFragment fragment = new ConversationFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.conversation, fragment);

        transaction.commit();
        Log.e(TAG, "initView: " + id);
        // If the target id is one of my chat groups, its id, name and head URL are kept for
        // GroupChatDetailsAct in mode 1.
        httpUtil.getMyChatGroups((GetMyChatGroupsBean groups) -> {
            for (int i = 0; i < groups.getData().size(); i++) {
                if (id.equals(groups.getData().get(i).getId())) {
                    type = 1;
                    newGroupId = groups.getData().get(i).getId();
                    newGroupname = groups.getData().get(i).getGroupName();
                    newGroupUrl = groups.getData().get(i).getHeadUrl();
                }
            }
        });
        // The community lookups need the default community id from the owner info, so both calls
        // run inside this callback.
        httpUtil.getInfo("", APP.Authorization, (GetOwnerInfo info) -> {
            httpUtil.getCommunityInfo(info.getData().getDefaultCommunityId(), (GetCommunityInfoBean community) ->
                    commId = community.getData().getId());
            // A match here sets type 3 and keeps the community group's id, name and head URL for
            // GroupChatDetailsAct in mode 2.
            httpUtil.getCommunityChatGroups(info.getData().getDefaultCommunityId(), "1", (GetCommunityChatGroupsBean groups) -> {
                for (int i = 0; i < groups.getData().size(); i++) {
                    if (id.equals(groups.getData().get(i).getId())) {
                        type = 3;
                        newGroupRoomId = groups.getData().get(i).getId();
                        newGroupRoomName = groups.getData().get(i).getGroupName();
                        newGroupRoomUrl = groups.getData().get(i).getHeadUrl();
                    }
                }
            });
        });
        httpUtil.myFriendList(new SuccessError<MyFriendListBean>() {
            @Override
            public void success(MyFriendListBean friends) {

                for (int i = 0; i < friends.getData().size(); i++) {
                    // Matching is by friend id; the entry's own id, kept in getId, is a separate
                    // value passed alongside it.
                    if (id.equals(friends.getData().get(i).getFriendId())) {
                        type = 2;
                        getId = friends.getData().get(i).getId();
                        getFriendId = friends.getData().get(i).getFriendId();
                        getSex = friends.getData().get(i).getSex();
                        getAlias = friends.getData().get(i).getShowName();
                        getMuteNotification = friends.getData().get(i).getMuteNotification();
                        getGroupId = friends.getData().get(i).getGroupId();
                        getGroupName = friends.getData().get(i).getGroupName();
                    }
                }
            }

            // Failures are ignored, leaving type and the friend fields unchanged.
            @Override
            public void error() {

            }
        });

        RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // Each tap fetches the friend list again instead of reusing the one loaded in
                // initView.
                httpUtil.myFriendList(new SuccessError<MyFriendListBean>() {
                    @Override
                    public void success(MyFriendListBean friends) {
                        isFriend = 0;
                        for (int i = 0; i < friends.getData().size(); i++) {
                            if (friends.getData().get(i).getFriendId().equals(userInfo.getUserId())) {
                                getId = friends.getData().get(i).getId();
                                getFriendId = friends.getData().get(i).getFriendId();
                                getSex = friends.getData().get(i).getSex();
                                getAlias = friends.getData().get(i).getShowName();
                                getMuteNotification = friends.getData().get(i).getMuteNotification();
                                getGroupId = friends.getData().get(i).getGroupId();
                                getGroupName = friends.getData().get(i).getGroupName();
                                isFriend = 1;
                            }
                        }
                        // A friend goes straight to their message screen; anyone else needs a
                        // profile fetch first, keyed by the tapped user's id.
                        if (isFriend == 1) {
                            FriendsMessageAct.ToAction(context, getId, userInfo.getUserId(), getSex, getAlias, getMuteNotification, getGroupId, getGroupName);
                        } else {
                            httpUtil.getInfo(userInfo.getUserId(), APP.Authorization, (GetOwnerInfo getOwnerInfo) ->
                                    FriendsInformationAct.IntentTo(context, getOwnerInfo.getData().getHeadUrl(), getOwnerInfo.getData().getNickName(), getOwnerInfo.getData().getNo(), getOwnerInfo.getData().getZodiac(), getOwnerInfo.getData().getIndustry(), userInfo.getUserId(), getOwnerInfo.getData().getFriend()));
                        }
                    }

                    @Override
                    public void error() {

                    }
                });
                // Returns before the friend list arrives; false reports the tap as not consumed.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // The remaining callbacks do nothing and return false.
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

        });
        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {

            @Override
            public void getGroupMembers(String groupId, final RongIM.IGroupMemberCallback callback) {
                // Always answers with an empty member list, so this provider supplies no group
                // members.
                ArrayList<UserInfo> mGroupUIList = new ArrayList<>();
                callback.onGetGroupMembersResult(mGroupUIList);
            }
        });
    }

    @Override
    protected void setListener() {


        back.setOnClickListener(view -> finish());
        // Nothing happens while type is still 0, because the switch has no default branch. Each
        // case rejects rapid repeat taps via NoFastClickUtils, then opens the details screen and
        // closes this chat.
        img.setOnClickListener(view -> {
            switch (type) {
                case 1://群聊
                    if (NoFastClickUtils.isFastClick()) {
                        ToastUtil.toast("点击间隔太短！");
                    } else {
                        GroupChatDetailsAct.ActionTo(context, newGroupId, newGroupname, newGroupUrl, 1);
                        finish();
                    }
                    break;
                case 2://单聊
                    if (NoFastClickUtils.isFastClick()) {
                        ToastUtil.toast("点击间隔太短！");
                    } else {
                        FriendsMessageAct.ToAction(context, getId, getFriendId, getSex,
                                getAlias, getMuteNotification, getGroupId, getGroupName);
                        finish();
                    }
                    break;
                case 3:// 群公聊
                    if (NoFastClickUtils.isFastClick()) {
                        ToastUtil.toast("点击间隔太短！");
                    } else {
                        GroupChatDetailsAct.ActionTo(context, newGroupRoomId, newGroupRoomName, newGroupRoomUrl, 2);
                        finish();
                    }
                    break;
            }
        });
    }
}
