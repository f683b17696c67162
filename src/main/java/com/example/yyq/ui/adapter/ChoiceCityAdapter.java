package com.example.yyq.ui.adapter;

import android.content.Context;
import android.view.View;

import com.example.yyq.Bean.CityBean;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.List;

/**
 * Region rows for ChoiceProvies and ChoiceCity; the tick is shown by the screen on the tapped row.
 */
public class ChoiceCityAdapter extends BaseRecyclerAdapter<CityBean.DataBean> {

    public ChoiceCityAdapter(Context context, List<CityBean.DataBean> list) {
        super(context, list, R.layout.item_choice_city);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CityBean.DataBean bean, int position) {
        holder.setText(R.id.city, bean.getAreaname());
        holder.setVisible(R.id.choice, View.INVISIBLE);
    }
}
