/*
 * Account-and-security menu with two rows: the first opens ChangePhone, the second opens
 * ChangePasswordAct, and back closes the page.
 */
package com.example.yyq.ui.mine;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 账号与安全
 */
public class AccountSofaAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lieanr_1)
    LinearLayout lieanr_1;
    @BindView(R.id.lieanr_2)
    LinearLayout lieanr_2;

    @Override
    protected void initView() {
        title.setText("账号与安全");
    }


    @Override
    protected void setListener() {
        lieanr_1.setOnClickListener(view -> {
            // Both rows use the same guard. When NoFastClickUtils reports a click too soon after
            // the previous one, only a toast is shown and nothing opens, so a quick double tap
            // starts the next screen once.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(ChangePhone.class);
            }
        });
        lieanr_2.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                intentTo(ChangePasswordAct.class);
            }
        });
        back.setOnClickListener(view -> finish());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_account_sofa;
    }
}
