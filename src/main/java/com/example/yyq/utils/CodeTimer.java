package com.example.yyq.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60 s count-down on a "获取验证码" button once a code was sent; counting while it runs.
 */
public class CodeTimer extends CountDownTimer {
    private final TextView button;
    public boolean counting;

    public CodeTimer(TextView button) {
        super(60000, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        counting = true;
        button.setText(millisUntilFinished / 1000 + "秒后获取");
    }

    @Override
    public void onFinish() {
        counting = false;
        button.setText("获取验证码");
    }
}
