/*
 * Shows a record screen for one of four kinds of transaction, chosen by the string extra "type"
 * that actionTo puts on the launching intent ("1" voting, "2" resolution, "3" information
 * collection, "4" announcement, per the class's own comment). initData reads that extra, sets the
 * title and decides whether the subtitle and the list are visible, and it runs again on every
 * onResume. setAdapter switches on the same field to pick the row layout for the list. Rows for
 * types "1" and "2" open one GetMsgDialog that asks the user to agree to share personal details,
 * and type "4" gets no list at all.
 */
package com.example.yyq.ui.service.finishedWork;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.dialog.GetMsgDialog;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新事务记录
 */
public class NewTransactionRecordAct extends BaseAty {

    //投票事务 1  表决事务 2  信息收集 3  公告事务 4

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Row data handed to whichever adapter setAdapter builds.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Holds the extra "1" to "4"; set by initData and read by setAdapter, so initData must run
     * first, because a switch on a null String throws NullPointerException.
     */
    private String type;
    private BaseRecyclerAdapter<String> adapter;
    /**
     * One dialog instance reused by every row button; each click rewrites its title, texts and
     * listener before showing it.
     */
    GetMsgDialog dialog;
    /**
     * Starts this screen with the given type. Pass a non-null value, since initData switches on it
     * and a null extra would throw NullPointerException; any value other than "1" to "4" falls to
     * the default branch.
     */
    public static void actionTo(Context context, String type) {
        Intent intent = new Intent(context, NewTransactionRecordAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_new_transaction_record;
    }

    @Override
    protected void initData() {
        // The dialog is built on the first call only, though initData also runs on each onResume,
        // so the prompt shown and the one its buttons close stay the same.
        if (dialog == null) dialog = new GetMsgDialog(context);
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "1":
                //投票
                title.setText("投票事务");
                title_text.setVisibility(View.VISIBLE);
                title_text.setText("每人可以投票");
                break;
            case "2":
                title.setText("表决事务");
                title_text.setVisibility(View.INVISIBLE);
                break;
            case "3":
                title.setText("信息收集");
                title_text.setVisibility(View.INVISIBLE);
                break;
            case "4":
                title.setText("公告事务");
                // Announcements show no list, and setAdapter has no "4" branch, so no adapter is
                // attached for this type.
                recyclerview.setVisibility(View.GONE);
                title_text.setVisibility(View.INVISIBLE);
                break;
            // An unknown type keeps the title text the layout gives it and only hides the
            // subtitle.
            default:

                title_text.setVisibility(View.INVISIBLE);
                break;


        }
    }

    @Override
    protected void setAdapter() {

        // Types "4" and any unknown value match no case, so adapter stays null and the list gets
        // no adapter.
        switch (type) {
            case "1":
                //投票
                adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_new_hall_work1) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, String item, int position) {
                        // Tapping button1 in a voting row fills the dialog with the consent prompt
                        // and shows it.
                        holder.setOnClick(R.id.button1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                        .setText("是否同意授权").setTrue("同意").setOnClick(new GetMsgDialog.LeftOrRight() {
                                    // Both dialog buttons only close it; agreeing or declining
                                    // triggers nothing else in this class.
                                    @Override
                                    public void onUp() {
                                        dialog.exit();
                                    }

                                    @Override
                                    public void onDown() {
                                        dialog.exit();
                                    }
                                }).show();
                            }
                        });
                    }
                };

                // Each branch sets the same vertical layout manager, a divider in the bg colour
                // and then the adapter.
                recyclerview.setLayoutManager(new LinearLayoutManager(context));
                recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener((view, parent, position) -> {
                });

                adapter.notifyDataSetChanged();
                break;

            case "2":
                //表决

                adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_new_convent_working) {
                    @Override
                    public void convert(BaseRecyclerHolder holder, String item, int position) {
                        // Both the one and two buttons of a resolution row open the same consent
                        // prompt, with identical text and handlers.
                        holder.setOnClick(R.id.one, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                        .setText("是否同意授权").setTrue("同意").setOnClick(new GetMsgDialog.LeftOrRight() {
                                    @Override
                                    public void onUp() {
                                        dialog.exit();
                                    }

                                    @Override
                                    public void onDown() {
                                        dialog.exit();
                                    }
                                }).show();
                            }
                        });
                        holder.setOnClick(R.id.two, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号")
                                        .setText("是否同意授权").setTrue("同意").setOnClick(new GetMsgDialog.LeftOrRight() {
                                    @Override
                                    public void onUp() {
                                        dialog.exit();
                                    }

                                    @Override
                                    public void onDown() {
                                        dialog.exit();
                                    }
                                }).show();
                            }
                        });
                    }
                };
                recyclerview.setLayoutManager(new LinearLayoutManager(context));
                recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener((view, parent, position) -> {
                });

                adapter.notifyDataSetChanged();
                break;

            case "3":
                //信息收集

                adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_msg_control) {
                    // Information-collection rows bind no data and wire no buttons, so each row
                    // shows its layout as inflated.
                    @Override
                    public void convert(BaseRecyclerHolder holder, String item, int position) {

                    }
                };
                recyclerview.setLayoutManager(new LinearLayoutManager(context));
                recyclerview.setItemDecoration(DataUtil.setDivider(context, R.color.bg));
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener((view, parent, position) -> {
                });

                adapter.notifyDataSetChanged();
                break;

        }


    }

    @Override
    protected void setListener() {
        // The back arrow closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs initData so the title and visibility follow the intent's type whenever the
        // screen comes back to the foreground; the adapter is not rebuilt here.
        initData();
    }

    @Override
    protected void initView() {

    }

}
