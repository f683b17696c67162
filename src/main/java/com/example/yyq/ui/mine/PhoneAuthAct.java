/*
 * Lets the user set a new password by proving control of the account's phone number with a
 * verification code. initData loads the owner info, keeps the phone number and shows it masked.
 * Tapping the code view requests a code for that number and starts a 60-second TimeCount. The flag
 * mCancelled is shared between the code listener and TimeCount, so further requests are blocked
 * while the countdown runs. The confirm button checks click spacing and that both password fields
 * match before calling modifyPasswordByCellPhone. onDestroy cancels the timer.
 */
package com.example.yyq.ui.mine;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

/**
 * 手机验证页
 */
public class PhoneAuthAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    @BindView(R.id.code)
    TextView code;
    private HttpUtils httpUtils;
    /**
     * Stays null until the getInfo callback in initData runs, so the code and confirm buttons send
     * null if they are tapped before then.
     */
    private String phone;
    TimeCount time;
    /**
     * Set true on every tick and false in onFinish; while it is true, taps on the code view do
     * nothing.
     */
    private boolean mCancelled;

    @Override
    protected int setLayoutId() {
        return R.layout.act_phone_auth;
    }

    @Override
    protected void initData() {
        // Runs for 60000 ms and ticks every 1000 ms, so the label counts down from about 59 to 0.
        time = new TimeCount(60000, 1000);
        httpUtils = new HttpUtils(context);
        httpUtils.getInfo("", APP.Authorization, getOwnerInfo -> {
            phone = getOwnerInfo.getData().getCellPhone();
            // Keeps the first 3 characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901"; a number shorter than 7 characters makes substring throw.
            edit_phone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        });
    }

    @Override
    protected void initView() {
        title.setText("手机验证");
        button.setText("确定");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        button.setOnClickListener(view -> {
            /*判断点击间隙*/
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else if (!edit_password.getText().toString().equals(edit_new_password.getText().toString())) {
                tosat("请输入相同密码");
            } else {
                // Sends the stored phone, the typed code and the first password field; the
                // callback hides the keyboard for every field before closing the screen.
                httpUtils.modifyPasswordByCellPhone(phone,
                        edit_code.getText().toString(),
                        edit_password.getText().toString(),
                        () -> {
                            DataUtil.HideKeyboard(edit_phone);
                            DataUtil.HideKeyboard(edit_code);
                            DataUtil.HideKeyboard(edit_password);
                            DataUtil.HideKeyboard(edit_new_password);
                            tosat("修改密码成功！");
                            finish();
                        });
            }
        });
        code.setOnClickListener(view -> {
            // Ignores the tap while a countdown is running.
            if (!mCancelled) {
                getCode();
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The countdown starts only inside the callback, so if getCode never calls back, no
        // countdown runs and the view stays tappable.
        httpUtils.getCode(phone, bean -> time.start());
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that onTick and onFinish do not update views after the screen is
        // gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            mCancelled = false;
            code.setText("获取验证码");
            code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mCancelled = true;
            code.setClickable(true);
            // Integer division drops the remainder, e.g. 59999 ms shows "59秒后获取".
            code.setText(millisUntilFinished / 1000 + "秒后获取");
        }
    }
}
