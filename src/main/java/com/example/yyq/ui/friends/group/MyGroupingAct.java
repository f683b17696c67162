/*
 * Screen listing the current user's friend groupings. It fetches them for APP.RongyunId through
 * getFriendGroupList into list, which MyGroupingAdp displays, and its header button opens
 * ManagementGroupingAct. onResume calls initData again, so the list reloads whenever the screen
 * returns to the foreground, for example after managing groupings. The type extra is kept in
 * typing for row taps.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.adapter.MyGroupingAdp;
import com.example.yyq.ui.friends.grouping.ManagementGroupingAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyGroupingAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.button)
    TextView button;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private List<GetFriendGroupList.DataBean> list = new ArrayList<>();

    private MyGroupingAdp adapter;

    private HttpUtils httpUtils;

    /**
     * Read from the type extra with default 0. Row taps switch on it, and case 0 does nothing.
     */
    private int typing;

    /**
     * Only the type extra is passed, and initView reads it back with default 0.
     */
    public static void ActionTo(Context context, int type) {
        Intent intent = new Intent(context, MyGroupingAct.class);

        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_my_grouping;
    }

    @Override
    protected void initView() {
        title.setText("我的分组");
        button.setText("管理");

        typing = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());

        button.setOnClickListener(view -> {
            // Taps that come too close together get a toast instead of opening the management
            // screen.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(ManagementGroupingAct.class);
            }
        });
    }

    @Override
    protected void initData() {
        // A new HttpUtils is created on every initData call, which includes each onResume.
        httpUtils = new HttpUtils(context);
        setData();
    }

    private void setData() {
        httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList bean) {
                // When page_index is 1, the old groupings are dropped before the refill, so a
                // reload replaces the rows rather than duplicating them.
                if (page_index == 1) {
                    list.clear();
                }
                // An empty result marks the list as having no more items and returns before
                // notifying.
                if (DataUtil.isListNo(bean.data)) {
                    recyclerview.setNoMore();
                    return;
                }
                list.addAll(bean.data);
                recyclerview.notifyDataSetChanged();
            }

            @Override
            public void error() {

            }
        });

    }

    @Override
    protected void setAdapter() {
        adapter = new MyGroupingAdp(context, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        // What a tap does depends on typing. For 0 it does nothing.
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            switch (typing) {
                case 0:
                    break;

            }
        });

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes changes made in ManagementGroupingAct show on return.
        initData();
    }
}
