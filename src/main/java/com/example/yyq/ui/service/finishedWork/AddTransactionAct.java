/*
 * Menu screen whose four rows each open AddTransactionVoteAct with a type code. linear1 to linear4
 * pass "1" to "4", which that screen reads as resolution, vote, information collection and
 * announcement. The back button closes the screen.
 */
package com.example.yyq.ui.service.finishedWork;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 添加事务
 */
public class AddTransactionAct extends BaseAty {
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.linear3)
    LinearLayout linear3;
    @BindView(R.id.linear4)
    LinearLayout linear4;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void initView() {
        title.setText("添加事务");
    }


    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        // The code travels as a string extra, and the target screen switches on it; a value
        // outside "1" to "4" matches no case there.
        linear1.setOnClickListener(v -> AddTransactionVoteAct.actionTo(context, "1"));
        linear2.setOnClickListener(v -> AddTransactionVoteAct.actionTo(context, "2"));
        linear3.setOnClickListener(v -> AddTransactionVoteAct.actionTo(context, "3"));
        linear4.setOnClickListener(v -> AddTransactionVoteAct.actionTo(context, "4")
        );
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_transaction;
    }
}
