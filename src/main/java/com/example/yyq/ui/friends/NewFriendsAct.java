/*
 * Lists incoming friend requests and lets the user accept one, open a request's detail screen, or
 * go to the add-friend screen. onResume calls initData, which makes a new HttpUtils and calls
 * setData. setData fetches the request list and refills the list field that the adapter reads.
 * Binding a row also starts two group-list requests that store a group id and name in APP's static
 * fields. The accept handler then passes APP.groupIds and APP.groupName to addFriend, so it uses
 * whatever those requests last wrote.
 */
package com.example.yyq.ui.friends;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetFriendGroupList;
import com.example.yyq.Bean.GetFriendRequestList;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.callback.OnRefreshLoadMore;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友
 */
public class NewFriendsAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * The list is the adapter's backing data. setData changes it in place, and the recycler is
     * then notified.
     */
    private List<GetFriendRequestList.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;
    private BaseRecyclerAdapter<GetFriendRequestList.DataBean> adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.act_new_friends;
    }

    @Override
    protected void initView() {
        title.setText("新的好友");
        button.setText("添加好友");
    }

    @Override
    protected void initData() {
        // This runs on every resume, so each return to the screen gets a new HttpUtils and a
        // reload of the request list.
        httpUtils = new HttpUtils(context);
        setData();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        button.setOnClickListener(view -> {
            // The fast-click guard stops a second tap in quick succession from opening
            // AddFriendsAct twice. It shows a toast instead.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }
            intentTo(AddFriendsAct.class);
        });
    }

    @Override
    protected void setAdapter() {
        // The adapter holds this same list object. It must not be replaced with a new list, or the
        // adapter would stop seeing updates.
        adapter = new BaseRecyclerAdapter<GetFriendRequestList.DataBean>(context, list, R.layout.item_newss_fri) {
            @Override
            public void convert(BaseRecyclerHolder holder, final GetFriendRequestList.DataBean bean, int position) {
                // Each bind starts two group-list requests. Their results go into APP's shared
                // group fields; the pass handler below reads my first group from them.
                getGroupId(bean.applicantId);
                // "0" shows the pass button. "1", "2" and "3" hide it and show the passed label
                // with the matching status text.
                switch (bean.replyState) {
                    case "0":
                        holder.setVisible(R.id.pass, View.VISIBLE).setVisible(R.id.passed, View.GONE);
                        break;
                    case "1":
                        holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed, "已通过");
                        break;
                    case "2":
                        holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed, "已拒绝");
                        break;
                    case "3":
                        holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE).setText(R.id.passed, "已过期");
                        break;
                }
                // A null or empty sex leaves the icon as it is. "0" picks the man image and any
                // other value picks the woman image.
                if (!TextUtils.isEmpty(bean.applicantSex)) {
                    if (bean.applicantSex.equals("0")) {//男
                        holder.setImageResource( R.id.sex_img,R.mipmap.man_img);
                    } else {//女
                        holder.setImageResource( R.id.sex_img,R.mipmap.woman_img);
                    }
                }

                holder.setText(R.id.name, bean.applicantNickName).setImageResource(R.id.head, bean.applicantHeadUrl).setOnClick(R.id.pass, view -> {
                    // The row switches to the passed label at the moment of the tap, before the
                    // addFriend request returns.
                    holder.setVisible(R.id.pass, View.GONE).setVisible(R.id.passed, View.VISIBLE);

                        // APP.groupIds and groupName come from APP.RongyunId's groups; the
                        // applicant's side is what the request chose. On success this
                        // opens the friend's detail screen and closes this one.
                        httpUtils.addFriend(bean.applicantId, APP.groupIds,  APP.groupName, bean.applicantNickName, "",
                                bean.applicantFriendGroupId, bean.applicantFriendGroupName, bean.applicantAlias,
                                bean.applicantMuteNotification, res -> {
                                tosat("添加好友成功!");
                                // The detail screen is opened with fields from the addFriend
                                // response, not from the request row.
                                FriendsMessageAct.ToAction(context,res.getData().getId(),res.getData().getFriendId(),res.getData().getSex(),res.getData().getShowName(),
                                        res.getData().getMuteNotification(),res.getData().getGroupId(),res.getData().getGroupName());
                                finish();
                            });
                        // This label is set right after the request is sent, without waiting for
                        // the result.
                        holder.setText(R.id.passed, "已通过");
                    recyclerview.notifyDataSetChanged();
                    if (bean.replyState.equals("1")) {
                        holder.setText(R.id.passed, "已通过");
                    } else if (bean.replyState.equals("2")){
                        holder.setText(R.id.passed, "已拒绝");
                    }
                });
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by a divider in the bg color.
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        // Pull-to-refresh resets page_index to 1 and load-more increments it. Both then refetch
        // through setData.
        recyclerview.setOnRefreshLoadMore(new OnRefreshLoadMore() {

            @Override
            public void LoadMore() {
                page_index++;
                setData();
            }

            @Override
            public void Refresh() {
                page_index = 1;
                setData();
            }
        });
        // A tap on a row opens PassOrNotAct with that row's applicant id, request id, alias and
        // reply state. The fast-click guard applies here as well.
        adapter.setOnItemClickListener((view, itemView, position) ->{
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }
            PassOrNotAct.ActionTo(context,list.get(position).applicantId,list.get(position).id,list.get(position).applicantAlias,list.get(position).replyState);
        });
        adapter.notifyDataSetChanged();
    }

    private void setData() {
        // getFriendRequestList is not given page_index. The page number only decides the list
        // clearing below.
        httpUtils.getFriendRequestList(new SuccessError<GetFriendRequestList>() {
            @Override
            public void success(GetFriendRequestList data) {
                // Between them, these two checks clear the list for every page. Each response
                // therefore replaces the rows instead of appending to them. For example, page 2
                // with 5 items leaves exactly those 5 items.
                if (page_index == 1) {
                    list.clear();
                }
                if (page_index != 1) {
                    list.clear();
                }
                // An empty or missing result marks the recycler as having no more data. It returns
                // before any new rows are added.
                if (DataUtil.isListNo(data.data)) {
                    recyclerview.setNoMore();
                    return;
                }
                list.addAll(data.data);
                recyclerview.notifyDataSetChanged();
            }

            @Override
            public void error() {
            }
        });

    }


    /**
     * Calling initData here reloads the list whenever the screen comes back into view, for example
     * after returning from PassOrNotAct.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void getGroupId(String id) {
        // The first request uses the applicant's id and keeps only the first group, in
        // APP.othergroupId and APP.othergroupName.
        httpUtils.getFriendGroupList(id, new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList data) {
                APP.othergroupId = data.data.get(0).id;
                APP.othergroupName = data.data.get(0).groupName;
            }


            // On error nothing is written, so the APP fields keep their values from any earlier
            // response.
            @Override
            public void error() {

            }
        });
        // The second request uses APP.RongyunId. Its first group becomes the groupIds and
        // groupName that the accept handler sends as this user's side.
        httpUtils.getFriendGroupList(APP.RongyunId, new SuccessError<GetFriendGroupList>() {
            @Override
            public void success(GetFriendGroupList data) {
                APP.groupIds = data.data.get(0).id;
                APP.groupName = data.data.get(0).groupName;
            }

            @Override
            public void error() {

            }
        });
    }
}
