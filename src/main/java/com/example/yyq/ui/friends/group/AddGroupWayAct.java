/*
 * Shows the current join way of a group as one of three check marks and lets the user pick
 * another. ActionTo passes groupId, type and room as intent extras, and initView reads them back.
 * A tap on one of the three rows works only when room is "1". It moves the check mark, sends the
 * chosen way to the server, and in the success callback opens ChangeGroupMsgAct with that way and
 * closes this screen.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class AddGroupWayAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private String groupId;
    @BindView(R.id.choice1)
    ImageView choice1;
    @BindView(R.id.choice2)
    ImageView choice2;
    @BindView(R.id.choice3)
    ImageView choice3;
    private String type;
    private String room;
    private HttpUtils httpUtils;

    /**
     * The extra keys must match the ones initView reads: "groupId", "type" and "room".
     */
    public static void ActionTo(Context context, String groupId, String type, String room) {
        Intent intent = new Intent(context, AddGroupWayAct.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        intent.putExtra("room", room);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_group_way;
    }

    @Override
    protected void initView() {
        // The HttpUtils is built here, so the click handlers must not run before initView.
        httpUtils = new HttpUtils(context);
        title.setText("加群方式");
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        room = getIntent().getStringExtra("room");
        Log.e(TAG, "initView: " + type);

        // Only "1", "2" and "3" match a case; any other value leaves the three check images as the
        // layout sets them.
        switch (type) {
            case "1":
                choice1.setVisibility(View.VISIBLE);
                choice2.setVisibility(View.GONE);
                choice3.setVisibility(View.GONE);
                break;
            case "2":
                choice2.setVisibility(View.VISIBLE);
                choice1.setVisibility(View.GONE);
                choice3.setVisibility(View.GONE);
                break;
            case "3":
                choice3.setVisibility(View.VISIBLE);
                choice1.setVisibility(View.GONE);
                choice2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * The generated binding routes taps on the three rows here, each through a debouncing
     * listener. All three cases follow the same steps with their own join way.
     */
    @OnClick({R.id.linear_1, R.id.linear_2, R.id.linear_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_1:
                // Changes need room to be exactly "1"; any other value only shows a toast and
                // sends no request.
                if(room.equals("1")) {
                    // The check mark moves before the request is sent, so it shows the new choice
                    // even if the server call never calls back.
                    choice1.setVisibility(View.VISIBLE);
                    choice2.setVisibility(View.GONE);
                    choice3.setVisibility(View.GONE);
                    // In the argument order ChangeGroupMsgAct uses, the empty strings are name,
                    // intro and community id, "1" is the join way and the last "1" is the scope.
                    // The callback reopens the edit screen with type "1" and scope 1, then
                    // finishes.
                    httpUtils.updateChatGroupInfo(groupId, "", "", "1", "", "1", () -> {
                        ChangeGroupMsgAct.ActionTo(context, groupId, "1", 1, "", "1");
                        finish();
                    });
                } else  {
                    tosat("此聊天室不可以修改!");
                }

                break;
            case R.id.linear_2:
                if(room.equals("1")) {

                    choice2.setVisibility(View.VISIBLE);
                    choice1.setVisibility(View.GONE);
                    choice3.setVisibility(View.GONE);
                    // Same as the first row, with join way "2" passed both to the server and to
                    // ChangeGroupMsgAct.
                    httpUtils.updateChatGroupInfo(groupId, "", "", "2", "", "1", () -> {
                        ChangeGroupMsgAct.ActionTo(context, groupId, "2", 1, "", "1");
                        finish();
                    });
                } else  {
                    tosat("此聊天室不可以修改!");
                }
                break;
            case R.id.linear_3:
                if(room.equals("1")) {
                    choice3.setVisibility(View.VISIBLE);
                    choice2.setVisibility(View.GONE);
                    choice1.setVisibility(View.GONE);
                    // Same as the first row, with join way "3".
                    httpUtils.updateChatGroupInfo(groupId, "", "", "3", "", "1", () -> {
                        ChangeGroupMsgAct.ActionTo(context, groupId, "3", 1, "", "1");
                        finish();

                    });
                }  else  {
                    tosat("此聊天室不可以修改!");
                }
                break;
        }
    }


}
