/*
 * Shows a group's members in a five-column grid and lets the group owner remove them. initData
 * reads the launch extras, asks the server whether the signed-in user owns the group, and loads
 * the member list into the list field that the adapter draws from. The edit button flips type
 * between 0 and 1, and every redraw reads type to decide whether delete icons appear. A confirmed
 * delete calls the server and then reloads the whole list.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.SelectChatGroupMembersBean;
import com.example.yyq.R;
import com.example.yyq.dialog.GetMsgDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.friends.FriendsInformationAct;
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

public class GroupMemberAct extends BaseAty {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    TextView button;
    private BaseRecyclerAdapter<SelectChatGroupMembersBean.DataBean>adapter;
    private List<SelectChatGroupMembersBean.DataBean> list = new ArrayList<>();
    private HttpUtils httpUtils;

    private String groupId;
    private String room;
    /**
     * 1 in edit mode and 0 otherwise; convert reads it on each redraw.
     */
    private  int type = 0;
    /**
     * Mirrors type so the button knows which way to toggle.
     */
    private int num = 0;
    /**
     * Parsed with Integer.parseInt only when the add entry is tapped, so it must hold a decimal
     * integer by then.
     */
    private String people;
    ImageView delete;
    private GetMsgDialog dialog;

    @Override
    protected int setLayoutId() {
        return R.layout.act_group_member;
    }

    /**
     * room must be non-null, because setData calls equals on it when the response arrives.
     */
    public static void actionTo(Context context,String id,String room,String people){
        Intent intent = new Intent(context,GroupMemberAct.class);
        intent.putExtra("id",id);
        intent.putExtra("room",room);
        intent.putExtra("people",people);
        context.startActivity(intent);
    }
    @Override
    protected void initView() {
        title.setText("群成员");
    }

    @Override
    protected void initData() {
        groupId = getIntent().getStringExtra("id");
        room = getIntent().getStringExtra("room");
        people = getIntent().getStringExtra("people");
        httpUtils = new HttpUtils(context);
        dialog = new GetMsgDialog(context);
        getGId();
        setData();
    }

    private void getGId() {
        httpUtils.getChatGroupInfo(groupId, bean -> {
            // The button is labelled "编辑" (edit) only when the owner id equals APP.RongyunId;
            // otherwise it keeps the text from the layout.
            if (bean.data.ownerId.equals(APP.RongyunId)){
                button.setText("编辑");
            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<SelectChatGroupMembersBean.DataBean>(context,list,R.layout.item_group_member) {
            @Override
            public void convert(BaseRecyclerHolder holder, SelectChatGroupMembersBean.DataBean bean, int i) {
                delete = holder.itemView.findViewById(R.id.delete);
                // Uses the alias if there is one and the nickname otherwise, the same choice the
                // delete prompt makes.
                if (bean.alias != null){
                    holder.setText(R.id.name,bean.alias);
                }else {
                    holder.setText(R.id.name,bean.memberNickName);

                }
                // A null memberId marks the add entry created in setData, which is drawn with the
                // add icon.
                if (bean.memberId != null){
                    holder.setImageResource(R.id.head,bean.memberHeadUrl);
                }else {
                    holder.setImageResource(R.id.head,R.mipmap.add);
                }
               // The delete icon shows only when edit mode is on, isOwner is non-empty and not
               // "1", and memberId is non-empty. Every other path sets it INVISIBLE, which also
               // resets recycled cells.
               if(type==1){
                 if (bean.isOwner != null &&bean.isOwner.length()>0){
                     if (bean.isOwner.equals("1")){
                         holder.setVisible(R.id.delete, View.INVISIBLE);
                     }else {
                         if (bean.memberId != null){
                             if (bean.memberId.length() == 0){
                                 holder.setVisible(R.id.delete, View.INVISIBLE);
                             }else {
                                 holder.setVisible(R.id.delete, View.VISIBLE);
                                 holder.setOnClick(R.id.delete,view -> getDia(bean.alias != null ? bean.alias : bean.memberNickName,bean.memberId));
                             }
                         }else {
                             holder.setVisible(R.id.delete, View.INVISIBLE);
                         }
                     }

                 }else {
                     holder.setVisible(R.id.delete, View.INVISIBLE);
                 }

                }else {
                    holder.setVisible(R.id.delete, View.INVISIBLE);
                }

            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshLoadMore(new OnRefreshLoadMore() {
            @Override
            public void LoadMore() {
                // page_index is inherited; both of these paths only set it and then refetch.
                page_index++;
                setData();
            }
            @Override
            public void Refresh() {
                page_index = 1;
                setData();
            }
        });
        adapter.setOnItemClickListener((parent, itemView, i) -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // A real member's profile opens after a server lookup. The add entry opens the
                // add-members screen in mode 2 with this group id and the member count.
                if (list.get(i).memberId != null){
                    httpUtils.getInfo(list.get(i).memberId,APP.Authorization,info -> {
                        FriendsInformationAct.IntentTo(context,info.getData().getHeadUrl(),info.getData().getNickName(),info.getData().getNo(),info.getData().getZodiac(),info.getData().getIndustry(),info.getData().getId(),info.getData().getFriend());
                    });
                }else {
                    AddGroupPersonsAct.ActionTo(context, 2,groupId,"","","","","","",Integer.parseInt(people));
                }
            }
        });
       adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        button.setOnClickListener(view -> {
            // Example: the first tap sets num and type to 1 and labels the button "完成" (done); the
            // next tap returns both to 0 with "编辑" (edit). Each redraw then re-evaluates the
            // delete icons.
            if (num==0){
                num = 1;
                button.setText("完成");
                type = 1;
                recyclerView.notifyDataSetChanged();
            }else {
                num=0;
                button.setText("编辑");
                type = 0;
                recyclerView.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setData() {
        // The page argument is always "1", and both page branches clear the list, so each response
        // replaces the whole list.
        httpUtils.selectChatGroupMembers(groupId,"","1",bean -> {
                if (page_index == 1)
                    list.clear();
                if (page_index != 1)
                    list.clear();
                // On an empty response the list stays cleared and gets no add entry.
                if (DataUtil.isListNo(bean.data)) {
                    recyclerView.setNoMore();
                    return;
                }
                list.addAll(bean.data);
                // Room "1" appends one entry whose memberId is null; convert and the click handler
                // test for that null to treat it as the add button.
                if (room.equals("1")){
                    // entry without a member id, shown as the "add member" button
                    SelectChatGroupMembersBean.DataBean addEntry = new SelectChatGroupMembersBean.DataBean();
                    addEntry.memberHeadUrl = "1";
                    list.add(addEntry);
                }


                recyclerView.notifyDataSetChanged();
        });
    }
    /**
     * The upper option only closes the dialog; the lower one deletes the member from groupId.
     */
    private void getDia(String name,String id){
        dialog.setTitle("群管理").setInfos("是否删除" + name + "?").setTrue("确定")
                .setOnClick(new GetMsgDialog.LeftOrRight() {
                    @Override
                    public void onUp() {
                        dialog.exit();
                    }

                    @Override
                    public void onDown() {
                        httpUtils.deleteGroupMember(groupId,id, () -> {
                            tosat("删除成功！");
                            dialog.exit();
                            // Reloads from the server so the removed member disappears from the
                            // grid.
                            setData();
                        });
                    }
                }).show();
    }


}
