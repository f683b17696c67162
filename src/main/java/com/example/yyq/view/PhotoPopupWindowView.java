/*
 * Photo source popup. Each showPop() inflates the pop_photo layout into a new full-width popup at
 * the bottom of the parent and wires its three buttons. The camera and album buttons dismiss the
 * popup and then call the matching method of the listener set through setOnItemClickListener. Both
 * methods return this, so they can be chained.
 */
package com.example.yyq.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.yyq.R;
import com.example.yyq.callback.OnItemClickListener;
import com.example.yyq.callback.PopupWindowCallBack;
import com.jalteza.mifeng.zsutils.view.BasePopupWind;

/**
 * The photo source popup at the bottom of the screen: 拍照 (camera), 从相册选择 (album) or 取消.
 * The choice goes to the OnItemClickListener.
 */
public class PhotoPopupWindowView implements PopupWindowCallBack {
    private final Context context;
    private OnItemClickListener listener;

    public PhotoPopupWindowView(Context context) {
        this.context = context;
    }

    @Override
    public PopupWindowCallBack showPop(View parentView, int which) {
        View content = LayoutInflater.from(context).inflate(R.layout.pop_photo, null);
        BasePopupWind popup = new BasePopupWind(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside lets a tap outside the popup, or the back key,
        // close it.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        content.findViewById(R.id.camera).setOnClickListener(v -> {
            // If no listener is set, a tap only closes the popup.
            popup.dismiss();
            if (listener != null) listener.openCamera();
        });
        content.findViewById(R.id.album).setOnClickListener(v -> {
            popup.dismiss();
            if (listener != null) listener.openPhoto();
        });
        content.findViewById(R.id.cancel).setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        return this;
    }

    @Override
    public PopupWindowCallBack setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
