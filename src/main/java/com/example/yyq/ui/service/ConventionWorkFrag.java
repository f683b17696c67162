/*
 * Shows a community's committee-formation screen. A process step fetched for the community decides
 * whether anything loads; for steps "3" to "5" a conference-data request fills four lists and sets
 * which action buttons show. initData fetches and stores the step first. getMsg1 and getMsg2 then
 * send the same conference request: one fills the member, item and fixed-title lists plus the
 * header text, the other fills the candidate list and its count. setAdapter binds the four lists
 * to their recyclers, so the callbacks only change the lists and notify. The lifecycle overrides
 * re-run initData and setListener, guarded by isGetData.
 */
package com.example.yyq.ui.service;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetCommunityInfoBean;
import com.example.yyq.Bean.SelectOwnerCommitteeVoteActivitiesBefore;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseFg;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ConventionWorkFrag extends BaseFg {
    @BindView(R.id.all_num)
    TextView all_num;//全体业主
    @BindView(R.id.people_num)
    TextView people_num;//报名参选业主
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.sponsor)
    TextView sponsor;//发起自荐
    @BindView(R.id.add_behalf)
    TextView add_behalf;//添加代表
    @BindView(R.id.candidate)
    TextView candidate;//我要参选
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    XRecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    XRecyclerView recyclerview3;
    @BindView(R.id.recyclerview4)
    XRecyclerView recyclerview4;
    @BindView(R.id.title_linear)
    LinearLayout title_linear;
    @BindView(R.id.linear_end)
    LinearLayout linear_end;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    /**
     * Each adapter is built over the matching list below, and the request callbacks change those
     * lists in place and then notify the recycler.
     */
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.PreparatoryGroupMembersBean> adapter1;//筹委会
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> adapter2;//筹委会
    private BaseRecyclerAdapter<String> adapter3;//筹委会
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean> adapter4;//筹委会
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.PreparatoryGroupMembersBean> list1 = new ArrayList<>();
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> list2 = new ArrayList<>();
    private List<String> list3 = new ArrayList<>();
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean> list4 = new ArrayList<>();
    private HttpUtils httpUtils;
    /**
     * Stage string from the last getMsg1 reply, read by the sponsor click; it is null until that
     * reply, so the click's String.valueOf gives "null" and no branch matches.
     */
    private String type;
    /**
     * Holds "0" until getMsg1 stores the reply's value; candidate rows read it when they bind and
     * when they are clicked.
     */
    private String loginUserType="0";
    /**
     * Id passed to the self-nomination, vote and run screens; it is null until getMsg1 answers.
     */
    private String activityId;
    /**
     * Candidate count of the last getMsg2 reply, shown in people_num.
     */
    private int listLong =0;
    /**
     * Stored before getMsg1 is called, because that method's callback compares it to "3".
     */
    private String getCommitteeProcessStep;
    /**
     * Set once data has been requested for the current showing and cleared on pause, so each
     * return to the fragment requests again.
     */
    private boolean isGetData = false;//判断是否请求过数据
    private String addressText;

    @Override
    protected int setLayoutId() {
        return R.layout.frag_convent_work;
    }

    @Override
    protected void initView() {
        // Default label; getMsg1 replaces it for stages "2" and "3".
        sponsor.setText("发起自荐活动");

   }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        // The reply's process step is kept in getCommitteeProcessStep and then picks what loads.
        httpUtils.getCommunityInfo(APP.communityId,(GetCommunityInfoBean bean)->{
            getCommitteeProcessStep = bean.getData().getCommitteeProcessStep();
            // Steps "0", "1", "2" and any unknown value hide the three action buttons and both
            // sections and request nothing more; steps "3" to "5" request conference data and
            // leave visibility to getMsg1.
            switch (bean.getData().getCommitteeProcessStep()){
                case "0":
                    sponsor.setVisibility(View.INVISIBLE);
                candidate.setVisibility(View.INVISIBLE);
                    add_behalf.setVisibility(View.INVISIBLE);
                    linear_end.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                    break;
                case "1":
                    sponsor.setVisibility(View.INVISIBLE);
                    candidate.setVisibility(View.INVISIBLE);
                    add_behalf.setVisibility(View.INVISIBLE);
                    linear_end.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                    break;
                case "2":
                    sponsor.setVisibility(View.INVISIBLE);
                    candidate.setVisibility(View.INVISIBLE);
                    add_behalf.setVisibility(View.INVISIBLE);
                    linear_end.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                    break;
                case "3":
                    getMsg1();//获取数据1筹委会，现场会
                    getMsg2();//获取数据2筹委会，现场会
                    break;
                case "4":
                    getMsg1();//获取数据1业主委员会
                    getMsg2();//获取数据2业主委员会
                    break;
                case "5":
                    getMsg1();//获取数据1选举
                    getMsg2();//获取数据2选举
                    break;
                default:
                    sponsor.setVisibility(View.INVISIBLE);
                    candidate.setVisibility(View.INVISIBLE);
                    add_behalf.setVisibility(View.INVISIBLE);
                    linear_end.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                    break;
            }
        });



    }
    private void getMsg1() {
        // Fills the header texts, the role-based buttons and the member, item and title lists from
        // one reply.
        httpUtils.getPrepareConferenceData(APP.communityId,APP.term,(SelectOwnerCommitteeVoteActivitiesBefore bean)->{

            // title1 keeps its layout text unless the reply carries a non-empty tip.
            if (!bean.getData().getPreparaoryGroupMemberTip().isEmpty()&&bean.getData().getPreparaoryGroupMemberTip().length()>0){
                title1.setText(bean.getData().getPreparaoryGroupMemberTip());
            }
              // Kept in the field so candidate rows bound later, and their clicks, see the role
              // from this reply.
              loginUserType=bean.getData().getLoginUserType();
            //筹委现场会进行中时判断登录者类型才能获取相应的功能
            if (getCommitteeProcessStep.equals("3")){
                // Role "1" hides the sponsor and add buttons; any other role shows them together
                // with the title row.
                if (loginUserType.equals("1")){
                    sponsor.setVisibility(View.INVISIBLE);
                    add_behalf.setVisibility(View.INVISIBLE);
                }else{
                    sponsor.setVisibility(View.VISIBLE);
                    add_behalf.setVisibility(View.VISIBLE);
                    title_linear.setVisibility(View.VISIBLE);
                }
                // Owner type "2" hides the run button; every other type shows it.
                if (APP.ownnerType.equals("2")){
                    candidate.setVisibility(View.INVISIBLE);
                }else{
                    candidate.setVisibility(View.VISIBLE);
                }
            }else{
                // At steps "4" and "5" all three action buttons stay hidden.
                sponsor.setVisibility(View.INVISIBLE);
                candidate.setVisibility(View.INVISIBLE);
                add_behalf.setVisibility(View.INVISIBLE);
            }
            activityId = bean.getData().getId();//当前状态进行的自荐或提议id
            // A scope other than "1" to "3" leaves the people text as it was.
            switch (bean.getData().getCandidateScope()){
                case "1": //业主
                    people.setText("业主");
                    break;
                case "2": //业主和家人
                    people.setText("业主和家人");
                    break;
                case "3": //所有人
                    people.setText("所有人");
                    break;
            }
            // Start and end times are joined by 至, so start A and end B show as "A至B".
            time.setText(bean.getData().getActivityStartTime()+"至"+bean.getData().getActivityEndTime());
            title2.setText(bean.getData().getOwnerCommitteeRule());
            type=bean.getData().getStage();
            // This runs after the role checks, so stages "2" and "3" hide add_behalf again even
            // when it was just shown; a total of 120 households shows as "120户". Any other stage
            // changes nothing here.
            switch (type){
                case "1":
                    linear_end.setVisibility(View.GONE);
                    linear1.setVisibility(View.GONE);
                    break;
                case "2":
                    add_behalf.setVisibility(View.INVISIBLE);
                    sponsor.setText("发起投票活动");
                    all_num.setText(String.valueOf(bean.getData().getTotalHousehold())+"户");
                    break;
                case "3":
                    add_behalf.setVisibility(View.INVISIBLE);
                    sponsor.setText("发起投票活动");
                    all_num.setText(String.valueOf(bean.getData().getTotalHousehold())+"户");
                    break;
            }

            // page_index is inherited; only page 1 empties the list first, and any other page
            // appends to it.
            if (page_index  == 1)
                list1.clear();
            list1.addAll(bean.getData().getPreparatoryGroupMembers());
            recyclerview.notifyDataSetChanged();

            if (page_index  == 1)
                list2.clear();
            list2.addAll(bean.getData().getOwnerCommitteeItems());
            recyclerview2.notifyDataSetChanged();

                // Always emptied and given one entry, so adapter3 shows exactly one row; that
                // row's text is fixed in its convert.
                list3.clear();
                list3.add("1、选举产生业主委员会委员");
            recyclerview3.notifyDataSetChanged();

        });
    }

    private void getMsg2() {
        // Sends the same request as getMsg1 but uses only the candidate part of the reply.
        httpUtils.getPrepareConferenceData(APP.communityId,APP.term,(SelectOwnerCommitteeVoteActivitiesBefore bean)->{
            // The clear happens before the emptiness check, so a page-1 reply with no candidates
            // still empties the list.
            if (page_index  == 1)
                list4.clear();
            // Count over the required number, e.g. 4 candidates with a member number of 7 shows
            // "4/7人".
            listLong = bean.getData().getCandidates().size();
            people_num.setText(listLong+"/"+bean.getData().getOwnerCommitteeMemberNumber()+"人");
            // When isListNo reports the candidate list, the recycler is told there is no more and
            // the method returns before adding or notifying.
            if (DataUtil.isListNo(bean.getData().getCandidates())) {
                recyclerview4.setNoMore();
                return;
            }
            list4.addAll(bean.getData().getCandidates());
            recyclerview4.notifyDataSetChanged();

        });
    }

    @Override
    protected void setListener() {
        sponsor.setOnClickListener((View v) -> {
            //“1”为自荐阶段
            //“2”为提议投票阶段
            //为“3”，投票阶段
     switch (String.valueOf(type)){
         // A stage outside "1" to "3", or none yet, makes the click do nothing. Each branch
         // finishes the host activity after starting the next one, so going back skips this screen.
         case "1":
             // When NoFastClickUtils reports a click too close to the last one, only a toast shows
             // and nothing opens; the other click handlers below use the same guard.
             if (NoFastClickUtils.isFastClick()) {
                 ToastUtil.toast("点击间隔太短！");
             } else {
                 OneselfAct.actionTo(
                         context,activityId
                 );
                 getActivity().finish();
             }
             break;
         // Stages "2" and "3" both open the vote screen with the same activity id.
         case "2":
             if (NoFastClickUtils.isFastClick()) {
                 ToastUtil.toast("点击间隔太短！");
             } else {
                 CallAVoteAct.actionTo(
                 context,activityId);
                         getActivity().finish();
             }
             //跳转到提议
             break;
         case "3":
             if (NoFastClickUtils.isFastClick()) {
                 ToastUtil.toast("点击间隔太短！");
             } else {
                 CallAVoteAct.actionTo(
                         context,activityId
                 );
                 getActivity().finish();
             }
             break;
     }
        });
        // Unlike the sponsor button, this opens its screen without finishing the host activity.
        add_behalf.setOnClickListener((View v) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(AddBehalfAct.class);
            }
        });
        candidate.setOnClickListener((View v) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Passes the current activity id and a fixed "2" to the run screen, and keeps the
                // host activity open.
                IWantToRunAct.ActionTo(
                        context,activityId,"2");
            }
        });
    }

    @Override
    protected void setAdapter() {
        // Member rows show job title, avatar and real name.
        adapter1 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.PreparatoryGroupMembersBean>(context, list1, R.layout.item_convent_working1) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.PreparatoryGroupMembersBean item, int position) {
                holder.setText(R.id.job,item.getMemberTypeDesc());
                //职务
                if (item.getHeadUrl()!=null&&item.getHeadUrl().length()>0){
                    holder.setImageResource(R.id.head,item.getHeadUrl());
                }else{
                    holder.setImageResource(R.id.head, R.mipmap.tx);
                }
                holder.setText(R.id.name, item.getRealName());//姓名
            }
        };
        // Members scroll sideways; the other three recyclers are vertical.
        recyclerview.setLayoutManager(new LinearLayoutManager(context,LinearLayout.HORIZONTAL,false));
        recyclerview.setAdapter(adapter1);
        // A tap rebuilds the member's address from its parts and opens the detail screen with the
        // member's fields.
        adapter1.setOnItemClickListener((View view, View itemView, int position) -> {
           String floorNo="",unitNo="",ridgepoleNo="",apartmentNo="";
            if (list1.get(position).getRidgepoleNo()!=null){
                ridgepoleNo = String.valueOf(list1.get(position).getRidgepoleNo());
            }
        if (list1.get(position).getUnitNo()!=null){
            if (list1.get(position).getUnitNo().toString().length()!=0){
                // The unit part gets a leading dash only when a building part came before it; an
                // empty unit value adds nothing.
                if (!ridgepoleNo.isEmpty()){
                    unitNo="-"+list1.get(position).getUnitNo();
                }else{
                    unitNo = String.valueOf(list1.get(position).getUnitNo());
                }
            }else {
                unitNo = String.valueOf(list1.get(position).getUnitNo());
            }
        }
            // The floor part gets a dash when the building or unit part is non-empty.
            if (list1.get(position).getFloorNo()!=null) {
                if (list1.get(position).getFloorNo().toString().length()!=0){
                    if (ridgepoleNo.isEmpty()&&unitNo.isEmpty()){
                        floorNo =String.valueOf(list1.get(position).getFloorNo());
                    }else {
                        floorNo ="-"+list1.get(position).getFloorNo();
                    }
                }else{
                    floorNo= String.valueOf(list1.get(position).getFloorNo());
                }
            }

            // The apartment part gets a dash when any earlier part is non-empty.
            if (list1.get(position).getApartmentNo()!=null) {
                if (list1.get(position).getApartmentNo().toString().length()!=0){
                    if (ridgepoleNo.isEmpty()&&unitNo.isEmpty()&&floorNo.isEmpty()){
                        apartmentNo =String.valueOf(list1.get(position).getApartmentNo());
                    }else{
                        apartmentNo ="-"+list1.get(position).getApartmentNo();
                    }

                }else{
                    apartmentNo= String.valueOf(list1.get(position).getApartmentNo());
                }
            }

            // Worked example: building 3, unit 2, floor 5, apartment 501 gives "3-2-5-501"; with
            // no building it gives "2-5-501"; with only floor 5 and apartment 501 it gives
            // "5-501".
            String address = ridgepoleNo+unitNo+floorNo+apartmentNo;
            String industry;
            // An empty member type falls back to the member's industry as the text for the detail
            // screen.
            if (list1.get(position).getMemberType().isEmpty()){
                industry=String.valueOf(list1.get(position).getIndustry());
            }else{
                industry=list1.get(position).getMemberType();
            }
            // The fast-click check runs only after the address and industry are built, so a
            // rejected tap still does that work.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                BehalfDetailsAty.actionTo(context, String.valueOf(list1.get(position).getHeadUrl()), list1.get(position).getRealName(),
                        list1.get(position).getIsLeader(), address, list1.get(position).getCellPhone(),
                        String.valueOf(list1.get(position).getSex()), String.valueOf(list1.get(position).getAge()),
                   industry, String.valueOf(list1.get(position).getManifesto()),String.valueOf(list1.get(position).getIntro()) );
            }
        });

        adapter1.notifyDataSetChanged();


        adapter2 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean>(context, list2, R.layout.item_convent_working2) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean item, int position) {
                // Rows are numbered from their position, so position 0 shows "1、" before the item
                // title.
                holder.setText(R.id.title, (position+1)+ "、" + item.getItemTitle());//标题
                // The view button opens a screen showing the item's content under its title.
                holder.setOnClick(R.id.two, (View v) -> { //查看
                    if (NoFastClickUtils.isFastClick()) {
                        ToastUtil.toast("点击间隔太短！");
                    } else {
                        LookMsgAct.acitonTo(context,item.getItemContent(),item.getItemTitle());
                    }
                });

            }
        };
        recyclerview2.setLayoutManager(new LinearLayoutManager(context));
        recyclerview2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();

        adapter3 = new BaseRecyclerAdapter<String>(context, list3, R.layout.item_convent_working2) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position) {
                // The title is a fixed text, and the item string is not read.
                holder.setVisible(R.id.two, View.INVISIBLE);//隐藏按钮
                holder.setText(R.id.title, "1、选举产生业主委员会委员");//标题
            }
        };
        recyclerview3.setLayoutManager(new LinearLayoutManager(context));
        recyclerview3.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();

        adapter4 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean>(context, list4, R.layout.item_convent_working3) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean item, int position) {
                // This sets button1 by role, but the audit switch below overrides it for audit
                // values "0" to "2"; the role decides button1 only for other audit values.
                if (!loginUserType.isEmpty()){
                     if (loginUserType.equals("1")){//普通用户
                         holder.setVisible(R.id.button1,View.INVISIBLE);
                }else { //筹委会成员和企业
                         holder.setVisible(R.id.button1,View.VISIBLE).setText(R.id.new_button,"审批");
                }}
                holder.setText(R.id.name, item.getRealName())//姓名
                        .setImageResource(R.id.head, item.getHeadUrl())//头像
                        .setText(R.id.text, item.getManifesto())//参选宣言
                        .setText(R.id.age, item.getAge()+"岁")//年龄
                        .setText(R.id.industry,"职业：" + item.getIndustry());//职业
                // Same dash rules as the member click, e.g. building 3, unit 2, apartment 501 with
                // no floor gives "3-2-501".
                String floorNo="",unitNo="",ridgepoleNo="",apartmentNo="";
                if (item.getRidgepoleNo()!=null){
                    ridgepoleNo = item.getRidgepoleNo();
                }
                if (item.getUnitNo()!=null){
                    if (item.getUnitNo().toString().length()!=0){
                        if (!ridgepoleNo.isEmpty()){
                            unitNo="-"+item.getUnitNo();
                        }else {
                            unitNo=String.valueOf(item.getUnitNo());
                        }
                    }else {
                        unitNo=String.valueOf(item.getUnitNo());
                    }
                }
                if (item.getFloorNo()!=null)
                    if (item.getFloorNo().length()!=0){
                        if (ridgepoleNo.isEmpty()&&unitNo.isEmpty()){
                            floorNo=item.getFloorNo();
                        }else{
                            floorNo ="-"+  item.getFloorNo();
                        }
                    }else{
                        floorNo=item.getFloorNo();
                    }

                if (item.getApartmentNo()!=null){
                    if (item.getApartmentNo().toString().length()!=0){
                        if (ridgepoleNo.isEmpty()&&unitNo.isEmpty()&&floorNo.isEmpty()){
                            apartmentNo =String.valueOf(item.getApartmentNo());
                        }else{
                            apartmentNo ="-"+item.getApartmentNo();
                        }
                    }else {
                        apartmentNo = String.valueOf(item.getApartmentNo());
                    }
                }

                // This one field is shared by all rows and overwritten on every bind.
                addressText= ridgepoleNo+unitNo+floorNo+apartmentNo;

                 // The address is written into the row, and the candidate click reads it back from
                 // this TextView.
                 holder.setText(R.id.address,ridgepoleNo+unitNo+floorNo+apartmentNo);//住址
                // Sex "0" shows the male image; any other value shows the female image.
                if (item.getSex().equals("0")){
                    holder.setImageResource(R.id.sex,R.mipmap.man_img);
                }else{
                    holder.setImageResource(R.id.sex,R.mipmap.woman_img);
                }
                // Exactly one of the three buttons shows for audit "0" (pending), "1" (not
                // selected) or "2" (selected).
                switch (String.valueOf(item.getAudit())){
                    case "0": //审核中
                        holder.setVisible(R.id.button1,View.VISIBLE)
                                .setVisible(R.id.button2,View.GONE)
                                .setVisible(R.id.button3,View.GONE);
                        break;
                    case "1": //未评选
                        holder.setVisible(R.id.button1,View.GONE)
                                .setVisible(R.id.button2,View.VISIBLE)
                                .setVisible(R.id.button3,View.GONE);
                        break;
                    case "2"://已评选
                        holder.setVisible(R.id.button1,View.GONE)
                                .setVisible(R.id.button2,View.GONE)
                                .setVisible(R.id.button3,View.VISIBLE);
                        break;
                }
            }

        };
        recyclerview4.setLayoutManager(new LinearLayoutManager(context));
        // Divider drawn in the bg colour between candidate rows.
        recyclerview4.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview4.setAdapter(adapter4);

        // Only a role "2" user tapping a candidate with audit "0" opens the approval screen; any
        // other tap does nothing.
        adapter4.setOnItemClickListener((View view, View itemView, int position) -> {
            if (loginUserType.equals("2")&&list4.get(position).getAudit().equals("0")){
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    ApproveAct.actionTo(context,list4.get(position).getId(),list4.get(position).getHeadUrl(), list4.get(position).getRealName(), ((TextView) itemView.findViewById(R.id.address)).getText().toString(),
                            list4.get(position).getSex(), String.valueOf(list4.get(position).getAge()),list4.get(position).getIndustry(),
                            list4.get(position).getManifesto(), list4.get(position).getIntro());

                }


            }
        });

        adapter4.notifyDataSetChanged();
    }

    private void setOvers() {
        // Builds a hint text, colours characters from index 3 up to but not including 17 red, and
        // sets it as title1.
        SpannableString spannableString = new SpannableString("请前往www.lalala.com使用钉邻账号登录，即可上传资料、批量邀请业主等");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpan, 3, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title1.setText(spannableString);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On an entering animation with no request made yet, this marks the request as made and
        // loads data and listeners; an exit animation, or an enter after a request was made,
        // clears the flag instead.
        if (enter && !isGetData) {
            isGetData = true;
            initData();
            setListener();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads data only when neither the enter animation nor an earlier resume has done so since
        // the last pause or clear.
        if (!isGetData) {
            initData();
            setListener();
            isGetData = true;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next resume or enter animation requests fresh data and registers the
        // listeners again.
        isGetData = false;

    }

}
