/*
 * Hall screen of a residential-community app: it loads the user's profile, houses and default
 * community, then fills a grid of joined chat groups, a strip of other groups with a join button
 * and a strip of notices. Controls are shown or locked by identity, house count and audit state.
 * getMsg's callback starts getMyHouse and getCommunityInfo, which fires the group, notice, unread
 * and rule requests. Results land in fields and static APP fields that the click handlers read
 * later. onCreateAnimation and onResume start loading, and isGetData keeps them from both loading
 * on one entry.
 */
package com.example.yyq.ui.hall;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetCommitteeRuleViewState;
import com.example.yyq.Bean.GetCommunityChatGroupsBean;
import com.example.yyq.Bean.GetCommunityInfoBean;
import com.example.yyq.Bean.GetCommunityNoticeList;
import com.example.yyq.Bean.GetOwnerCommitteeRule;
import com.example.yyq.Bean.GetUserNoReadMessage;
import com.example.yyq.Bean.OpenUser;
import com.example.yyq.Bean.SelectChatGroupMembersBean;
import com.example.yyq.R;
import com.example.yyq.dialog.AddressPop;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.group.JoinGroupChatAct;
import com.example.yyq.ui.friends.group.UnMyGroupDetailsAct;
import com.example.yyq.ui.mine.OwnerAct;
import com.example.yyq.ui.mine.RealNameAct;
import com.example.yyq.ui.service.LookMsgAct;
import com.example.yyq.ui.service.MessageNotificationAct;
import com.example.yyq.ui.service.OwnnerMemberAct;
import com.example.yyq.ui.service.OwnnersCommitteeAct;
import com.example.yyq.ui.service.ProcessIntroducedAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseFg;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅
 */
