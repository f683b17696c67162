/*
 * Runs real-name verification for the logged-in user. initView creates the HTTP helper and timer,
 * reads the "type" extra, calls getMsg and masks APP.phone. getMsg decides the layout from the
 * owner record: with no ID card on file the entry form stays with an "认证" button; otherwise the
 * entry rows are hidden and the stored ID number and name are shown masked. Submitting checks
 * name, ID, ID format and code in that order, then calls realNameVerify; on its callback the
 * screen either opens OwnerAct (type "1") or finishes. The code button and TimeCount share
 * mCancelled as in the phone screen.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

/**
 * 实名验证界面
 */
public class RealNameAct extends BaseAty {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.id_card_text)
    TextView id_card_text;
    @BindView(R.id.id_card_edit)
    EditText id_card_edit;
    @BindView(R.id.code_bot)
    TextView code_botton;
    @BindView(R.id.code_edit)
    EditText code_edit;
    @BindView(R.id.code_linear)
    LinearLayout code_linear;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.line1)
    View line1;
    private HttpUtils httpUtils;
    private String idCard;
    private String realname;
    private String type;

    /**
     * Starts this screen with the given "type" extra; "1" makes a successful verification go on to
     * OwnerAct instead of closing.
     */
    public static void ActionTo(Context context, String type) {
        Intent intent = new Intent(context, RealNameAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    TimeCount time;
    /**
     * True from each tick until onFinish; while it is true, taps on code_botton are ignored.
     */
    private boolean mCancelled;

    @Override
    protected int setLayoutId() {
        return R.layout.act_real_name;
    }

    @Override
    protected void initView() {
        // httpUtils must be created here, before getMsg uses it.
        httpUtils = new HttpUtils(context);
        time = new TimeCount(60000, 1000);
        title.setText("实名认证");
        type = getIntent().getStringExtra("type");
        getMsg();
        // The mask needs APP.phone to have at least 7 characters, e.g. "12345678901" shows as
        // "123****8901".
        if (APP.phone != null) {
            phone.setText(APP.phone.substring(0, 3) + "****" + APP.phone.substring(7));
        }
    }

    private void getMsg() {
        httpUtils.getInfo("", APP.Authorization, getOwnerInfo -> {
            realname = getOwnerInfo.getData().getRealName();
            idCard = getOwnerInfo.getData().getIdentityCard();
            // A null or empty ID card means the user is not yet verified, so the entry form is
            // left in place.
            if (idCard == null || idCard.isEmpty()) {
                button.setText("认证");
            } else {
                // Hides the entry rows and the code row and shows the read-only rows instead.
                line1.setVisibility(View.GONE);
                one.setVisibility(View.GONE);
                three.setVisibility(View.GONE);
                code_linear.setVisibility(View.GONE);
                two.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);
                // Keeps the first 6 characters and everything from index 14 on; an 18-character
                // number shows 6 characters, 8 stars and the last 4. Shorter than 14 characters
                // makes substring throw.
                String id = idCard.substring(0, 6) + "********"
                        + idCard.substring(14);
                id_card_text.setVisibility(View.VISIBLE);
                id_card_text.setText(id);

                // Builds one star for every character after the first, then puts the first
                // character in front: "ABC" gives "**" and then "A**". realname must be non-null
                // and non-empty, or realname.length or substring(0, 1) throws.
                String n = "";
                for (int i = 1; i < realname.length(); i++) {
                    n = "*" + n;
                }
                n = realname.substring(0, 1) + n;
                name_text.setVisibility(View.VISIBLE);
                name_text.setText(n);
            }
        });
    }


    @Override
    protected void setListener() {
        // Hides the keyboard for each entry field before closing.
        back.setOnClickListener(view -> {
            DataUtil.HideKeyboard(name_edit);
            DataUtil.HideKeyboard(id_card_edit);
            DataUtil.HideKeyboard(code_edit);
            finish();
        });
        code_botton.setOnClickListener(view -> {
            if (!mCancelled) {
                getCode();
            }
        });
        button.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure, so only one message shows per
            // tap.
            if (TextUtils.isEmpty(name_edit.getText().toString())) {
                tosat("请输入姓名");
            } else if (TextUtils.isEmpty(id_card_edit.getText().toString())) {
                tosat("请输入身份证号");
            } else if (DataUtil.isIDCard(id_card_edit.getText().toString()) != true) {
                tosat("请输入正确的身份证号");
            } else if (TextUtils.isEmpty(code_edit.getText().toString())) {
                tosat("请输入验证码");
            } else {
                // Sends the typed ID and name with APP.phone and the typed code; the code is never
                // compared locally.
                httpUtils.realNameVerify(id_card_edit.getText().toString(),
                        name_edit.getText().toString(),
                        APP.phone, code_edit.getText().toString(), () -> {
                            DataUtil.HideKeyboard(code_edit);
                            DataUtil.HideKeyboard(id_card_edit);
                            DataUtil.HideKeyboard(name_edit);
                            tosat("认证成功!");
                            // Putting the constant first means a null type goes to finish without
                            // throwing.
                            if ("1".equals(type)) {
                                intentTo(OwnerAct.class);
                            } else {
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Uses the global APP.phone, the same number shown masked in initView.
        httpUtils.getCode(APP.phone, bean -> time.start());
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks do not update code_botton after the screen is gone.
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
            code_botton.setText("获取验证码");
            code_botton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mCancelled = true;
            code_botton.setClickable(true);
            // Integer division drops the remainder, so 30500 ms shows "30秒后获取".
            code_botton.setText(millisUntilFinished / 1000 + "秒后获取");
        }
    }
}
