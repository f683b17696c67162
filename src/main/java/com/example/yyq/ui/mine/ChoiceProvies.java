/*
 * First step of the picker: it requests areas with getChinaCitys for the provinces extra and keeps
 * only the entries whose area id equals 2236. A tap opens ChoiceCity with the tapped entry's area
 * id as its province id, together with its name, its code, an empty city and the same key, and
 * then this page finishes. ActionTo puts type as an int extra, which initData reads back with a
 * default of 1. onResume calls initData again, so the list is requested again on each return.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.CityBean;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.adapter.ChoiceCityAdapter;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋认证需填写城镇
 *
 */
public class ChoiceProvies extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private String city;
    private String provinces;

    private List<CityBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;
    private ChoiceCityAdapter adapter;

    private String key;

    private String provinceName;

    private String address;

    private static final int REQUEST_SCAN = 0;
    private int type;

    /**
     * Extras use the keys that initData reads; key is passed on unchanged to ChoiceCity when a row
     * is tapped.
     */
    public static void ActionTo(Context context, String provinces, String city, int type, String provinceName, String key) {
        Intent intent = new Intent(context, ChoiceProvies.class);
        intent.putExtra("city", city);
        intent.putExtra("provinces", provinces);
        intent.putExtra("type", type);

        intent.putExtra("provinceName", provinceName);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_choice_city;
    }

    @Override
    protected void initView() {
        title.setText("请选择房屋所在的省份");
    }

    @Override
    protected void initData() {

        httpUtils = new HttpUtils(context);
        city = getIntent().getStringExtra("city");
        provinces = getIntent().getStringExtra("provinces");
        provinceName = getIntent().getStringExtra("provinceName");

        key = getIntent().getStringExtra("key");

        type = getIntent().getIntExtra("type",1);

        initList();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
    }

    private void initList() {
        // Page 1 clears on success, empty data marks that there are no more, and otherwise the
        // list is cleared on any page before the filter loop below fills it.
        httpUtils.getChinaCitys(provinces, new SuccessError<CityBean>() {
            @Override
            public void success(CityBean bean) {
                if (page_index == 1) {
                    list.clear();
                }
                if (DataUtil.isListNo(bean.getData())) {
                    recyclerview.setNoMore();
                    return;
                }
                if (page_index != 1) {
                    list.clear();
                }
                // 只保留区域 id 为 2236 的省份
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Only exact area id matches are added, and the view refreshes after each one;
                    // if nothing matches, the list stays empty and no error is shown.
                    if (bean.getData().get(i).getAreaid() == 2236) {
                        list.add(bean.getData().get(i));
                        recyclerview.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void error() {
                recyclerview.showError();
            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter = new ChoiceCityAdapter(context, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // Both callbacks only change the inherited page_index and rerun initList, which applies
        // the same filter.
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                page_index += 1;
                initList();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                initList();
            }
        });
        adapter.setOnItemClickListener((view, itemView, position) -> {
            ImageView choice = itemView.findViewById(R.id.choice);
            choice.setVisibility(View.VISIBLE);
            // The tapped entry's area id becomes ChoiceCity's provinces, which that page sends to
            // getChinaCitys; city is passed as an empty string, and finishing here means going
            // back skips this page.
            ChoiceCity.ActionTo(context, String.valueOf(list.get(position).getAreaid()),"",
                    list.get(position).getAreaname(), list.get(position).getAreacode(), key);
            finish();
        });
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the extras and repeats the filtered request on every resume, with a new
        // HttpUtils.
        initData();
    }
}
