/*
 * A menu screen whose three rows each open a separate route to a new password: PhoneAuthAct,
 * OldPasswordAuthAct or TheAuthAct. This screen keeps no state and sends nothing itself.
 */
package com.example.yyq.ui.mine;

import android.widget.TextView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 修改密码: picks one of the three ways to set a new password.
 */
public class ChangePasswordAct extends BaseAty {

    @Override
    protected int setLayoutId() {
        return R.layout.act_change_password;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("修改密码");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.linear1).setOnClickListener(v -> intentTo(PhoneAuthAct.class));
        findViewById(R.id.linear2).setOnClickListener(v -> intentTo(OldPasswordAuthAct.class));
        findViewById(R.id.linear3).setOnClickListener(v -> intentTo(TheAuthAct.class));
    }
}
