/*
 * Screen where the user applies to join a group. IntentTo passes the group id, and initView sets
 * the title and button text, hides the choice and note rows, and builds the HttpUtils. The confirm
 * button sends a join request with the group id, the text of both fields and the fixed value "4",
 * and the screen closes in that request's callback.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class AppkyAddGroupAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.note_linear)
    LinearLayout note_linear;
    @BindView(R.id.choice_linear)
    LinearLayout choice_linear;
    private String groupId;
    private HttpUtils httpUtils;

    /**
     * The extra key "groupId" must match the one initView reads.
     */
    public static void IntentTo(Context context, String groupId) {
        Intent intent = new Intent(context, AppkyAddGroupAct.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_apply_add;
    }

    @Override
    protected void initView() {
        title.setText("申请加入");
        button.setText("确定");
        // Both rows are hidden with GONE, so they take no space in the layout.
        choice_linear.setVisibility(View.GONE);
        note_linear.setVisibility(View.GONE);
        groupId = getIntent().getStringExtra("groupId");

        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        button.setOnClickListener(view -> {
            // The request carries the edit field text, then "4", then the note field text. The
            // screen closes only when the callback runs, so the user stays here until then.
            httpUtils.sendGroupRequest(groupId, edit.getText().toString(), "4", note.getText().toString(), () -> {
                finish();
            });

        });
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

}
