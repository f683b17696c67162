/*
 * Builds and shows a fixed-width dialog from the link_a_vote_item layout, with a title and body
 * text supplied through chained setters. Callers set it up with setTitle, setInfos and setOnClick,
 * then call show(), which creates the DialogStyle, binds the views and fills them. exit() and the
 * click handler depend on that DialogStyle, so show() must come first. Three buttons report to the
 * LeftOrRight callback and one closes the dialog.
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

public class AVoteItemDialog {
    private Context context;
    /**
     * Created anew on every show() and null until then, so calling exit() before show() throws.
     */
    DialogStyle dialogStyle;
    private String title, infos;
    @BindView(R.id.auth_title)
    TextView auth_title;
    @BindView(R.id.pop_con)
    TextView pop_con;
    private LeftOrRight back;

    public AVoteItemDialog(Context context) {
        this.context = context;
    }

    public AVoteItemDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AVoteItemDialog setInfos(String infos) {
        this.infos = infos;
        return this;
    }

    public AVoteItemDialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    public void exit() {
        dialogStyle.dismiss();
    }

    public void show() {
        dialogStyle = new DialogStyle(context);
        View view = LayoutInflater.from(context).inflate(R.layout.link_a_vote_item, null);
        // Binding must come before the setText calls, because auth_title and pop_con are only
        // filled in by it.
        ButterKnife.bind(this, view);
        auth_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        dialogStyle.setView(view).setWidth(300).show();
    }

    /**
     * deselect, confirm and center only notify the callback, and only when one was set. None of
     * them closes the dialog, so the callback must call exit() if the dialog should go away.
     * overlook closes the dialog without notifying.
     */
    @OnClick({R.id.overlook, R.id.confirm, R.id.deselect, R.id.center})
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
            case R.id.center:
                if (back != null) {
                    back.onCenter();
                }
                break;
        }
    }

    public interface LeftOrRight {
        public void onCenter();

        public void onUp();

        public void onDown();
    }
}
