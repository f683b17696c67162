/*
 * Form for adding or editing one vote item. It is opened through actionTo with four string extras,
 * which initData reads back by the same keys. type "1" means add; any other value means edit, in
 * which case the given text is put into the field and the cursor is moved to its end. type1 picks
 * the label: "3" shows the information-name label and the more row, any other non-null value shows
 * the item-name label and hides the row, and null leaves the layout as it is.
 */
package com.example.yyq.ui.service.finishedWork;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 添加表决事项
 */
public class AddItemVoteAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.more)
    LinearLayout more;

    private String type;
    private String text;
    private String newType;
    private String type1;

    /**
     * Example: actionTo(ctx, "2", "Item A", "3", "") opens the edit form with "Item A" filled in,
     * the information-name label and the more row visible. The extra keys match the parameter
     * names and must stay equal to those read in initData.
     */
    public static void actionTo(Context context, String type, String text, String type1, String newType) {
        Intent intent = new Intent(context, AddItemVoteAct.class);
        intent.putExtra("type", type);
        intent.putExtra("text", text);
        intent.putExtra("type1", type1);
        intent.putExtra("newType", newType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        button.setText("确定");
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        text = getIntent().getStringExtra("text");
        type1 = getIntent().getStringExtra("type1");
        newType = getIntent().getStringExtra("newType");

        // type1 is checked for null first, so a caller that omits it keeps the layout's default
        // label and visibility.
        if (type1 != null) {
            if (type1.equals("3")) {
                name.setText("信息名称");
                more.setVisibility(View.VISIBLE);
            } else {
                name.setText("事项名称");
                more.setVisibility(View.GONE);
            }
        }

        // type is not null-checked, so callers must always pass it; any value other than "1",
        // including "", selects edit mode.
        if (type.equals("1")) {
            title.setText("添加表决事项");
        } else {
            title.setText("修改表决事项");
            edit.setText(text);
            // Placing the selection at the text length puts the caret after the prefilled text
            // rather than at position 0.
            Editable etable = edit.getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        button.setOnClickListener(v -> {

        });
        more.setOnClickListener(v -> {

        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_item_vote;
    }
}
