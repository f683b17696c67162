/*
 * Shows a full-screen popup from the pop_add layout, anchored below a given view, with two fixed
 * menu entries: one opens the add-friend screen and the other the find-group-chat screen. show()
 * inflates and binds the layout, wires both entries, then hands the content to pop(), which builds
 * the BasePopupWind and displays it. Touching outside the popup, or tapping the layout view,
 * dismisses it. Each dismissal calls the EmptyBack registered through setdiss, if one was set.
 */
package com.example.yyq.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyq.R;
import com.example.yyq.ui.friends.AddFriendsAct;
import com.example.yyq.ui.friends.group.FindGroupChatAct;
import com.jalteza.mifeng.zsutils.callback.EmptyBack;
import com.jalteza.mifeng.zsutils.utlis.DialogStyle;
import com.jalteza.mifeng.zsutils.view.BasePopupWind;

import java.util.ArrayList;
import java.util.List;

public class AddPop {
    public BasePopupWind popupWindow;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    private DialogStyle dialogStyle;
    private Context context;
    private EmptyBack back;
    private String text, item;
    private List<String> list = new ArrayList<>();

    public AddPop(Context context) {
        this.context = context;
    }

    public AddPop setText(String string) {
        this.text = string;
        return this;
    }

    public void show(View view) {
        dialogStyle = new DialogStyle(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        ButterKnife.bind(this, contentView);
        text1.setText("添加好友");
        text2.setText("添加群聊");
        // Each entry starts its screen and then finishes the current one, so context must be an
        // Activity. Any other Context makes the cast throw after the new screen has already been
        // started.
        text1.setOnClickListener(v -> {
            Intent in = new Intent(context, AddFriendsAct.class);
            context.startActivity(in);
            ((Activity) context).finish();
        });
        text2.setOnClickListener(v -> {
            Intent in = new Intent(context, FindGroupChatAct.class);
            context.startActivity(in);
            ((Activity) context).finish();
        });

        pop(contentView, view);
    }

    /**
     * This callback is read only when the popup is dismissed, so it can be set before or after
     * show(), as long as it is set before the dismissal.
     */
    public void setdiss(EmptyBack back) {
        this.back = back;
    }

    private void pop(View contentView, View view) {
        popupWindow = new BasePopupWind(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true); //触摸popupwindow外部，popupwindow消失
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(true); //获取焦点
        // An ACTION_OUTSIDE event dismisses the popup and is consumed. Any other event returns
        // false, so the popup handles it normally.
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(() -> {
            if (back != null) {
                back.back();
            }
        });
    }

    @OnClick({R.id.layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout:
                popupWindow.dismiss();
                break;
        }
    }

}
