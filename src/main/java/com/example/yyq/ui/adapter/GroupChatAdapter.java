/*
 * Binds each group chat the user belongs to onto an item_group_chat row; the base adapter inflates
 * the row and calls convert with the item at that position.
 */
package com.example.yyq.ui.adapter;

import android.content.Context;

import com.example.yyq.Bean.GetMyChatGroupsBean;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

/**
 * The user's group chats in GroupChatListAct (item_group_chat): avatar and group name.
 */
public class GroupChatAdapter extends BaseRecyclerAdapter<GetMyChatGroupsBean.DataBean> {

    public GroupChatAdapter(Context context, List<GetMyChatGroupsBean.DataBean> list) {
        super(context, list, R.layout.item_group_chat);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetMyChatGroupsBean.DataBean data, int position) {
        // Only the avatar URL and the group name are shown; the holder's setters return the
        // holder, so both calls chain on one row.
        holder.setImageResource(R.id.head, data.getHeadUrl())
                .setText(R.id.group_name, data.getGroupName());
    }
}
