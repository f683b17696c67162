/*
 * Signs a user in with a phone or account number and a password, on the same layout as code login.
 * initView hides the code field, its hint text and the code button, and shows the password field
 * and the forget-password row. Login needs the agreement flag rb to be 1. A successful password
 * login opens MainActivity with 2 and closes this screen. The login-type and forget-password links
 * each close this screen as they open the other one.
 */
package com.example.yyq.ui.mine.login;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.Bean.User;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.UserAgreementAcy;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.NullMenuEditText;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class PasswordLoginAct extends BaseAty {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    NullMenuEditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.gain_code)
    TextView gainCode;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.toast_code_phone_text)
    TextView toast_code_phone_text;
    @BindView(R.id.login_button)
    TextView login_button;
    @BindView(R.id.read_button)
    ImageView read_button;
    @BindView(R.id.read_button2)
    ImageView read_button2;

    @BindView(R.id.read_text)
    TextView read_text;
    @BindView(R.id.app_id)
    TextView app_id;
    @BindView(R.id.wechat)
    ImageView wx;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.forget_linear)
    LinearLayout forget_linear;
    @BindView(R.id.type_login)
    TextView type_login;
    private HttpUtils httpUtils;


    @Override
    protected void initData() {
        setOvers();
    }

    /**
     * Because this reuses login_act, it turns the code-login parts off and the password parts on.
     * The phone hint now also invites an account number.
     */
    @Override
    protected void initView() {
        phone.setHint("请输入手机号或钉邻号");
        code.setVisibility(View.GONE);
        password.setVisibility(View.VISIBLE);
        // Created here so it exists before any listener can call login.
        httpUtils = new HttpUtils(context);
        type_login.setText("用验证码登录");
        app_id.setText("当前版本：" + DataUtil.getLocalVersionName(context));
        toast_code_phone_text.setVisibility(View.GONE);
        gainCode.setVisibility(View.GONE);
        forget_linear.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {

        // Returns to code login and closes this screen, so the two screens swap rather than stack.
        type_login.setOnClickListener(view -> {
            intentTo(LoginAct.class);
            finish();
        });

        forget_linear.setOnClickListener(view -> {

        });
        forgetPassword.setOnClickListener(view -> {
            // Passes "1" to ForgetPasswordAct and closes this screen.
            ForgetPasswordAct.ActionTo(context, "1");
            finish();
        });
        login_button.setOnClickListener(view -> {
            // Only the agreement flag is checked here; phone and password go to the server as
            // typed.
            if (rb == 1) {
                login();
            } else {
                tosat("请先阅读并同意《钉邻用户协议》!");
            }

        });

        // Tapping the visible image swaps the two agreement images and sets rb to match.
        read_button.setOnClickListener(view -> {
            rb = 1;
            read_button.setVisibility(View.GONE);
            read_button2.setVisibility(View.VISIBLE);
        });
        read_button2.setOnClickListener(view -> {
            rb = 0;
            read_button.setVisibility(View.VISIBLE);
            read_button2.setVisibility(View.GONE);
        });
        read_text.setOnClickListener(view -> {
            intentTo(UserAgreementAcy.class);
        });
    }


    private void login() {
        // Unlike code login, success goes straight to MainActivity with no owner info request.
        httpUtils.passwordLogin(phone.getText().toString(), password.getText().toString(), new User.ResultCallback() {
            @Override
            public void onSuccess(User response) {
                MainActivity.actionAty(context,2);
                finish();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.login_act;
    }

    /**
     * Same agreement text as code login: the first seven characters, before the bracketed title,
     * are coloured black.
     */
    private void setOvers() {
        String text = "我已阅读并同意《钉邻用户协议》";
        SpannableString info = new SpannableString(text);
        info.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        read_text.setText(info);
    }

    private int rb = 0;//协议是否勾选，0没勾选，1是勾选

}
