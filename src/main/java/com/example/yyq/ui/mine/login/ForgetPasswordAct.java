/*
 * Resets a forgotten password with the phone number and an SMS code. Tapping code requests an SMS
 * to the typed phone and starts the CodeTimer; taps while it counts send nothing. The confirm
 * button checks the fields in order and shows only the first problem, then calls changePassword.
 * On success it may reopen password login, and then it finishes.
 */
package com.example.yyq.ui.mine.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyq.R;
import com.example.yyq.utils.CodeTimer;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 忘记密码: phone, SMS code (60 s count-down) and the new password twice, sent with changePassword.
 * type "1" (from PasswordLoginAct, which has closed) goes back to password login on success.
 */
public class ForgetPasswordAct extends BaseAty {
    private EditText phone, code_edit, password, new_password;
    private TextView code;
    private HttpUtils httpUtils;
    private CodeTimer time;

    /**
     * type is only compared with "1"; any other value, or none, just finishes after a successful
     * change.
     */
    public static void ActionTo(Context context, String type) {
        Intent intent = new Intent(context, ForgetPasswordAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_forget_password;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        code_edit = findViewById(R.id.code_edit);
        password = findViewById(R.id.password);
        new_password = findViewById(R.id.new_password);
        code = findViewById(R.id.code);
        time = new CodeTimer(code);
        ((TextView) findViewById(R.id.title)).setText("忘记密码");
        ((TextView) findViewById(R.id.button)).setText("确定");
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // An empty phone shows a prompt even while the count-down runs; a typed phone sends the
        // request only when time.counting is false.
        code.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone.getText().toString())) {
                tosat("请输入手机号");
            } else if (!time.counting) {
                httpUtils.getCode(phone.getText().toString(), bean -> time.start());
            }
        });
        // The checks run phone, code, password, then match. With both phone and code empty, only
        // 请输入手机号 shows. The code is only checked for being non-empty here; changePassword sends it
        // with the phone.
        findViewById(R.id.button).setOnClickListener(v -> {
            String pwd = password.getText().toString();
            if (TextUtils.isEmpty(phone.getText().toString())) {
                tosat("请输入手机号");
            } else if (TextUtils.isEmpty(code_edit.getText().toString())) {
                tosat("请输入验证码");
            } else if (pwd.isEmpty()) {
                tosat("请输入密码！");
            } else if (!pwd.equals(new_password.getText().toString())) {
                tosat("请输入相同密码!");
            } else {
                httpUtils.changePassword(phone.getText().toString(), code_edit.getText().toString(), pwd, () -> {
                    tosat("修改密码成功！");
                    if ("1".equals(getIntent().getStringExtra("type"))) {
                        intentTo(PasswordLoginAct.class);
                    }
                    finish();
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the count-down when the screen is destroyed.
        time.cancel();
        super.onDestroy();
    }
}
