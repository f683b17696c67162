/*
 * Shows a fixed-width dialog from the link_achieve layout with a title and two text blocks, all
 * set through chained setters before show(). show() creates the DialogStyle, binds and fills the
 * three text views and displays the dialog. exit() and the overlook button dismiss that same
 * DialogStyle, so they only work after show(). The deselect and confirm buttons report to an
 * optional LeftOrRight callback.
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

public class AchieveDialog {
    private Context context;
    DialogStyle dialogStyle;
    /**
     * Any of these may be left unset; each one passes through DataUtil.valueOf rather than going
     * straight to setText.
     */
    private String title, infos, text;
    @BindView(R.id.auth_title)
    TextView auth_title;
    @BindView(R.id.pop_con)
    TextView pop_con;
    @BindView(R.id.pop_text)
    TextView pop_text;
    private LeftOrRight back;

    public AchieveDialog(Context context) {
        this.context = context;
    }

    public AchieveDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AchieveDialog setInfos(String infos) {
        this.infos = infos;
        return this;
    }

    public AchieveDialog setText(String text) {
        this.text = text;
        return this;
    }

    public AchieveDialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    public void exit() {
        dialogStyle.dismiss();
    }

    public void show() {
        dialogStyle = new DialogStyle(context);
        View view = LayoutInflater.from(context).inflate(R.layout.link_achieve, null);
        ButterKnife.bind(this, view);
        auth_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        pop_text.setText(DataUtil.valueOf(text));
        dialogStyle.setView(view).setWidth(300).show();
    }

    /**
     * Only overlook dismisses the dialog. deselect maps to onUp and confirm to onDown, and with no
     * callback set those two buttons do nothing, leaving the dialog open until exit() is called.
     */
    @OnClick({R.id.overlook, R.id.confirm, R.id.deselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.overlook:
                dialogStyle.dismiss();
                break;
            case R.id.deselect:
                if (back != null) {
                    back.onUp();
                }
                break;
            case R.id.confirm:
                if (back != null) {
                    back.onDown();
                }
                break;
        }
    }

    public interface LeftOrRight {
        public void onUp();

        public void onDown();
    }
}
