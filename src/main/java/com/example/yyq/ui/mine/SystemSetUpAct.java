/*
 * Settings screen with a back arrow, a clear-cache entry and a logout entry. Clicks on clear_cache
 * and exit both reach onViewClicked, which switches on the view id.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.mine.login.LoginAct;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

/**
 * 系统设置页
 */
public class SystemSetUpAct extends BaseAty {
    /**
     * Bound to the view with id back despite the field name.
     */
    @BindView(R.id.back)
    ImageView backing;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int setLayoutId() {
        return R.layout.act_system_setup;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        title.setText("设置");
    }

    @Override
    protected void setListener() {
        // Only closes this screen.
        backing.setOnClickListener(view -> finish());
    }

    @OnClick({R.id.clear_cache, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_cache:
                // Clears cached data, then reports completion.
                DataUtil.clearAllCache(context);
                ToastUtil.toast("清理完成");
                break;
            case R.id.exit:
                // Runs APP.exit before opening LoginAct; this method does not call finish itself.
                APP.exit();
                intentTo(LoginAct.class);
                break;
        }
    }
}
