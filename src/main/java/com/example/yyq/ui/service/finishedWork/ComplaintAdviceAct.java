/*
 * Shows a list screen with a title bar whose text button is hidden and replaced by an image button
 * with an add icon; the back button closes it. The activity keeps a string list and an HTTP helper
 * as fields, and setAdapter builds a recycler adapter over that list with the
 * item_complaint_advice row layout, a vertical layout and a divider. The list starts empty in this
 * class, and the add button, row binding and row clicks register handlers without further work
 * here.
 */
package com.example.yyq.ui.service.finishedWork;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉建议
 */
public class ComplaintAdviceAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * Row data handed to the adapter in setAdapter; it starts empty.
     */
    private List<String> list = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    private HttpUtils httpUtils;

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void initView() {
        title.setText("投诉建议");
        // Swaps the title bar's text button for an image button that shows the add icon.
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.sj_add);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        img.setOnClickListener(v -> {

        });
    }

    @Override
    protected void setAdapter() {
        // Each row is inflated from item_complaint_advice, and convert is called per row with that
        // row's string and position.
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_complaint_advice) {
            @Override
            public void convert(BaseRecyclerHolder holder, String data, int position) {

            }
        };
        // Rows stack vertically, with a divider in the bg color between them.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> {

        });
        // Asks the adapter to redraw every row from the current list contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_complaint_advice;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
