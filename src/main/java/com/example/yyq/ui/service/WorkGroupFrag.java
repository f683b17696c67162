/*
 * Shows the state of a community's preparatory-group vote and its candidate list, and lets an
 * owner vote for a candidate. Loading fetches community info first; when the committee process
 * step is 2 to 5, it then fetches the vote record. That record's fields fill the scope, rule and
 * progress texts, and its candidates fill the shared list that the adapter renders. The adapter,
 * the complete button and the item click all read the step, vote id and polled flag saved by these
 * callbacks, so they depend on both requests having returned. The isGetData flag is set on entry
 * or resume and cleared on exit or pause, so data loads and the adapter is rebuilt once per
 * visible period.
 */
package com.example.yyq.ui.service;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetCommunityPreparatoryGroupVote;
import com.example.yyq.R;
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

public class WorkGroupFrag extends BaseFg {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_3)
    TextView text_3;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * True once data for the current visible period has been requested; it stops a second load
     * when both onCreateAnimation and onResume fire.
     */
    private boolean isGetData = false;
    /**
     * getCommitteeProcessStep starts as an empty string, so the equals checks in the callbacks and
     * adapter can run before the first response, and it stays empty if the server sends no step;
     * id holds the vote record id from the last vote response.
     */
    String id, getCommitteeProcessStep = "";
    BaseRecyclerAdapter<GetCommunityPreparatoryGroupVote.DataBean.PreparatoryGroupVoteBean.CandidatesBean>
            adapter;
    /**
     * Shared by reference with the adapter; getMsg fills it, and the item click reads it by
     * position.
     */
    private List<GetCommunityPreparatoryGroupVote.DataBean.PreparatoryGroupVoteBean.CandidatesBean> list
            = new ArrayList<>();
    GetMsgDialog dialog;
    HttpUtils httpUtils;
    /**
     * Whether the current user has already polled in this vote, copied from the last vote
     * response; it picks the button state for each row and is passed on to PersonalMsgAct.
     */
    boolean polling;

    @Override
    protected int setLayoutId() {
        return R.layout.frag_work_group;
    }

    @Override
    protected void initView() {
        // Hides the complete button when the global committee completion state is 2; a null state
        // leaves the layout's default visibility.
        if (APP.committeeCompleteState != null) {
            if (APP.committeeCompleteState.equals("2")) {
                complete.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void initData() {
        // Builds a new HttpUtils and GetMsgDialog on every call, so each reload, including the one
        // after a poll, replaces both before fetching.
        httpUtils = new HttpUtils(context);
        dialog = new GetMsgDialog(context);
        getMsg();
    }

    private void getMsg() {
        // Uses two nested requests: the community info decides whether the vote data is fetched at
        // all, and its term is passed on to select the vote.
        httpUtils.getCommunityInfo(APP.communityId, bean -> {
            if (bean.getData().getCommitteeProcessStep() != null) {
                getCommitteeProcessStep = bean.getData().getCommitteeProcessStep();
                // At step 2 the complete button is shown to every owner type except 2; at other
                // steps its visibility stays as it was.
                if (bean.getData().getCommitteeProcessStep().equals("2")) {
                    if (!APP.ownnerType.equals("2")) {
                        complete.setVisibility(View.VISIBLE);
                    } else {
                        complete.setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Only steps 2 through 5 fetch the vote; any other step, including an empty one,
            // leaves the texts and list as they were.
            if (getCommitteeProcessStep.equals("2") || getCommitteeProcessStep.equals("3") ||
                    getCommitteeProcessStep.equals("4") || getCommitteeProcessStep.equals("5")) {
                httpUtils.getCommunityPreparatoryGroupVote(APP.communityId,
                        bean.getData().getTerm(),
                        groupVote -> {
                            polling = groupVote.getData().isPolled();
                            id = groupVote.getData().getPreparatoryGroupVote().getId();
                            // Scope codes 1, 2 and 3 map to fixed labels; any other code leaves
                            // the text unchanged.
                            switch (groupVote.getData().getPreparatoryGroupVote().getCandidateScope()) {
                                case "1":
                                    text_1.setText("业主");
                                    break;
                                case "2":
                                    text_1.setText("业主和家人");
                                    break;
                                case "3":
                                    text_1.setText("所有人");
                                    break;
                                default:
                                    break;
                            }
                            switch (groupVote.getData().getPreparatoryGroupVote().getPollScope()) {
                                case "1":
                                    text_2.setText("业主");
                                    break;
                                case "2":
                                    text_2.setText("业主和家人");
                                    break;
                                case "3":
                                    text_2.setText("所有人");
                                    break;
                                default:
                                    break;
                            }
                            text_3.setText(groupVote.getData().getPreparatoryGroupVote().getPreparatoryGroupRule());
                            // A null candidate list hides the whole progress block and leaves the
                            // list untouched. Otherwise each line shows current/target; for
                            // example, 12 polled households out of 80 appear as 12/80户.
                            if (groupVote.getData().getPreparatoryGroupVote().getCandidates() == null) {
                                linear.setVisibility(View.GONE);
                            } else {
                                linear.setVisibility(View.VISIBLE);
                                text1.setText(groupVote.getData().getCurrentPollAmount() + "/" +
                                        bean.getData().getTotalHousehold() + "户");
                                text2.setText(groupVote.getData().getCurrentCandidateAmount() + "/" +
                                        groupVote.getData().getPreparatoryGroupVote().getPreparatoryGroupMemberNumber() + "人");
                                text3.setText(groupVote.getData().getCurrentPollRatio() + "/"
                                        + groupVote.getData().getPreparatoryGroupVote().getPreparatoryGroupVoteRate() + "%"
                                );
                                // Only page 1 clears the list before appending, so a reload at
                                // page 1 replaces the candidates while later pages add to them.
                                if (page_index == 1) {
                                    list.clear();
                                }
                                list.addAll(groupVote.getData().getPreparatoryGroupVote().getCandidates());
                                recyclerView.notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    @Override
    protected void setListener() {
        // Rapid repeat clicks, as judged by NoFastClickUtils, only show a toast; otherwise
        // IWantToRunAct opens with the vote id from the last vote response and the value 1.
        complete.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                IWantToRunAct.ActionTo(context, id, "1");
            }
        });
    }

    @Override
    protected void setAdapter() {
        // Rows are bound from the shared list using item_behalf_people; convert fills in one
        // candidate's details and chooses which vote button to show.
        adapter = new BaseRecyclerAdapter<GetCommunityPreparatoryGroupVote.DataBean.PreparatoryGroupVoteBean.CandidatesBean>
                (context, list, R.layout.item_behalf_people) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetCommunityPreparatoryGroupVote.DataBean
                    .PreparatoryGroupVoteBean.CandidatesBean bean, int position) {
                // Joins the building, unit, floor and apartment numbers, putting a dash before
                // each non-empty part that follows a non-empty earlier part; null parts count as
                // empty. For example, 3, null, empty, 101 gives 3-101, and null, 2, 5, 101 gives
                // 2-5-101.
                String ridgepole, unit, floor, apartment;
                String address = null;
                if (bean.getRidgepoleNo() != null) {
                    ridgepole = bean.getRidgepoleNo();
                } else {
                    ridgepole = "";
                }
                if (bean.getUnitNo() != null) {
                    if (bean.getUnitNo().length() != 0) {
                        if (!ridgepole.isEmpty()) {
                            unit = "-" + bean.getUnitNo();
                        } else {
                            unit = bean.getUnitNo();
                        }
                    } else {
                        unit = bean.getUnitNo();
                    }
                } else {
                    unit = "";
                }
                if (bean.getFloorNo() != null) {
                    if (bean.getFloorNo().length() != 0) {
                        if (!ridgepole.isEmpty() || !unit.isEmpty()) {
                            floor = "-" + bean.getFloorNo();
                        } else {
                            floor = bean.getFloorNo();
                        }
                    } else {
                        floor = bean.getFloorNo();
                    }
                } else {
                    floor = "";
                }
                if (bean.getApartmentNo() != null) {
                    if (bean.getApartmentNo().length() != 0) {
                        if (!ridgepole.isEmpty() || !unit.isEmpty() || !floor.isEmpty()) {
                            apartment = "-" + bean.getApartmentNo();
                        } else {
                            apartment = bean.getApartmentNo();
                        }
                    } else {
                        apartment = bean.getApartmentNo();
                    }
                } else {
                    apartment = "";
                }
                address = ridgepole + unit + floor + apartment;
                holder.setImageResource(R.id.head, bean.getHeadUrl())
                        .setText(R.id.name, bean.getRealName())
                        .setText(R.id.text, bean.getManifesto())
                        .setText(R.id.age, bean.getAge() + "岁")
                        .setText(R.id.industry, bean.getIndustry())
                        .setText(R.id.num, bean.getPollNumber())
                        .setText(R.id.address,address);
                // Sex code 1 shows the woman icon; every other value, including unknown codes,
                // shows the man icon.
                if (bean.getSex().equals("1")) {
                    holder.setImageResource(R.id.sex, R.mipmap.woman_img);
                } else {
                    holder.setImageResource(R.id.sex, R.mipmap.man_img);
                }

                // Vote buttons are only set up at step 2; any other step hides both buttons.
                if (getCommitteeProcessStep.equals("2")) {
                    // Owner type 1 gets a button that depends on the polled flag, and types 2 and
                    // 3 get none; any other type leaves the recycled row's buttons as last set.
                    switch (APP.ownnerType) {
                        case "1":
                            // After this user has polled, a candidate with poll state 0 shows
                            // button1 with the plain background, whose click only shows a toast;
                            // any other candidate shows button2.
                            if (polling) {
                                if (bean.getCurrentUserPollState().equals("0")) {
                                    holder.itemView.findViewById(R.id.button1).setBackgroundResource(R.drawable.edit_button_bg);
                                    holder.setVisible(R.id.button1, View.VISIBLE)
                                            .setVisible(R.id.button2, View.GONE);
                                    holder.setOnClick(R.id.button1, view -> {
                                        ToastUtil.toast("你已经投过票了！");
                                    });
                                } else {
                                    holder.setVisible(R.id.button1, View.GONE)
                                            .setVisible(R.id.button2, View.VISIBLE);
                                }

                            } else {
                                // If the user has not yet polled, button1 gets the pink background
                                // and its click asks for consent in the dialog before voting.
                                holder.itemView.findViewById(R.id.button1).setBackgroundResource(R.drawable.edit_pink_button);
                                holder.setVisible(R.id.button1, View.VISIBLE)
                                        .setVisible(R.id.button2, View.GONE);
                                holder.setOnClick(R.id.button1, view -> {
                                    dialog.setTitle("授权信息")
                                            .setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                            .setText("是否同意授权")
                                            .setTrue("同意")
                                            .setOnClick(new GetMsgDialog.LeftOrRight() {
                                                @Override
                                                public void onUp() {
                                                    dialog.exit();
                                                }

                                                @Override
                                                public void onDown() {
                                                    // Sends the vote for this row's candidate. When the
                                                    // callback runs, it switches this row to button2 and
                                                    // reloads everything through initData, so the polled
                                                    // flag and the counts are fetched again.
                                                    httpUtils.poll("1", id, bean.getId(), APP.RongyunId, () -> {
                                                        holder.setVisible(R.id.button1, View.GONE)
                                                                .setVisible(R.id.button2, View.VISIBLE);
                                                        initData();
                                                        adapter.notifyDataSetChanged();
                                                    });
                                                    // The dialog closes right after the request is sent,
                                                    // without waiting for the callback.
                                                    dialog.exit();
                                                }
                                            })
                                            .show();
                                });
                            }
                            break;
                        case "2":
                            holder.setVisible(R.id.button1, View.GONE)
                                    .setVisible(R.id.button2, View.GONE);
                            break;
                        case "3":
                            holder.setVisible(R.id.button1, View.GONE)
                                    .setVisible(R.id.button2, View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    holder.setVisible(R.id.button1, View.GONE)
                            .setVisible(R.id.button2, View.GONE);
                }
            }
        };
        // Each call to setAdapter builds and attaches a new adapter, so a reload replaces the
        // previous one.
        recyclerView.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, viewHolder, position) -> {
            // Rebuilds the address with the same dash rule as convert, so the detail screen shows
            // the same string as the row.
            String ridgepole, unit, floor, apartment;
            String address = null;
            if (list.get(position).getRidgepoleNo() != null) {
                ridgepole = list.get(position).getRidgepoleNo();
            } else {
                ridgepole = "";
            }
            if (list.get(position).getUnitNo() != null) {
                if (list.get(position).getUnitNo().length() != 0) {
                    if (!ridgepole.isEmpty()) {
                        unit = "-" + list.get(position).getUnitNo();
                    } else {
                        unit = list.get(position).getUnitNo();
                    }
                } else {
                    unit = list.get(position).getUnitNo();
                }
            } else {
                unit = "";
            }
            if (list.get(position).getFloorNo() != null) {
                if (list.get(position).getFloorNo().length() != 0) {
                    if (!ridgepole.isEmpty() || !unit.isEmpty()) {
                        floor = "-" + list.get(position).getFloorNo();
                    } else {
                        floor = list.get(position).getFloorNo();
                    }
                } else {
                    floor = list.get(position).getFloorNo();
                }
            } else {
                floor = "";
            }
            if (list.get(position).getApartmentNo() != null) {
                if (list.get(position).getApartmentNo().length() != 0) {
                    if (!ridgepole.isEmpty() || !unit.isEmpty() || !floor.isEmpty()) {
                        apartment = "-" + list.get(position).getApartmentNo();
                    } else {
                        apartment = list.get(position).getApartmentNo();
                    }
                } else {
                    apartment = list.get(position).getApartmentNo();
                }
            } else {
                apartment = "";
            }
            address = ridgepole + unit + floor + apartment;
            // Opens the candidate detail screen with the vote id, the candidate's fields, the
            // fixed value 1, the current step and the polled flag; age and poll count are
            // converted with String.valueOf.
            PersonalMsgAct.actionTo(context, id, list.get(position).getId(),
                    list.get(position).getHeadUrl(),
                    list.get(position).getRealName(),
                    address,
                    list.get(position).getSex(),
                    String.valueOf(list.get(position).getAge()),
                    list.get(position).getIndustry(),
                    list.get(position).getManifesto(),
                    list.get(position).getIntro(),
                    String.valueOf(list.get(position).getPollNumber()),
                    list.get(position).getCurrentUserPollState(),
                    "1",
                    getCommitteeProcessStep,
                    polling);
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering loads data once and marks the period as loaded. Any exit animation, or an
        // entering one when data is already loaded, clears the flag so the next onResume loads
        // again.
        if (enter && !isGetData) {
            isGetData = true;
            initData();
            setAdapter();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only if onCreateAnimation has not already done so for this visible period.
        if (!isGetData) {
            initData();
            setAdapter();
            isGetData = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes the next onResume fetch fresh data and rebuild the adapter.
        isGetData = false;
    }
}
