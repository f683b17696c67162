/*
 * Shows a form screen with a title bar, a text field, and send and submit controls; the back
 * button closes it. initData creates an HTTP helper and then calls setMsg, and setListener
 * registers click handlers on back, send and submit_button.
 */
package com.example.yyq.ui.service.finishedWork;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 新的投诉建议
 */
public class NewComplaintAdviceAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.comp_text)
    TextView comp_text;
    @BindView(R.id.comp_text2)
    TextView comp_text2;
    @BindView(R.id.comp_img)
    ImageView comp_img;
    @BindView(R.id.submit_button)
    ImageView submit_button;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit_linear)
    LinearLayout edit_linear;
    private HttpUtils httpUtils;

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        // Runs after httpUtils has been created, so the helper is available to anything setMsg
        // does.
        setMsg();
    }

    @Override
    protected void initView() {
        // Sets the same title text the complaint list screen uses.
        title.setText("投诉建议");
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        send.setOnClickListener(v -> {

        });
        submit_button.setOnClickListener(view -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setMsg() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_new_complaint_advice;
    }
}
