/*
 * Lists industries for the user to pick one. initData fetches the level whose parent is "0",
 * refills list and notifies the adapter built in setAdapter. Each row reuses item_choice_city and
 * is ticked when it equals the caller's current value. A tap saves that name with changeInfo and
 * finishes once the save succeeds.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.Bean.GetIndustryBean;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择行业: lists the top-level industries (parentId "0"); a tap saves the choice to the profile
 * and closes. The callers (ChangeDateAct, IWantToRunAct) read the profile again on resume.
 */
public class IdBusinessAct extends BaseAty {
    private final List<GetIndustryBean.DataBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<GetIndustryBean.DataBean> adapter;
    private HttpUtils httpUtils;
    /**
     * Holds the caller's shown text; when that text is 未设置 or any name not in the list, no row is
     * ticked.
     */
    private String current;

    /**
     * current is the value now shown by the caller; a row with that name gets the tick.
     */
    public static void ActionTo(Context context, String current) {
        Intent intent = new Intent(context, IdBusinessAct.class);
        intent.putExtra("industry", current);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_id_business;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        current = getIntent().getStringExtra("industry");
        httpUtils.getIndustry("0", bean -> {
            list.clear();
            // A null data field leaves the list empty instead of keeping older rows.
            if (bean.getData() != null) {
                list.addAll(bean.getData());
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("选择行业");
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<GetIndustryBean.DataBean>(context, list, R.layout.item_choice_city) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetIndustryBean.DataBean bean, int position) {
                holder.setText(R.id.city, bean.getName());
                // The match is by exact name, so a row is ticked only when its name equals current
                // character for character.
                holder.setVisible(R.id.choice, bean.getName().equals(current) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, itemView, position) -> {
            String name = list.get(position).getName();
            // The name goes in the fourth changeInfo field, the industry slot; the other fields
            // are empty and so left unchanged. finish runs only inside the success callback.
            httpUtils.changeInfo("", "", "", name, "", () -> {
                tosat("修改成功！");
                finish();
            });
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