public class TheHallFragment extends BaseFg {
    /**
     * Recreated on every initData call, so each reload issues its requests through a fresh
     * instance.
     */
    private HttpUtils httpUtils;
    /**
     * Backing list of hallChatAdapter, filled from getCommunityChatGroups with flag "1"; the
     * adapter holds this same instance, so it is cleared and refilled in place, never reassigned.
     */
    private List<GetCommunityChatGroupsBean.DataBean> chatList = new ArrayList<>();
    /**
     * Backing list of hallunChatAdapter, filled from getCommunityChatGroups with flag "0"; these
     * rows carry a join button.
     */
    private List<GetCommunityChatGroupsBean.DataBean> unChatList = new ArrayList<>();
    /**
     * Backing list of hallAfficeAdapter; click handlers index into it by adapter position, so it
     * must stay in step with what the adapter shows.
     */
    private List<GetCommunityNoticeList.DataBean> list = new ArrayList<>();
    @BindView(R.id.recyclerview_chat)
    XRecyclerView recyclerview_chat;
    @BindView(R.id.recyclerview_chat_not)
    XRecyclerView recyclerview_chat_not;
    private BaseRecyclerAdapter<GetCommunityChatGroupsBean.DataBean> hallChatAdapter;
    @BindView(R.id.recyclerview_affice)
    XRecyclerView recyclerviewAffice;
    @BindView(R.id.look)
    TextView look;
    @BindView(R.id.news)
    LinearLayout news;
    @BindView(R.id.not_null)
    LinearLayout not_null;
    @BindView(R.id.approve_linear)
    LinearLayout approve_linear;
    @BindView(R.id.approve222_linear)
    LinearLayout approve222_linear;
    @BindView(R.id.approve)
    TextView approve;
    /**
     * Default community id from the profile; empty or null means the user has no default
     * community, which blocks the address popup and changes getMyHouse's branch.
     */
    private String getCommId;
    /**
     * Starts as the literal "1", which the chat adapters treat as "no community name yet";
     * getMyHouse overwrites it with the first house's community name.
     */
    private String commentName="1";
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.chat_group_room)
    LinearLayout chat_group_room;
    @BindView(R.id.into_owner)
    LinearLayout into_owner;
    /**
     * Set from the community info response; only stored here.
     */
    private Object thumbnail;
    private String groupName;
    /**
     * Community id from the community info response, passed to JoinGroupChatAct by the set_chat
     * button.
     */
    private String commId;
    /**
     * Committee step from the community info response; the into_owner handler switches on it to
     * pick the screen and tab.
     */
    private String committeeProcessStep;
    /**
     * Rule view state from getType; while it is null the into_owner handler does nothing for an
     * unformed committee.
     */
    private String hallType;
    private AddressPop popupWindow;
    @BindView(R.id.set_chat)
    TextView setChat;
    /**
     * Scratch prefix written in hallChatAdapter.convert just before each row's title is set.
     */
    String chatPrefix;
    String unChatPrefix;
    @BindView(R.id.address_name)
    TextView address_name;
    @BindView(R.id.address_all_layout)
    LinearLayout address_all_layout;
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.state_union)
    TextView state_union;
    /**
     * Identity card from the profile; null routes the approve button to real-name verification.
     */
    private Object idCard;
    private BaseRecyclerAdapter<GetCommunityChatGroupsBean.DataBean> hallunChatAdapter;
    private BaseRecyclerAdapter<GetCommunityNoticeList.DataBean> hallAfficeAdapter;
    /**
     * Number of houses returned by getMyHouse; zero locks the hall the same way a missing identity
     * card does.
     */
    private int houseCount;

    /**
     * Runs on each entry, refresh and load-more; it rebuilds the helper and popup and restarts the
     * whole request chain from getMsg.
     */
    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        //展示和隐藏  地址的列表
        popupWindow = new AddressPop(context);
        // The arrow is turned to 180 when the popup opens, so dismissal turns it back to 0.
        popupWindow.setdiss(() -> {
            arrow.animate().setDuration(200).rotation(0).start();
        });
      getMsg();

    }

    @BindView(R.id.unread)
    View unread;
    @BindView(R.id.arrow)
    ImageView arrow;

    /**
     * 查询用户未读消息状态
     */
    private void getUnRead(String getCommId) {
        // Uses INVISIBLE rather than GONE so the dot keeps its space in the layout when hidden.
        httpUtils.getUserNoReadMessage(getCommId, (GetUserNoReadMessage message) -> {
            if (message.getData().getUnreadMessageCount() > 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * Loads the joined groups and registers each group and its members with the chat SDK, so
     * conversations show names and avatars.
     */
    private void setChat(String getCommId) {
        // With no community the list is emptied but the adapter is not notified here; getMsg
        // notifies it in that case.
        if (TextUtils.isEmpty(getCommId)) {
            chatList.clear();
            return;
        }
        httpUtils.getCommunityChatGroups(getCommId, "1", (GetCommunityChatGroupsBean bean) -> {
            // Whatever page_index is, the list is cleared before adding, so each response replaces
            // the list instead of appending.
            if (page_index == 1) {
                chatList.clear();
            }
            if (page_index != 1) {
                chatList.clear();
            }
            chatList.addAll(bean.getData());
            recyclerview_chat.notifyDataSetChanged();
            // For each group the title is built as name plus member count, e.g. group "A" with 12
            // members gives "A(12)", matching the title used when a chat is opened from the grid.
            for (int i = 0; i < bean.getData().size(); i++) {
                String id = bean.getData().get(i).getId();
                int peopleNumber = bean.getData().get(i).getPeopleNumber();
                String groupName = bean.getData().get(i).getGroupName();
                String headUrl = bean.getData().get(i).getHeadUrl();
                // GroupMsg registers a provider that answers only for this group id, and Grouping
                // writes the same Group straight into the SDK cache.
                GroupMsg(id, groupName + "(" + peopleNumber + ")", headUrl);
                Grouping(id, groupName + "(" + peopleNumber + ")", headUrl);
                // Member lookup is a separate request per group, so the members of several groups
                // arrive in any order.
                httpUtils.selectChatGroupMembers(bean.getData().get(i).getId(), "", "1", (SelectChatGroupMembersBean members) -> {
                    for (int j = 0; j < members.data.size(); j++) {
                        // The current user, matched against APP.RongyunId, is registered as a
                        // plain user; all other members are registered as group users under this
                        // group's id with their alias.
                        if (members.data.get(j).memberId.equals(APP.RongyunId)) {
                            startMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                            MessageMine(members.data.get(j).memberId, members.data.get(j).alias, members.data.get(j).memberHeadUrl);
                        } else {
                            start(id, members.data.get(j).alias, members.data.get(j).memberHeadUrl, members.data.get(j).memberId);
                            Message(id, members.data.get(j).alias, members.data.get(j).memberHeadUrl, members.data.get(j).memberId);
                        }
                    }

                });
            }
        });
    }

    /**
     * Loads the groups for the second strip and hides the strip and its heading when the response
     * is empty.
     */
    private void setUnChatList(String getCommId) {
        // Cleared before the request as well as in the callback, so the old rows go while the
        // request is in flight.
        unChatList.clear();
        httpUtils.getCommunityChatGroups(getCommId, "0", (GetCommunityChatGroupsBean bean) -> {
            if (page_index == 1) {
                unChatList.clear();
            }
            if (page_index != 1) {
                unChatList.clear();
            }
            // Visibility follows the response size: zero groups hides both the heading and the
            // list, any other count shows both.
            if (bean.getData().size() != 0) {
                chat_group_room.setVisibility(View.VISIBLE);
                recyclerview_chat_not.setVisibility(View.VISIBLE);
            } else {
                chat_group_room.setVisibility(View.GONE);
                recyclerview_chat_not.setVisibility(View.GONE);
            }
            unChatList.addAll(bean.getData());
            recyclerview_chat_not.notifyDataSetChanged();
        });
    }

    /**
     * Loads the community notices shown in the horizontal strip.
     */
    private void getAffice(String getCommId) {
        httpUtils.getCommunityNoticeList(getCommId, (GetCommunityNoticeList list) -> {
            if (page_index == 1) {
                this.list.clear();
            }
            if (page_index != 1) {
                this.list.clear();
            }
            // An empty or missing notice list marks the list as having no more items and returns
            // before notifying, so the cleared rows are not redrawn by this callback.
            if (DataUtil.isListNo(list.getData())) {
                recyclerviewAffice.setNoMore();
                return;
            }
            this.list.addAll(list.getData());
            recyclerviewAffice.notifyDataSetChanged();
        });
    }


    /**
     * Builds the three adapters over the field lists, so later clear and addAll calls on those
     * lists show up after notify.
     */
    @Override
    protected void setAdapter() {
        hallChatAdapter = new BaseRecyclerAdapter<GetCommunityChatGroupsBean.DataBean>(context, chatList, R.layout.item_chat_room) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetCommunityChatGroupsBean.DataBean bean, int i) {
                // The comparison is by reference, so the prefix is skipped only while commentName
                // still holds its initial literal; a name set by getMyHouse always takes the
                // prefix path.
                if (commentName != "1") {
                    if (bean.getGroupName().equals("业主大厅")) {


                        // Only the group with the fixed hall name gets the community prefix; names
                        // over 5 characters are cut to 4, e.g. "ABCDEF" gives "ABCD", while a
                        // 5-character name is kept whole.
                        if (commentName.length() > 5) {
                            chatPrefix = commentName.substring(0, 4);
                        } else {
                            chatPrefix = commentName;
                        }

                    } else {
                        chatPrefix = "";
                    }

                } else {
                    chatPrefix = "";
                }

                holder.setImageResource(R.id.chat_room_img, bean.getHeadUrl())
                        .setText(R.id.chat_room_name, chatPrefix + bean.getGroupName())
                        .setText(R.id.num, bean.getPeopleNumber());
                // Unread count is fetched per row from the chat SDK; the callback sets the badge
                // on whichever holder it was bound with.
                RongIM.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, bean.getId(), new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        holder.setVisible(R.id.unread_number, View.VISIBLE);
                        // Badge rules: under 1 hides it, 1 to 99 shows the count padded with
                        // spaces, e.g. 7 shows " 7 ", and 100 or more shows "99+".
                        if (count < 1) {
                            holder.setVisible(R.id.unread_number, View.GONE);
                        } else if (count < 100 && count > 0) {
                            holder.setVisible(R.id.unread_number, View.VISIBLE).setText(R.id.unread_number, " " + count + " ");
                        } else {
                            holder.setVisible(R.id.unread_number, View.VISIBLE).setText(R.id.unread_number, "99+");
                        }
                    }

                    // On error the badge keeps whatever state the holder already had.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });

            }
        };
        // Joined groups are shown three per row.
        recyclerview_chat.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerview_chat.setAdapter(hallChatAdapter);
        // The title passed here uses the same name(count) form that setChat registers with the
        // SDK.
        hallChatAdapter.setOnItemClickListener((v, holder, position) -> {
            RongIM.getInstance().startGroupChat(context, chatList.get(position).getId(), chatList.get(position).getGroupName() + "(" + chatList.get(position).getPeopleNumber() + ")");
        });
        hallChatAdapter.notifyDataSetChanged();
        setUnChatAdapter();
        // Notice cards: a "new" mark for unread ones, a colour by position, and the title.
        hallAfficeAdapter = new BaseRecyclerAdapter<GetCommunityNoticeList.DataBean>(context, list, R.layout.item_hall_affice) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetCommunityNoticeList.DataBean bean, int i) {
                RelativeLayout bg = holder.itemView.findViewById(R.id.bg);
                // isView "0" shows the new mark, any other value hides it; a null isView leaves
                // the holder's previous state.
                if (bean.isView != null) {
                    if (bean.isView.equals("0")) {
                        holder.setVisible(R.id.new_button, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.new_button, View.INVISIBLE);
                    }
                }
                // Backgrounds cycle red, blue, yellow by position through 15, and every later
                // position is red; e.g. position 4 is blue, 8 yellow and 16 red.
                switch (i) {
                    case 0:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    case 1:
                        bg.setBackgroundResource(R.mipmap.bg_blue);
                        break;
                    case 2:
                        bg.setBackgroundResource(R.mipmap.bg_yellow);
                        break;
                    case 3:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    case 4:
                        bg.setBackgroundResource(R.mipmap.bg_blue);
                        break;
                    case 5:
                        bg.setBackgroundResource(R.mipmap.bg_yellow);
                        break;
                    case 6:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    case 7:
                        bg.setBackgroundResource(R.mipmap.bg_blue);
                        break;
                    case 8:
                        bg.setBackgroundResource(R.mipmap.bg_yellow);
                        break;
                    case 9:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    case 10:
                        bg.setBackgroundResource(R.mipmap.bg_blue);
                        break;
                    case 11:
                        bg.setBackgroundResource(R.mipmap.bg_yellow);
                        break;
                    case 12:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    case 13:
                        bg.setBackgroundResource(R.mipmap.bg_blue);
                        break;
                    case 14:
                        bg.setBackgroundResource(R.mipmap.bg_yellow);
                        break;
                    case 15:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                    default:
                        bg.setBackgroundResource(R.mipmap.bg_red);
                        break;
                }
                holder.setText(R.id.affice_text, bean.getTitle());
            }
        };

        recyclerviewAffice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewAffice.setAdapter(hallAfficeAdapter);
        // The read state is updated first; navigation happens only in that request's callback.
        hallAfficeAdapter.setOnItemClickListener((v, holder, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                httpUtils.updateCommunityNoticeReadState("1", list.get(position).getId(), () -> {
                    // Activity type "4" opens the notice text itself; every other type routes by
                    // the notice's committee step.
                    if (!list.get(position).getActivityType().equals("4")) {
                        // Steps "1" to "4" open OwnnerMemberAct on tabs 0 to 3 and "5" opens the
                        // committee screen; any other step leaves the user on the hall.
                        switch (list.get(position).committeeProcessStep) {
                            case "1":
                                OwnnerMemberAct.actionAty(context, 0);
                                break;
                            case "2":
                                OwnnerMemberAct.actionAty(context, 1);
                                break;
                            case "3":
                                OwnnerMemberAct.actionAty(context, 2);
                                break;
                            case "4":
                                OwnnerMemberAct.actionAty(context, 3);
                                break;
                            case "5":
                                intentTo(OwnnersCommitteeAct.class);
                                break;
                        }
                    } else {
                        LookMsgAct.acitonTo(context, String.valueOf(list.get(position).getContent()), list.get(position).getTitle());
                    }
                });
            }
        });
        hallAfficeAdapter.notifyDataSetChanged();
    }

    /**
     * Registers a user info provider that answers only for memberId and returns null for any other
     * user id; true asks the SDK to cache the answer.
     */
    private void startMine(String memberId, String alias, String memberHeadUrl) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // Uri.parse is given the raw head URL, so the avatar is whatever that string
                // points to.
                return userId.equals(memberId) ? new UserInfo(memberId, alias, Uri.parse(memberHeadUrl)) : null;
            }
        }, true);

    }

    /**
     * Pushes the same user info straight into the SDK cache so it is used without waiting for the
     * provider.
     */
    private void MessageMine(String memberId, String alias, String memberHeadUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(memberId, alias, Uri.parse(memberHeadUrl)));
    }


    /**
     * Builds the adapter for the strip of groups the user can join, with a per-row join button and
     * a row click that opens group details.
     */
    private void setUnChatAdapter() {
        hallunChatAdapter = new BaseRecyclerAdapter<GetCommunityChatGroupsBean.DataBean>(context, unChatList, R.layout.item_chat_room_not) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetCommunityChatGroupsBean.DataBean bean, int i) {
                // Same reference comparison as in hallChatAdapter, but here names over 4
                // characters are cut to 4, e.g. "ABCDE" gives "ABCD", while a 4-character name is
                // kept whole.
                if (commentName != "1") {
                    if (bean.getGroupName().equals("业主大厅")) {

                        if (commentName.length() > 4) {
                            unChatPrefix = commentName.substring(0, 4);
                        } else {
                            unChatPrefix = commentName;
                        }

                    } else {
                        unChatPrefix = "";
                    }

                } else {
                    unChatPrefix = "";
                }


                holder.setText(R.id.number, bean.getPeopleNumber())
                        .setText(R.id.chat_room_not_name, unChatPrefix + bean.getGroupName())
                        .setImageResource(R.id.chat_room_not_img, bean.getHeadUrl());
                // The join button sends a request with type "4" and then calls initData at once
                // rather than in the request's callback, so the reload can start before the
                // request finishes.
                holder.setOnClick(R.id.join, v -> {
                    httpUtils.sendGroupRequest(bean.getId(), "", "4", "", () -> {
                    });
                    initData();
                });
            }
        };
        // Joinable groups scroll horizontally in one row.
        recyclerview_chat_not.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview_chat_not.setAdapter(hallunChatAdapter);
        // Row clicks are throttled by NoFastClickUtils; a click that comes too soon only shows a
        // toast.
        hallunChatAdapter.setOnItemClickListener((v, holder, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                UnMyGroupDetailsAct.ActionTo(context, unChatList.get(position).getId());
            }
        });
        hallunChatAdapter.notifyDataSetChanged();
    }

    /**
     * Start of the load chain: fetches the profile, stores the shared ids in APP, locks the screen
     * when no identity card is on file, then loads houses and community data.
     */
    private void getMsg() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            APP.id = info.getData().getId();
            APP.ownnerType = info.getData().accountType;
            APP.communityId = info.getData().getDefaultCommunityId();
            APP.houseId = info.getData().getDefaultHouseId();
           idCard = info.getData().getIdentityCard();
            // Missing identity card: clears the address, shows the verify prompt and hides or
            // disables chat, messages, notices and the look label.
            if (info.getData().getIdentityCard() == null) {
                address_name.setText("");
                approve_linear.setVisibility(View.VISIBLE);
                approve222_linear.setVisibility(View.GONE);
                look.setVisibility(View.GONE);
                setChat.setEnabled(false);
                chat_group_room.setVisibility(View.GONE);
                message.setEnabled(false);
                news.setVisibility(View.GONE);
            }
            // Called whether or not an identity card exists, so getMyHouse may unlock controls
            // locked just above.
            getMyHouse(APP.id);
            // Stored before getMyHouse's callback runs, because that callback branches on whether
            // getCommId is empty.
            getCommId = info.getData().getDefaultCommunityId();
            // Without a default community, the joined-group list is emptied and redrawn and no
            // community requests are made.
            if(info.getData().getDefaultCommunityId()!=null){
               getCommunityInfo(info.getData().getDefaultCommunityId());
            }else {
                chatList.clear();
                recyclerview_chat.notifyDataSetChanged();
                hallChatAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Loads the user's houses and sets the address label and the locked or open state of the
     * controls.
     */
    private void getMyHouse(String id) {
        httpUtils.getMyHouse(id, bean -> {
            houseCount = bean.data.size();
            // No houses gives the same locked state as a missing identity card.
            if (houseCount == 0) {
                address_name.setText("");
                approve_linear.setVisibility(View.VISIBLE);
                approve222_linear.setVisibility(View.GONE);
                look.setVisibility(View.GONE);
                setChat.setEnabled(false);
                chat_group_room.setVisibility(View.GONE);
                message.setEnabled(false);
                news.setVisibility(View.GONE);
            } else {
                approve_linear.setVisibility(View.GONE);
                // The first house's community name feeds the hall-group prefix in both chat
                // adapters.
                commentName = bean.data.get(0).communityName;
                // With no default community the first house decides: its name is shown and isAudit
                // "0" locks chat, messages and notices; the method returns before the look label
                // is shown.
                if (TextUtils.isEmpty(getCommId)) {
                    address_name.setText(bean.data.get(0).communityName);

                    if (bean.data.get(0).isAudit.equals("0")) {
                        approve222_linear.setVisibility(View.VISIBLE);
                        chat_group_room.setVisibility(View.GONE);
                        message.setEnabled(false);
                        news.setVisibility(View.GONE);
                        setChat.setEnabled(false);
                        look.setVisibility(View.GONE);



                    }
                    return;
                } else {
                    if (commentName != null) {
                        address_name.setText(commentName);
                    }

                    // Every house whose community id matches the default community sets the label
                    // and state, so with several matches the last one wins.
                    for (int i = 0; i < bean.data.size(); i++) {
                        if (getCommId.equals(bean.data.get(i).communityId)) {
                            address_name.setText(bean.data.get(i).communityName);
                            // isAudit "0" keeps the pending-approval prompt and disables starting
                            // a chat; any other value opens notices, chat and messages.
                            if (bean.data.get(i).isAudit.equals("0")) {
                                approve222_linear.setVisibility(View.VISIBLE);
                                setChat.setEnabled(false);
                            } else {
                                news.setVisibility(View.VISIBLE);
                                approve222_linear.setVisibility(View.GONE);
                                approve_linear.setVisibility(View.GONE);
                                setChat.setEnabled(true);
                                message.setEnabled(true);
                            }
                        }
                    }
                    // Reached whenever a default community exists, whatever the audit result.
                    look.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Fetches the community's committee state and details, then starts the group, notice and
     * unread requests for the same id.
     */
    private void getCommunityInfo(String getCommId) {
        httpUtils.getCommunityInfo(getCommId, (GetCommunityInfoBean bean) -> {
            APP.committeeCompleteState = bean.getData().getCommitteeCompleteState();
            committeeProcessStep = bean.getData().getCommitteeProcessStep();

            // States "0" to "3" each set their own label; any other value leaves the previous
            // text.
            switch (bean.getData().getCommitteeCompleteState()) {
                case "0":
                    state_union.setText("未成立");
                    break;
                case "1":
                    state_union.setText("成立中");
                    break;
                case "2":
                    state_union.setText("已成立");
                    break;
                case "3":
                    state_union.setText("已结束");
                    break;
            }

            APP.term = String.valueOf(bean.getData().getTerm());
            thumbnail = bean.getData().getThumbnail();
            groupName = bean.getData().getGroupName();
            commId = bean.getData().getId();
            APP.HouseNumber = String.valueOf(bean.getData().getTotalHousehold());
            // The region code is split on commas; the first two parts are the province and city
            // codes, e.g. "p,c" leads to getHallMsg("p", "c").
            if(bean.getData().getRegionCode()!=null){
                String[] split = bean.getData().getRegionCode().split(",");
                getHallMsg(split[0], split[1]);
            }

        });

        // These four requests start as soon as the info request is sent, not in its callback, so
        // they do not wait for the community details.
        setChat(getCommId);
        setUnChatList(getCommId);
        getAffice(getCommId);
        getUnRead(getCommId);

    }

    /**
     * Loads the committee rules for a province and city into static APP text fields for other
     * screens, then asks for the rule's view state.
     */
    private void getHallMsg(String provinceCode, String cityCode) {
        httpUtils.getOwnerCommitteeRule(provinceCode, cityCode, (GetOwnerCommitteeRule rule) -> {
            APP.text1 = rule.getData().getPreparatoryGroupRule();
            APP.text2 = rule.getData().getPreparatoryGroupMemberNumberTip();
            APP.text3 = rule.getData().getPreparatoryGroupVoteRateTip();
            APP.text4 = rule.getData().getRepresentVoteRule();
            APP.text7 = rule.getData().representVotePollRule;
            APP.text5 = rule.getData().getRepresentMemberNumberTip();
            APP.text6 = rule.getData().getRepresentVoteRateTip();
            APP.serviceOwnerTypeId = rule.getData().getId();
            // The rule id is stored in APP.serviceOwnerTypeId and used to fetch hallType.
            getType(rule.getData().getId());
        });
    }

    /**
     * Stores the view state that decides whether into_owner opens the process introduction ("0")
     * or a committee step.
     */
    private void getType(String id) {
        httpUtils.getCommitteeRuleViewState(id, (GetCommitteeRuleViewState state) -> {
            hallType = state.getData().getIsView();
        });

    }

    /**
     * Called again on each load, so each listener is set afresh and replaces the one from the
     * previous load.
     */
    @Override
    protected void setListener() {
        // Opens the group-creation screen for commId; the button is enabled or disabled by getMsg
        // and getMyHouse.
        setChat.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                JoinGroupChatAct.ActionTo(context, "", "2", commId, "", "", "", "");

            }
        });
        // The address popup opens only when a default community exists; the arrow turns to 180 and
        // the popup's dismiss callback turns it back.
        address_all_layout.setOnClickListener(v -> {
           if(!TextUtils.isEmpty(getCommId)){
               arrow.animate().setDuration(200).rotation(180).start();
               popupWindow.show(address_all_layout);
           }
        });
        // Without an identity card this opens real-name verification; with one it opens OwnerAct
        // only when there is no default community, and otherwise does nothing.
        approve.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                if(idCard==null){
                    RealNameAct.ActionTo(context, "1");
                }else {
                    if (getCommId == null || getCommId.length() == 0) {
                        intentTo(OwnerAct.class);
                    }
                }

            }
        });
        // Routes into the owners' committee: a formed committee (state "2") opens it directly,
        // otherwise the profile and open-user list are fetched to decide.
        into_owner.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Before getCommunityInfo has answered, APP.committeeCompleteState is null and the
                // click does nothing.
                if (APP.committeeCompleteState != null) {
                    if (APP.committeeCompleteState.equals("2")) {
                        intentTo(OwnnersCommitteeAct.class);
                    } else {
                        httpUtils.getInfo("", APP.Authorization, info -> {
                            httpUtils.openUser((OpenUser user) -> {
                                Log.e(TAG, "setListener: "+committeeProcessStep );
                                // Routing happens only when the open-user list is empty or
                                // contains the user's phone number; in any other case the click
                                // does nothing.
                                if (hallType != null) {
                                    if(user.getData().size()==0){
                                        if (hallType.equals("0")) {
                                            ProcessIntroducedAct.ActionTo(context, 1);
                                        } else {
                                            // Steps "0" and "1" and any unknown value open tab 0,
                                            // "2" to "4" open tabs 1 to 3, and "5" opens the
                                            // committee screen.
                                            switch (committeeProcessStep) {
                                                case "0":
                                                    OwnnerMemberAct.actionAty(context, 0);
                                                    break;
                                                case "1":
                                                    OwnnerMemberAct.actionAty(context, 0);
                                                    break;
                                                case "2":
                                                    OwnnerMemberAct.actionAty(context, 1);
                                                    break;
                                                case "3":
                                                    OwnnerMemberAct.actionAty(context, 2);
                                                    break;
                                                case "4":
                                                    OwnnerMemberAct.actionAty(context, 3);
                                                    break;
                                                case "5":
                                                    intentTo(OwnnersCommitteeAct.class);
                                                    break;
                                                default:
                                                    OwnnerMemberAct.actionAty(context, 0);
                                            }
                                        }
                                    }else if (user.getData().contains(info.getData().getCellPhone())) {
                                        // Same routing as for an empty open-user list.
                                        if (hallType.equals("0")) {
                                            ProcessIntroducedAct.ActionTo(context, 1);
                                        } else {
                                            switch (committeeProcessStep) {
                                                case "0":
                                                    OwnnerMemberAct.actionAty(context, 0);
                                                    break;
                                                case "1":
                                                    OwnnerMemberAct.actionAty(context, 0);
                                                    break;
                                                case "2":
                                                    OwnnerMemberAct.actionAty(context, 1);
                                                    break;
                                                case "3":
                                                    OwnnerMemberAct.actionAty(context, 2);
                                                    break;
                                                case "4":
                                                    OwnnerMemberAct.actionAty(context, 3);
                                                    break;
                                                case "5":
                                                    intentTo(OwnnersCommitteeAct.class);
                                                    break;
                                                default:
                                                    OwnnerMemberAct.actionAty(context, 0);
                                            }
                                        }
                                    }

                                }

                            });
                        });
                    }
                }

            }
        });

        // Both gestures rerun the full load; only page_index differs, and the list loaders clear
        // their lists either way.
        smallLabel.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation is closed after a fixed 1000 ms delay, not when the
                // requests finish.
                smallLabel.finishRefresh(1000);//页面刷新
                // page_index is reset before initData so the callbacks see page 1.
                page_index = 1;
                initData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more ends after the same fixed delay and bumps the page counter before
                // reloading.
                smallLabel.finishLoadMore(1000);
                page_index++;
                initData();
            }
        });
        // Clearing the dot before opening the message screen hides it at once, without waiting for
        // the next getUnRead.
        message.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                unread.setVisibility(View.INVISIBLE);
                intentTo(MessageNotificationAct.class);
            }
        });
    }

    /**
     * Registers a group user provider that answers only for this group and member pair and returns
     * null for any other pair; true asks the SDK to cache the answer.
     */
    private void start(String id, String alias, String headUrl, String memberId) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {

                return groupId.equals(id) && userId.equals(memberId) ? new GroupUserInfo(id, memberId, alias) : null;
            }
        }, true);
    }

    /**
     * Registers a group info provider that answers only for this group id and returns null for any
     * other.
     */
    private void GroupMsg(String id, String groupName, String headUrl) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return groupId.equals(id) ? new Group(groupId, groupName, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    /**
     * Writes the group's name and avatar straight into the SDK cache.
     */
    private void Grouping(String id, String groupName, String headUrl) {
        RongIM.getInstance().refreshGroupInfoCache(new Group(id, groupName, Uri.parse(headUrl)));
    }

    /**
     * Writes the member's alias for this group straight into the SDK cache; the headUrl argument
     * is not used.
     */
    private void Message(String id, String alias, String headUrl, String memberId) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, memberId, alias));
    }

    /**
     * True once the current entry has loaded; it keeps onCreateAnimation and onResume from both
     * loading, and onPause or an exit animation clears it.
     */
    boolean isGetData = false;

    /**
     * An enter animation loads data when nothing has loaded yet; any other animation clears the
     * flag so the next entry reloads.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData) {
            isGetData = true;
            initData();
            setListener();
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    /**
     * Loads on resume only if the enter animation has not already done so.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isGetData) {
            initData();
            setListener();
            isGetData = true;
        }
    }

    /**
     * Clearing the flag makes the next resume or enter animation reload everything.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.hall_frag;
    }


}
