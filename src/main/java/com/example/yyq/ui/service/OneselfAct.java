/*
 * Runs the form for starting an owner-representative self-nomination activity. It takes an id from
 * the launching intent, pre-fills the form from values held on APP, and lets the user pick a start
 * and end date through one shared DayDialog. Pressing the action button sends the id, text5, the
 * typed text and both dates to HttpUtils.beginElectionActivity. On success it opens
 * OwnnerMemberAct on tab index 2 and closes itself. The click listeners use httpUtils and
 * dayDialog, which initData creates.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.dialog.DayDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class OneselfAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.time1)
    LinearLayout time1;
    @BindView(R.id.time2)
    LinearLayout time2;

    /**
     * One date picker shared by both time rows; each tap passes its own callback, so a pick lands
     * only in that row's text view.
     */
    private DayDialog dayDialog;
    private HttpUtils httpUtils;
    /**
     * Read from the "id" extra in initView and sent unchanged as the first argument of
     * beginElectionActivity; it is null when the caller supplied no extra.
     */
    private String id;

    /**
     * 跳转方法
     */

    public static void actionTo(Context context, String id) {
        // Stores the id under the key "id", the same key initView reads back.
        Intent intent = new Intent(context, OneselfAct.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        text1.setText("房主，家人");
        text4.setText(APP.HouseNumber);
        title.setText("发起业主代表自荐活动");
        button.setText("发起");
        edit.setText(APP.text4);
        // Moves the cursor to the end of the pre-filled text, so typing appends to it instead of
        // inserting at the start.
        Editable etext = edit.getText();
        Selection.setSelection(etext, etext.length());
    }

    @Override
    protected void initData() {
        // Both helpers take the activity's context, so they are built here and not in field
        // initialisers.
        httpUtils = new HttpUtils(context);
        dayDialog = new DayDialog(context);
        setMsg();
    }

    private void setMsg() {

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            // Hides the keyboard opened for the edit field before finishing, so it does not stay
            // up over the previous screen.
            DataUtil.HideKeyboard(edit);
            OneselfAct.this.finish();
        });
        button.setOnClickListener(view -> {
            Log.e(TAG, "setListener: " + id);
            Log.e(TAG, "setListener: " + text5.getText().toString());
            Log.e(TAG, "setListener: " + edit.getText().toString());
            Log.e(TAG, "setListener: " + text2.getText().toString());
            Log.e(TAG, "setListener: " + text3.getText().toString());
            // Sends id, text5, the typed text, then the text2 and text3 dates in that order; a
            // date row never picked sends whatever text it already shows. The success callback
            // opens the member screen on tab 2 and finishes this one, so Back does not return to
            // the submitted form.
            httpUtils.beginElectionActivity(id, text5.getText().toString(), edit.getText().toString(), text2.getText().toString(), text3.getText().toString(), () -> {
                OwnnerMemberAct.actionAty(context, 2);
                OneselfAct.this.finish();
            });
        });
        time1.setOnClickListener(view -> {
            // A later pick replaces the earlier date in text2; the same applies to text3 below.
            dayDialog.show(time -> {
                text2.setText(time);
            });
        });
        time2.setOnClickListener(view -> {
            dayDialog.show(time -> {
                text3.setText(time);
            });
        });
        image.setOnClickListener(view -> {
            // Shows APP.text5 as a short message through BaseAty's tosat.
            tosat(APP.text5);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_oneself;
    }

}
