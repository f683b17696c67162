/*
 * Middle step of the picker: it lists the cities that getChinaCitys returns for the province area
 * id it was started with. A tap opens ChangeTown with that city's id, name and code, added to the
 * province name, province code and key it received, and then this page finishes. ActionTo and
 * initData share the extra keys, and onResume calls initData again, so each return to the page
 * re-reads the extras and repeats the request.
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
public class ChoiceCity extends BaseAty {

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
     * Province area code from ChoiceProvies, forwarded to ChangeTown as provinceCode.
     */
    private String provincesCode;

    /**
     * provinces carries the province area id that initList sends; key is passed through unchanged
     * to ChangeTown.
     */
    public static void ActionTo(Context context, String provinces, String city, String provinceName, String provincesCode, String key) {
        Intent intent = new Intent(context, ChoiceCity.class);
        intent.putExtra("city", city);
        intent.putExtra("provinces", provinces);

        intent.putExtra("provinceName", provinceName);

        intent.putExtra("provincesCode", provincesCode);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_choice_city;
    }

    @Override
    protected void initView() {
        title.setText("请选择房屋所在的城市");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

        httpUtils = new HttpUtils(context);
        city = getIntent().getStringExtra("city");
        provinces = getIntent().getStringExtra("provinces");
        provinceName = getIntent().getStringExtra("provinceName");
        provincesCode = getIntent().getStringExtra("provincesCode");

        key = getIntent().getStringExtra("key");

        type = getIntent().getIntExtra("type", 1);

        initList();
    }

    private void initList() {
        // Unlike ChangeTown, nothing is cleared before the request. Page 1 clears on success,
        // empty data marks that there are no more, and non-empty data on any page clears first, so
        // the list holds only the latest response.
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
                list.addAll(bean.getData());
                recyclerview.notifyDataSetChanged();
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
        // Both callbacks only change the inherited page_index and rerun initList.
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

            // The tapped city's area id becomes ChangeTown's city, which it sends to its own
            // getChinaCitys call; finishing here means going back from ChangeTown skips this list.
            ChangeTown.ActionTo(context, provinces, String.valueOf(list.get(position).getAreaid()), provinceName, list.get(position).getAreaname(),
                    provincesCode, list.get(position).getAreacode(), key);
            finish();
        });
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume and builds a new HttpUtils each time.
        initData();
    }
}
