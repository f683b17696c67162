/*
 * Manages one friend: a switch sets the do-not-disturb flag, and a delete button removes the
 * friend. intentTo packs the friend's ids, mute flag, alias and group into extras, and initData
 * reads them back on every resume. A switch change first updates the friend on the server. Only
 * after that succeeds does it store the new flag in the intent and set the RongIM notification
 * status of the private conversation. Delete calls the server and then returns to MainActivity.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.SlideButton;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class OtherMsgAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.slide)
    SlideButton slide;
    private boolean isChecked;
    private HttpUtils httpUtils;
    private String id;
    String friendId;
    private String muteNotification;
    private String alias;
    private String groupId,groupName;
    private int type;

    @Override
    protected int setLayoutId() {
        return R.layout.act_other_msg;
    }


    /**
     * Every value travels as a string extra. initData reads the same keys, and noexcuse sends id,
     * groupId, groupName and alias back unchanged.
     */
    public static void intentTo(Context context, String id,String friendId,String muteNotification,String alias,String groupId,String groupName){
        Intent intent = new Intent(context,OtherMsgAct.class);
        intent.putExtra("id",id);
        intent.putExtra("friendId",friendId);
        intent.putExtra("muteNotification",muteNotification);
        intent.putExtra("alias",alias);
        intent.putExtra("groupId",groupId);
        intent.putExtra("groupName",groupName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("好友管理");
        slide.setBigCircleModel(Color.parseColor("#bebfc1"),
                Color.parseColor("#48b0f7"),
                Color.parseColor("#ffffff"), Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff"));
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        // Because onResume calls initData, every resume re-reads the launch extras and resets the
        // switch from the mute value in the intent, which a successful toggle updates.
        id = getIntent().getStringExtra("id");
        friendId = getIntent().getStringExtra("friendId");
        muteNotification = getIntent().getStringExtra("muteNotification");
        alias = getIntent().getStringExtra("alias");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        Log.e( TAG, "initData: "+muteNotification );
        // 勿扰消息
        if (muteNotification.equals("1")) {
            slide.setChecked(true);
        } else {
            slide.setChecked(false);
        }
    }

    @Override
    protected void setListener() {
        // On maps to "1" (do not disturb) and off maps to "0".
        slide.setOnCheckedListener(b -> {
            if (b) {
                noexcuse("1");
            } else {
                noexcuse("0");
            }
        });
    }

    /**
     * ButterKnife's generated binding sends both the back and the delete clicks here. The view id
     * chooses the action.
     */
    @OnClick({R.id.back, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                deleteFriend();
                break;
        }
    }

    // type(0)是勿扰消息(1)
    private void noexcuse(String type) {
        // Nothing local changes unless updateFriendInfo reports success. The stored flag and the
        // RongIM status are updated only inside this callback.
        httpUtils.updateFriendInfo(id, groupId, groupName, alias, type, () -> {
            // Writing the new flag into the launch intent lets the next onResume, which rereads
            // the extras, show the switch in the saved state.
            getIntent().putExtra("muteNotification", type);
            // The current status that is fetched here is not read. The set call runs only after
            // this lookup succeeds.
            RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                @Override
                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                    // 切换此会话的免打扰状态
                    Conversation.ConversationNotificationStatus newStatus;
                    // type "1" (do not disturb) is status 0, type "0" is status 1 (notify).
                    newStatus= Conversation.ConversationNotificationStatus.setValue(type.equals("1") ? 0 : 1);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId, newStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            tosat("设置成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            tosat("设置失败");
                        }
                    });
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        });
    }

    // 删除好友
    private void deleteFriend() {
        // On success this returns to the MainActivity below, closing the screens above it.
        httpUtils.deleteFriend(friendId, () -> {
            tosat("删除好友成功");
            startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
    }

    /**
     * Rerunning initData here resets every field and the switch from the intent extras.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
