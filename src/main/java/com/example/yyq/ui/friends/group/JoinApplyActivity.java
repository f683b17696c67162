/*
 * Lists group join applications and lets a pending one be approved directly from its row. The list
 * is fetched into the list field that the adapter draws from, and each row's look depends on its
 * reply state. Tapping a row opens the detail screen, where the application can also be rejected.
 * onResume calls initData, which fetches the list again so changes made there show on return.
 */
package com.example.yyq.ui.friends.group;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetGroupApplyListBean;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JoinApplyActivity extends BaseAty {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private HttpUtils httpUtils;
    private BaseRecyclerAdapter<GetGroupApplyListBean.DataBean> adapter;
    private List<GetGroupApplyListBean.DataBean> list = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.act_join_apply;
    }

    @Override
    protected void initView() {
        title.setText("加入申请");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        initList();

    }

    private void initList() {
        // The request takes no page argument, and both page branches clear the list, so each
        // response replaces all rows. An empty response leaves the list cleared and marks that
        // there is no more data.
        httpUtils.getGroupApplyList(bean -> {
            if (page_index == 1)
                list.clear();
            if (page_index != 1)
                list.clear();
            if (DataUtil.isListNo(bean.getData())) {
                recyclerview.setNoMore();
                return;
            }
            list.addAll(bean.getData());
            recyclerview.notifyDataSetChanged();
        });

    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<GetGroupApplyListBean.DataBean>(context,list,R.layout.item_new_friends) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetGroupApplyListBean.DataBean bean, int i) {
                holder.setImageResource(R.id.head,bean.getApplicantHeadUrl()).
                        setText(R.id.name,bean.getApplicantNickName());
                // Sex "0" shows the male icon and any other value the female one; getApplicantSex
                // must not return null.
                if (bean.getApplicantSex().equals("0")){
                    holder.setImageResource(R.id.sex_img,R.mipmap.man_img);
                }else {
                    holder.setImageResource(R.id.sex_img,R.mipmap.woman_img);
                }
                holder.setText(R.id.group_name,"申请加入" + bean.getChatGroupName() + "群");
                // Reply states: "0" is pending and shows the approve button, "1" is approved, "2"
                // is rejected, and any other value is shown as expired.
                if (bean.getReplyState().equals("0")){
                    holder.setVisible(R.id.pass, View.VISIBLE).setVisible(R.id.passed, View.GONE);
                    // Approving sends reply code "1" with the application id. It then updates this
                    // row at once and fetches the list again so that the stored state becomes "1".
                    holder.setOnClick(R.id.pass, view -> httpUtils.replyGroupApplyfor(bean.getId(), "1", () -> {
                        holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE);
                        holder.setText(R.id.passed,"已通过");
                        tosat("已通过!");
                        initData();
                        adapter.notifyDataSetChanged();
                    }));

                }else if (bean.getReplyState().equals("1")){
                    holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed,"已通过");
                }else if (bean.getReplyState().equals("2")){
                    holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed,"已拒绝");
                }else {
                    holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed,"已过期");
                }

            }
        };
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
        adapter.setOnItemClickListener((parent, itemView, i) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // A null application text is passed as an empty string, because the detail screen
                // calls length on it.
                String content = list.get(i).getApplyContent() == null?"":list.get(i).getApplyContent();
                // Passes the applicant id first and the application id second, matching the id and
                // newid extras of the detail screen.
                GroupPassOrNotAct.actionTo(context,list.get(i).getApplicantId(),list.get(i).getId(),content,list.get(i).getReplyState());
            }
        });
        adapter.notifyDataSetChanged();


    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initData on every resume, which creates a new HttpUtils and reloads the list.
        initData();
    }
}
