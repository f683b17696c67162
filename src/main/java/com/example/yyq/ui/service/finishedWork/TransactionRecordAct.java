/*
 * Shows the transaction record list with a fixed title and an add icon in place of the header's
 * text button. initView sets up the header, initData creates the HttpUtils helper and calls
 * getList, and setAdapter attaches a one-layout adapter over the list field. Unlike
 * NewTransactionRecordAct, onResume only calls through to the superclass, so none of this setup is
 * repeated when the screen returns.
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
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 事务记录
 */
public class TransactionRecordAct extends BaseAty {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;
    /**
     * HTTP helper built from the activity context in initData.
     */
    private HttpUtils httpUtils;
    private List<String> list = new ArrayList<>();

    private BaseRecyclerAdapter<String> adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.act_transaction_record;
    }

    @Override
    protected void initData() {
        // A new helper is created each time initData runs, before getList uses the screen's state.
        httpUtils = new HttpUtils(context);
        getList();
    }

    private void getList() {

    }

    @Override
    protected void initView() {
        title.setText("事务记录");
        // The header's text button is hidden and the image view is shown with the add icon in its
        // place.
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.sj_add);
    }

    @Override
    protected void setListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setAdapter() {
        // All rows share the item_transaction layout, and convert binds nothing to its views.
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_transaction) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position) {

            }
        };

        // Vertical linear layout; unlike NewTransactionRecordAct, no divider decoration is set.
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, parent, position) -> {
        });

        adapter.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
