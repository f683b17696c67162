/*
 * Screen that starts a vote. The caller passes an id through actionTo(). The two date rows fill
 * text1 and text2 from a DayDialog, and the rule box starts with the app-wide APP.text7 when it is
 * set. The send button first checks that both dates were picked. Only then does it send the id,
 * rule, start date and end date in one request, and it leaves the screen when the success callback
 * runs.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yyq.R;
import com.example.yyq.dialog.DayDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 发起投票活动: start and end dates and the poll rule (prefilled with the community's rule) for
 * the voting activity, sent with beginEventElectionPoll; then the committee pager opens at 投票表决.
 */
public class CallAVoteAct extends BaseAty {
    private TextView text1, text2;
    private EditText edit;
    private DayDialog dayDialog;
    private HttpUtils httpUtils;
    private String id;

    public static void actionTo(Context context, String id) {
        Intent intent = new Intent(context, CallAVoteAct.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_call_a_vote;
    }

    @Override
    protected void initView() {
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        edit = findViewById(R.id.edit);
        ((TextView) findViewById(R.id.title)).setText("发起投票活动");
        ((TextView) findViewById(R.id.button)).setText("发起");
        // When APP.text7 is null, the rule box keeps whatever the layout gives it.
        if (APP.text7 != null) {
            edit.setText(APP.text7);
        }
        // id is null if the screen was started without actionTo(), and it is passed on unchanged.
        id = getIntent().getStringExtra("id");
        httpUtils = new HttpUtils(context);
        dayDialog = new DayDialog(context);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Both rows share one DayDialog, and each call hands it a callback that writes only into
        // that row's own text.
        findViewById(R.id.time1).setOnClickListener(v -> dayDialog.show(time -> text1.setText(time)));
        findViewById(R.id.time2).setOnClickListener(v -> dayDialog.show(time -> text2.setText(time)));
        findViewById(R.id.button).setOnClickListener(v -> {
            String start = text1.getText().toString();
            String end = text2.getText().toString();
            // A date counts as unpicked while its text still reads 请选择. The start date is checked
            // first, so only one toast appears even when both are missing.
            if (start.equals("请选择")) {
                tosat("请选择开始日期");
            } else if (end.equals("请选择")) {
                tosat("请选择结束日期");
            } else {
                // The rule text is sent exactly as typed, and no dates are compared, so an end
                // date before the start date still goes out.
                httpUtils.beginEventElectionPoll(id, edit.getText().toString(), start, end, () -> {
                    tosat("发起成功！");
                    OwnnerMemberAct.actionAty(context, 3);
                    // finish() follows the navigation, so pressing back from the committee pager
                    // does not return to this form.
                    finish();
                });
            }
        });
    }
}
