/*
 * A message popup from the link_get_msg layout with a title, body, an optional extra line and a
 * confirm button labelled through setTrue. The chained setters store values that show reads, so
 * they must be called before it. show creates a new DialogStyle, binds the views with ButterKnife
 * and displays the popup at width 300. In onViewClicked, deselect and overlook close the popup,
 * while confirm reports onDown to the LeftOrRight callback and leaves closing to exit.
 */
package com.example.yyq.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.utlis.DialogStyle;

public class GetMsgDialog {
    @BindView(R.id.auth_title)
    TextView auth_title;
    @BindView(R.id.pop_con)
    TextView pop_con;
    @BindView(R.id.pop_text)
    TextView pop_text;
    @BindView(R.id.confirm)
    TextView confirm;
    DialogStyle dialogStyle;
    private String title;
    private String infos;
    private String text;
    private LeftOrRight back;
    /**
     * Label shown on the confirm button.
     */
    private String trueText;
    private Context context;

    public GetMsgDialog(Context context) {
        this.context = context;
    }

    public GetMsgDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public GetMsgDialog setInfos(String infos) {
        this.infos = infos;
        return this;
    }

    public GetMsgDialog setText(String text) {
        this.text = text;
        return this;
    }

    public GetMsgDialog setTrue(String s) {
        this.trueText = s;
        return this;
    }

    public GetMsgDialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    /**
     * 创建一个回调
     */
    public interface LeftOrRight {
        void onUp();

        void onDown();
    }

    public void exit() {
        // show must have run first, since dialogStyle is created there.
        dialogStyle.dismiss();
    }

    public void show() {
        dialogStyle = new DialogStyle(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.link_get_msg, null);
        ButterKnife.bind(this, inflate);
        auth_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        // A null text hides the extra line; any non-null value, even an empty one, keeps the line
        // visible.
        if (text == null) {
            pop_text.setVisibility(View.GONE);
        } else {
            pop_text.setText(DataUtil.valueOf(text));
        }
        confirm.setText(DataUtil.valueOf(trueText));
        dialogStyle.setView(inflate).setWidth(300).show();
    }


    @OnClick({R.id.deselect, R.id.confirm, R.id.overlook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deselect:
                dialogStyle.dismiss();
                break;
            case R.id.overlook:
                dialogStyle.dismiss();
                break;
            // Confirm does not dismiss, so the callback closes the popup through exit when its
            // work is done.
            case R.id.confirm:
                if (back != null)
                    back.onDown();
                break;
        }
    }
}
