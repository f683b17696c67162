/*
 * Renders each invited user as a row. The invite state code becomes a label, the friend flag sets
 * the row background, and part of the phone number is shown with the head image, nickname and
 * invite time.
 */
package com.example.yyq.ui.adapter;

import android.content.Context;

import com.example.yyq.Bean.GetUserInvites;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

public class MyInviteAdapter extends BaseRecyclerAdapter<GetUserInvites.DataBean.RowsBean> {
    /**
     * Holds the phone fragment of the last bound row only; each convert call overwrites it before
     * it is used.
     */
    String phone;

    public MyInviteAdapter(Context context, List<GetUserInvites.DataBean.RowsBean> list) {
        super(context, list, R.layout.item_my_invite);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetUserInvites.DataBean.RowsBean data, int position) {

        // Codes "1", "2" and "3" map to the labels below. Any other code becomes "", matches no
        // case in the next switch, and leaves the type text empty.
        String state = data.getInviteUserState();
        //"1":"注册" "2":"实名" "3":"业主" )
        switch (state) {
            // A null state code throws in the switch before any case is tried.
            case "1":
                state = "注册";
                break;

            case "2":
                state = "实名";
                break;

            case "3":
                state = "业主";
                break;

            default:
                state = "";
                break;
        }
        //根据判断设置他的状态
        holder.setText(R.id.type, "").setTextColor(R.id.type, R.color.default_text);
        switch (state) {
            case "注册":
                holder.setText(R.id.type, "注册");

                break;
            case "实名":
                holder.setText(R.id.type, "实名");

                break;
            case "业主":
                holder.setText(R.id.type, "业主");
                holder.setTextColor(R.id.type, R.color.textBlue);
                break;
        }
        // The friend flag must be non-null; "1" gives the bg color and any other value gives
        // white.
        if (data.getIsFriend().equals("1")) {//是否加好友
            holder.setResource(R.id.linear, R.color.bg);
        } else {
            holder.setResource(R.id.linear, android.R.color.white);
        }
        //手机号
        phone = data.getInviteUserCellPhone().substring(7, 11);
        holder.setText(R.id.number, phone)//手机号
                .setImageResource(R.id.head, data.getInviteUserHeadUrl())//头像
                .setText(R.id.name, data.getInviteUserNickName())//用户名
                .setText(R.id.time, data.getInviteTime());//时间
    }
}
