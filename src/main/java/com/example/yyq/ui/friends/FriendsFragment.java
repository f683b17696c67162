/*
 * Shows a friend list with a letter side bar, unread badges for two message types, and a drop-down
 * menu for adding a friend or a group chat. initData fetches the list into list, and the adapter
 * built in setAdapter holds that same list, so refilling it and notifying the recycler view
 * refreshes the rows. onCreateAnimation, onResume and onPause share the isGetData flag so that
 * initData and setListener run once each time the page becomes visible, and again only after a
 * pause or an exit. Header rows, list items and menu entries open other screens, each guarded by
 * NoFastClickUtils.
 */
package com.example.yyq.ui.friends;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.dialog.AddPop;
import com.example.yyq.ui.adapter.FriendsListAdapter;
import com.example.yyq.ui.friends.group.FindGroupChatAct;
import com.example.yyq.ui.friends.group.GroupChatListAct;
import com.example.yyq.ui.friends.group.MyGroupingAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.example.yyq.view.sortrecyclerview.SideBar;
import com.jalteza.mifeng.zsutils.base.BaseFg;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

//好友页面
public class FriendsFragment extends BaseFg {

    @BindView(R.id.add_friends)
    ImageView add_friends;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.unread_number)
    TextView unread_number;
    @BindView(R.id.unread_number2)
    TextView unread_number2;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    /**
     * Backing list handed to FriendsListAdapter. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees current data.
     */
    private List<MyFriendListBean.DataBean> list = new ArrayList<>();
    /**
     * Static and public. After a non-empty response it points at the same object as list, so later
     * clears and additions show through it too.
     */
    public static List<MyFriendListBean.DataBean> listed = new ArrayList<>();

    private FriendsListAdapter adapter;

    private HttpUtils httpUtils;
    /**
     * Kept as a field because the side bar listener scrolls through it.
     */
    LinearLayoutManager manager = new LinearLayoutManager(context);

    //============================================
    private PopupWindow typeSelectPopup;
    private ListView mTypeLv;
    private ArrayAdapter<String> testDataAdapter;
    private List<String> testData;
    //============================================
    private AddPop addPop;
    private int index = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.friends_frag;
    }

    @Override
    protected void initView() {
        title.setText("好友");

    }

    private int counter = 0;

    /**
     * True once the current visible cycle has loaded data and attached listeners; cleared on pause
     * and on exit animations.
     */
    private boolean isGetData = false;

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        addPop = new AddPop(context);
        // The callback runs when the request answers; an error leaves the list as it was.
        httpUtils.myFriendList(new SuccessError<MyFriendListBean>() {//我的好友列表
            @Override
            public void success(MyFriendListBean myFriendListBean) {
                // Both branches clear, so whatever page_index holds, each response replaces the
                // whole list rather than appending to it.
                if (page_index == 1) {
                    list.clear();
                }
                if (page_index != 1) {
                    list.clear();
                }
                // When DataUtil.isListNo rejects the data array, the recycler view is marked as
                // having no more data. The list stays empty from the clear above, and no notify
                // call is made here.
                if (DataUtil.isListNo(myFriendListBean.getData())) {
                    recyclerview.setNoMore();
                } else {
                    list.addAll(myFriendListBean.getData());
                    // listed now shares the list object; it is not a copy.
                    listed = list;
                    recyclerview.notifyDataSetChanged();
                }
            }

            @Override
            public void error() {

            }
        });

        // Both badge requests run on each load, so the badges follow the server each time the page
        // shows.
        setNewFri();//新的好友
        getGroupApply();//进群申请
    }

    @Override
    protected void setAdapter() {
        // The adapter is given list itself, so the refills done in initData's callback appear
        // after notifyDataSetChanged.
        adapter = new FriendsListAdapter(context, list);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((view, itemView, position) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Passes the tapped row's fields in the order ToAction declares them: id, friend
                // id, sex, shown name, mute flag, group id and group name.
                FriendsMessageAct.ToAction(context, list.get(position).getId(), list.get(position).getFriendId(), list.get(position).getSex(), list.get(position).getShowName(), list.get(position).getMuteNotification(), list.get(position).getGroupId(), list.get(position).getGroupName());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        add_friends.setOnClickListener(view -> {
            // The menu is rebuilt on every tap, so each tap gets a fresh PopupWindow and ListView.
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                // Shown under the icon with no horizontal offset, 48 pixels (33 + 15) down.
                typeSelectPopup.showAsDropDown(add_friends, 0, 33 + 15);
            }
        });
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // Only the first character of the touched letter is used. A result of -1 means no
                // row matches, so the list does not move. Otherwise the matching row scrolls to
                // the top, since the offset is 0.
                int position = adapter.getPositionForSection(str.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        one.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Type "2" is the count that setNewFri reads for this badge. The badge hides only
                // once the clearing call answers, but the new friends screen opens at once.
                httpUtils.cleanUserMessageCount("2", () -> unread_number.setVisibility(View.INVISIBLE));
                intentTo(NewFriendsAct.class);
            }
        });
        two.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(GroupChatListAct.class);
            }
        });
        three.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(MyGroupingAct.class);
            }
        });
    }

    private void setNewFri() {
        // Only "0" hides the badge; any other isUnreadMessage value shows it.
        httpUtils.getUserMessageCount("2", getUserMessageCount -> {
            if (getUserMessageCount.getData().getIsUnreadMessage().equals("0")) {
                unread_number.setVisibility(View.INVISIBLE);
            } else {
                unread_number.setVisibility(View.VISIBLE);
            }
        });

    }

    private void getGroupApply() {
        // Same rule as setNewFri, but for type "3" and the second badge.
        httpUtils.getUserMessageCount("3", getUserMessageCount -> {
            if (getUserMessageCount.getData().getIsUnreadMessage().equals("0")) {
                unread_number2.setVisibility(View.INVISIBLE);
            } else {
                unread_number2.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering with nothing loaded yet in this cycle loads data and binds listeners. Any other
        // case, including an exit, clears the flag so the next visible cycle loads again.
        // setListener runs each time, replacing earlier listeners on the same views.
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
        // Covers showing without an enter animation. If onCreateAnimation already loaded, the flag
        // prevents a second load.
        if (!isGetData) {
            initData();
            setListener();
            isGetData = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here makes the next resume fetch the list and badges again.
        isGetData = false;
    }

    private void TestData() {
        testData = new ArrayList<String>();
        // Order matters: index 0 opens the add-friend screen, and any other index opens the
        // find-group-chat screen.
        testData.add("添加好友");
        testData.add("添加群聊");
    }

    private void initSelectPopup() {
        mTypeLv = new ListView(context);
        // Data:
        TestData();
        testDataAdapter = new ArrayAdapter<String>(context,
                R.layout.pop_array, testData);
        mTypeLv.setAdapter(testDataAdapter);
        // click event:
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long eventid) {
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    String str = testData.get(position);

                    // The position alone picks the screen; str is not used.
                    if (position == 0) {//添加好友
                        Intent intent = new Intent(context, AddFriendsAct.class);
                        context.startActivity(intent);
                    } else {//添加群聊
                        Intent intent = new Intent(context, FindGroupChatAct.class);
                        context.startActivity(intent);
                    }
                }
                // Runs after the fast-click check either way, so a rejected tap still closes the
                // menu.
                typeSelectPopup.dismiss();
            }
        });
        typeSelectPopup = new PopupWindow(mTypeLv,
                340, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pop_bg_line);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        // Touches outside the popup close it because a background drawable is set and outside
        // touch is enabled.
        typeSelectPopup.setOutsideTouchable(true);
        // popWindow消失监听方法
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });

    }

}
