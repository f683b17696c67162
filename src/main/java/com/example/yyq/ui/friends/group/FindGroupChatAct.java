/*
 * Searches chat groups by the text in the edit box, lists the results, and lets the user open a
 * group or ask to join it. Tapping seach calls initList, whose reply fills the shared list that
 * the adapter built in setAdapter draws through recyclerview. The join button in a row sends a
 * join request and closes the screen once it succeeds. Tapping a row opens one of two detail
 * screens, chosen by the row's isJoin value.
 */
package com.example.yyq.ui.friends.group;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.SearchChatGroupBean;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.config.SuccessBack;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindGroupChatAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * The adapter and the activity share one list object, so changes to list appear after a
     * notifyDataSetChanged on recyclerview.
     */
    private BaseRecyclerAdapter<SearchChatGroupBean.DataBean> adapter;
    /**
     * Holds the current search results. Only initList fills it; row binding and the click handlers
     * read it by position.
     */
    private List<SearchChatGroupBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.act_find_group_chat;
    }

    @Override
    protected void initView() {
        title.setText("查找群聊");
    }

    @Override
    protected void initData() {
        // Both initList and the join button use httpUtils, so they depend on this assignment
        // having run.
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        // Hides the soft keyboard before closing, so it does not stay open over the previous
        // screen.
        back.setOnClickListener(v -> {
            DataUtil.HideKeyboard(edit);
            finish();
        });
        seach.setOnClickListener(v->{
            initList();
        });
    }


    /**
     * Sends the current edit text as the search term. When page_index is 1 the reply first clears
     * list. Then an empty reply marks the list as ended; otherwise its groups are appended.
     * Example: on page 1, an empty reply leaves the list empty and shows no more, and a reply with
     * three groups shows exactly those three.
     */
    private void initList() {
        httpUtils.selectChatgroup(edit.getText().toString(), new SuccessBack<SearchChatGroupBean>() {
            @Override
            public void success(SearchChatGroupBean bean) {
                if (page_index==1){
                    list.clear();
                    recyclerview.notifyDataSetChanged();
                }
                if (DataUtil.isListNo(bean.data)) {
                    recyclerview.setNoMore();
                    return;
                }
                list.addAll(bean.data);
                recyclerview.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<SearchChatGroupBean.DataBean>(context, list, R.layout.item_find_group_chat) {
            @Override
            public void convert(BaseRecyclerHolder holder, SearchChatGroupBean.DataBean bean, int i) {
                if (bean != null) {
                    holder.setText(R.id.add_new_name, bean.groupName)
                            .setImageResource(R.id.add_new_img, bean.headUrl)
                            .setText(R.id.add_new_phone, bean.groupNo);
                    // An isJoin of "1" hides the join button. Any other value shows it and wires
                    // up the request.
                    if (bean.isJoin.equals("1")) {
                        holder.setVisible(R.id.join, View.GONE);
                    } else {
                        holder.setVisible(R.id.join, View.VISIBLE);
                        holder.setOnClick(R.id.join, v -> {
                            // The button is hidden at once, before the reply arrives, so the row
                            // cannot be tapped again while it is hidden.
                            holder.setVisible(R.id.join, View.GONE);
                            // Sends the join request for the group at position i with fixed
                            // arguments. The screen closes only in the success callback.
                            httpUtils.sendGroupRequest(list.get(i).id, "", "1", "", () -> {
                                DataUtil.HideKeyboard(edit);
                                finish();
                            });
                        });
                    }
                }
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                // The search is not paged: every result came with the first reply.
                recyclerview.setNoMore();
            }

            @Override
            public void Refresh() {
                // Resetting page_index to 1 makes initList clear the list before it adds the new
                // reply.
                page_index = 1;
                initList();
            }
        });
        // Rapid taps are dropped with a toast. A row whose isJoin is "0" opens
        // UnMyGroupDetailsAct. Any other value opens GroupChatDetailsAct with room 1, the same
        // room GroupChatListAct passes.
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            } else {
                DataUtil.HideKeyboard(edit);
                if (list.get(position).isJoin.equals("0")){
                    UnMyGroupDetailsAct.ActionTo(context,list.get(position).id);
                }else {
                    GroupChatDetailsAct.ActionTo(context, list.get(position).id,list.get(position).groupName,list.get(position).headUrl,1);
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
