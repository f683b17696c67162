/*
 * Shows and edits the logged-in user's profile. Values first arrive as intent extras and are drawn
 * by show; onResume then calls reload, which fetches the profile with getInfo and redraws it
 * through the same show, so the server copy replaces the extras. Sex and zodiac are changed in a
 * dialog and saved with changeInfo on this screen, and the avatar goes through PicSelect and
 * changeHeadImg. Name and industry open their own screens, and their results reach this one
 * through onResume.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.PicSelect;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 编辑资料: avatar, nickname, sex, zodiac and industry. Each change is saved at once; the profile is
 * read again on every resume, so edits made on NameChangeAct and IdBusinessAct show on return.
 */
public class ChangeDateAct extends BaseAty {
    /**
     * The index in this array is the code sent for sex: 0 for 男 and 1 for 女, matching how show
     * maps "0" and "1".
     */
    private static final String[] SEXES = {"男", "女"};
    private ImageView head;
    private TextView num, name, sex, zodiac, industry;
    private HttpUtils httpUtils;
    private PicSelect picSelect;

    /**
     * sex may be the code ("0"/"1", MineFragment) or the label ("男"/"女", PersonalDetailsAct).
     * The last argument is not needed here.
     */
    public static void activityTo(Context context, String headImg, String no, String nickName,
                                  String sex, String zodiac, String industry, String type) {
        Intent intent = new Intent(context, ChangeDateAct.class);
        intent.putExtra("headImg", headImg);
        intent.putExtra("no", no);
        intent.putExtra("nickName", nickName);
        intent.putExtra("sex", sex);
        intent.putExtra("zodiac", zodiac);
        intent.putExtra("industry", industry);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_change_date;
    }

    @Override
    protected void initView() {
        head = findViewById(R.id.head);
        num = findViewById(R.id.num);
        name = findViewById(R.id.name);
        sex = findViewById(R.id.sex);
        zodiac = findViewById(R.id.zodiac);
        industry = findViewById(R.id.industry);
        ((TextView) findViewById(R.id.title)).setText("编辑资料");
        ((TextView) findViewById(R.id.button)).setText("详情");
        httpUtils = new HttpUtils(context);
        picSelect = new PicSelect();
        Intent in = getIntent();
        show(in.getStringExtra("headImg"), in.getStringExtra("no"), in.getStringExtra("nickName"),
                in.getStringExtra("sex"), in.getStringExtra("zodiac"), in.getStringExtra("industry"));
    }

    /**
     * The single place that draws the profile, used for the intent extras and for every reload
     * result; a null or empty headImg leaves the current avatar image as it is.
     */
    private void show(String headImg, String no, String nickName, String sexing, String zodiacs, String industries) {
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(context).load(headImg).into(head);
        }
        num.setText(no);
        name.setText(nickName);
        // Accepts both encodings of sex, so "1" and "女" both show 女; anything else, including
        // null, shows 未设置.
        if ("0".equals(sexing) || "男".equals(sexing)) {
            sex.setText("男");
        } else if ("1".equals(sexing) || "女".equals(sexing)) {
            sex.setText("女");
        } else {
            sex.setText("未设置");
        }
        zodiac.setText(TextUtils.isEmpty(zodiacs) ? "未设置" : zodiacs);
        industry.setText(TextUtils.isEmpty(industries) ? "未设置" : industries);
    }

    /**
     * Passes an empty first argument and the stored APP.Authorization token; the callback redraws
     * every field from info.getData().
     */
    private void reload() {
        httpUtils.getInfo("", APP.Authorization, info -> show(info.getData().getHeadUrl(), info.getData().getNo(),
                info.getData().getNickName(), info.getData().getSex(), info.getData().getZodiac(), info.getData().getIndustry()));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> intentTo(PersonalDetailsAct.class));
        findViewById(R.id.head_linear).setOnClickListener(v -> picSelect.photo(this));
        // Only the first picked image is uploaded, using its compressed path; after the upload
        // succeeds, reload fetches the new avatar from the server.
        picSelect.setPicResult(list -> httpUtils.changeHeadImg(list.get(0).getCompressPath(), () -> {
            tosat("修改成功！");
            reload();
        }));
        findViewById(R.id.name_linear).setOnClickListener(v -> NameChangeAct.actionTo(context, name.getText().toString()));
        // An empty field means "leave unchanged" to changeInfo, so only the chosen value is sent.
        findViewById(R.id.sex_linear).setOnClickListener(v -> new AlertDialog.Builder(context)
                .setItems(SEXES, (d, which) -> httpUtils.changeInfo("", String.valueOf(which), "", "", "",
                        () -> sex.setText(SEXES[which])))
                .show());
        // Zodiac names are fetched on every tap and copied into an array for the dialog; the
        // chosen name is sent as the third changeInfo field and shown once the save succeeds.
        findViewById(R.id.zodiac_linear).setOnClickListener(v -> httpUtils.getZodiacs(bean -> {
            String[] names = new String[bean.getData().size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = bean.getData().get(i).getName();
            }
            new AlertDialog.Builder(context)
                    .setItems(names, (d, which) -> httpUtils.changeInfo("", "", names[which], "", "",
                            () -> zodiac.setText(names[which])))
                    .show();
        }));
        findViewById(R.id.industry_linear).setOnClickListener(v -> IdBusinessAct.ActionTo(context, industry.getText().toString()));
    }

    /**
     * This also runs right after initView on first display, so the extras are drawn briefly and
     * then replaced by the fetched profile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to PicSelect, which started the picker from this activity
        // in head_linear's listener.
        picSelect.onActivityResult(requestCode, resultCode, data);
    }
}
