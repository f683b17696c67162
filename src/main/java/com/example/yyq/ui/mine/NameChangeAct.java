/*
 * Lets the user edit their nickname and save it. The current name arrives as the "name" extra put
 * by actionTo and is shown in the edit box with the cursor at its end. Pressing the save button
 * sends the edited text through changeInfo; on success the activity shows a toast, hides the
 * keyboard and closes. The HttpUtils instance is created in initData and used by the save
 * listener.
 */
package com.example.yyq.ui.mine;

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

public class NameChangeAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    private String name;
    private HttpUtils httpUtils;
    @BindView(R.id.edit)
    EditText edit;

    /**
     * Callers pass the current nickname so the edit box starts filled with it; a null s leaves the
     * box empty.
     */
    public static void actionTo(Context context, String s) {
        Intent intent = new Intent(context, NameChangeAct.class);
        intent.putExtra("name", s);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        title.setText("修改昵称");
        button.setText("保存");
        name = getIntent().getStringExtra("name");
        edit.setText(name);
        // Placing the selection at the text length puts the cursor after the last character, so
        // typing continues the existing name.
        Editable editable = edit.getText();
        Selection.setSelection(editable, editable.length());
    }

    @Override
    protected void initData() {
        httpUtils=new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        // Only the first argument carries the new nickname; the other four are passed as empty
        // strings. The text is sent as typed, with no empty-value check.
        button.setOnClickListener(v -> httpUtils.changeInfo(edit.getText().toString(),"","","","",()->{
            tosat("修改成功！");
            DataUtil.HideKeyboard(edit);
            finish();
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_name_change;
    }
}
