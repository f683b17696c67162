package com.example.yyq.callback;

import android.view.View;

public interface PopupWindowCallBack {
    /**
     * 弹出相应的popupWindow
     *
     * @param parentView 父布局
     * @param which      int值 当前popupWindow的标识
     */
    PopupWindowCallBack showPop(View parentView, int which);

    PopupWindowCallBack setOnItemClickListener(OnItemClickListener listener);
}
