/*
 * Edits one group's settings. ActionTo passes the group id, join way, scope, community id and
 * room. initData reads them and calls getDes, which loads the group info. The owner, whose id
 * equals APP.RongyunId, gets editable fields; everyone else gets read-only labels. Handlers then
 * save the mute switch through setDisturb, save the name, intro and alias, upload a new avatar,
 * leave the group, or open the join-way and transfer screens. groupZZId, typing and mute are
 * written in callbacks and read by handlers.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.PicSelect;
import com.example.yyq.view.RoundImageView;
import com.example.yyq.view.SlideButton;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Desribe: 修改群信息
 */
public class ChangeGroupMsgAct extends BaseAty {


    /**
     * Group id from the "groupId" extra, used in every server and Rong call below.
     */
    String id;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.slide2)
    SlideButton slide2;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.synopsis)
    EditText synopsis;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.synopsis_es)
    TextView synopsis_es;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.exit_linear)
    LinearLayout exit_linear;
    @BindView(R.id.exit)
    TextView exit;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;

    private HttpUtils httpUtils;
    private PicSelect picSelect;
    /**
     * Join way from the intent; it is sent back unchanged when the owner presses the button.
     */
    private String type;
    private String commId;
    /**
     * 1 selects the group chat title and, with room "1", the return to GroupChatListAct after
     * leaving; other values mean a chat room.
     */
    private int scope;
    private String groupZZId;
    /**
     * Join way reported by the server. The join-way row passes it to AddGroupWayAct, whose type
     * selects the check mark.
     */
    private String typing;
    /**
     * Passed on to AddGroupWayAct; both that screen and the exit handler act only when it is "1".
     */
    private String room;

    /**
     * scope travels as an int extra, unlike the other four values, which are strings.
     */
    public static void ActionTo(Context context, String groupId, String type, int scope, String commId, String room) {
        Intent intent = new Intent(context, ChangeGroupMsgAct.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        intent.putExtra("scope", scope);
        intent.putExtra("commId", commId);
        intent.putExtra("room", room);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_change_group_msg;
    }

    @Override
    protected void initView() {
        button.setText("确定");
        slide2.setBigCircleModel(Color.parseColor("#bebfc1"), Color.parseColor("#48b0f7"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        // A missing "scope" extra counts as 1, a group chat.
        scope = getIntent().getIntExtra("scope", 1);
        commId = getIntent().getStringExtra("commId");
        room = getIntent().getStringExtra("room");
        picSelect = new PicSelect();
        httpUtils = new HttpUtils(context);
        if (scope == 1) {
            title.setText("修改群聊");
        } else {
            title.setText("修改聊天室");
        }
        getDes();
    }

    private void getDes() {
        // All view changes that depend on the group wait for this response; until it comes, the
        // screen shows the layout defaults.
        httpUtils.getChatGroupInfo(id, bean -> {
            // Only for a group with exactly this name, the exit row is hidden, so leaving is not
            // offered there.
            if(bean.data.groupName.equals("业主大厅")) {
                exit_linear.setVisibility(View.GONE);
            }
            // groupZZId and typing stay null until this callback runs. The button and head
            // handlers read groupZZId and do nothing of the owner's while it is null.
            groupZZId = bean.data.ownerId;
            typing = bean.data.joinWay;
            // The owner sees the editable name and intro and the transfer row. Others see plain
            // labels, and the divider lines and join-way row are hidden.
            if (bean.data.ownerId.equals(APP.RongyunId)) {
                linear.setVisibility(View.VISIBLE);
                name.setText(bean.data.groupName);
                synopsis.setText(bean.data.intro);
                linear2.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                names.setVisibility(View.VISIBLE);
                synopsis_es.setVisibility(View.VISIBLE);
                name.setVisibility(View.GONE);
                synopsis.setVisibility(View.GONE);
                names.setText(bean.data.groupName);
                synopsis_es.setText(bean.data.intro);
            }
            // A null alias leaves the nickname field as the layout sets it.
            if (bean.data.aliasInGroup != null) {
                nickName.setText(bean.data.aliasInGroup);
            }
            Log.e(TAG, "getDes: " + bean.data.muteNotification);
            // "0" turns the switch off, and every other value turns it on.
            if (bean.data.muteNotification.equals("0")) {
                slide2.setChecked(false);
            } else {
                slide2.setChecked(true);
            }
            // Without a head URL the add icon is shown as a prompt to set one; otherwise Glide
            // loads the URL into the round image.
            if (bean.data.headUrl == null) {
                head.setImageResource(R.mipmap.add);
            } else {
                Glide.with(context).load(bean.data.headUrl).into(head);
            }
        });
    }

    /**
     * Loads the member list for this group. It sets the nickname and switch from the entry whose
     * memberId is the current user; every entry is checked, so if several match, the last one
     * wins.
     */
    private void setList() {
        httpUtils.selectChatGroupMembers(id, APP.RongyunId, "1", bean -> {
            for (int i = 0; i < bean.data.size(); i++) {
                if (APP.RongyunId.equals(bean.data.get(i).memberId)) {
                    if (bean.data.get(i).alias != null) {
                        nickName.setText(bean.data.get(i).alias);
                    }
                    ///禁言  接收群消息配置
                    if (bean.data.get(i).muteNotification.equals("0")) {
                        slide2.setChecked(false);
                    } else {
                        slide2.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        // Toggling on stores "1" and toggling off stores "0". mute must be set before setDisturb
        // reads it.
        slide2.setOnCheckedListener(isCheck -> {
            if (isCheck) {
                mute = "1";
                setDisturb();
            } else {
                mute = "0";
                setDisturb();
            }
            Log.e(TAG, "setListener: " + mute);
        });
        button.setOnClickListener(view -> {
            // Name, intro and join way are sent only when groupZZId equals APP.RongyunId, so not
            // before the group info has come. A null commId is sent as an empty string.
            if (groupZZId != null && groupZZId.equals(APP.RongyunId)) {
                if (commId == null) {
                    commId = "";
                }
                // scope is sent as text, so 1 becomes "1".
                httpUtils.updateChatGroupInfo(id, name.getText().toString(), synopsis.getText().toString(), type, commId, String.valueOf(scope), () -> {
                    tosat("修改成功!");
                });
            }
            // The alias is saved for every user, with an empty mute value. finish runs right away
            // without waiting for either request, so its toast is shown after the screen starts
            // closing.
            httpUtils.updateChatGroupConfig(id, "", nickName.getText().toString(), () -> {
            });
            finish();
        });
        head.setOnClickListener(view -> {
            // Only the owner can start picking a new avatar; for others, tapping the head does
            // nothing.
            if (groupZZId != null && groupZZId.equals(APP.RongyunId)) {
                picSelect.photo(this);
            }
        });
        // Only the first picked image is used, by its compressed path, and setImg uploads it.
        picSelect.setPicResult(list -> {
            setImg(list.get(0).getCompressPath());
        });

        exit.setOnClickListener(view -> {
            // Leaving a group: when room is "1" and scope is 1, the group chat list opens before
            // this screen closes; in every other case the screen just closes.
            httpUtils.deleteGroupMember(id, APP.RongyunId, () -> {
                tosat("退群成功！");
                if(room.equals("1")) {
                if (scope == 1) {
                    intentTo(GroupChatListAct.class);
                    finish();
                } else {
                    finish();
                }
                }else {
                    finish();
                }
            });
        });
        linear.setOnClickListener(view -> {
            // Closing here means the join-way screen, after a change, opens a fresh copy of this
            // screen with the new way instead of returning to a stale one.
            AddGroupWayAct.ActionTo(context, id, typing, room);
            finish();
        });
        linear2.setOnClickListener(view -> {
            // This screen stays open under the transfer screen.
            MakeOverGroupAct.ActionTo(context, id);
        });
    }

    /**
     * Holds "1" or "0" once the switch has been toggled; setDisturb reads it inside later
     * callbacks, so the latest toggle wins.
     */
    String mute;
    int type1;

    // Saves the setting on the server, then sets the local Rong notification status of the group to match
    private void setDisturb() {
        // The current nickname text is saved with the mute value in the same request.
        httpUtils.updateChatGroupConfig(id, mute, nickName.getText().toString(), () -> {
                    // Reading the status only gates the update; the value it returns is ignored,
                    // and the new one is built from mute.
                    RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, id, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // The local status follows mute: "1" (do not disturb) is 0, "0" is 1.
                        Conversation.ConversationNotificationStatus newStatus = Conversation.ConversationNotificationStatus.setValue("1".equals(mute) ? 0 : 1);
                            RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, id, newStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus status) {
                                    // Shown only after both the server and the local Rong update
                                    // succeed.
                                    tosat("设置成功");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    tosat("设置失败");
                                }
                            });

                        }

                        // A failed read is ignored, so the local status stays as it was and no
                        // toast appears.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

        );
    }

    private void setImg(String pic) {
        // The screen closes only after the upload's callback, so the new avatar is seen when the
        // group info is loaded again.
        httpUtils.modifyGroupPortrait(id, pic, () -> {
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the picker result so PicSelect can call the setPicResult callback set in
        // setListener.
        picSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
