package com.example.yyq.ui;

import android.widget.TextView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 用户协议: the agreement text, which the layout holds (it must show before login).
 */
public class UserAgreementAcy extends BaseAty {

    @Override
    protected int setLayoutId() {
        return R.layout.act_user_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("用户协议");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
