/*
 * Signs a user in with a phone number and an SMS code. initView sets the version label, the
 * agreement text and a 60-second countdown, and setListener wires the buttons. A code request
 * starts the countdown only after the server accepts it. Until the countdown ends, mCancelled
 * blocks new requests. Login runs only when the agreement flag rb is 1 and the phone and code pass
 * their checks. It then chains a code login and an owner info request before opening the main
 * screen and closing itself.
 */
package com.example.yyq.ui.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.yyq.Bean.CodeBean;
import com.example.yyq.Bean.GetOwnerInfo;
import com.example.yyq.Bean.User;
import com.example.yyq.MainActivity;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.UserAgreementAcy;
import com.example.yyq.utils.EditTextUtils;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.SystemUtil;
import com.example.yyq.view.NullMenuEditText;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginAct extends BaseAty {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    NullMenuEditText code;
    @BindView(R.id.gain_code)
    TextView gainCode;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.app_id)
    TextView app_id;
    @BindView(R.id.wechat)
    ImageView wx;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.type_login)
    TextView type_login;
    @BindView(R.id.login_button)
    TextView login_button;
    @BindView(R.id.read_button)
    ImageView read_button;

    @BindView(R.id.read_button2)
    ImageView read_button2;
    @BindView(R.id.read_text)
    TextView read_text;
    /**
     * Shared by getCode, login and getName for their server requests.
     */
    private HttpUtils httpUtils;
    TimeCount time;


    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void initView() {
        type_login.setText("用密码登录");
        app_id.setText("当前版本：" + DataUtil.getLocalVersionName(context));
        EditTextUtils.setEditTextInputSpace(phone);
        EditTextUtils.setEditTextInputSpace(code);
        setOvers();
        // A countdown of 60,000 ms that ticks every 1,000 ms. It is built once here, started again
        // by each successful code request and cancelled in onDestroy.
        time = new TimeCount(60 * 1000, 1000);

    }

    @Override
    protected void setListener() {

        // Opens password login and closes this screen, so the two login screens replace each other
        // instead of stacking.
        type_login.setOnClickListener(view -> {
            intentTo(PasswordLoginAct.class);
            finish();
        });
        gainCode.setOnClickListener(view -> {
            // mCancelled is true while the countdown runs, so taps during it send no request.
            if (!mCancelled) {
                getCode();
            }
        });
        login_button.setOnClickListener(view -> {
            // Checks run in this order: agreement flag, empty phone, phone format, empty code. The
            // first failure shows its message and returns, and login is called only when all of
            // them pass.
            if (rb == 1) {
                if (TextUtils.isEmpty(phone.getText().toString())) {
                    phone.requestFocus();
                    Toast.makeText(this, "请输入要登录的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!SystemUtil.isCellphone(phone.getText().toString())) {
                    phone.requestFocus();
                    Toast.makeText(this, "请正确输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(code.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                login();
            } else {
                tosat("请先阅读并同意《钉邻用户协议》!");
            }
        });
        qq.setOnClickListener(view -> {

        });
        // Each image stands for one agreement state; tapping the visible one sets rb and swaps
        // which image is shown.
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

    private void getName() {
        // Runs only after a code login succeeds, sending APP.Authorization. Only onSuccess is
        // handled here, and only that opens MainActivity with 2 and closes this screen.
        httpUtils.getInfo("",APP.Authorization, new GetOwnerInfo.ResultCallback() {
            @Override
            public void onSuccess(GetOwnerInfo response) {
                MainActivity.actionAty(context,2);
                finish();
            }
        });
    }


    private void login() {
        // Sends the phone and code text as entered. Success leads to getName rather than straight
        // to the main screen.
        httpUtils.loginCode(phone.getText().toString(), code.getText().toString(), new User.ResultCallback() {
            @Override
            public void onSuccess(User response) {
                getName();
            }
        });
    }
    /**
     * 获取验证码
     */
    private void getCode() {
        // The countdown starts only in onSuccess, so a request that does not succeed leaves the
        // button usable at once.
        httpUtils.getCode(phone.getText().toString(), new CodeBean.ResultCallback() {
            @Override
            public void onSuccess(CodeBean response) {
                time.start();
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.login_act;
    }

    /**
     * 用户协议
     */
    private void setOvers() {
        String text = "我已阅读并同意《钉邻用户协议》";
        SpannableString info = new SpannableString(text);
        // Colours the first seven characters black, the lead-in before the bracketed agreement
        // title; the rest keeps the TextView's own colour.
        info.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        read_text.setText(info);
    }


    /**
     * Drives the gainCode label while the user waits between code requests and keeps mCancelled in
     * step with it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * When time runs out, clears mCancelled and restores the label, so the next tap can
         * request a new code.
         */
        @Override
        public void onFinish() {
            // 计时完毕时触发
            mCancelled = false;
            gainCode.setText("获取验证码");
            gainCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // 计时过程显示
            mCancelled = true;
            gainCode.setClickable(true);
            // Shows whole seconds left, rounded down: 59,400 ms remaining gives 59.
            gainCode.setText(millisUntilFinished / 1000 + "秒后获取");
        }
    }

    /**
     * Set true by each tick and false by onFinish; read by the gainCode listener.
     */
    private boolean mCancelled;


    @Override
    protected void onResume() {
        super.onResume();
    }

    String[] items = {"测试", "生产"};
    String[] itemBind = {"开启校验", "取消校验"};


    private int rb = 0;//协议是否勾选，0没勾选，1是勾选

    private UMShareAPI mShareAPI;
    private String name;

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // Takes the name and icon url from the result map and passes them to MainActivity as
            // extras.
            String userName = map.get("name");
            String iconUrl = map.get("iconurl");
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("name", userName);
            intent.putExtra("iconurl", iconUrl);
            startActivity(intent);
            Toast.makeText(context, "qq登录成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its callbacks no longer update gainCode after the screen is
        // gone.
        time.cancel();
        super.onDestroy();
    }
}
