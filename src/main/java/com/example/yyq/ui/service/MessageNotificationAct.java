/*
 * Lists the user's messages and opens a follow-up screen when one is tapped. initData, run again
 * from onResume, fetches messages into the shared list, which the adapter built in setAdapter
 * displays. Tapping an item asks the server for that message's detail. The destination is then
 * chosen from the item's activity type and the committee step in the reply.
 */
package com.example.yyq.ui.service;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.GetUserMessages;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MessageNotificationAct extends BaseAty {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * The adapter shares this one list instance, so the list must be cleared and filled in place,
     * never replaced.
     */
    private List<GetUserMessages.DataBean> list=new ArrayList<>();
    private BaseRecyclerAdapter<GetUserMessages.DataBean> adapter;
    private HttpUtils httpUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.act_message_notification;
    }

    @Override
    protected void initView() {
        title.setText("消息通知");
    }

    @Override
    protected void initData() {
        httpUtils=new HttpUtils(context);
        getList();
    }

    private void getList() {
        httpUtils.getUserMessages(getUserMessages -> {
            // page_index comes from the base class. On page 1 the old items are dropped, so a
            // reload replaces the list instead of appending duplicates.
            if(page_index==1){
                list.clear();
            }
            // An empty or missing page marks the list as having no more data. Only a non-empty
            // page is appended and shown.
            if (DataUtil.isListNo(getUserMessages.getData())){
                recyclerview.setNoMore();
            }else{
                list.addAll(getUserMessages.getData());
                recyclerview.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void setAdapter() {
        adapter=new BaseRecyclerAdapter<GetUserMessages.DataBean>(context,list,R.layout.item_message_notification) {
            @Override
            public void convert(BaseRecyclerHolder holder, GetUserMessages.DataBean item, int position) {
                // Activity types "1" to "3" each pick an icon; any other value sets no image in
                // this call.
                switch (item.getActivityType()){
                    case "1":
                        holder.setImageResource(R.id.img,R.mipmap.act1);
                        break;
                    case "2":
                        holder.setImageResource(R.id.img,R.mipmap.act2);
                        break;
                    case "3":
                        holder.setImageResource(R.id.img,R.mipmap.act3);
                        break;
                }

                holder
                .setText(R.id.text,item.getTitle())
                .setText(R.id.time,item.getCreateTime());


            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        // A tap first reports the message through viewSystemMessage and routes only inside that
        // callback, using the item at the tapped position at that time.
        adapter.setOnItemClickListener((view, holder, position) -> {
            Log.e(TAG, "setAdapter: "+list.get(position).getMessageId());
            httpUtils.viewSystemMessage(list.get(position).getMessageId(),data -> {
                // Type "1" opens OwnnerMemberAct with 1 only when the step is "2". Type "2" maps
                // step "3" to 2 and step "4" to 3. Type "3" and any other step open nothing.
                switch (list.get(position).getActivityType()){
                    case "1":
                        if(data.getData().getCommitteeProcessStep().equals("2")){
                            OwnnerMemberAct.actionAty(context,1);
                        }
                        break;
                    case "2":
                        switch (data.getData().getCommitteeProcessStep()){
                            case "3":
                                OwnnerMemberAct.actionAty(context,2);
                                break;
                            case "4":
                                OwnnerMemberAct.actionAty(context,3);
                                break;
                        }
                        break;
                    case "3":
                        break;
                }
            });
        });
        adapter.notifyDataSetChanged();

    }

    /**
     * Refetches the messages on every resume; while page_index is 1, the reload replaces the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
