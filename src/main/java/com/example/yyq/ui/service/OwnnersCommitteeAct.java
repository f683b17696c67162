/*
 * Owners' committee home screen: loads the community's term, then that term's committee data, and
 * lists members horizontally and committee items vertically. getMsg nests two HttpUtils calls
 * because the second request needs the term from the first. The result refills list1 and list2,
 * which adapter1 and adapter2 (built in setAdapter) hold by reference, and decides whether the
 * committee-only initiate links and tip header show. Text links open the pending-affairs and
 * complaint/advice screens, and the header button opens OwnnerMemberAct on its first tab.
 */
package com.example.yyq.ui.service;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.SelectOwnerCommitteeVoteEstablished;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.service.finishedWork.AddComplaintAdviceAct;
import com.example.yyq.ui.service.finishedWork.AddTransactionAct;
import com.example.yyq.ui.service.finishedWork.ComplaintAdviceAct;
import com.example.yyq.ui.service.finishedWork.TransactionRecordAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OwnnersCommitteeAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.recyclerview1)
    XRecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    XRecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    XRecyclerView recyclerview3;
    @BindView(R.id.recyclerview4)
    XRecyclerView recyclerview4;
    @BindView(R.id.title_linear)
    LinearLayout title_linear;
    //代办事务更多
    @BindView(R.id.look_more1)
    TextView look_more1;
    //代办事务发起
    @BindView(R.id.sponsor1)
    TextView sponsor1;
    //投诉更多
    @BindView(R.id.look_more2)
    TextView look_more2;
    //投诉发起
    @BindView(R.id.sponsor2)
    TextView sponsor2;
    /**
     * Members shown by adapter1; it is cleared and refilled in place, so the adapter keeps working
     * on the same list object.
     */
    private List<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeMembersBean> list1 = new ArrayList<>();
    /**
     * Committee items shown by adapter2, refilled in place like list1.
     */
    private List<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeItemsBean> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    private List<String> list4 = new ArrayList<>();
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeMembersBean> adapter1;
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeItemsBean> adapter2;
    private BaseRecyclerAdapter<String> adapter3;
    private BaseRecyclerAdapter<String> adapter4;
    private HttpUtils httpUtils;
    @BindView(R.id.gone_linear1)
    LinearLayout gone_linear1;
    @BindView(R.id.gone_linear2)
    LinearLayout gone_linear2;

    /**
     * Read in getMsg: 0 hides gone_linear1 and gone_linear2, and any other value shows them.
     */
    int newTime = 0;

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getMsg();
    }

    private void getMsg() {

        // The term from this first response feeds the second request, so the two calls must stay
        // nested.
        httpUtils.getCommunityInfo(APP.communityId, bean -> {
            httpUtils.selectOwnerCommitteeVoteEstablished(APP.communityId, bean.getData().getTerm(), established -> {
                // Only type "3" shows the tip header and both initiate links; every other value
                // hides them. getLoginUserType must not return null, since equals is called on it.
                if (established.getData().getLoginUserType().equals("3")) {//1业主，3业委会，2业主代表，0非业主
                    title_linear.setVisibility(View.VISIBLE);
                    title1.setText(established.getData().getOwnerCommitteeMemberTip());
                    //是业委会的时候才出现这两个存储功能，
                    sponsor1.setVisibility(View.VISIBLE);
                    sponsor2.setVisibility(View.VISIBLE);
                } else {
                    title_linear.setVisibility(View.GONE);
                    sponsor1.setVisibility(View.GONE);
                    sponsor2.setVisibility(View.GONE);
                }
                // An empty member list leaves list1 as it was, so members already on screen stay
                // instead of being cleared; list2 below behaves the same.
                if (established.getData().getOwnerCommitteeMembers().size() != 0) {
                    list1.clear();
                    list1.addAll(established.getData().getOwnerCommitteeMembers());
                    recyclerview1.notifyDataSetChanged();
                }
                if (established.getData().getOwnerCommitteeItems().size() != 0) {

                    list2.clear();
                    list2.addAll(established.getData().getOwnerCommitteeItems());
                    recyclerview2.notifyDataSetChanged();
                }
                //第一次进来的时候，不需要展开和折叠功能
                if (newTime == 0) {
                    gone_linear1.setVisibility(View.GONE);
                    gone_linear2.setVisibility(View.GONE);
                } else {
                    gone_linear1.setVisibility(View.VISIBLE);
                    gone_linear2.setVisibility(View.VISIBLE);
                }
            });
        });


    }

    @Override
    protected void initView() {
        title.setText("业主委员会");
        button.setText("前期回顾");
    }

    @Override
    protected void setListener() {
        //点击退出
        back.setOnClickListener(view -> {
            OwnnersCommitteeAct.this.finish();
        });
        //前期回顾
        button.setOnClickListener(view -> {
            OwnnerMemberAct.actionAty(context, 0);
        });
        //代办事务更多
        look_more1.setOnClickListener(view -> {
            intentTo(TransactionRecordAct.class);
        });
        //代办事务发起
        sponsor1.setOnClickListener(view -> {
            intentTo(AddTransactionAct.class);
        });
        //投诉建议更多
        look_more2.setOnClickListener(view -> {
            intentTo(ComplaintAdviceAct.class);
        });
        //投诉建议 发起
        sponsor2.setOnClickListener(view -> {
            intentTo(AddComplaintAdviceAct.class);
        });
    }

    @Override
    protected void setAdapter() {
        /////////////////////////////////第一个////////////////////
        adapter1 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeMembersBean>(context, list1, R.layout.item_convent_working1) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeMembersBean bean, int position) {
                holder.setText(R.id.job, bean.getMemberTypeDesc());
                // Falls back to the local tx image when the URL is null or empty.
                if (bean.getHeadUrl() != null && bean.getHeadUrl().length() > 0) {
                    holder.setImageResource(R.id.head, bean.getHeadUrl());
                } else {
                    holder.setImageResource(R.id.head, R.mipmap.tx);
                }
                holder.setText(R.id.name, bean.getRealName());
            }
        };
        recyclerview1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview1.setAdapter(adapter1);
        // Joins building, unit, floor and apartment into one house number, with "-" before a part
        // only when some earlier part is non-empty. For example, building 3, unit 2, floor 5,
        // apartment 501 gives "3-2-5-501"; with no building and no unit, floor 5 and apartment 501
        // give "5-501". Null parts and parts whose text is empty add nothing.
        adapter1.setOnItemClickListener((view, itemView, position) -> {
            String houseNo;
            String loudong = "";
            String dan = "";
            String cel = "";
            String lou = "";
            if (list1.get(position).getRidgepoleNo() != null) {
                loudong = String.valueOf(list1.get(position).getRidgepoleNo());
            }

            if (list1.get(position).getUnitNo() != null) {
                if (list1.get(position).getUnitNo().toString().length() != 0) {
                    if (!loudong.isEmpty()) {
                        dan = "-" + list1.get(position).getUnitNo();
                    } else {
                        dan = String.valueOf(list1.get(position).getUnitNo());
                    }
                } else {
                    dan = String.valueOf(list1.get(position).getUnitNo());
                }
            }
            if (list1.get(position).getFloorNo() != null) {
                if (list1.get(position).getFloorNo().toString().length() != 0) {
                    if (loudong.isEmpty() && dan.isEmpty()) {
                        lou = String.valueOf(list1.get(position).getFloorNo());
                    } else {
                        lou = "-" + list1.get(position).getFloorNo();
                    }
                } else {
                    lou = String.valueOf(list1.get(position).getFloorNo());
                }

            }
            if (list1.get(position).getApartmentNo() != null) {
                if (list1.get(position).getApartmentNo().toString().length() != 0) {
                    if (loudong.isEmpty() && dan.isEmpty() && lou.isEmpty()) {
                        cel = String.valueOf(list1.get(position).getApartmentNo());
                    } else {
                        cel = "-" + list1.get(position).getApartmentNo();
                    }
                } else {
                    cel = String.valueOf(list1.get(position).getApartmentNo());
                }
            }

            houseNo = loudong + dan + lou + cel;
            String iddentity = "";
            // Uses the industry as the identity when the member type is empty, otherwise the
            // member type; getMemberType must not be null here.
            if (list1.get(position).getMemberType().isEmpty()) {
                iddentity = String.valueOf(list1.get(position).getIndustry());
            } else {
                iddentity = list1.get(position).getMemberType();
            }
            //跳转到业主委员会成员的详情
            BehalfDetailsAty.actionTo(context,
                    String.valueOf(list1.get(position).getHeadUrl()),
                    list1.get(position).getRealName(),
                    list1.get(position).getMemberTypeDesc(),
                    houseNo,
                    list1.get(position).getCellPhone(),
                    String.valueOf(list1.get(position).getSex()),
                    String.valueOf(list1.get(position).getAge()),
                    iddentity,
                    String.valueOf(list1.get(position).getManifesto()),
                    String.valueOf(list1.get(position).getIntro()));
        });
        adapter1.notifyDataSetChanged();
        /////////////////////////////////第二个////////////////////
        adapter2 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeItemsBean>(context, list2, R.layout.item_convent_working2) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteEstablished.DataBean.OwnerCommitteeItemsBean bean, int position) {
                // Numbers items from 1: position 0 with title "X" shows as "1、X".
                holder.setText(R.id.title, (position + 1) + "、" + bean.getItemTitle());
                //查看点击详情
                holder.setOnClick(R.id.two, view -> {
                    // A second tap that comes too soon only shows a toast, so LookMsgAct is not
                    // opened twice.
                    if (NoFastClickUtils.isFastClick()) {
                        ToastUtil.toast("点击间隔太短！");

                    } else {
                        LookMsgAct.acitonTo(context, bean.getItemContent(), bean.getItemTitle());
                    }
                });
            }
        };
        // With no orientation given, the manager lays items out vertically, unlike the horizontal
        // member list.
        recyclerview2.setLayoutManager(new LinearLayoutManager(context));
        recyclerview2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
        /////////////////////////////////第三个////////////////////
        adapter3 = new BaseRecyclerAdapter<String>(context, list3, R.layout.item_hall_affice) {
            @Override
            public void convert(BaseRecyclerHolder holder, String o, int position) {
            }
        };
        recyclerview3.setLayoutManager(new LinearLayoutManager(context));
        recyclerview3.setAdapter(adapter3);
        adapter3.setOnItemClickListener((view, itemView, position) -> {
        });
        adapter3.notifyDataSetChanged();
        /////////////////////////////////第四个////////////////////
        adapter4 = new BaseRecyclerAdapter<String>(context, list4, R.layout.item_complaint_advice) {
            @Override
            public void convert(BaseRecyclerHolder holder, String o, int position) {

            }
        };
        recyclerview4.setLayoutManager(new LinearLayoutManager(context));
        // Only the fourth list gets a divider, drawn in the bg colour.
        recyclerview4.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview4.setAdapter(adapter4);
        adapter4.setOnItemClickListener((view, itemView, position) -> {
        });

        adapter4.notifyDataSetChanged();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_ownner_committee;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
