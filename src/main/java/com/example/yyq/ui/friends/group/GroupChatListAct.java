/*
 * Lists the groups the user belongs to, with entries for joining groups, for group requests with
 * an unread badge, and a button to find groups. initData creates httpUtils and starts the badge
 * request and the list request. onResume calls initData again, so each return to the screen
 * refreshes both. Row taps open GroupChatDetailsAct in room 1.
 */
package com.example.yyq.ui.friends.group;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetMyChatGroupsBean;
import com.example.yyq.R;
import com.example.yyq.ui.adapter.GroupChatAdapter;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupChatListAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private GroupChatAdapter adapter;
    /**
     * Shared with GroupChatAdapter. Replies replace its contents and then recyclerview is
     * notified.
     */
    private List<GetMyChatGroupsBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;
    @BindView(R.id.into1)
    LinearLayout into1;
    @BindView(R.id.into2)
    LinearLayout into2;
    @BindView(R.id.unread_number2)
    TextView unread_number2;

    private int qwe = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.act_group_chat_list;
    }

    @Override
    protected void initView() {
        button.setText("查找群聊");
        title.setText("群聊");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getGroupApply();
        initList();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        into1.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            } else {
                // Opens JoinGroupChatAct with "1" as its second argument and every other argument
                // blank.
                JoinGroupChatAct.ActionTo(context,"","1","","",
                        "","","");
            }
        });

        into2.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            } else {
                // The badge is hidden only when the clear-count request succeeds, while the
                // request screen opens at once without waiting for it.
                httpUtils.cleanUserMessageCount("3", () -> unread_number2.setVisibility(View.INVISIBLE));
                intentTo(JoinApplyActivity.class);
            }
        });
        button.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            } else {
                intentTo(FindGroupChatAct.class);
            }
        });
    }

    private void initList() {

        // Both page checks clear the list, so every reply replaces it whole. After LoadMore raises
        // page_index to 2, the list shows only the newest reply.
        httpUtils.getMyChatGroups(bean -> {
            if (page_index == 1) {
                list.clear();
            }
            if (page_index!=1){
                list.clear();
            }
            list.addAll(bean.getData());
            recyclerview.notifyDataSetChanged();
        });
    }

    private void getGroupApply() {
        httpUtils.getUserMessageCount("3", bean -> {
            // A value of "0" hides the badge; any other value shows it.
            if (bean.getData().getIsUnreadMessage().equals("0")) {
                unread_number2.setVisibility(View.INVISIBLE);
            } else {
                unread_number2.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter = new GroupChatAdapter(context,list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                page_index++;
                initList();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                initList();
            }
        });
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            } else {
                // Passes the row's id, name and avatar URL with room 1, so the details screen
                // shows the add button and at most four avatars.
                GroupChatDetailsAct.ActionTo(context,list.get(position).getId(),list.get(position).getGroupName(),list.get(position).getHeadUrl(),1);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs again on every resume, which creates a new HttpUtils and refetches the
        // badge and the list.
        initData();
    }


}
