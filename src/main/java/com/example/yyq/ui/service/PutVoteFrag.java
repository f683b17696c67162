/*
 * Shows one owners' committee voting meeting: the draft items to vote on, a fixed agenda line, and
 * the candidates, with voting and meeting-completion actions. initData creates the dialogs and an
 * HttpUtils instance, then reads the community's process step; only steps "4" and "5" go on to
 * getMsg, which fills four lists that the adapters built in setAdapter read from. Item votes,
 * candidate votes and the completion button each call HttpUtils, then refresh through getMsg or
 * initData. The isGetData flag, set on entry and cleared in onPause or on an exit animation, keeps
 * loading to once per visible period.
 */
package com.example.yyq.ui.service;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.SelectOwnerCommitteeVoteActivitiesBefore;
import com.example.yyq.R;
import com.example.yyq.dialog.AVoteItemDialog;
import com.example.yyq.dialog.AchieveDialog;
import com.example.yyq.dialog.GetMsgDialog;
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

public class PutVoteFrag extends BaseFg {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.all_num)
    TextView all_num;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.recyclerview2)
    XRecyclerView recyclerView2;
    @BindView(R.id.recyclerview3)
    XRecyclerView recyclerView3;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.people_num)
    TextView people_num;
    @BindView(R.id.recyclerview4)
    XRecyclerView recyclerView4;
    @BindView(R.id.recyclerview5)
    XRecyclerView recyclerView5;
    @BindView(R.id.achieve)
    TextView achieve;

    /**
     * Renders list1, one row per draft item, numbered from 1 and with its detail button hidden.
     */
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> adapter2;
    private BaseRecyclerAdapter<String> adapter3;
    /**
     * Renders list3, which holds the same draft items as list1 but in the vote layout, with
     * results and vote buttons.
     */
    private BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> adapter4;
    BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean> adapter5;
    /**
     * list1 and list3 receive the same items from each response; list2 holds one fixed agenda
     * line; list4 holds the candidates. The adapters keep these instances, so they are only
     * cleared and refilled, never replaced.
     */
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean> list3 = new ArrayList<>();
    private List<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean> list4 = new ArrayList<>();
    /**
     * True once data has been loaded for the current visible period; it stops onCreateAnimation
     * and onResume from both loading on the same entry.
     */
    private boolean isGetData=false;
    AchieveDialog achieveDialog;
    /**
     * Process step of the community, set in initData's callback; "4" allows voting and "5" shows
     * results only. Every adapter branch compares it, and rows only exist after getMsg has run,
     * which happens after this is set.
     */
    String getCommitteeProcessStep;
    /**
     * Whether the current user has already voted for candidates in this activity; it picks the
     * candidate button state and is passed on to the detail screen.
     */
    boolean polled;
    GetMsgDialog dialog;
    AVoteItemDialog voteItemDialog;
    /**
     * Compared with "1" to hide the completion button; any other value shows it during step "4".
     */
    private String loginUserType;
    int num1;
    int num2;
    /**
     * Address of the candidate row bound most recently; the item click handler builds its own
     * address instead of reading this.
     */
    String addressText;
    HttpUtils httpUtils;
    /**
     * Id of the vote activity from the latest getMsg response; the completion, restart and
     * candidate poll calls all send it.
     */
    String activityId;

    @Override
    protected void initData() {
         // New dialog and HttpUtils instances are created on every load, replacing any earlier
         // ones that listeners created later will use.
         dialog = new GetMsgDialog(context);
         voteItemDialog = new AVoteItemDialog(context);
         achieveDialog = new AchieveDialog(context);
        httpUtils = new HttpUtils(context);
        // Steps other than "4" and "5" skip getMsg, so the lists and labels keep whatever they
        // held before.
        httpUtils.getCommunityInfo(APP.communityId, bean -> {
            getCommitteeProcessStep = bean.getData().getCommitteeProcessStep();
            if (getCommitteeProcessStep.equals("4")||getCommitteeProcessStep.equals("5")){
                getMsg();
            }
        });
    }

    final void getMsg() {
        // The first fields below update on every response, but the labels and lists are filled
        // only when the stage is "3"; other stages leave them untouched.
        httpUtils.getPrepareConferenceData(APP.communityId, APP.term, before -> {
            polled = before.getData().isPolled();
            loginUserType = before.getData().getLoginUserType();
            // The completion button shows only in step "4" and only when loginUserType is not "1";
            // step "5" always hides it.
            if (getCommitteeProcessStep.equals("4")){
                if (loginUserType.equals("1")){
                    achieve.setVisibility(View.INVISIBLE);
                }else {
                    achieve.setVisibility(View.VISIBLE);
                }

            }else {
                achieve.setVisibility(View.INVISIBLE);

            }
            activityId = before.getData().getId();
            if (before.getData().getStage().equals("3")){
                // Maps the scope code to a label; a code other than "1", "2" or "3" leaves the
                // previous text in place.
                switch (before.getData().getCandidateScope()){
                    case "1":
                        people.setText("业主");
                        break;
                    case "2":
                        people.setText("业主和家人");
                        break;
                    case "3":
                        people.setText("所有人");
                        break;
                }
                all_num.setText(String.valueOf(before.getData().getTotalHousehold() )+  "户");
                time.setText(before.getData().getActivityStartTime() +  "至" + before.getData().getActivityEndTime());
                title2.setText(before.getData().getOwnerCommitteeRule() );

                // When page_index is 1 the list is cleared before the new items are added, so a
                // reload replaces rows; for any other value the new items are appended after the
                // existing ones.
                if (page_index == 1) {
                    list1.clear();
                }
                list1.addAll(before.getData().getOwnerCommitteeItems());
                recyclerView2.notifyDataSetChanged();

                if (page_index == 1) {
                    list3.clear();
                }
                // list3 gets the same item objects as list1 so both recycler views show the same
                // draft items.
                list3.addAll(before.getData().getOwnerCommitteeItems());
                recyclerView4.notifyDataSetChanged();

                // Always reset to a single entry, so recyclerView3 shows exactly one row whatever
                // the response holds.
                list2.clear();
                list2.add("1、选举产生业主委员会委员");
                recyclerView3.notifyDataSetChanged();

                if (page_index == 1) {
                    list4.clear();
                }
                // The rate is shown as a percentage label; the candidate list below follows the
                // same clear-on-page-1 rule as the item lists.
                people_num.setText(String.valueOf(before.getData().getOwnerCommitteeVoteRate() ) + "%");
                list4.addAll(before.getData().getCandidates());
                recyclerView5.notifyDataSetChanged();

            }

        });
    }

    @Override
    protected void setListener() {
        // The toast appears on every click before the election data request; the dialog opens only
        // when that request calls back.
        achieve.setOnClickListener(v -> {
            ToastUtil.toastLong("请严格按照当地业委会成立要求与流程，向相关部门递交所需材料，再完成大会！");
            httpUtils.getCommitteeElectionData(activityId,electionData -> {

             // With exactly two result entries, the dialog shows the first entry's agree ratio and
             // the second entry's title and ratio. Any other count takes the else branch, which
             // reads only entry 0, so the response needs at least one entry.
             if (electionData.getData().size()==2){
                 achieveDialog.setTitle("是否成立业主委员会").setInfos("表决项赞同" + electionData.getData().get(0).getAgreeRatio() + "%")
                         .setText(electionData.getData().get(1).getTitle() + electionData.getData().get(1).getAgreeRatio() + "%")
                         .setOnClick(new AchieveDialog.LeftOrRight() {
                             @Override
                             public void onUp() {
                                 // Restarting opens OwnnerMemberAct with mode 2 and finishes the
                                 // host activity. In this branch a fast click only shows a toast,
                                 // leaving the dialog open and the activity running even though
                                 // the restart request already succeeded.
                                 httpUtils.restartElection(activityId,() -> {
                                     if (NoFastClickUtils.isFastClick()){
                                         ToastUtil.toast("点击间隔太短！");
                                     }else {
                                         OwnnerMemberAct.actionAty(context, 2);
                                         getActivity().finish();
                                         achieveDialog.exit();
                                     }
                                 });
                             }

                             @Override
                             public void onDown() {
                                 // Completion hides the button and closes the dialog first. Only
                                 // then is the fast-click check made, so a fast click still
                                 // completes the meeting but skips opening OwnnersCommitteeAct.
                                 httpUtils.completeElection(activityId,() -> {

                                     ToastUtil.toast("完成大会!");
                                     achieve.setVisibility(View.INVISIBLE);
                                     achieveDialog.exit();

                                     if (NoFastClickUtils.isFastClick()){
                                         ToastUtil.toast("点击间隔太短！");
                                     }else {
                                         intentTo(OwnnersCommitteeAct.class);
                                         getActivity().finish();
                                     }

                                 });
                             }
                         }).show();
             }else {
                 // Single-result case: the dialog shows entry 0's title and agree ratio. Neither
                 // action here checks for fast clicks.
                 achieveDialog.setTitle("是否成立业主委员会").setInfos(electionData.getData().get(0).getTitle() + electionData.getData().get(0).getAgreeRatio() + "%")
                         .setOnClick(new AchieveDialog.LeftOrRight() {
                             @Override
                             public void onUp() {
                                 httpUtils.restartElection(activityId,()-> {
                                     OwnnerMemberAct.actionAty(context, 2);
                                     getActivity().finish();
                                     achieveDialog.exit();
                                 });
                             }

                             @Override
                             public void onDown() {
                                 // Unlike the two-entry branch, completing here stays on this
                                 // screen and only hides the completion button.
                                 httpUtils.completeElection(activityId,() -> {

                                     ToastUtil.toast("完成大会!");
                                     achieve.setVisibility(View.INVISIBLE);
                                     achieveDialog.exit();
                                 });
                             }
                         }).show();
             }

            });
        });

    }


    /**
     * Rebuilds all four adapters on every load and binds them to the shared lists, so rows appear
     * as soon as getMsg fills the lists and notifies the views.
     */
    @Override
    protected void setAdapter() {


        adapter2 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean>(context, list1, R.layout.item_convent_working2) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean s, int position) {

                holder.setVisible(R.id.two, View.INVISIBLE);
                // position is zero-based, so the first item is labelled "1、" followed by its
                // title.
                holder.setText(R.id.title, position + 1 + "、" + s.getItemTitle());

            }
        };
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView2.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();


        // Ignores the element value and always writes the same fixed agenda text; list2 only
        // controls how many rows exist.
        adapter3 = new BaseRecyclerAdapter<String>(context, list2, R.layout.item_convent_working2) {
            @Override
            public void convert(BaseRecyclerHolder holder, String s, int position) {

                holder.setVisible(R.id.two, View.INVISIBLE);
                holder.setText(R.id.title, "1、选举产生业主委员会委员");

            }
        };
        recyclerView3.setLayoutManager(new LinearLayoutManager(context));
        recyclerView3.setAdapter(adapter3);
        adapter3.notifyDataSetChanged();


        adapter4 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean>(context, list3, R.layout.item_a_vote) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.OwnerCommitteeItemsBean s, int position) {
                // Holders are not recycled, so visibility changes and click listeners set for one
                // item's row never appear on another item's row.
                holder.setIsRecyclable(false);
                // Opinion codes "1", "2" and "3" become the agree, oppose and abstain labels; any
                // other code hides the label, and a null opinion leaves the label as the layout or
                // an earlier bind left it.
                if (s.getUserOpinion()!=null){
                    switch (s.getUserOpinion()){
                        case "1":
                            holder.setText(R.id.type, "已投赞同票");
                            break;
                        case "2":
                            holder.setText(R.id.type, "已投反对票");
                            break;
                        case "3":
                            holder.setText(R.id.type, "已投弃权票");
                            break;
                        default:
                            holder.setVisible(R.id.type, View.INVISIBLE);
                            break;
                    }
                }
               num1=s.getAgreeRatio();
               num2=s.getAgreeRatio();
                holder.setText(R.id.title, s.getItemTitle());
                // Each ratio is written as a whole percentage, for example an agree ratio of 60
                // shows as the agree label followed by a tab and "60%".
                holder.setText(R.id.text1, "赞同\t" + s.getAgreeRatio() + "%");
                holder.setText(R.id.text2, "反对\t" + s.getDisagreeRatio() + "%");
                holder.setText(R.id.text3, "弃权\t" + s.getAbstainRatio() + "%");
                // Voting on an item needs step "4", ownnerType "1" and an item not yet voted on.
                // Types "2" and "3" and other steps hide the vote button; any other ownnerType
                // value leaves it as the layout sets it.
                if (getCommitteeProcessStep.equals("4")){
                    switch (APP.ownnerType){
                        case "1":
                            if (s.isVoted()){
                                holder.setVisible(R.id.one, View.INVISIBLE);
                            }else {
                                holder.setVisible(R.id.one, View.VISIBLE);
                                holder.setOnClick(R.id.one, view -> {
                                    // The dialog's three buttons send opinion codes to itemPoll:
                                    // onUp sends "3", onCenter sends "1" and onDown sends "2",
                                    // matching the labels above.
                                    voteItemDialog.setTitle("表决草案").setInfos("请对" + s.getItemTitle() + "进行表决").setOnClick(new AVoteItemDialog.LeftOrRight() {
                                        @Override
                                        public void onUp() {
                                            httpUtils.itemPoll(s.getId(),"3",()-> {
                                                voteItemDialog.exit();
                                                // After a successful vote the dialog closes, getMsg
                                                // reloads the lists so this row shows as voted, and
                                                // an authorisation dialog opens whose buttons both
                                                // just close it.
                                                getMsg();
                                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                                        .setText("是否同意授权").setTrue("同意")
                                                        .setOnClick(new GetMsgDialog.LeftOrRight() {
                                                            @Override
                                                            public void onUp() {
                                                                dialog.exit();
                                                            }

                                                            @Override
                                                            public void onDown() {
                                                                dialog.exit();
                                                            }
                                                        }).show();
                                            });
                                        }
                                        @Override
                                        public void onCenter() {
                                            httpUtils.itemPoll(s.getId(),"1",()-> {
                                                voteItemDialog.exit();
                                                getMsg();
                                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                                        .setText("是否同意授权").setTrue("同意")
                                                        .setOnClick(new GetMsgDialog.LeftOrRight() {
                                                            @Override
                                                            public void onUp() {
                                                                dialog.exit();

                                                            }

                                                            @Override
                                                            public void onDown() {
                                                                dialog.exit();

                                                            }
                                                        }).show();
                                            });
                                        }
                                        @Override
                                        public void onDown() {
                                            httpUtils.itemPoll(s.getId(),"2",()-> {
                                                voteItemDialog.exit();
                                                getMsg();
                                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                                        .setText("是否同意授权").setTrue("同意")
                                                        .setOnClick(new GetMsgDialog.LeftOrRight() {
                                                            @Override
                                                            public void onUp() {
                                                                dialog.exit();

                                                            }

                                                            @Override
                                                            public void onDown() {
                                                                dialog.exit();

                                                            }
                                                        }).show();
                                            });
                                        }
                                    }).show();
                                });
                            }
                            break;
                        case "2":
                            holder.setVisible(R.id.one, View.INVISIBLE);
                            break;
                        case "3":
                            holder.setVisible(R.id.one, View.INVISIBLE);
                            break;
                    }
                }else {
                    holder.setVisible(R.id.one, View.INVISIBLE);
                }


                // The detail button opens LookMsgAct with the item's content and title, unless the
                // click follows too soon after the previous one.
                holder.setOnClick(R.id.two, view -> {

                    if (NoFastClickUtils.isFastClick()){
                        ToastUtil.toast("点击间隔太短！");
                    }else {
                        LookMsgAct.acitonTo(context, s.getItemContent(), s.getItemTitle());
                    }

                });
            }
        };
        recyclerView4.setLayoutManager(new LinearLayoutManager(context));
        recyclerView4.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerView4.setAdapter(adapter4);
        adapter4.notifyDataSetChanged();

        // Renders one candidate per row, with sex icon, head image, address, manifesto, age,
        // industry and vote count, plus the vote buttons.
        adapter5 = new BaseRecyclerAdapter<SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean>(context, list4, R.layout.item_behalf_people) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectOwnerCommitteeVoteActivitiesBefore.DataBean.CandidatesBean s, int position) {

                LinearLayout linearLayout = holder.itemView.findViewById(R.id.button1);

                // Address is building, unit, floor and apartment joined by dashes, skipping missing parts
                String ridgepoleNo;
                String unitNo;
                String floorNo;
                String apartmentNo;
                // Each part becomes an empty string when null and gets a leading dash only if an
                // earlier part is non-empty. For example, building "3", unit 2, floor null and
                // apartment 501 give "3-2-501". Building null, unit "", floor "5" and apartment
                // "01" give "5-01".
                if (s.getRidgepoleNo() != null) {
                    ridgepoleNo = s.getRidgepoleNo();
                } else {
                    ridgepoleNo = "";
                }

                if (s.getUnitNo() != null) {
                    // An empty unit value is appended as is, adding nothing, so no dash is
                    // produced for it.
                    if (s.getUnitNo().toString().length() == 0) {
                        unitNo = String.valueOf(s.getUnitNo());
                    } else {
                        if (ridgepoleNo.equals("")) {
                            unitNo = String.valueOf(s.getUnitNo());
                        } else {
                            unitNo = "-" + s.getUnitNo();
                        }
                    }
                } else {
                    unitNo = "";
                }

                if (s.getFloorNo() != null) {
                    if (s.getFloorNo().length() == 0) {
                        floorNo = s.getFloorNo();
                    } else {
                        // The dash decision reads the already-built strings, so an empty or
                        // missing building and unit let the floor start the address.
                        if (ridgepoleNo.equals("") && unitNo.equals("")) {
                            floorNo = s.getFloorNo();
                        } else {
                            floorNo = "-" + s.getFloorNo();
                        }
                    }

                } else {
                    floorNo = "";
                }

                if (s.getApartmentNo() != null) {
                    if (s.getApartmentNo().toString().length() == 0) {
                        apartmentNo = String.valueOf(s.getApartmentNo());
                    } else {
                        if (ridgepoleNo.equals("") && unitNo.equals("") && floorNo.equals("")) {
                            apartmentNo = String.valueOf(s.getApartmentNo());
                        } else {
                            apartmentNo = "-" + s.getApartmentNo();
                        }
                    }

                } else {
                    apartmentNo = "";
                }

                addressText = ridgepoleNo + unitNo + floorNo + apartmentNo;

                // Only "0" selects the first icon; any other value, including unexpected codes,
                // shows the other one.
                if (s.getSex().equals("0")) {
                    holder.setImageResource(R.id.sex, R.mipmap.man_img);
                } else {
                    holder.setImageResource(R.id.sex, R.mipmap.woman_img);
                }

                holder.setText(R.id.name, s.getRealName());
                holder.setImageResource(R.id.head, s.getHeadUrl());
                holder.setText(R.id.address, addressText);
                holder.setText(R.id.text, s.getManifesto());
                holder.setText(R.id.age, s.getAge() + "岁");
                holder.setText(R.id.industry, s.getIndustry());
                holder.setText(R.id.num, String.valueOf(s.getPollNumber()));

                // Candidate voting is offered only in step "4" and to ownnerType "1". Every other
                // ownnerType hides both buttons.
                if (getCommitteeProcessStep.equals("4")){
                    switch (APP.ownnerType) {
                        case "1":
                            // Once the user has voted in this activity (polled), button1 stays on
                            // the candidates with poll state "0", where it only toasts, and button2
                            // marks the ones voted for.
                            if (polled) {
                                // Poll state "0" marks candidates the user did not vote for; in
                                // every other state button2 is shown instead.
                                if (s.getCurrentUserPollState().equals("0")) {
                                    holder.setVisible(R.id.button1, View.VISIBLE);
                                    holder.setVisible(R.id.button2, View.GONE);
                                    linearLayout.setBackgroundResource(R.drawable.edit_button_bg);
                                    holder.setOnClick(R.id.button1, view -> {
                                        ToastUtil.toast("你已经投过票了！");
                                    });
                                } else {
                                    holder.setVisible(R.id.button1, View.GONE);
                                    holder.setVisible(R.id.button2, View.VISIBLE);
                                }
                            } else {
                                // Not yet voted: button1 gets the active background, and the
                                // actual poll is sent only when the user agrees in the
                                // authorisation dialog.
                                holder.setVisible(R.id.button1, View.VISIBLE);
                                holder.setVisible(R.id.button2, View.GONE);
                                linearLayout.setBackgroundResource(R.drawable.edit_pink_button);
                                holder.setOnClick(R.id.button1, view -> {
                                    dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                            .setText("是否同意授权").setTrue("同意")
                                            .setOnClick(new GetMsgDialog.LeftOrRight() {
                                                @Override
                                                public void onUp() {
                                                    dialog.exit();

                                                }

                                                @Override
                                                public void onDown() {
                                                    // The poll is sent with type "2", the activity id,
                                                    // the candidate id and APP.RongyunId. The dialog is
                                                    // closed right away, before the request returns.
                                                    httpUtils.poll("2", activityId, s.getId(), APP.RongyunId, () -> {
                                                        // On success this holder swaps to the voted button,
                                                        // then initData reloads community and meeting data
                                                        // so polled and the poll states refresh for every
                                                        // candidate.
                                                        holder.setVisible(R.id.button1, View.GONE);
                                                        holder.setVisible(R.id.button2, View.VISIBLE);
                                                        initData();
                                                        adapter5.notifyDataSetChanged();

                                                    });

                                                    dialog.exit();

                                                }
                                            }).show();
                                });
                            }
                            break;
                        case "2":
                            holder.setVisible(R.id.button1, View.GONE);
                            holder.setVisible(R.id.button2, View.GONE);
                            break;
                        case "3":
                            holder.setVisible(R.id.button1, View.GONE);
                            holder.setVisible(R.id.button2, View.GONE);
                            break;
                        default:
                            holder.setVisible(R.id.button1, View.GONE);
                            holder.setVisible(R.id.button2, View.GONE);
                            break;
                    }
                }
                // Step "5" hides both buttons; in steps other than "4" and "5" the buttons keep
                // their layout defaults.
                if (getCommitteeProcessStep.equals("5")){
                    holder.setVisible(R.id.button1, View.GONE);
                    holder.setVisible(R.id.button2, View.GONE);
                }

            }
        };
        recyclerView5.setLayoutManager(new LinearLayoutManager(context));
        recyclerView5.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerView5.setAdapter(adapter5);
        // Rebuilds the address from list4 at the clicked position, using the same dash rules as
        // convert, so it does not depend on addressText, which holds whichever row was bound last.
        adapter5.setOnItemClickListener((view, itemView, position) -> {
            String ridgepoleNo;
            String unitNo;
            String floorNo;
            String apartmentNo;
            if (list4.get(position).getRidgepoleNo() != null) {
                ridgepoleNo = list4.get(position).getRidgepoleNo();
            } else {
                ridgepoleNo = "";
            }

            if (list4.get(position).getUnitNo() != null) {
                if (list4.get(position).getUnitNo().toString().length() == 0) {
                    unitNo = String.valueOf(list4.get(position).getUnitNo());
                } else {
                    if (!ridgepoleNo.equals("")) {
                        unitNo = "-" + list4.get(position).getUnitNo();
                    } else {
                        unitNo = String.valueOf(list4.get(position).getUnitNo());
                    }
                }
            } else {
                unitNo = "";
            }

            if (list4.get(position).getFloorNo() != null) {
                if (list4.get(position).getFloorNo().length() == 0) {
                    floorNo = list4.get(position).getFloorNo();
                } else {
                    if (ridgepoleNo.equals("") && unitNo.equals("")) {
                        floorNo = list4.get(position).getFloorNo();
                    } else {
                        floorNo = "-" + list4.get(position).getFloorNo();
                    }
                }

            } else {
                floorNo = "";
            }

            if (list4.get(position).getApartmentNo() != null) {
                if (list4.get(position).getApartmentNo().toString().length() == 0) {
                    apartmentNo = String.valueOf(list4.get(position).getApartmentNo());
                } else {
                    if (ridgepoleNo.equals("") && unitNo.equals("") && floorNo.equals("")) {
                        apartmentNo = String.valueOf(list4.get(position).getApartmentNo());
                    } else {
                        apartmentNo = "-" + list4.get(position).getApartmentNo();
                    }
                }

            } else {
                apartmentNo = "";
            }
            String address = ridgepoleNo + unitNo + floorNo + apartmentNo;
            // Unless the click follows too soon after the previous one, opens PersonalMsgAct with
            // the candidate's fields, type "2", the current step and the polled flag, so that
            // screen can apply the same voting rules.
            if (NoFastClickUtils.isFastClick()){
                ToastUtil.toast("点击间隔太短！");
            }else {
                PersonalMsgAct.actionTo(context, list4.get(position).getActivityId(),
                        list4.get(position).getId(), list4.get(position).getHeadUrl(), list4.get(position).getRealName(), address, list4.get(position).getSex(), String.valueOf(list4.get(position).getAge()),
                        list4.get(position).getIndustry(), list4.get(position).getManifesto(),  list4.get(position).getIntro(),list4.get(position).getPollNumber()+"",list4.get(position).getCurrentUserPollState(),"2",
                        getCommitteeProcessStep,polled);
            }

        });
        adapter5.notifyDataSetChanged();

    }
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On an entry animation before any load, loads and builds adapters once and sets the flag;
        // any other call, including exit animations, clears the flag so the next resume reloads.
        if (enter && !isGetData){
            isGetData=true;
            initData();
            setAdapter();
        }else{
            isGetData=false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume reload data and rebuild the adapters.
        isGetData=false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped when onCreateAnimation has already loaded for this entry, which prevents loading
        // twice.
        if (!isGetData){
            initData();
            setAdapter();
            isGetData=true;
        }
    }
    @Override
    protected int setLayoutId() {
        return R.layout.frag_put_vote;
    }
}
