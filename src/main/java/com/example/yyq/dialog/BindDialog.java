/*
 * Shows a fixed-width dialog from the link_make_over layout, with a title and body text set
 * through chained setters. show() creates the DialogStyle, binds pop_title and pop_con and fills
 * them. exit() dismisses that DialogStyle, so it must be called after show().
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

public class BindDialog {
    private Context context;
    private String title, infos;
    /**
     * Replaced on each show(), so exit() closes only the dialog shown last.
     */
    DialogStyle dialogStyle;
    @BindView(R.id.pop_title)
    TextView pop_title;
    @BindView(R.id.pop_con)
    TextView pop_con;
    private LeftOrRight back;

    public BindDialog(Context context) {
        this.context = context;
    }

    public BindDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BindDialog setInfos(String infos) {
        this.infos = infos;
        return this;
    }

    public BindDialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    public void show() {
        dialogStyle = new DialogStyle(context);
        View view = LayoutInflater.from(context).inflate(R.layout.link_make_over, null);
        ButterKnife.bind(this, view);
        pop_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        dialogStyle.setView(view).setWidth(300).show();
    }

    public void exit() {
        dialogStyle.dismiss();
    }

    /**
     * Neither button dismisses the dialog. confirm calls onDown and deselect calls onUp, and only
     * when a callback is set. With no callback the dialog stays open until exit() is called.
     */
    @OnClick({R.id.confirm, R.id.deselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (back != null) {
                    back.onDown();
                }
                break;
            case R.id.deselect:
                if (back != null) {
                    back.onUp();
                }
                break;
        }
    }

    public interface LeftOrRight {
        public void onUp();

        public void onDown();
    }
}
