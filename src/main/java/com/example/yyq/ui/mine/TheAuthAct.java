/*
 * Lets the user set a new password by giving their real name and ID card number. initData loads
 * the owner record and stores the ID number and name as strings. While the user types the ID, a
 * watcher compares it with the stored value and shows a match or mismatch icon. The confirm button
 * checks click spacing, then runs an ordered set of checks, including that the typed name equals
 * the stored one, before calling modifyPasswordByIdentityCard. Its callback hides every keyboard
 * and closes the screen.
 */
package com.example.yyq.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
 * 身份验证页
 */
public class TheAuthAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_id)
    EditText edit_id;
    @BindView(R.id.choice)
    ImageView choice;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_new_password)
    EditText edit_new_password;
    private HttpUtils httpUtils;
    /**
     * Filled by the getInfo callback; it stays null until that runs.
     */
    private String idCard;
    private String idName;

    @Override
    protected int setLayoutId() {
        return R.layout.act_the_auth;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        httpUtils.getInfo("", APP.Authorization, getOwnerInfo -> {
            // String.valueOf turns a null field into the text "null", so these fields are never
            // null once the callback has run.
            idCard = String.valueOf(getOwnerInfo.getData().getIdentityCard());
            idName = String.valueOf(getOwnerInfo.getData().getRealName());
        });
    }

    @Override
    protected void initView() {
        title.setText("身份验证");
        button.setText("确定");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        edit_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check starts only when more than 15 characters are entered; e.g. 15
                // characters show nothing, 16 or more show the icon. Once shown, this watcher
                // never hides it again.
                if (edit_id.getText().toString().length() > 15) {
                    // Exact string comparison with the stored ID, so letter case and spaces
                    // matter.
                    if (edit_id.getText().toString().equals(idCard)) {
                        choice.setVisibility(View.VISIBLE);
                        choice.setImageResource(R.mipmap.trues);
                    } else {
                        choice.setVisibility(View.VISIBLE);
                        choice.setImageResource(R.mipmap.trouble);
                    }
                }
            }
        });
        button.setOnClickListener(view -> {
            /*判断点击间隙*/
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                // Checks run in order and stop at the first failure, so the match test comes
                // before the empty tests.
                if (!edit_password.getText().toString().equals(edit_new_password.getText().toString())) {
                    tosat("请输入相同密码!");
                } else if (edit_new_password.getText().toString().isEmpty()) {
                    tosat("请输入密码！");
                } else if (edit_password.getText().toString().isEmpty()) {
                    tosat("请输入确认密码！");
                } else if (edit_id.getText().toString().isEmpty()) {
                    tosat("请输入身份证号！");
                } else if (edit_name.getText().toString().isEmpty()) {
                    tosat("请输入姓名！");
                } else if (!edit_name.getText().toString().equals(idName)) {
                    tosat("与实名信息不符！");
                } else {
                    // Sends the typed name, the typed ID and the first password field; on the
                    // callback every keyboard is hidden before the screen closes.
                    httpUtils.modifyPasswordByIdentityCard(edit_name.getText().toString(),
                            edit_id.getText().toString(),
                            edit_password.getText().toString(),
                            () -> {
                                DataUtil.HideKeyboard(edit_password);
                                DataUtil.HideKeyboard(edit_new_password);
                                DataUtil.HideKeyboard(edit_name);
                                DataUtil.HideKeyboard(edit_id);
                                tosat("修改密码成功！");
                                finish();
                            });
                }
            }
        });
    }
}
