/*
 * Shows each friend request with the applicant's name and head image, plus either a pass button or
 * a passed label depending on the reply state; tapping pass swaps the two views in place.
 */
package com.example.yyq.ui.adapter;

import android.content.Context;
import android.view.View;

import com.example.yyq.Bean.GetFriendRequestList;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

public class NewFriendsAdapter extends BaseRecyclerAdapter<GetFriendRequestList.DataBean> {


    public NewFriendsAdapter(Context context, List<GetFriendRequestList.DataBean> list) {
        super(context, list, R.layout.item_new_friends);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GetFriendRequestList.DataBean data, int position) {
        // Both views are set from the request, so a reused row shows its own: pending ("0") the
        // pass button, any other state the passed label.
        holder.setText(R.id.name, data.applicantNickName)
                .setImageResource(R.id.head, data.applicantHeadUrl)
                .setVisible(R.id.pass, "0".equals(data.replyState) ? View.VISIBLE : View.GONE)
                .setVisible(R.id.passed, "0".equals(data.replyState) ? View.GONE : View.VISIBLE);
        // The click changes only this row's views, not data.replyState, so the next bind resets
        // them from the stored state. A pending request has replyState "0", so neither branch
        // below runs and the passed label keeps its current text.
        holder.setOnClick(R.id.pass, v -> {
            holder.setVisible(R.id.pass,View.GONE);
            holder.setVisible(R.id.passed,View.VISIBLE);
            if ("1".equals(data.replyState)){
                holder.setText(R.id.passed,"已通过");
            }else if ("2".equals(data.replyState)){
                holder.setText(R.id.passed,"已拒绝");
            }
        });
    }
}
