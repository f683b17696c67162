/*
 * Changes the password after checking the old one. On confirm, a click that follows the previous
 * one too soon is rejected with a toast. Then the new password and its repeat must match exactly.
 * Only then are the old and new passwords sent to modifyPasswordByOldPassword; on success the
 * activity shows a toast, hides all three keyboards and closes.
 */
package com.example.yyq.ui.mine;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class OldPasswordAuthAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    private HttpUtils httpUtils;
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.password)
    EditText password;

    @Override
    protected void initView() {
        title.setText("旧密码验证");
        button.setText("确认");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        button.setOnClickListener(v -> {
            // The shared fast-click check rejects a second press within its interval, so one tap
            // cannot send the change request twice.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
                return;
            }
            // Plain string equality, so two empty fields count as matching and are sent as they
            // are.
            if (!new_password.getText().toString().equals(password.getText().toString())) {
                tosat("请输入相同密码");
                return;
            }
            // Only the first new-password field is sent; the repeat field is used only for the
            // match check above.
            httpUtils.modifyPasswordByOldPassword(old_password.getText().toString(),
                    new_password.getText().toString(), () -> {
                        tosat("修改密码成功！");
                        DataUtil.HideKeyboard(new_password);
                        DataUtil.HideKeyboard(old_password);
                        DataUtil.HideKeyboard(password);
                        finish();
                    });
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_old_password_auth;
    }
}
