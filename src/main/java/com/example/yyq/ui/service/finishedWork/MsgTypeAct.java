/*
 * Shows a list of information types; tapping a row shows that row's check image and opens
 * AddItemVoteAct. Callers start it through ActionTo, which puts four strings into the intent, and
 * initData reads them back under the same keys. The item click then passes those four values on
 * unchanged. The row list starts empty in this class.
 */
package com.example.yyq.ui.service.finishedWork;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgTypeAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private List<String> list = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    private String type;
    private String type1;
    private String text;
    private String newType;

    /**
     * Extras are keyed type, text, type1 and newType. The argument order here differs from the
     * field order but matches the order AddItemVoteAct.actionTo takes.
     */
    public static void ActionTo(Context context, String type, String text, String type1, String newType) {
        Intent intent = new Intent(context, MsgTypeAct.class);
        intent.putExtra("type", type);
        intent.putExtra("text", text);
        intent.putExtra("type1", type1);
        intent.putExtra("newType", newType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, so an intent not built by ActionTo leaves
        // these fields null, and the nulls are passed onward.
        type = getIntent().getStringExtra("type");
        text = getIntent().getStringExtra("text");
        type1 = getIntent().getStringExtra("type1");
        newType = getIntent().getStringExtra("newType");
    }

    @Override
    protected void initView() {
        title.setText("信息类型");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void setAdapter() {
        // Rows reuse the item_choice_city layout, and each label goes into its city view.
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_choice_city) {
            @Override
            public void convert(BaseRecyclerHolder holder, String data, int position) {
                holder.setText(R.id.city, data);
            }
        };
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> {
            // The check image is looked up inside the tapped row's view, shown before navigating,
            // and not hidden again here.
            ImageView choice = view.findViewById(R.id.choice);
            choice.setVisibility(View.VISIBLE);
            // Passes on the four intent values rather than the tapped row's position or text, so
            // every row opens the next screen with the same data.
            AddItemVoteAct.actionTo(context, type, text, type1, newType);
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_msg_type;
    }
}
