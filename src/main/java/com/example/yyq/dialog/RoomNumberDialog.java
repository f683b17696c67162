/*
 * Builds and shows a dialog for entering a room number. Callers chain setTitle, setInfos and
 * setOnClick, then call show. show inflates link_room_number, binds the annotated fields through
 * ButterKnife, fills in the title and the join text, and shows the view in a DialogStyle 300 wide.
 * A click on overlook dismisses the dialog, and a click on join calls onDown on the LeftOrRight
 * callback if one was set.
 */
package com.example.yyq.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.utlis.DialogStyle;

public class RoomNumberDialog {


    DialogStyle dialogStyle;
    @BindView(R.id.title)
    TextView auth_title;
    @BindView(R.id.join)
    TextView pop_con;
    private String title;

    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    @BindView(R.id.edit4)
    EditText edit4;
    @BindView(R.id.edit_1)
    EditText edit_1;
    @BindView(R.id.edit_2)
    EditText edit_2;
    private String infos;
    private DialogInterface.OnClickListener onClickListener;
    private Context context;
    private LeftOrRight back;

    public RoomNumberDialog(Context context) {
        this.context = context;

    }

    public RoomNumberDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RoomNumberDialog setInfos(String infos, DialogInterface.OnClickListener onClickListener) {
        this.infos = infos;
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * show binds all fields again, so an EditText passed here before show is replaced by the
     * layout's edit1.
     */
    public RoomNumberDialog setView(EditText editText) {
        this.edit1 = editText;
        return this;
    }

    public RoomNumberDialog setOnClick(LeftOrRight back) {
        this.back = back;
        return this;
    }

    /**
     * dialogStyle is created only in show, so calling this before show throws
     * NullPointerException.
     */
    public void exit() {
        dialogStyle.dismiss();
    }

    public void show() {
        // Each call makes a new DialogStyle. After two calls to show, exit dismisses only the
        // latest dialog.
        dialogStyle = new DialogStyle(context);
        View view = LayoutInflater.from(context).inflate(R.layout.link_room_number, null);
        // Binding must come before the setText calls, because auth_title and pop_con stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this, view);

        auth_title.setText(DataUtil.valueOf(title));
        pop_con.setText(DataUtil.valueOf(infos));
        dialogStyle.setView(view)
                .setWidth(300)
                .show();

    }

    @OnClick({R.id.overlook, R.id.join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.overlook:
                dialogStyle.dismiss();
                break;
            // Join leaves the dialog open; closing it is left to the callback or a later call to
            // exit.
            case R.id.join:
                if (back != null) {
                    back.onDown();
                }
                break;

        }
    }


    /**
     * Callback for the join button; onDown is its only method this class calls.
     */
    public interface LeftOrRight {


        void onUp();

        void onDown();
    }
}
