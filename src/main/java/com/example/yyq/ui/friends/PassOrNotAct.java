/*
 * Shows an applicant's profile for a friend request and lets the user accept it, reject it, or
 * chat once it is accepted. ActionTo packs the request id, the applicant's user id, alias and
 * reply state into the intent, and initData reads them back. initData then sets which buttons show
 * from the reply state and starts two group-list requests and a profile request. Their callbacks
 * fill shared fields: groupId and groupName feed the accept call, and nickNameText feeds both the
 * accept call and the chat screen. Accepting or rejecting finishes the screen once the server
 * replies.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 是否添加好友界面
 */
public class PassOrNotAct extends BaseAty {
    @BindView(R.id.nopass)
    TextView nopass;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_img)
    ImageView head_img;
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
    @BindView(R.id.send_chat)
    TextView send_chat;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * userId is the applicant and id is the request itself; groupId, groupName and nickNameText
     * stay null until their replies arrive.
     */
    private String userId,groupId, groupName,nickNameText,id,applicantAlias,replyState,othergroupId, othergroupName;
    private HttpUtils httpUtils;

    /**
     * The four extra keys must match the ones initData reads; id is what a rejection sends, while
     * userId drives the profile, group and chat calls.
     */
    public static void ActionTo(Context context, String  userId, String  id, String applicantAlias, String  replyState) {
        Intent intent = new Intent(context, PassOrNotAct.class);
        intent.putExtra("id",id);
        intent.putExtra("userId",userId);
        intent.putExtra("applicantAlias",applicantAlias);
        intent.putExtra("replyState",replyState);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_pass_or_not;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        applicantAlias = getIntent().getStringExtra("applicantAlias");
        replyState = getIntent().getStringExtra("replyState");
        // replyState must be present, because a switch on a null String throws. "0" shows the
        // accept/reject row, "1" shows only the chat button, "2" and "3" hide both, and any other
        // value leaves the layout's defaults.
        switch (replyState){
            case "0"://等待批准
                linear.setVisibility(View.VISIBLE);
                send_chat.setVisibility(View.GONE);
                break;
            case "1"://已通过
                send_chat.setVisibility(View.VISIBLE);
                linear.setVisibility(View.GONE);
                break;
            case "2":
                send_chat.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                break;
            case "3":
                send_chat.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                break;
        }

        // Both loads run in parallel and may finish in any order; nothing waits for them, so
        // tapping accept before the group reply arrives sends null group fields.
        getGroupId();
        getMsg();
    }
    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        pass.setOnClickListener(view -> setPass());
        nopass.setOnClickListener(view -> setNoPass());
        send_chat.setOnClickListener(view -> {
            // nickNameText is the conversation title and is still null if the profile reply has
            // not arrived.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, userId, nickNameText);
        });
    }
    @Override
    protected void initView() {
    }
    private void getMsg() {
        // Besides filling the views, the reply sets nickNameText and the shared APP.title to the
        // nickname; the separate nickName line is hidden because name already shows it.
        httpUtils.getInfo(userId, APP.Authorization, bean -> {
            Glide.with(context).load(bean.getData().getHeadUrl()).into(head_img);
            nickNameText = bean.getData().getNickName();
            name.setText(bean.getData().getNickName());
            nickName.setVisibility(View.GONE);
            number.setText("钉邻： " + bean.getData().getNo());
            animals.setText("生肖： " + bean.getData().getZodiac());
            // A null industry leaves just the label, so the text never reads "null".
            if(bean.getData().getIndustry()!=null){
                business.setText("职业所属行业： " + bean.getData().getIndustry());
            }else {
                business.setText("职业所属行业： ");
            }
            APP.title = bean.getData().getNickName();
            if (!TextUtils.isEmpty(bean.getData().getSex())) {
                sex_img.setVisibility(View.VISIBLE);
                // Sex "0" picks the male icon and "1" the female one; any other non-empty value
                // shows the image view with whatever it already holds.
                if (bean.getData().getSex().equals("0")) {
                    sex_img.setImageResource(R.mipmap.man_img);
                } else if (bean.getData().getSex().equals("1")) {
                    sex_img.setImageResource(R.mipmap.woman_img);
                }
            }
        });
    }
    private void getGroupId() {
        // Each reply keeps only the first group in its list, so data must hold at least one entry
        // or get(0) throws. The first call fetches the applicant's groups and the second fetches
        // the current user's groups through APP.RongyunId.
        httpUtils.getFriendGroupList(userId,new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList succiess) {
                othergroupId=succiess.data.get(0).id;
                othergroupName=succiess.data.get(0).groupName;
            }

            @Override
            public void error() {
            }
        });
        httpUtils.getFriendGroupList(APP.RongyunId,new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList succiess) {
                groupId = succiess.data.get(0).id;
                groupName = succiess.data.get(0).groupName;
            }

            @Override
            public void error() {
            }
        });
    }
    /**
     * 通过
     */
    private void setPass(){
        // Sends my first group (the applicant's side stays as the request chose) and opens the
        // new friend's detail screen with the returned record.
        httpUtils.addFriend(userId,groupId,groupName,nickNameText,"","","",applicantAlias,"", item -> {
            // Every value passed to the details screen comes from the returned friend record, not
            // from this screen's fields.
            FriendsMessageAct.ToAction(context,item.getData().getId(),item.getData().getFriendId(),item.getData().getSex(),
                    item.getData().getShowName(),item.getData().getMuteNotification(),item.getData().getGroupId(),
                    item.getData().getGroupName());
            finish();
        });
    }
    /**
     * 拒绝
     */
    private void setNoPass(){
        // Rejection is keyed by the request id rather than the applicant's userId, and the screen
        // closes only in the success callback.
        httpUtils.rejectFriendRequest(id, ()->{
            finish();
        });
    }
}
