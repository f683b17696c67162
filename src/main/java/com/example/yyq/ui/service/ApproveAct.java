/*
 * Shows one candidate's details, passed in by the screen that opens it, and lets the user approve
 * or reject that candidate. actionTo packs nine strings into the Intent, initData reads them back
 * under the same keys, and getMsg copies them into the views, so nothing is fetched for display.
 * Both buttons call the same audit request with the stored id and a different status code, and the
 * screen closes from that request's callback.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class ApproveAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;

    private String id;  //主键
    private String url;
    private String nameText;
    private String addressText;
    private String sexText;
    private String ageText;
    private String industryText;
    private String manifesto;
    private String intro;

    private HttpUtils httpUtils;

    /**
     * The extra keys differ from the parameter names (name goes under "nameText", and so on).
     * initData must read exactly these keys.
     */
    public static void actionTo(Context context, String id, String url, String name, String address, String sex, String age, String industry, String manifesto, String intro) {
        Intent i = new Intent(context, ApproveAct.class);
        i.putExtra("id", id);
        i.putExtra("url", url);
        i.putExtra("nameText", name);
        i.putExtra("addressText", address);
        i.putExtra("sexText", sex);
        i.putExtra("ageText", age);
        i.putExtra("industryText", industry);
        i.putExtra("manifesto", manifesto);
        i.putExtra("intro", intro);
        context.startActivity(i);
    }

    @Override
    protected int setLayoutId() {

        return R.layout.act_approve;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        nameText = getIntent().getStringExtra("nameText");
        addressText = getIntent().getStringExtra("addressText");
        sexText = getIntent().getStringExtra("sexText");
        ageText = getIntent().getStringExtra("ageText");
        industryText = getIntent().getStringExtra("industryText");
        manifesto = getIntent().getStringExtra("manifesto");
        intro = getIntent().getStringExtra("intro");

        httpUtils = new HttpUtils(context);

        getMsg();
    }


    /**
     * Any sexText other than "0", such as "1" or "", shows 女. A missing sex extra is null and
     * makes equals throw, so callers must pass one.
     */
    private void getMsg() {
        Glide.with(context).load(url).into(head);
        name.setText(nameText);
        address.setText(addressText);
        if (sexText.equals("0")) {
            sex.setText("男");
        } else {
            sex.setText("女");
        }
        age.setText(ageText);
        industry.setText(industryText);
        text1.setText(manifesto);
        text2.setText(intro);
    }

    @Override
    protected void initView() {
        title.setText("个人详情");
    }


    @Override
    protected void setListener() {

        back.setOnClickListener(v -> {
            finish();
        });

        //驳回
        left.setOnClickListener(v -> {
            // Status "2" rejects the candidate. The screen toasts and finishes only inside this
            // callback.
            httpUtils.candidateAudit(APP.communityId, APP.term,id, "2", "",()->{
                tosat("已驳回！");
                finish();
            });
        });

        //同意
        right.setOnClickListener(v -> {
            // Same request as the reject button but with status "1". id is the key received
            // through actionTo.
            httpUtils.candidateAudit(APP.communityId, APP.term,id, "1", "",()->{
                tosat("已通过！");
                finish();
            });
        });
    }
}
