/*
 * Shows a fixed-width dialog from the link_auth_dialog layout, with a title set by setTitle before
 * show(). show() creates the DialogStyle, binds the title view and displays the dialog. exit() and
 * the buttons act on that DialogStyle, so they need show() to have run first. Of the three
 * buttons, two close the dialog and ok reports to an optional callback.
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

public class AuthenticationBialog {
    private Context context;
    DialogStyle dialogStyle;
    private String title, infos;
    @BindView(R.id.auth_title)
    TextView auth_title;
    private LeftOrRight back;

    public AuthenticationBialog(Context context) {
        this.context = context;
    }

    public AuthenticationBialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AuthenticationBialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    public void exit() {
        dialogStyle.dismiss();
    }

    public void show() {
        dialogStyle = new DialogStyle(context);
        View view = LayoutInflater.from(context).inflate(R.layout.link_auth_dialog, null);
        ButterKnife.bind(this, view);
        auth_title.setText(DataUtil.valueOf(title));
        dialogStyle.setView(view).setWidth(300).show();
    }

    /**
     * ok calls onDown and leaves the dialog open, so the callback should close it with exit() if
     * needed. overlook and exit both dismiss the dialog without notifying.
     */
    @OnClick({R.id.overlook, R.id.ok, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.overlook:
                dialogStyle.dismiss();
                break;
            case R.id.ok:
                if (back != null) {
                    back.onDown();
                }
                break;
            case R.id.exit:
                dialogStyle.dismiss();
                break;
        }
    }

    public interface LeftOrRight {
        public void onUp();

        public void onDown();
    }
}
