/*
 * Lets the user tick friends for a group chat and hands the choice on. initData reads the caller's
 * extras and loads the friend list, filtered by the search text and groupId. setAdapter then shows
 * each friend with a check box. Ticking a row, by its box or by tapping the row, updates num (the
 * running count) and numberId (the picked friend ids joined by commas). The confirm button returns
 * the picks to JoinGroupChatAct when type is 1; otherwise it adds them to the existing group and
 * opens its details.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.HookCheckBox;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加群成员界面
 */
public class AddGroupPersonsAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.seach)
    TextView seach;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    HookCheckBox vHookCheckBox;

    /**
     * 1 means the picks go back to JoinGroupChatAct; any other value adds them to groupId.
     */
    private int type;
    private int num = 0;
    private BaseRecyclerAdapter<MyFriendListBean.DataBean> adapter;
    private List<MyFriendListBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;//网络请求类
    private List<String> stringList=new ArrayList<>();
    private int news=0;
    int s = 0;
    /**
     * edit1, edit2, scope, communityId and head are only carried through to JoinGroupChatAct.
     */
    private String edit1,edit2,scope,groupId,communityId,head,checkId;
    private int people;//已选择总人数
    /**
     * Friend ids joined by commas, with no leading or trailing comma. null means nothing was ever
     * picked, while unpicking everything leaves an empty string.
     */
    private String numberId;
    //点开选择人界面跳转
    public static void ActionTo(Context context, int  type, String groupId, String scope, String edit1
    , String edit2, String communityId, String numberId, String head, int people) {
        Intent intent = new Intent(context, AddGroupPersonsAct.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        intent.putExtra("scope", scope);
        intent.putExtra("edit1", edit1);
        intent.putExtra("edit2", edit2);
        intent.putExtra("communityId", communityId);
        intent.putExtra("numberId", numberId);
        intent.putExtra("head", head);
        intent.putExtra("people", people);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_group_persons;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type",0);
        edit1 = getIntent().getStringExtra("edit1");
        edit2 = getIntent().getStringExtra("edit2");
        scope = getIntent().getStringExtra("scope");
        groupId = getIntent().getStringExtra("groupId");
        communityId = getIntent().getStringExtra("communityId");
        checkId = getIntent().getStringExtra("numberId");
        // Only type 1 starts from the caller's earlier picks, so those rows come back ticked and
        // are sent again; other types start at null and send only new picks.
        if (type == 1) numberId = checkId;
        head = getIntent().getStringExtra("head");
        people = getIntent().getIntExtra("people",0);
        number.setText("已选择\t"+people+"\t人");
        httpUtils = new HttpUtils(context);
        initList();
    }
    //选择完成确定按钮
    private void addNum(){
        if(type==1){
            JoinGroupChatAct.ActionTo(context,numberId,scope,communityId,edit1,edit2,numberId,head);
            finish();
        }else {
            // An empty groupId makes confirm do nothing.
            if (!groupId.equals("")) {
                // numberId is null here only if no row was ever ticked; once all picks are removed
                // it is an empty string, so joinToGroup still runs with it.
                if (numberId == null) {
                    GroupChatDetailsAct.ActionTo(context,groupId,"","", 1);
                    finish();
                } else {
                    httpUtils.joinToGroup(APP.id, groupId,numberId,"" , () -> {
                        tosat("添加完成!");
                        GroupChatDetailsAct.ActionTo(context,groupId,"","", 1);
                        finish();
                    });
                }
            }
        }
    }

    @Override
    protected void initView() {
        title.setText("添加成员");
        button.setText("确定");
    }

    @Override
    protected void setAdapter() {
        // num starts from the count the caller passed, so it includes members or picks made before
        // this screen.
        num=people;
        adapter = new BaseRecyclerAdapter<MyFriendListBean.DataBean>(context, list, R.layout.item_add_group_persons) {
            @Override
            public void convert(BaseRecyclerHolder holder, MyFriendListBean.DataBean item, int i) {
                vHookCheckBox = holder.itemView.findViewById(R.id.vHookCheckBox);
                // Rows whose isChatGroupFriend is "1" are shown ticked and locked, and both click
                // handlers skip them because they check clickability first.
                if(item.getIsChatGroupFriend().equals("1")){
                    vHookCheckBox.setCheck(true);
                    vHookCheckBox.setClickable(false);
                    vHookCheckBox.setEnabled(false);
                }
                //选中监听
                vHookCheckBox.setOnCheckChangeListener(isChecked -> {

                });
                // Each row keeps its own view, so a tick set here is not carried over to another
                // friend while scrolling.
                holder.setIsRecyclable(false);
                vHookCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HookCheckBox vHookCheckBox = view.findViewById(R.id.vHookCheckBox);
                        //当选择框可以点击
                        if (vHookCheckBox.isClickable()) {
                            //当选择框被选中
                            if (vHookCheckBox.isCheck() == true) {
                                //选择人数加1
                              num = num + 1;
                              if(numberId!=null){
                                  numberId = numberId+","+item.getFriendId();
                              }else {
                                  numberId = item.getFriendId();
                              }
                              // The label only changes while num is at least the starting count.
                              // With people 2, ticking one row shows 3 and unticking it shows 2,
                              // but then unticking a preselected row leaves the label at 2 while
                              // num drops to 1.
                              if(num>=people){
                                  number.setText("已选择\t"+num+"\t人");
                              }
                                //当选择框没有被选中
                            } else {
                                //选择人数减1
                                num = num - 1;
                                if(numberId!=null){
                                    // Wrapping in commas makes only whole ids match: removing b
                                    // turns ",a,b,c," into ",a,c," and then "a,c", and removing
                                    // "1" never touches "12".
                                    numberId = ("," + numberId + ",").replace("," + item.getFriendId() + ",", ",").replaceAll("^,|,$", "");
                                }
                                if(num>=people){
                                    number.setText("已选择\t"+num+"\t人");
                                }
                            }
                        }
                    }
                });

                holder.setImageResource(R.id.head, item.getHeadUrl());
                holder.setText(R.id.name, item.getShowName());

                //List集合内数据变化，改为复选框的钩双向选择
                if (numberId!=null && !numberId.equals("") && ("," + numberId + ",").contains("," + item.getFriendId() + ",")) {
                    vHookCheckBox.setCheck(true);
                }
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));

        recyclerview.setAdapter(adapter);

        // A tap on the row toggles the box itself, the reverse of the box's own listener: here the
        // old state decides, so a ticked box is removed from numberId and then unticked.
        adapter.setOnItemClickListener((parent, itemView, i) -> {
            vHookCheckBox = itemView.findViewById(R.id.vHookCheckBox);
            //当选择框可以点击,并且可用
            if (vHookCheckBox.isClickable()&&vHookCheckBox.isEnabled()) {
                //当选择框被选中
                if (vHookCheckBox.isCheck() == true) {
                    //选择人数减1
                      num = num - 1;
                    if(numberId!=null){
                        numberId = ("," + numberId + ",").replace("," + list.get(i).getFriendId() + ",", ",").replaceAll("^,|,$", "");
                    }
                    vHookCheckBox.setCheck(false);
                    if(num>=people){
                        number.setText("已选择\t"+num+"\t人");
                    }
                    //当选择框没有被选中
                } else {
                    //选择人数加1
                    num =num+1;
                    if(numberId!=null){
                        numberId = numberId+","+list.get(i).getFriendId();
                    }else {
                        numberId = list.get(i).getFriendId();
                    }
                    vHookCheckBox.setCheck(true);
                    if(num>=people){
                        number.setText("已选择\t"+num+"\t人");
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        button.setOnClickListener(view -> addNum());
        // Searching hides the keyboard and reloads using the text typed so far.
        seach.setOnClickListener(view -> {
            DataUtil.HideKeyboard(edit);
            initList();
        });
    }

    private void initList() {
        // A new search clears the rows before reloading; the picks and their count stay. The query
        // uses the search text and groupId.
        s = 0;
        list.clear();
        httpUtils.selectMyFriends(edit.getText().toString(),groupId, bean -> {
            list.addAll(bean.getData());
            recyclerview.notifyDataSetChanged();
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
