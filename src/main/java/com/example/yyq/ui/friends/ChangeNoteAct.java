/*
 * Edits a friend's alias. It prefills the field with the alias from the launch extras. On confirm
 * it sends the text through updateFriendInfo for the given id, then hides the keyboard and closes.
 * An empty field falls back to the nickname passed as newNickName.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class ChangeNoteAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit)
    EditText edit;

    private HttpUtils httpUtils;
    /**
     * Filled in initView from extras under the same key names ActionTo writes.
     */
    private String id, friendId, sex, groupId, muteNotification, groupName, alias, text, newNickName;

    public static void ActionTo(Context context, String id, String friendId, String sex, String groupId, String groupName, String alias, String muteNotification, String newNickName) {
        Intent intent = new Intent(context, ChangeNoteAct.class);
        intent.putExtra("id", id);
        intent.putExtra("friendId", friendId);
        intent.putExtra("sex", sex);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("alias", alias);
        intent.putExtra("muteNotification", muteNotification);
        intent.putExtra("newNickName", newNickName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("修改备注");
        button.setText("确定");
        httpUtils = new HttpUtils(context);
        id = getIntent().getStringExtra("id");
        friendId = getIntent().getStringExtra("friendId");
        sex = getIntent().getStringExtra("sex");
        groupId = getIntent().getStringExtra("groupId");
        muteNotification = getIntent().getStringExtra("muteNotification");
        groupName = getIntent().getStringExtra("groupName");
        alias = getIntent().getStringExtra("alias");
        newNickName = getIntent().getStringExtra("newNickName");
        //从 群备注人 朋友详情进入
        edit.setText(alias);
        Editable etable = edit.getText();
        Selection.setSelection(etable, etable.length());
        //设置 原来的 备注名 显示到编辑框内

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        button.setOnClickListener(v -> {
            text = edit.getText().toString();
            // Empty input sends the passed-in nickname instead of a blank alias; that nickname is
            // null if its extra was absent.
            if (edit.getText().toString() == null || edit.getText().toString().equals("")) {
                text = newNickName;
            }
            // The id extra identifies the record, text goes in the fourth argument, and the others
            // are sent empty. Both branches of the callback close the screen; friendId only
            // decides which branch runs.
            httpUtils.updateFriendInfo(id, "", "", text, "", () -> {
                DataUtil.HideKeyboard(edit);
                if (friendId != null) {//群组进入
                    finish();
                } else {//朋友详情进入
                    finish();
                }
            });
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.act_change_note;
    }
}
