package com.example.yyq;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yyq.Bean.GetLastVersion;
import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.Bean.TaskEventBus;
import com.example.yyq.config.SuccessError;
import com.example.yyq.dialog.DownloadDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsFragment;
import com.example.yyq.ui.hall.TheHallFragment;
import com.example.yyq.ui.message.MsgFragment;
import com.example.yyq.ui.mine.MineFragment;
import com.example.yyq.ui.mine.login.LoginAct;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.utlis.VersionUtils;
import com.zaaach.citypicker.util.ScreenUtil;
import com.zzhoujay.richtext.RichText;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAty {


    public static void actionAty(Context context, int currentTab) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.setPackage(context.getPackageName());
        starter.putExtra("currentTab", currentTab);
        context.startActivity(starter);
    }

    @BindView(R.id.layoutLL)
    LinearLayout layoutLL;
    @BindView(R.id.house)
    ImageView house;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.friends_img)
    ImageView friendsImg;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.hall_img)
    ImageView hallImg;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.me)
    ImageView me;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.unread_number)
    TextView unread_number;

    private int currentTab;
    private HttpUtils httpUtils;
    private List<Fragment> fragments;
    private Fragment mCurrentFragment;
    private FragmentManager mFragmentManager;
    private int num = 0;
    public int privateUnread = 0;
    public int groupUnread = 0;
    public int systemUnread = 0;
    DownloadDialog downloadDialog;
    GetLastVersion.DataBean dataBean;

    @Override
    protected void initView() {
        currentTab = getIntent().getIntExtra("currentTab", currentTab);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        downloadDialog = new DownloadDialog(this);
        fragments = new ArrayList<>();
        fragments.add(new MsgFragment());
        fragments.add(new FriendsFragment());
        fragments.add(new TheHallFragment());
        fragments.add(new MineFragment());
        //必须用getSupportFragmentManager
        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction()
                .add(R.id.bottom, fragments.get(0))
                .add(R.id.bottom, fragments.get(1))
                .add(R.id.bottom, fragments.get(2))
                .add(R.id.bottom, fragments.get(3))
                .hide(fragments.get(3))
                .hide(fragments.get(2))
                .hide(fragments.get(1))
                .show(fragments.get(0))
                .commit();
        mCurrentFragment = fragments.get(0);//默认消息
        title1.setTextColor(color(R.color.Blue_text));
        house.setImageResource(R.mipmap.msg_img_blue);
        if (currentTab > 0) onViewClicked(findViewById(new int[]{R.id.msg, R.id.friends, R.id.the_hall, R.id.my}[currentTab]));
    }

    private TaskEventBus bus;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        httpUtils = new HttpUtils(context);
        httpUtils.getInfo("", APP.Authorization, info -> {
            httpUtils.openUser(result -> {
                if (result.getData().isEmpty()) {
                    httpUtils.getLastVersion(version -> {
                        dataBean = version.getData();
                        if (VersionUtils.compareVersions(DataUtil.getLocalVersionName(context), version.getData().getAppNo()) == 1) {
                            downloadDialog.show(dataBean);
                        }
                    });
                } else {
                    if (result.getData().contains(info.getData().getCellPhone())) {
                        httpUtils.getLastVersion(version -> {
                            dataBean = version.getData();
                            if (VersionUtils.compareVersions(DataUtil.getLocalVersionName(context), version.getData().getAppNo()) == 1) {
                                downloadDialog.show(dataBean);
                            }
                        });
                    }
                }
            });
        });
        RichText.initCacheDir(context);
        datas();
    }

    protected void dialog() {
        View inflate = View.inflate(context, R.layout.link_un_load, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView title = inflate.findViewById(R.id.title);
        title.setText("oppo用户版本更新");
        TextView msg = inflate.findViewById(R.id.text);
        msg.setText("oppo手机暂时不支持更新，请您先卸载app，再前往微信“示例社区”公众号下载新版app");
        TextView ok = inflate.findViewById(R.id.join);
        ImageView overlook = inflate.findViewById(R.id.overlook);
        ok.setText("确定");
        builder.setView(inflate);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());//设置背景
        WindowManager.LayoutParams params = window.getAttributes();
        //在不同屏幕下 横竖屏的模式适配
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)      //当前为横屏时
        {
            params.width = ScreenUtil.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            params.width = ScreenUtil.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
        overlook.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> dialog.dismiss());
    }

    private void switchFragment(int id) {
        mFragmentManager.beginTransaction().hide(mCurrentFragment).show(fragments.get(id)).commit();
        mCurrentFragment = fragments.get(id);
    }

    @OnClick({R.id.friends, R.id.msg, R.id.service, R.id.the_hall, R.id.my})
    public void onViewClicked(View view) {

        title1.setTextColor(color(R.color.default_text));
        title2.setTextColor(color(R.color.default_text));
        title3.setTextColor(color(R.color.default_text));
        title5.setTextColor(color(R.color.default_text));
        house.setImageResource(R.mipmap.msg_img_unselect);
        friendsImg.setImageResource(R.mipmap.friends_img_unselect);
        hallImg.setImageResource(R.mipmap.hall_img_unselect);
        me.setImageResource(R.mipmap.mine_img_unselect);
        switch (view.getId()) {
            case R.id.msg:
                switchFragment(0);
                title1.setTextColor(color(R.color.Blue_text));
                house.setImageResource(R.mipmap.msg_img_blue);


                if (!APP.isLogin()) {
                    ToastUtil.toast("请先登录");
                    intentTo(LoginAct.class);
                }

                break;
            case R.id.friends:
                switchFragment(1);
                title2.setTextColor(color(R.color.Blue_text));
                friendsImg.setImageResource(R.mipmap.friends_img_blue);

                if (!APP.isLogin()) {
                    ToastUtil.toast("请先登录");
                    intentTo(LoginAct.class);
                }

                break;
            case R.id.the_hall:
                switchFragment(2);
                title3.setTextColor(color(R.color.Blue_text));
                hallImg.setImageResource(R.mipmap.hall_img_blue);

                if (!APP.isLogin()) {
                    ToastUtil.toast("请先登录");
                    intentTo(LoginAct.class);
                }

                break;
            case R.id.my:
                switchFragment(3);
                title5.setTextColor(color(R.color.Blue_text));
                me.setImageResource(R.mipmap.mine_img_blue);

                if (!APP.isLogin()) {
                    ToastUtil.toast("请先登录");
                    intentTo(LoginAct.class);
                }

                break;
            default:
                break;
        }
    }

    private void datas() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            if (info != null && info.getData().getRyToken() != null) {
                rongYun(info.getData().getRyToken());
            }
        });
    }

    /**
     * 聊天链接
     *
     * @param ryToken
     */
    private void rongYun(String ryToken) {
        if (getApplicationInfo().packageName.equals(APP.getCurProcessName(getApplicationContext()))) {
            /**
             * 建立与服务器的连接
             */
            RongIM.connect(ryToken, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess: " + userid);
                    APP.RongyunId = userid;
                    //获取全部未读数
                    getUnReadedNum();
                    //我的信息
                    getMine(userid);
                    getService();
                    //群聊
                    setAllGroup();
                    //好友
                    getFriMsg();
                    //获取群聊数据
                    getGroupList();
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError: " + errorCode);
                }
            });
        }
    }

    private IUnReadMessageObserver privateObserver, groupObserver, systemObserver;

    private void getUnReadedNum() {
        num = 0;
        RongIM.getInstance().addUnReadMessageCountChangedObserver(privateObserver = left -> {
            privateUnread = left;
            num = privateUnread + groupUnread + systemUnread;
            unread_number.setVisibility(View.VISIBLE);
            if (num < 1) {
                unread_number.setVisibility(View.GONE);
            } else if (num < 100) {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText(num + "");
            } else {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText("99+");
            }
        }, Conversation.ConversationType.PRIVATE);

        RongIM.getInstance().addUnReadMessageCountChangedObserver(groupObserver = left -> {
            groupUnread = left;
            num = privateUnread + groupUnread + systemUnread;
            unread_number.setVisibility(View.VISIBLE);
            if (num < 1) {
                unread_number.setVisibility(View.GONE);
            } else if (num < 100) {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText(num + "");
            } else {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText("99+");
            }
        }, Conversation.ConversationType.GROUP);

        RongIM.getInstance().addUnReadMessageCountChangedObserver(systemObserver = left -> {
            systemUnread = left;
            num = privateUnread + groupUnread + systemUnread;
            unread_number.setVisibility(View.VISIBLE);
            if (num < 1) {
                unread_number.setVisibility(View.GONE);
            } else if (num < 100) {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText(num + "");
            } else {
                unread_number.setVisibility(View.VISIBLE);
                unread_number.setText("99+");
            }
        }, Conversation.ConversationType.SYSTEM);
        num = 0;
    }


    private void setdelete(){
        /**
         * 获取群聊数据
         */
        httpUtils.getInfo("", APP.Authorization, result -> {
            httpUtils.getCommunityChatGroups(result.getData().getDefaultCommunityId(), "1", groups -> {
                for (int i = 0; i <groups.getData().size(); i++) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groups.getData().get(i).getId());
                }
            });
        });
    }

    /**
     * 我的信息
     *
     * @param userid
     */
    private void getMine(String userid) {
        httpUtils.getInfo("", APP.Authorization, result -> {
            start(userid, result.getData().getNickName(), result.getData().getHeadUrl());
            Message(userid, result.getData().getNickName(), result.getData().getHeadUrl());
            RongContext.getInstance().getEventBus().post(new UserInfo(userid, result.getData().getNickName(), Uri.parse(result.getData().getHeadUrl())));
        });
    }

    private void start(String userid, String nickName, String headUrl) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(userid) ? new UserInfo(userId, nickName, Uri.parse(headUrl)) : null;
            }
        }, false); //设置是否为头像设置监听，如果设置为 true，在收到消息的时，就会多一个会话界面的用户头像和名称的回调。当 SDK 需要显示用户信息的时候，就会直接回调此方法。为 true 时，即使不调用 refreshUserInfoCache 方法，也会在需要去显示的时候回调 getUserInfo，如果为 false，则不会回调，如果要显示，必须调用 refresh 来更新数据提供者。
    }

    private void Message(String userid, String nickName, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userid, nickName, Uri.parse(headUrl)));
    }

    /**
     * 好友列表
     */
    private void getFriMsg() {
        httpUtils.myFriendList(new SuccessError<MyFriendListBean>() {
            @Override
            public void success(MyFriendListBean myFriendListBean) {
                for (int i = 0; i < myFriendListBean.getData().size(); i++) {
                    startfri(myFriendListBean.getData().get(i).getFriendId(), myFriendListBean.getData().get(i).getShowName(), myFriendListBean.getData().get(i).getHeadUrl());
                    Messagefri(myFriendListBean.getData().get(i).getFriendId(), myFriendListBean.getData().get(i).getShowName(), myFriendListBean.getData().get(i).getHeadUrl());
                }
            }

            @Override
            public void error() {

            }
        });
    }

    /**
     * 群聊列表 所有群
     */
    private void setAllGroup() {
        httpUtils.getInfo("", APP.Authorization, result -> {
            httpUtils.getCommunityChatGroups(result.getData().getDefaultCommunityId(), "1", groups -> {
                for (int i = 0; i < groups.getData().size(); i++) {
                    String id = groups.getData().get(i).getId();
                    int peopleNumber = groups.getData().get(i).getPeopleNumber();
                    String groupName = groups.getData().get(i).getGroupName();
                    String url = groups.getData().get(i).getHeadUrl();
                    GroupMsg(id, groupName + "(" + peopleNumber + ")", url);
                    Grouping(id, groupName + "(" + peopleNumber + ")", url);
                    httpUtils.selectChatGroupMembers(groups.getData().get(i).getId(), "", "1", data -> {
                        for (int j = 0; j < data.data.size(); j++) {

                            if (data.data.get(j).memberId.equals(APP.RongyunId)) {
                                startMine(data.data.get(j).memberId, data.data.get(j).alias, data.data.get(j).memberHeadUrl);
                                MessageMine(data.data.get(j).memberId, data.data.get(j).alias != null ? data.data.get(j).alias : data.data.get(j).memberNickName, data.data.get(j).memberHeadUrl);
                            } else {
                                start(id, data.data.get(j).alias, data.data.get(j).memberHeadUrl, data.data.get(j).memberId);
                                Message(id, data.data.get(j).alias, data.data.get(j).memberHeadUrl, data.data.get(j).memberId);
                                RongContext.getInstance().getEventBus().post(new GroupUserInfo(id, data.data.get(j).memberId, data.data.get(j).alias));
                            }
                        }
                    });
                }
            });
        });
    }

    /**
     * 我的群聊
     */
    private void getGroupList() {
        httpUtils.getMyChatGroups(bean -> {
            /**
             * 获取群聊成员
             */
            for (int i = 0; i < bean.getData().size(); i++) {
                String id = bean.getData().get(i).getId();
                myGroupMsg(id, bean.getData().get(i).getGroupName(), bean.getData().get(i).getHeadUrl());
                myGroup(id, bean.getData().get(i).getGroupName(), bean.getData().get(i).getHeadUrl());
                httpUtils.selectChatGroupMembers(bean.getData().get(i).getId(), "", "1", data -> {
                    for (int j = 0; j < data.data.size(); j++) {
                        start_new(id, data.data.get(j).memberId, data.data.get(j).alias, data.data.get(j).memberHeadUrl);
                        Message_new(id, data.data.get(j).memberId, data.data.get(j).alias, data.data.get(j).memberHeadUrl);
                        RongContext.getInstance().getEventBus().post(new GroupUserInfo(id, data.data.get(j).memberId, data.data.get(j).alias));
                    }
                });
            }
        });
    }


    private void myGroupMsg(String id, String groupName, String url) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return groupId.equals(id) ? new Group(groupId, groupName, Uri.parse(url)) : null;
            }
        }, true);
    }

    private void myGroup(String id, String groupName, String headUrl) {
        //通知 UI 层同步刷新群组信息
        RongIM.getInstance().refreshGroupInfoCache(new Group(id, groupName, Uri.parse(headUrl)));
    }

    /**
     * 客服
     */
    private void getService() {
        httpUtils.getService(result -> {
            startfri(result.getData().getId(), result.getData().getNickName(), result.getData().getHeadUrl());
            Messagefri(result.getData().getId(), result.getData().getNickName(), result.getData().getHeadUrl());
        });
    }

    private void start_new(String id, String memberId, String alias, String headUrl) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                return groupId.equals(id) && userId.equals(memberId) ? new GroupUserInfo(id, memberId, alias) : null;
            }
        }, true); //是否提供群内用户信息。如果设置为 true，在需要显示群内用户信息的时候，就会回调 getGroupUserInfo 方法。如果设置为 false，则不会回调，如果要显示的话，必须调用 refreshGroupUserInfoCache 来更新数据提供者。
    }

    private void Message_new(String id, String memberId, String alias, String headUrl) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, memberId, alias));
    }

    private void start(String id, String alias, String headUrl, String memberId) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                return groupId.equals(id) && userId.equals(memberId) ? new GroupUserInfo(id, memberId, alias) : null;
            }
        }, true); //是否提供群内用户信息。如果设置为 true，在需要显示群内用户信息的时候，就会回调 getGroupUserInfo 方法。如果设置为 false，则不会回调，如果要显示的话，必须调用 refreshGroupUserInfoCache 来更新数据提供者。
    }

    private void startMine(String memberId, String alias, String headUrl) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(memberId) ? new UserInfo(memberId, alias, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    private void MessageMine(String memberId, String alias, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(memberId, alias, Uri.parse(headUrl)));
    }

    private void GroupMsg(String id, String groupName, String url) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return groupId.equals(id) ? new Group(groupId, groupName, Uri.parse(url)) : null;
            }
        }, true);
    }

    private void Grouping(String id, String groupName, String headUrl) {
        //通知 UI 层同步刷新群组信息
        RongIM.getInstance().refreshGroupInfoCache(new Group(id, groupName, Uri.parse(headUrl)));
    }

    private void Message(String id, String alias, String headUrl, String memberId) {
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(id, memberId, alias));
    }

    private void startfri(String friendId, String showName, String headUrl) {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userId.equals(friendId) ? new UserInfo(friendId, showName, Uri.parse(headUrl)) : null;
            }
        }, true);
    }

    private void Messagefri(String friendId, String showName, String headUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, showName, Uri.parse(headUrl)));
    }


    private long time;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - time > 2000) {
                tosat("是否退出");
                time = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        eventBus(bus);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(privateObserver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(groupObserver);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(systemObserver);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(TaskEventBus bus) {
        this.bus = bus;

        setPop();
    }

    private void setPop() {
        httpUtils.getInfo("", APP.Authorization, result -> {
            Log.e(TAG, "setPop: ------------------------------");
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }
}
