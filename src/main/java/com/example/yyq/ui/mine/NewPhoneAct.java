/*
 * Changes the account's phone number through a verification code sent by SMS. The old value comes
 * in as the "oldText" extra. Pressing the code button requests a code for the number typed in
 * phone1 and, once the request succeeds, starts a 60-second countdown. While the countdown runs,
 * mCancelled is true and further code requests are ignored. Confirming sends the new number, the
 * typed code and the old value to modifyCellPhone; on success the activity shows a toast, hides
 * both keyboards and closes. The timer is cancelled in onDestroy.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class NewPhoneAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    /**
     * Countdown created in initData; its callbacks rewrite the code button's label and clear or
     * set mCancelled.
     */
    TimeCount time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone1)
    EditText phone1;
    @BindView(R.id.get_code_edit)
    EditText get_code_edit;
    @BindView(R.id.code)
    TextView code;
    private String oldText;
    private String newCode;
    /**
     * True from the first tick until onFinish, and code requests are skipped while it is true. It
     * starts false, so the first press always sends a request.
     */
    private boolean mCancelled;
    private HttpUtils httpUtils;

    public static void ActionTo(Context context, String s) {
        Intent intent = new Intent(context, NewPhoneAct.class);
        intent.putExtra("oldText", s);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The layout holds both a read-only phone label and an editable phone field; this screen
        // hides the label and uses the editable one for the new number.
        phone.setVisibility(View.GONE);
        phone1.setVisibility(View.VISIBLE);
        title.setText("更换手机号");
        button.setText("确定");
        phone1.setHint("请输入本人实名的新手机号");
    }

    @Override
    protected void initData() {
        oldText = getIntent().getStringExtra("oldText");
        httpUtils = new HttpUtils(context);
        // 60000 ms in total with a tick every 1000 ms, which shows about sixty seconds of
        // countdown on the button.
        time=new TimeCount(60000,1000);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            DataUtil.HideKeyboard(get_code_edit);
            DataUtil.HideKeyboard(phone1);
            finish();
        });
        code.setOnClickListener(v -> {
            if (!mCancelled) {
                // The countdown starts only inside the success callback, so a failed request
                // leaves the button ready for another press at once.
                httpUtils.getCode(phone1.getText().toString(),codeBean -> {
                    newCode=codeBean.getData().getSmsCode();
                    time.start();
                });
            }

        });
        button.setOnClickListener(v -> {
            // Only an empty code is rejected here; the phone number and the code's content are
            // checked by the server call.
            if (TextUtils.isEmpty(get_code_edit.getText().toString())){
                tosat("请输入验证码!");
                return;
            }
            setMsg();
        });
    }
    private void setMsg(){
        // The parameter order is new number, entered code, then the old value received from the
        // caller.
        httpUtils.modifyCellPhone(phone1.getText().toString(),
                get_code_edit.getText().toString(), oldText, () -> {
                    tosat("修改手机号成功!");
                    DataUtil.HideKeyboard(get_code_edit);
                    DataUtil.HideKeyboard(phone1);
                    finish();
        });
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Clearing the flag and restoring the label lets the next press request a new code.
            mCancelled = false;
            code.setText("获取验证码");  //重新获取验证码
            code.setClickable(true); //还原点击事件
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick so that code requests stay blocked while the countdown runs.
            mCancelled = true;
            code.setClickable(true);
            // Integer division rounds down: with 59400 ms left the button reads "59秒后获取".
            code.setText(millisUntilFinished / 1000 + "秒后获取");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_change_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before destruction stops later ticks from writing to views of an activity
        // that has been torn down.
        time.cancel();
        super.onDestroy();
    }
}
