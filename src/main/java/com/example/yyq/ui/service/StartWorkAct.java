/*
 * Form for starting a preparation request for the community id passed in the "commid" extra.
 * initView prefills the fields with fixed values and APP.text1; the button hides the keyboard and
 * sends the editable values through establishPreparations. On success it shows a toast and opens
 * OwnnerMemberAct with 1, while the back icon and the hardware back key both open it with 0 before
 * finishing. onResume calls initData again, which re-reads commid and makes a new HttpUtils.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class StartWorkAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.sex)
    EditText sex;
    @BindView(R.id.age)
    EditText age;
    @BindView(R.id.edit_4)
    EditText edit_4;
    @BindView(R.id.id_card)
    TextView id_card;
    private String commid;
    private HttpUtils httpUtils;


    public static void ActionTo(Context context,String commid) {
        Intent intent = new Intent(context, StartWorkAct.class);
        intent.putExtra("commid",commid);
        context.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.act_start_work;
    }

    @Override
    protected void initView() {
        title.setText("发起筹备");
        button.setText("发起");
        name.setText("业主，家人");
        id_card.setText("房主");
        // Editable defaults; whatever these fields hold when the button is pressed is sent.
        sex.setText("5");
        age.setText("20");
        edit_4.setText(APP.text1);
    }

    @Override
    protected void initData() {

        commid = getIntent().getStringExtra("commid");
        httpUtils = new HttpUtils(context);
        httpUtils.getInfo("",APP.Authorization,getOwnerInfo -> {

        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            OwnnerMemberAct.actionAty(context,0);
            finish();
        });

        button.setOnClickListener(view -> {

            // The keyboard is hidden for each input view before the request is sent.
            DataUtil.HideKeyboard(name);
            DataUtil.HideKeyboard(id_card);
            DataUtil.HideKeyboard(sex);
            DataUtil.HideKeyboard(age);
            DataUtil.HideKeyboard(edit_4);
            setMsg();
        });

        img1.setOnClickListener(view -> {
            // The two icons each show a fixed message from APP as a toast.
            tosat(APP.text2);
        });
        img2.setOnClickListener(view -> {
            tosat(APP.text3);
        });
    }

    private void setMsg(){

        // Argument order matters: the edit_4 text comes before sex and age, followed by the fixed
        // values "2" and "1".
        httpUtils.establishPreparations(commid, APP.RongyunId, edit_4.getText().toString(), sex.getText().toString(), age.getText().toString(), "2", "1", () -> {

            tosat("筹备成功!");

            // Opens OwnnerMemberAct with 1 on success, unlike both back paths, which pass 0.
            OwnnerMemberAct.actionAty(context,1);
            finish();
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default back handling is replaced by
        // opening OwnnerMemberAct with 0.
        if (keyCode == KeyEvent.KEYCODE_BACK){


            OwnnerMemberAct.actionAty(context,0);
            finish();
            return true;

        }


        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reads the commid extra again and replaces httpUtils before any further
        // button press.
        initData();
    }
}
