/*
 * Shows a full-screen popup under an anchor view that lists the user's communities as tags, and
 * switches the current community when a different one is tapped. show() requests the houses for
 * APP.id, stores the full result in APP.data and copies each communityName into the list behind
 * the TagFlowLayout adapter. pop() builds the BasePopupWind with outside-touch dismissal and a
 * dismiss listener that calls the optional EmptyBack set through setdiss.
 */
package com.example.yyq.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.dialog.Adapter.PopAddressAdapter;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.callback.EmptyBack;
import com.jalteza.mifeng.zsutils.utlis.DialogStyle;
import com.jalteza.mifeng.zsutils.view.BasePopupWind;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressPop {
    public BasePopupWind popupWindow;
    @BindView(R.id.tabMode)
    TagFlowLayout tabMode;
    private DialogStyle dialogStyle;
    private HttpUtils httpUtils;
    private Context context;
    private EmptyBack back;
    private String text, item;
    private List<String> list = new ArrayList<>();

    public AddressPop(Context context) {
        this.context = context;
    }

    public AddressPop setText(String string) {
        this.text = string;
        return this;
    }

    public void show(View view) {
        httpUtils = new HttpUtils(context);
        dialogStyle = new DialogStyle(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_address, null);
        ButterKnife.bind(this, contentView);
        // The reply replaces APP.data and rebuilds list in the same order, so tag position i names
        // APP.data entry i. onChanged() then redraws the tags from the refilled list, which is the
        // same instance handed to the adapter.
        httpUtils.getMyHouse(APP.id, o -> {
            list.clear();
            APP.data = o.data;
            for (int i = 0; i < o.data.size(); i++) {
                list.add(o.data.get(i).communityName);
            }
            tabMode.onChanged();
        });
        tabMode.setAdapter(new PopAddressAdapter(context, list));
        tabMode.setOnTagClickListener((view1, position, parent) -> {
            // Tapping the community that is already selected just closes the popup. For another
            // one, say position 1 with a houseId that differs from APP.houseId, switchCommunity is
            // sent with that entry's communityId and houseId. Its callback shows a toast and opens
            // MainActivity with 2. APP.houseId must not be null here.
            if (!APP.houseId.equals(APP.data.get(position).houseId)) {
                httpUtils.switchCommunity(APP.data.get(position).communityId, APP.data.get(position).houseId, () -> {
                    Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
                    MainActivity.actionAty(context, 2);
                });
            } else {
                popupWindow.dismiss();
            }
            // The popup is dismissed in both branches, whatever becomes of the switch request.
            popupWindow.dismiss();
            return false;
        });


        pop(contentView, view);
    }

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
