/*
 * Lets the user pick a friend group for a friend, from the list fetched for APP.RongyunId. The
 * launching intent carries the friend's ids, details and a type, which initView stores as fields.
 * initData then loads the list, and setAdapter wires the rows to that same shared list. Tapping a
 * row marks it and takes one of two paths. Type "1" goes back to ApplyAddAct with the chosen
 * group, and any other type saves the group on the friend's record and reopens FriendsMessageAct.
 */
package com.example.yyq.ui.friends.grouping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.adapter.ChoiceGroupAdapter;
import com.example.yyq.ui.friends.ApplyAddAct;
import com.example.yyq.ui.friends.FriendsMessageAct;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGroupingAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private ChoiceGroupAdapter adapter;
    private List<GetFriendGroupList.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;
    private String id;
    private String type;
    private String friendId;
    private String sex;
    private String groupId;
    private String groupName;
    private String alias;
    private String muteNotification;
    private String note;

    /**
     * All nine values go in as string extras under their own names, and initView reads each one
     * back by the same key, so renaming a key here means renaming it there too.
     */
    public static void ActionTo(Context context, String id, String friendId, String sex, String groupId, String groupName, String alias, String muteNotification, String type,String note) {
        Intent intent = new Intent(context, ChoiceGroupingAct.class);
        intent.putExtra("id", id);
        intent.putExtra("friendId", friendId);
        intent.putExtra("sex", sex);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("alias", alias);
        intent.putExtra("muteNotification", muteNotification);
        intent.putExtra("type", type);
        intent.putExtra("note",note);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_my_grouping;
    }

    @Override
    protected void initView() {
        title.setText("选择分组");
        id = getIntent().getStringExtra("id");
        friendId = getIntent().getStringExtra("friendId");
        sex = getIntent().getStringExtra("sex");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        alias = getIntent().getStringExtra("alias");
        muteNotification = getIntent().getStringExtra("muteNotification");
        type = getIntent().getStringExtra("type");
        note = getIntent().getStringExtra("note");
    }

    @Override
    protected void initData() {
        // HttpUtils is created here rather than in initView because setData needs it at once.
        httpUtils = new HttpUtils(context);
        setData();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener((v) -> {
            finish();
        });

    }


    /**
     * 加载数据
     */
    private void setData() {
        httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList mData) {
                // The two checks together clear the list whatever page_index holds, so every
                // response replaces the rows rather than appending to them.
                if (page_index == 1) {
                    list.clear();
                }
                if (page_index != 1) {
                    list.clear();
                }
                // When DataUtil.isListNo judges the result empty, the view is told there is
                // nothing more to load and no rows are added.
                if (DataUtil.isListNo(mData.data)) {
                    recyclerview.setNoMore();
                } else {
                    list.addAll(mData.data);
                    recyclerview.notifyDataSetChanged();
                }
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    protected void setAdapter() {
        // The adapter holds the same list object that setData fills, so new results show through
        // notifyDataSetChanged without building a new adapter.
        adapter = new ChoiceGroupAdapter(context, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, view, position) -> {
            // Only the tapped row's check mark is made visible here; other rows are not touched.
            ImageView choice = view.findViewById(R.id.choice);
                choice.setVisibility(View.VISIBLE);
                // type must have been passed in the intent, since a null value would throw at
                // equals.
                if (type.equals("1")){
                    ApplyAddAct.IntentTo(context,friendId,"1",alias,note,list.get(position).id,list.get(position).groupName);
                    finish();
                }else{
                    // Sends the friend record id with the chosen group id and name, the alias and
                    // an empty string; FriendsMessageAct opens with the new group only in the
                    // success callback.
                    httpUtils.updateFriendInfo(id,list.get(position).id,list.get(position).groupName, alias, "", () -> {
                        FriendsMessageAct.ToAction(context, id, friendId, sex, alias, muteNotification, list.get(position).id, list.get(position).groupName);
                        finish();
                    });
                }
        });
        adapter.notifyDataSetChanged();
    }

}
