/*
 * Binds each friend group to a row of item_my_grouping and shows only its group name in the
 * grouping_name view; the base adapter supplies the list and calls convert for each row.
 */
package com.example.yyq.ui.adapter;

import android.content.Context;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

public class MyGroupingAdp extends BaseRecyclerAdapter<GetFriendGroupList.DataBean> {


    public MyGroupingAdp(Context context, List<GetFriendGroupList.DataBean> list) {
        super(context, list, R.layout.item_my_grouping);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetFriendGroupList.DataBean data, int position) {
        holder.setText(R.id.grouping_name,data.groupName);
    }

}
