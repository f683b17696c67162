/*
 * Sends a friend request. It reads the friend id, entry type, alias, request text and group from
 * its launch extras, fills the request and note fields, and shows the chosen group. If no group
 * name was passed, it fetches the user's group list and takes the first group. The confirm button
 * sends the request and closes the screen in its callback. Tapping the group row opens the group
 * picker with the current input and closes this screen.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.grouping.ChoiceGroupingAct;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class ApplyAddAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.choice)
    TextView choice;
    @BindView(R.id.note)
    EditText note;

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.note_linear)
    LinearLayout note_linear;
    @BindView(R.id.choice_linear)
    LinearLayout choice_linear;
    private HttpUtils httpUtils;
    private String friendId, applyContent, type, groupId, name,groupName;// 1扫一扫 2通讯录

    /**
     * Extra keys don't match parameter names: friendId goes under "friId", alias under "name",
     * applyContent under "ss", and groupId under "id". initView reads them back by these keys.
     */
    public static void IntentTo(Context context, String friendId, String type, String alias, String applyContent, String groupId, String groupName) {
        Intent intent = new Intent(context, ApplyAddAct.class);
        intent.putExtra("friId", friendId);
        intent.putExtra("type", type);
        intent.putExtra("name", alias);
        intent.putExtra("ss", applyContent);
        intent.putExtra("id", groupId);
        intent.putExtra("groupName", groupName);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        httpUtils = new HttpUtils(context);
        title.setText("申请添加");
        button.setText("确定");
        //1扫一扫 2通讯录
        friendId = getIntent().getStringExtra("friId");
        type = getIntent().getStringExtra("type");
        groupId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        applyContent = getIntent().getStringExtra("ss");
        groupName = getIntent().getStringExtra("groupName");

        //给编辑框设置值
        edit.setText(applyContent);
        note.setText(name);
        //判断 选择的分组是否为空
        if (groupName!=null&&groupName.length()>0){
            choice.setText(groupName);
        }else{
            httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
                @Override
                public void success(GetFriendGroupList data) {
                    groupName = data.data.get(0).groupName;
                    // groupId is replaced together with groupName so the request later sends a
                    // matching pair.
                    groupId = data.data.get(0).id;
                    choice.setText(groupName);
                }

                @Override
                public void error() {

                }
            });
        }

        //改变光标的位置，不让原来的字跑了
        if (name != null) {
            Editable etable = note.getText();
            Selection.setSelection(etable, etable.length());
        }

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            DataUtil.HideKeyboard(edit);
            DataUtil.HideKeyboard(note);
            finish();
        });
        button.setOnClickListener(v -> {
            // Logs groupId and groupName joined with no separator.
            Log.e(TAG, "setListener: "+groupId+groupName );
            // type must be non-null or equals throws; any value other than "1" takes the else
            // branch.
            if (type.equals("1")) {//判断是扫一扫进入的  还是从通讯录进入的
                //提交
                httpUtils.sendFriendRequest(APP.RongyunId,friendId,edit.getText().toString(),"1",groupId,groupName,note.getText().toString(),"","", () -> {
                    DataUtil.HideKeyboard(edit);
                    DataUtil.HideKeyboard(note);
                    finish();
                });

            } else {
                //提交
                httpUtils.sendFriendRequest(APP.RongyunId,friendId,edit.getText().toString(),"1",groupId,groupName,name,"",note.getText().toString(), () -> {
                    DataUtil.HideKeyboard(edit);
                    DataUtil.HideKeyboard(note);
                    finish();
                });

            }
        });
        choice_linear.setOnClickListener(v -> {
            //跳转 选择 分组
            ChoiceGroupingAct.ActionTo(context, APP.id,friendId,"",groupId,groupName,note.getText().toString(),"" ,"1",edit.getText().toString());
            finish();
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.act_apply_add;
    }
}
