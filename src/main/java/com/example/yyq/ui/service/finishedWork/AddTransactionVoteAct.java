/*
 * Form for starting a transaction of one of four kinds, chosen by the "type" extra that actionTo
 * sets. initData reads the kind, creates its helpers and the date dialog, and shows or hides parts
 * of the form for that kind. setListener wires the back button, date rows, image picker,
 * poll-count menu and add-item row. setAdapter binds the string list to the recycler view. Items
 * are added or edited in AddItemVoteAct, which gets "1" for add or "2" plus the row's text for
 * edit, with the current kind passed as type1.
 */
package com.example.yyq.ui.service.finishedWork;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.dialog.DayDialog;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.PicSelect;
import com.example.yyq.view.BottomMenuDialog;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起事务（表决、投票、信息收集、公告）
 */
public class AddTransactionVoteAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.hall_text)
    TextView hall_text;
    @BindView(R.id.hall_edit)
    TextView hall_edit;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.time_linear1)
    LinearLayout time_linear1;
    @BindView(R.id.time_linear2)
    LinearLayout time_linear2;
    @BindView(R.id.new_line)
    View new_line;
    @BindView(R.id.poll)
    LinearLayout poll;
    @BindView(R.id.more_linear)
    LinearLayout more_linear;
    @BindView(R.id.add_tab)
    LinearLayout add_tab;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.new_box1)
    CheckBox new_box1;
    @BindView(R.id.new_box2)
    CheckBox new_box2;
    @BindView(R.id.new_box3)
    CheckBox new_box3;
    @BindView(R.id.new_box4)
    CheckBox new_box4;
    @BindView(R.id.new_box5)
    CheckBox new_box5;
    @BindView(R.id.new_box6)
    CheckBox new_box6;


    /**
     * Backs the adapter, and the row-click handler reads entries from it by position, so it must
     * match what the adapter shows.
     */
    private List<String> list = new ArrayList<>();
    private DayDialog dialog;
    private PicSelect picSelect;
    private HttpUtils httpUtils;
    private String type;
    private BaseRecyclerAdapter<String> adapter;

    /**
     * type should be "1" to "4"; initData switches on it directly, so a null extra would throw
     * there.
     */
    public static void actionTo(Context context, String type) {
        Intent intent = new Intent(context, AddTransactionVoteAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        button.setText("发起");
    }

    @Override
    protected void initData() {
        // The null check keeps one picker across the repeated initData calls from onResume. The
        // result callback set in setListener therefore stays on the same instance that
        // onActivityResult forwards to.
        if (picSelect == null) picSelect = new PicSelect();
        type = getIntent().getStringExtra("type");
        // httpUtils and dialog are new objects on every initData call. The time rows read the
        // dialog field only when clicked, so they always use the latest instance.
        httpUtils = new HttpUtils(context);
        dialog = new DayDialog(context);

        // 1 表决，2 投票，3 信息收集，4 公告
        switch (type) {
            // Kinds "1" and "3" set the same visibility and differ only in title; only "2" shows
            // the poll row and new_line.
            case "1":
                title.setText("发起表决事务");
                new_line.setVisibility(View.GONE);
                poll.setVisibility(View.GONE);
                break;
            case "2":
                title.setText("发起投票事务");
                new_line.setVisibility(View.VISIBLE);
                poll.setVisibility(View.VISIBLE);
                break;
            case "3":
                title.setText("发起信息收集事务");
                new_line.setVisibility(View.GONE);
                poll.setVisibility(View.GONE);
                break;
            // For kind "4", the picture and content labels switch to announcement wording and
            // more_linear is hidden as well; nothing switches them back if a later call uses
            // another kind.
            case "4":
                title.setText("发起公告事务");
                hall_text.setText("公告图片");
                hall_edit.setText("公告内容");
                new_line.setVisibility(View.GONE);
                poll.setVisibility(View.GONE);
                more_linear.setVisibility(View.GONE);
                break;
        }
        setMsg();
        getList();
    }

    private void getList() {

    }

    private void setMsg() {

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        button.setOnClickListener(v -> {

        });
        // Opens the item form in add mode with empty text, passing the current kind as type1, so
        // kind "3" shows the information-name label there.
        add_tab.setOnClickListener(v ->
                AddItemVoteAct.actionTo(context,"1","",type,""));
        // The dialog returns the chosen day as text, which is written straight into time1;
        // time_linear2 does the same for time2.
        time_linear1.setOnClickListener(v ->
                dialog.show(str -> time1.setText(str))
        );
        time_linear2.setOnClickListener(v ->
                dialog.show(str -> time2.setText(str))
        );
        // Only the first returned item's compressed path is shown, so the callback needs at least
        // one result.
        picSelect.setPicResult(medias ->
                Glide.with(context).load(medias.get(0).getCompressPath()).into(add_img)
        );
        add_img.setOnClickListener(v ->
                picSelect.photo(this)
        );
        poll.setOnClickListener(v -> {
            // Each menu entry writes its own label into num, so the count shown is "1", "2" or
            // "3"; the cancel entry carries no action.
            new BottomMenuDialog.BottomMenuBuilder()
                    .addItem("1", view -> num.setText("1"))
                    .addItem("2", view -> num.setText("2"))
                    .addItem("3", view -> num.setText("3"))
                    .addItem("取消", null)
                    .build()
                    .show(getSupportFragmentManager());
        });
    }

    @Override
    protected void setAdapter() {
        // convert puts each string into the item's text view; rows are created only from list.
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_add_transaction_vote) {
            @Override
            public void convert(BaseRecyclerHolder holder, String item, int position) {
                holder.setText(R.id.text, item);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Rows are separated by dividers drawn in the bg colour.
        recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
        recyclerview.setAdapter(adapter);
        // Clicking a row opens the item form in edit mode ("2") with that row's string as the
        // prefilled text and the current kind as type1.
        adapter.setOnItemClickListener((view, v, position) ->
                AddItemVoteAct.actionTo(context,"2",list.get(position),type,"")
        );
        // Redraws with whatever list holds when the adapter is attached.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // initData runs again on each resume, resetting the title and visibility for the kind and
        // calling setMsg and getList once more.
        super.onResume();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Passes every result to picSelect after the base class, so a picked image reaches the
        // callback set in setListener.
        picSelect.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_transaction_vote;
    }
}
