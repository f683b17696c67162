/*
 * Shows a friend's profile from intent extras and a fetched record, and lets the user edit the
 * note, change the grouping, open more settings or start a chat. setData sends two requests. The
 * first, for the friend, fills the views, sets titleName and APP.title, and registers the friend's
 * name and avatar with RongIM. The second registers the current user's name and avatar. onResume
 * calls initView, so each resume re-reads the extras, redraws and repeats both requests. The note
 * and grouping buttons finish this screen after starting the next one.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.grouping.ChoiceGroupingAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

//好友资料
public class FriendsMessageAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.head_img)
    RoundImageView head_img;
    @BindView(R.id.sex_img)
    ImageView sex_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.animals)
    TextView animals;
    @BindView(R.id.business)
    TextView business;

    @BindView(R.id.grouping)
    TextView grouping;
    @BindView(R.id.change_note)
    TextView change_note;
    @BindView(R.id.into1)
    LinearLayout into1;
    @BindView(R.id.into2)
    LinearLayout into2;
    @BindView(R.id.send_chat)
    TextView send_chat;


    private HttpUtils httpUtils;
    String id;
    String friendId;
    String sex;
    String alias;
    String muteNotification;
    String groupId;
    String groupName;

    @Override
    protected int setLayoutId() {
        return R.layout.act_friends_msg;
    }


    /**
     * The keys written here are the ones initView reads. No newGroupName extra is set.
     */
    public static void ToAction(Context mContext, String id, String friendId, String sex, String alias, String muteNotification, String groupId, String groupName) {
        Intent intent = new Intent(mContext, FriendsMessageAct.class);
        intent.putExtra("id", id);
        intent.putExtra("friendId", friendId);
        intent.putExtra("sex", sex);
        intent.putExtra("alias", alias);
        intent.putExtra("muteNotification", muteNotification);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.ellipsis);
        httpUtils = new HttpUtils(context);
        id = getIntent().getStringExtra("id");
        friendId = getIntent().getStringExtra("friendId");
        // friendId is also published in the static APP.friendsId.
        APP.friendsId = friendId;
        sex = getIntent().getStringExtra("sex");
        alias = getIntent().getStringExtra("alias");
        muteNotification = getIntent().getStringExtra("muteNotification");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        // With no newGroupName extra, the grouping view shows groupName instead.
        newGroupName = getIntent().getStringExtra("newGroupName");
        setData();
        change_note.setText(alias);
        // A null or empty sex leaves the icon unchanged, and so does any value other than "0" or
        // "1".
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("0")) {//男
                sex_img.setImageResource(R.mipmap.man_img);
            } else if (sex.equals("1")) {//女
                sex_img.setImageResource(R.mipmap.woman_img);
            }
        }
        if (newGroupName != null) {
            grouping.setText(newGroupName);
        } else {
            grouping.setText(groupName);
        }
    }

    String newGroupName;
    String newNickName;
    String titleName;

    private void setData() {
        httpUtils.getInfo(friendId, APP.Authorization, getOwnerInfo -> {
            // newNickName and titleName stay null until this answer arrives. The note and chat
            // buttons read them, so a tap before then passes null.
            newNickName = getOwnerInfo.getData().getNickName();
            Glide.with(context).load(getOwnerInfo.getData().getHeadUrl()).into(head_img);
            // titleName falls back to the nickname when alias is null or "", as the name view does.
            if (!TextUtils.isEmpty(alias)) {
                titleName = alias;
            } else {
                titleName = getOwnerInfo.getData().getNickName();
            }
            // Same test as for titleName. With an alias, the alias is the main name and the
            // nickname shows on its own row. Without one, the nickname is the main name and that
            // row is hidden.
            if (alias != null && alias.length() > 0) {
                name.setText(alias);
                nickName.setText("昵称： " + getOwnerInfo.getData().getNickName());

            } else {
                name.setText(getOwnerInfo.getData().getNickName());
                nickName.setVisibility(View.GONE);
            }
            number.setText("钉邻：" + getOwnerInfo.getData().getNo());
            animals.setText("生肖：" + getOwnerInfo.getData().getZodiac());
            // A null industry shows the label followed by a space instead of "null".
            if (getOwnerInfo.getData().getIndustry() != null) {
                business.setText("职业所属行业：" + getOwnerInfo.getData().getIndustry());
            } else {
                business.setText("职业所属行业： ");
            }
            APP.title = getOwnerInfo.getData().getNickName();
            // The provider and the cache refresh use the same name as titleName, so the chat title
            // and the SDK's entry for this friend match. The two calls run in a different order in
            // each branch.
            if (!TextUtils.isEmpty(alias)) {
                Messagefri(friendId, alias, getOwnerInfo.getData().getHeadUrl());
                startfri(friendId, alias, getOwnerInfo.getData().getHeadUrl());
            } else {
                startfri(friendId, getOwnerInfo.getData().getNickName(), getOwnerInfo.getData().getHeadUrl());
                Messagefri(friendId, getOwnerInfo.getData().getNickName(), getOwnerInfo.getData().getHeadUrl());
            }
        });
        // This response's name and avatar are cached under APP.RongyunId. Both requests replace
        // the global user-info provider, so the one answering last stays, for its own id only.
        httpUtils.getInfo("", APP.Authorization, getOwnerInfo -> {
            start(getOwnerInfo.getData().getNickName(), getOwnerInfo.getData().getHeadUrl());
            Message(getOwnerInfo.getData().getNickName(), getOwnerInfo.getData().getHeadUrl());
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        img.setOnClickListener(view -> {
            // Opens the settings screen with the alias from the extras, even if it is null.
            OtherMsgAct.intentTo(context, id, friendId, muteNotification, alias, groupId, groupName);
        });
        into1.setOnClickListener(view -> {
            // Only a null alias is replaced; an empty one is passed as is. newNickName is still
            // null if the friend request has not answered.
            if (alias == null) {
                alias = newNickName;
            }
            ChangeNoteAct.ActionTo(context, id, friendId, sex, groupId, groupName, alias, muteNotification, newNickName);
            finish();
        });
        into2.setOnClickListener(view -> {
            // "2" and "" are fixed arguments to ChoiceGroupingAct.ActionTo.
            ChoiceGroupingAct.ActionTo(context, id, friendId, sex, groupId, groupName, alias, muteNotification, "2", "");
            finish();
        });
        send_chat.setOnClickListener(view -> {
            // titleName is null until the friend request answers.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, friendId, titleName);
        });

    }

    /**
     * Replaces the SDK-wide provider, which then answers my id with my name and avatar, and any
     * other id with null. The true flag asks the SDK to cache the results.
     */
    private void start(String userName, String userHead) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(APP.RongyunId) ? new UserInfo(APP.RongyunId, userName, Uri.parse(userHead)) : null;

            }

        }, true);
    }

    /**
     * Writes the entry for APP.RongyunId straight into the SDK cache, alongside the provider that
     * start sets.
     */
    private void Message(String userName, String userHead) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(APP.RongyunId, userName, Uri.parse(userHead)));
    }

    /**
     * The provider answers the given id with the given name and avatar, and any other id with
     * null.
     */
    private void startfri(String id, String userName, String userHead) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(id) ? new UserInfo(id, userName, Uri.parse(userHead)) : null;

            }

        }, true);
    }

    /**
     * Same as Message, but for the given id.
     */
    private void Messagefri(String id, String userName, String userHead) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, userName, Uri.parse(userHead)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume re-reads the extras and repeats both requests and both SDK registrations.
        initView();
    }

}
