/*
 * Adapts a list of phone-lookup results into rows: the base adapter inflates item_add_new_friends
 * once per item and calls convert with that item to fill it.
 */
package com.example.yyq.ui.adapter;

import android.content.Context;

import com.example.yyq.Bean.GetUserInfoByCellPhone;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Users found by AddFriendsAct's search (item_add_new_friends): avatar, nickname and account number.
 */
public class AddNewFriendsAdapter extends BaseRecyclerAdapter<GetUserInfoByCellPhone.DataBean> {

    public AddNewFriendsAdapter(Context context, List<GetUserInfoByCellPhone.DataBean> list) {
        super(context, list, R.layout.item_add_new_friends);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetUserInfoByCellPhone.DataBean data, int position) {
        // The account number gets a 账号： prefix, so a user whose number is 1001 shows as 账号：1001;
        // the avatar URL is handed to the holder to load.
        holder.setImageResource(R.id.head, data.getHeadUrl())
                .setText(R.id.name, data.getNickName())
                .setText(R.id.number, "账号：" + data.getNo());
    }
}
