/*
 * Screen for creating a group chat or a chat room. It reads member ids, scope, community id, a
 * draft name and intro, numberId and a head image from the launching Intent, fills the form with
 * them, and on confirm sends them through HttpUtils.addChatGroup. Scope "2" hides the add-member
 * row and titles the screen as a chat room. Tapping the head image starts PicSelect, and its
 * result comes back through onActivityResult to replace head. The add-member row hands the current
 * form to AddGroupPersonsAct as Intent extras and closes this screen.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.PicSelect;
import com.example.yyq.utils.ToastUtil;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class JoinGroupChatAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.group_name)
    EditText group_name;

    @BindView(R.id.synopsis_edit)
    EditText synopsis_edit;

    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.add_linear)
    LinearLayout add_linear;

    @BindView(R.id.button)
    TextView button;

    @BindView(R.id.group_head)
    RoundImageView group_head;

    private PicSelect picSelect;

    private String members;//群成员id
    private String scope;//范围，"2" 为聊天室
    private String communityId;//社区id
    /**
     * Draft group name from the Intent, shown in group_name when the screen opens.
     */
    private String edit1;
    /**
     * Draft intro from the Intent, shown in synopsis_edit when the screen opens.
     */
    private String edit2;

    /**
     * Not used here except to be passed on to AddGroupPersonsAct.
     */
    private String numberId;

    /**
     * Group image: it starts as the Intent extra, is replaced by the compressed path of a picked
     * picture, and is sent with the create request and handed on to AddGroupPersonsAct.
     */
    private String head;

    private HttpUtils httpUtils;

    /**
     * Puts all seven values in as string extras, and initData reads them back under the same keys,
     * so renaming a key here means renaming it there too.
     */
    public static void ActionTo(Context context, String members, String scope,
                                String communityId, String edit1, String edit2, String numberId, String head) {
        Intent intent = new Intent(context, JoinGroupChatAct.class);

        intent.putExtra("members", members);

        intent.putExtra("scope", scope);

        intent.putExtra("communityId", communityId);

        intent.putExtra("edit1", edit1);

        intent.putExtra("edit2", edit2);

        intent.putExtra("numberId",numberId);

        intent.putExtra("head",head);

        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.act_join_group;
    }

    @Override
    protected void initView() {
        button.setText("确定");
        ((BitmapDrawable) group_head.getDrawable()).getBitmap();

    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        members = getIntent().getStringExtra("members");
        scope = getIntent().getStringExtra("scope");
        // scope is compared directly, so the launching Intent must carry a non-null scope.
        if (scope.equals("2")){
            add_linear.setVisibility(View.GONE);
            title.setText("创建聊天室");
        }else {
            title.setText("创建群聊");
        }
        communityId = getIntent().getStringExtra("communityId");
        edit1 = getIntent().getStringExtra("edit1");
        edit2 = getIntent().getStringExtra("edit2");
        numberId = getIntent().getStringExtra("numberId");
        head = getIntent().getStringExtra("head");
        group_name.setText(edit1);
        synopsis_edit.setText(edit2);

        // head must be non-null. An empty string skips loading and leaves the layout's own image
        // in place.
        if (!head.equals("")){
            Glide.with(context).load(head).into(group_head);
        }


    }

    @Override
    protected void setListener() {
        picSelect = new PicSelect();

        back.setOnClickListener(view -> finish());
        picSelect.setPicResult(list -> {
            // Only the first picked item is used. Its compressed path becomes head, so the next
            // create request sends the new image.
            head = list.get(0).getCompressPath();
            Glide.with(context).load(head).into(group_head);
        });

        button.setOnClickListener(view -> {
            // Taps that come too close together are rejected with a toast, which keeps a double
            // tap from sending two create requests.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // The intro is required. The name is not checked for being empty here, only for
                // its length below.
                if (synopsis_edit.getText().toString().equals("")){
                    tosat("请输入群简介");
                    return;
                }
                DataUtil.HideKeyboard(group_name);
                DataUtil.HideKeyboard(synopsis_edit);
                // With no members chosen, the request gets an empty string instead of null.
                if (members == null) {
                    members = "";
                }
                // The length counts Java chars, so a 12-character Chinese name passes and a
                // 13-character one is refused.
                if (group_name.getText().toString().length()>12){
                    tosat("群名的字数不能超过12个字");
                    return;
                }
                // chatType is "1" only when scope is "1". Any other scope, such as "2" for a chat
                // room, sends "2".
                String chatType = "2";
                if (scope.equals("1")){
                    chatType="1";
                }
                httpUtils.addChatGroup(group_name.getText().toString(), synopsis_edit.getText().toString(), head
                        , chatType, communityId, scope, members, bean -> {
                    // Only success is handled here: a toast is shown and the screen closes.
                    tosat("创建成功!");
                    finish();
                });

            }
        });

        add_linear.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // The current name, intro, scope, community id, numberId and head go on to the
                // member picker. Finishing afterwards keeps this screen from staying beneath it.
                AddGroupPersonsAct.ActionTo(context, 1, "", scope, group_name.getText().toString()
                        , synopsis_edit.getText().toString(), communityId, numberId, head,0);
                finish();
            }
        });

        group_head.setOnClickListener(view -> picSelect.photo(this));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to picSelect is what makes a picked image reach the setPicResult callback.
        picSelect.onActivityResult(requestCode, resultCode, data);
    }
}
