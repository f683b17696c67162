/*
 * Builds a confirmation popup from the link_exit_pop layout, showing a title and body text set
 * through chained setters, and reports a confirm tap to a LeftOrRight callback. The setters must
 * run before show, which reads them, and show must run before exit or any click, since dialogStyle
 * is created there. ButterKnife.bind fills the text fields and routes clicks to onViewClicked.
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

public class ExitFramilyPop {
    private LeftOrRight back;
    DialogStyle dialogStyle;
    private String title;
    @BindView(R.id.auth_title)
    TextView auth_title;
    @BindView(R.id.pop_con)
    TextView pop_con;
    private String infos;
    private Context context;

    public ExitFramilyPop setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    @OnClick({R.id.deselect, R.id.confirm, R.id.overlook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Deselect and overlook only close the popup.
            case R.id.deselect:
                dialogStyle.dismiss();
                break;
            case R.id.overlook:
                dialogStyle.dismiss();
                break;
            // Confirm calls onDown without dismissing; the caller closes the popup through exit.
            case R.id.confirm:
                if (back != null) back.onDown();
                break;
        }
    }

    /**
     * 创建一个回调
     */
    public interface LeftOrRight {
        void onUp();

        void onDown();
    }

    public ExitFramilyPop(Context context) {
        this.context = context;
    }

    public ExitFramilyPop setTitle(String title) {
        this.title = title;
        return this;
    }

    public ExitFramilyPop setInfos(String infos) {
        this.infos = infos;
        return this;
    }

    public void exit() {
        dialogStyle.dismiss();
    }

    public void show() {
        // A new DialogStyle and view are built on each show, so after repeated calls exit closes
        // only the latest dialog.
        dialogStyle = new DialogStyle(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.link_exit_pop, null);
        ButterKnife.bind(this, inflate);
        auth_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        dialogStyle.setView(inflate).setWidth(300).show();
    }

}
