package com.example.yyq.ui.adapter;

import android.content.Context;
import android.view.View;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Friend groups to pick from in ChoiceGroupingAct (item_choice_group). The screen marks the tapped
 * row's choice icon; a rebound row starts unmarked.
 */
public class ChoiceGroupAdapter extends BaseRecyclerAdapter<GetFriendGroupList.DataBean> {

    public ChoiceGroupAdapter(Context context, List<GetFriendGroupList.DataBean> list) {
        super(context, list, R.layout.item_choice_group);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetFriendGroupList.DataBean data, int position) {
        holder.setText(R.id.grouping_name, data.groupName)
                .setVisible(R.id.choice, View.INVISIBLE);
    }
}
