/*
 * Shows a chat group's details and registers the group and its members with RongIM, so chats show
 * the server's names. It also links to the chat, member, invite and settings screens. ActionTo
 * passes the group id, name, avatar URL and room through the Intent, and initData reads them back
 * before starting the requests. The fetched num and people values feed the chat title and the
 * screens opened from the listeners. onResume re-runs initData, so each return to the screen
 * refetches everything and registers with RongIM again.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;

public class GroupChatDetailsAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.head_img)
    RoundImageView head_img;
    @BindView(R.id.img1)
    RoundImageView img1;
    @BindView(R.id.img2)
    RoundImageView img2;
    @BindView(R.id.img3)
    RoundImageView img3;
    @BindView(R.id.img4)
    RoundImageView img4;
    @BindView(R.id.img5)
    RoundImageView img5;
    @BindView(R.id.into)
    ImageView into;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.group_number)
    TextView group_number;
    @BindView(R.id.join)
    TextView join;
    @BindView(R.id.multi)
    TextView multi;
    private String groupId;
    private HttpUtils httpUtils;
    /**
     * Member count from the server. Until getChatGroupInfo replies it stays 0, so an early tap on
     * join titles the chat with the name followed by "(0)".
     */
    private int num;
    /**
     * Holds the friendNumber of the last member in the reply, because the loop overwrites it on
     * each pass. It is passed to the add and member screens.
     */
    private int people;
    /**
     * Screen mode from the Intent, defaulting to 1 when absent. Room 1 turns img5 into an add
     * button and limits the avatars to four. Room 2 also closes this screen after group settings
     * open.
     */
    private int room;
    private String url;
    private String groupName;

    /**
     * Each value goes into the Intent under its own key, and initData reads it back with the same
     * key.
     */
    public static void ActionTo(Context context, String groupId, String groupName,String url,int room) {
        Intent intent = new Intent(context, GroupChatDetailsAct.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("url", url);
        intent.putExtra("room", room);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_group_details;
    }

    @Override
    protected void initView() {

        join.setText("发消息");
        button.setVisibility(View.GONE);

        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.ellipsis);
    }

    @Override
    protected void initData() {
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        room = getIntent().getIntExtra("room",1);
        url = getIntent().getStringExtra("url");
        httpUtils = new HttpUtils(context);
        // Also written to the shared static APP.groupId, replacing whatever group id was stored
        // there.
        APP.groupId=groupId;
        if (room==1){
            img5.setImageResource(R.mipmap.add);
        }
        // The group is registered with RongIM under the server's name, avatar and member count.
        httpUtils.getChatGroupInfo(groupId,bean -> {
            // Example: a group named Team with 12 members is registered as "Team(12)".
            num = bean.data.peopleNumber;
            groupName = bean.data.groupName;
            url = bean.data.headUrl;
            GroupMsg(groupId,groupName+"("+num+")",url);
            Grouping(groupId,groupName+"("+num+")",url);
        });
        // Each member is handed to start and Message in reply order.
        httpUtils.selectChatGroupMembers(groupId,"", "1", bean -> {
            for (int i=0;i<bean.data.size();i++){
                people = bean.data.get(i).friendNumber;
                start(bean.data.get(i).memberId,bean.data.get(i).alias,bean.data.get(i).memberHeadUrl);
                Message(bean.data.get(i).memberId, bean.data.get(i).alias,bean.data.get(i).memberHeadUrl);
            }
        });
        initDetails();

    }
    /**
     * The provider answers for this member of this screen's group only, and null for any other.
     */
    private void start(final String id,final String name, final String headUrl) {
        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {

            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                // The check reads this activity's groupId field at call time, not a value captured
                // when the provider was created.
                return GroupChatDetailsAct.this.groupId.equals(groupId) && id.equals(userId) ? new GroupUserInfo(groupId,id, name) : null;
            }

        }, true);
    }

    /**
     * The provider answers for this group only. The true flag asks RongIM to cache what it returns.
     */
    private void GroupMsg(final String groupId, final String groupName, final String url){
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                return s.equals(groupId) ? new Group(s,groupName, Uri.parse(url)) : null;
            }
        }, true);
    }

    private void Grouping(String groupId,String groupName, String url) {

        // Writes the group straight into RongIM's group cache, in addition to the provider that
        // GroupMsg sets.
        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId,groupName,Uri.parse(url)));
    }

    private void Message(final String memberId, final String alias, final String memberHeadUrl) {
        // Writes this member's alias into RongIM's group member cache, under this screen's groupId
        // field.
        RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId,memberId, alias));
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        join.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }else {
                // The chat title is the name followed by the fetched count, the same text
                // registered with RongIM.
                RongIM.getInstance().startGroupChat(context,groupId,groupName+"("+num+")");
            }
        });
        // This listener is set in every room, so in room 2 tapping the fifth avatar also opens the
        // add screen. The add screen receives people as its last argument, and this screen closes
        // after opening it.
        img5.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }else {
                AddGroupPersonsAct.ActionTo(context,2,groupId,"","","","","","",people);
                finish();
            }
        });
        into.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }else {
                GroupMemberAct.actionTo(context,groupId, String.valueOf(room), String.valueOf(people));
            }
        });
        // Opens group settings. Only room 2 closes this screen afterwards; in room 1, going back
        // returns here and onResume reloads the screen.
        img.setOnClickListener(v -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }else {
                ChangeGroupMsgAct.ActionTo(context,groupId,"",1,"", String.valueOf(room));
                if (room==2){
                    finish();
                }
            }
        });
    }

    /**
     * Fills the header from a second getChatGroupInfo call and the avatar row from a second member
     * request. Both are separate from the RongIM registration done in initData.
     */
    private void initDetails() {
        httpUtils.getChatGroupInfo(groupId,bean -> {
            Glide.with(context).load(bean.data.headUrl).into(head_img);
            name.setText(bean.data.groupName);
            number.setText("群号：\t"+bean.data.groupNo);
            synopsis.setText(bean.data.intro);
            group_number.setText("群成员" + bean.data.peopleNumber+"人");
        });
        httpUtils.selectChatGroupMembers(groupId, "", "1", bean -> {
            // An empty member list leaves every avatar slot as it was.
            if (bean.data.size() > 0) {
                // in room 1 img5 holds the add button, so only four avatars are shown
                if (room==1){
                    // Fills the first min(size, 4) slots. Example: 2 members load img1 and img2,
                    // and 7 members load img1 to img4.
                    switch (bean.data.size()) {
                        case 1:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            break;
                        case 2:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            break;
                        case 3:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                            break;
                        default:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                            Glide.with(context).load(bean.data.get(3).memberHeadUrl).into(img4);
                            break;
                    }
                }else {
                    // Fills the first min(size, 5) slots, img5 included. Example: 3 members load
                    // img1 to img3, and 5 or more load img1 to img5.
                    switch (bean.data.size()) {
                        case 1:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            break;
                        case 2:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            break;
                        case 3:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                            break;
                        case 4:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                            Glide.with(context).load(bean.data.get(3).memberHeadUrl).into(img4);
                            break;
                        default:
                            Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                            Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                            Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                            Glide.with(context).load(bean.data.get(3).memberHeadUrl).into(img4);
                            Glide.with(context).load(bean.data.get(4).memberHeadUrl).into(img5);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running initData on every resume creates a new HttpUtils and reissues all four requests,
        // the two in initDetails included.
        initData();
    }


}
