/*
 * Screen for handing a group's ownership to one of its members. It loads the members of groupId
 * through selectChatGroupMembers into list and shows each row with a name and head image. A row
 * tap asks for confirmation in BindDialog before calling groupTransfer. Each row's name starts as
 * the member nickname and becomes the matching friend's show name once myFriendList returns. After
 * a successful transfer it opens GroupChatListAct and closes.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.MyFriendListBean;
import com.example.yyq.Bean.SelectChatGroupMembersBean;
import com.example.yyq.R;
import com.example.yyq.config.SuccessError;
import com.example.yyq.dialog.BindDialog;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MakeOverGroupAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    /**
     * Backs the adapter. setList refills it, and the confirm handler reads memberId from it by
     * position.
     */
    List<SelectChatGroupMembersBean.DataBean> list = new ArrayList<>();

    private BaseRecyclerAdapter<SelectChatGroupMembersBean.DataBean> adapter;

    BindDialog dialog;

    HttpUtils httpUtils;

    String groupId;

    /**
     * Overwritten by each row's friend-list result and by each tap. The value set on a tap is the
     * one the dialog message uses.
     */
    private String text;

    /**
     * groupId is the only extra, and initData reads it back under the same key.
     */
    public static void ActionTo(Context context , String groupId) {
        Intent intent = new Intent(context, MakeOverGroupAct.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.act_make_over_group;
    }

    @Override
    protected void initView() {
        title.setText("转让该群");
    }

    @Override
    protected void initData() {
        dialog =new BindDialog(context);
        httpUtils = new HttpUtils(context);
        groupId = getIntent().getStringExtra("groupId");
        setList();
    }

    private void setList() {
        // The "" and "0" arguments are passed as they stand.
        httpUtils.selectChatGroupMembers(groupId, "", "0", bean -> {


            // Both branches clear the list, so every response replaces it rather than appending to
            // it.
            if (page_index == 1) {
                list.clear();
            }
            if (page_index != 1) {
                list.clear();
            }
            // An empty result marks the list as having no more items and returns before notifying.
            if (DataUtil.isListNo(bean.data)) {
                recyclerview.setNoMore();
                return;
            }
            list.addAll(bean.data);
            recyclerview.notifyDataSetChanged();
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<SelectChatGroupMembersBean.DataBean>(context, list, R.layout.item_make_over_group) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectChatGroupMembersBean.DataBean bean, int position) {

              // The row shows the member's nickname, then the friend's name once the friend list
              // has come.
              holder.setText(R.id.name, bean.memberNickName);
              // The friend list is requested again for every bound row. On error the row keeps the
              // nickname.
              httpUtils.myFriendList(new SuccessError<MyFriendListBean>() {
                    @Override
                    public void success(MyFriendListBean mybean) {

                        // a friend's display name wins over the member nickname
                        for (int i = 0;i<mybean.getData().size();i++){
                            if(bean.memberId.equals(mybean.getData().get(i).getFriendId())){
                                text = mybean.getData().get(i).getShowName();
                                holder.setText(R.id.name,mybean.getData().get(i).getShowName());
                                break;
                            }else {
                                text = bean.memberNickName;
                                holder.setText(R.id.name,bean.memberNickName);
                            }
                        }
                    }

                    @Override
                    public void error() {

                    }
                });

                // The head image is set at once and does not wait for the friend list.
                holder.setImageResource(R.id.head, bean.memberHeadUrl);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            // The check mark shows while the dialog is open, and cancelling hides it again.
            ImageView choice = itemView.findViewById(R.id.choice);
            choice.setVisibility(View.VISIBLE);
            // The name is read from the tapped row's view, so the dialog uses whichever name that
            // row shows at the time, whether friend name or nickname.
            text = ((TextView) itemView.findViewById(R.id.name)).getText().toString();


            // onUp cancels and closes the dialog. onDown asks the server to transfer the group.
            dialog.setTitle("转让")
                    .setInfos("转让给" + text + "后，你将失去群主身份！")
                    .setOnClick(new BindDialog.LeftOrRight() {
                        @Override
                        public void onUp() {
                            choice.setVisibility(View.INVISIBLE);
                            dialog.exit();
                        }

                        @Override
                        public void onDown() {
                            // The new owner is list.get(position).memberId. Only success is
                            // handled: a toast is shown, the group list opens and this screen
                            // finishes.
                            httpUtils.groupTransfer(groupId, list.get(position).memberId, () -> {
                                tosat("转让成功！");
                                intentTo(GroupChatListAct.class);
                                finish();
                            });
                        }
                    }).show();
        });
    }
}
