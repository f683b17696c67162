/*
 * Loads the user's profile to learn the current phone number, shows it masked, and requests an SMS
 * code to it when code is tapped. The CodeTimer bound to code runs the count-down; while
 * time.counting is true, further taps send nothing. The next button only checks that a code was
 * typed and then hands it on.
 */
package com.example.yyq.ui.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.CodeTimer;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 更换手机号, step 1: an SMS code to the current phone. The typed code goes on to NewPhoneAct,
 * which sends it as oldCellPhoneCode with the new phone.
 */
public class ChangePhone extends BaseAty {
    private TextView phone, code;
    private EditText get_code_edit;
    private HttpUtils httpUtils;
    private String cellPhone;
    private CodeTimer time;

    @Override
    protected int setLayoutId() {
        return R.layout.act_change_phone;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        code = findViewById(R.id.code);
        time = new CodeTimer(code);
        get_code_edit = findViewById(R.id.get_code_edit);
        ((TextView) findViewById(R.id.title)).setText("更换手机号");
        ((TextView) findViewById(R.id.button)).setText("下一步");
        httpUtils = new HttpUtils(context);
        httpUtils.getInfo("", APP.Authorization, info -> {
            cellPhone = info.getData().getCellPhone();
            // Masks the fourth to seventh digits, so 12345678901 becomes 123****8901; a null or
            // shorter number is shown as it is.
            if (cellPhone != null && cellPhone.length() >= 7) {
                phone.setText(cellPhone.substring(0, 3) + "****" + cellPhone.substring(7));
            } else {
                phone.setText(cellPhone);
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        code.setOnClickListener(v -> {
            // cellPhone stays null until getInfo answers, so a tap before then does nothing.
            if (!time.counting && cellPhone != null) {
                httpUtils.getCode(cellPhone, bean -> time.start());
            }
        });
        findViewById(R.id.button).setOnClickListener(v -> {
            if (TextUtils.isEmpty(get_code_edit.getText().toString())) {
                tosat("请输入验证码!");
                return;
            }
            NewPhoneAct.ActionTo(context, get_code_edit.getText().toString());
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the count-down when the screen is destroyed.
        time.cancel();
        super.onDestroy();
    }
}
