/*
 * Lets the user search for a person by the typed key, lists the match, and opens the
 * friend-information screen when a row is tapped. The search button and pull-to-refresh both set
 * page_index to 1 and call initList, while load-more increments it first. initList sends the
 * request, and on success it fills the list that was handed to the adapter in setAdapter, then
 * refreshes the recycler view.
 */
package com.example.yyq.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetUserInfoByCellPhone;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.adapter.AddNewFriendsAdapter;
import com.example.yyq.utils.HttpUtils;
import com.google.gson.Gson;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddFriendsAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recyclerview_add_new_friends)
    XRecyclerView recyclerview;
    private AddNewFriendsAdapter adapter;
    private HttpUtils httpUtils;
    /**
     * Backs the adapter directly; it holds at most one search result, because each page-1 reply
     * clears it before adding.
     */
    private List<GetUserInfoByCellPhone.DataBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        httpUtils = new HttpUtils(context);
        title.setText("添加好友");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            DataUtil.HideKeyboard(edit);
            finish();
        });
        seach.setOnClickListener(v -> {
            DataUtil.HideKeyboard(edit);
            page_index = 1;
            initList();
        });
    }

    //初始化列表数据
    private void initList() {
        // An empty key sends no request and leaves the current rows as they are.
        if (!edit.getText().toString().equals("")) {
            httpUtils.getUserInfoByKey(edit.getText().toString(), new SuccessError<GetUserInfoByCellPhone>() {
                @Override
                public void success(GetUserInfoByCellPhone data) {
                    // The response is turned back into JSON and checked for the text "data". If it
                    // is missing, no user matches: the list is emptied and stops loading more.
                    if (!new Gson().toJson(data).contains("data")) {
                        list.clear();
                        recyclerview.setNoMore();
                        return;
                    }
                    // Page 1 replaces the rows. The search is not paged: its one match came with the
                    // first reply, so a later page adds nothing. page_index is inherited from BaseAty.
                    if (page_index == 1) {
                        list.clear();
                    } else {
                        recyclerview.setNoMore();
                        return;
                    }
                    // singleton wraps the single DataBean so it can be added as a one-row
                    // collection.
                    list.addAll(Collections.singleton(data.getData()));
                    recyclerview.notifyDataSetChanged();
                }

                // A failed request changes nothing on screen.
                @Override
                public void error() {

                }
            });
        }

    }

    @Override
    protected void setAdapter() {
        adapter = new AddNewFriendsAdapter(context, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));//布局样式
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));//设置间距
        recyclerview.setAdapter(adapter);//设置适配器
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                // Load-more reaches the page_index > 1 branch in initList, which only marks the
                // list as having no more rows.
                page_index++;
                initList();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                initList();
            }
        });
        // position indexes the shared list, so the tapped row maps to the DataBean whose fields
        // are passed along.
        adapter.setOnItemClickListener((view, itemView, position) -> FriendsInformationAct.IntentTo(context, list.get(position).getHeadUrl(), list.get(position).getNickName(), list.get(position).getNo(), list.get(position).getZodiac(), list.get(position).getIndustry(), list.get(position).getId(), list.get(position).getFriend()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Only defers to BaseAty and adds no behavior.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_friends;
    }
}
