/*
 * Shows one person's details, all handed over through Intent extras, with nothing loaded for
 * display. actionTo stores ten strings, and initView reads them back and then sets row visibility
 * in several passes that can override one another. The first pass depends on whether content1 is
 * empty, the next ones on the address, the age length and finally industryText. The industryText
 * pass runs last, so it decides in the end whether linear1 and linear2 are shown.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class BehalfDetailsAty extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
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
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.industry_title)
    TextView industry_title;
    @BindView(R.id.phone_linear)
    LinearLayout phone_linear;
    @BindView(R.id.age_linear)
    LinearLayout age_linear;
    @BindView(R.id.address_linear)
    LinearLayout address_linear;

    private HttpUtils httpUtils;

    /**
     * Copies of the extras, filled in initView and used only there.
     */
    private String imgText;
    private String nameText;
    private String typeText;
    private String addressText;
    private String phoneText;
    private String sexText;
    private String ageText;
    private String industryText;
    private String content1;
    private String content2;

    @Override
    protected int setLayoutId() {
        return R.layout.act_behalf_details;
    }

    //img name type address phoneText sexText ageText industryText content1 content2
    public static void actionTo(Context context, String img, String name, String type, String address, String phone, String sex, String age, String industry, String content1, String content2) {
        Intent i = new Intent(context, BehalfDetailsAty.class);
        i.putExtra("img", img);
        i.putExtra("name", name);
        i.putExtra("type", type);
        i.putExtra("address", address);
        i.putExtra("phoneText", phone);
        i.putExtra("sexText", sex);
        i.putExtra("ageText", age);
        i.putExtra("industryText", industry);
        i.putExtra("content1", content1);
        i.putExtra("content2", content2);
        context.startActivity(i);
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getMsg();
    }

    private void getMsg() {
    }

    @Override
    protected void initView() {
        // The extras are read here, not in initData. img, type, address, sex, age and industry
        // have methods or switches applied to them below, so each one must be non-null.
        imgText = getIntent().getStringExtra("img");
        nameText = getIntent().getStringExtra("name");
        typeText = getIntent().getStringExtra("type");
        addressText = getIntent().getStringExtra("address");
        phoneText = getIntent().getStringExtra("phoneText");
        sexText = getIntent().getStringExtra("sexText");
        ageText = getIntent().getStringExtra("ageText");
        industryText = getIntent().getStringExtra("industryText");
        content1 = getIntent().getStringExtra("content1");
        content2 = getIntent().getStringExtra("content2");

        title.setText("个人详情");

        // The phone row and its divider are shown in every case, whatever the other rows do.
        phone_linear.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);

        // An empty content1 hides both text sections, the age row and the divider above it, keeps
        // the address row's space by using INVISIBLE, and changes the industry title.
        if (content1 == null || content1.length() == 0) {
            linear1.setVisibility(View.GONE);
            linear2.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            age_linear.setVisibility(View.GONE);
            address_linear.setVisibility(View.INVISIBLE);
            industry_title.setText("职业");
        } else {
            linear1.setVisibility(View.VISIBLE);
            linear2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            age_linear.setVisibility(View.VISIBLE);
            address_linear.setVisibility(View.VISIBLE);
        }


        // The literal text "null" counts as no image, just like an empty string, and both fall
        // back to the bundled default avatar.
        if (!imgText.equals("null") && imgText.length() > 0) {
            Glide.with(context).load(imgText).into(head);
        } else {
            head.setImageResource(R.mipmap.tx);
        }

        name.setText(nameText);

        // Only "1" and "0" set the type label. Any other value leaves the label's layout text in
        // place.
        switch (typeText) {
            case "1":
                type.setText("筹备组组长");
                break;
            case "0":
                type.setText("筹备组成员");
                break;
        }

        // An empty address blanks the row but keeps its space, even when content1 was non-empty.
        if (addressText.length() != 0) {
            address.setText(addressText);
        } else {
            address_linear.setVisibility(View.INVISIBLE);
        }

        // With no phone extra, the row stays visible and shows its layout text.
        if (phoneText != null) {
            phone.setText(phoneText);
        }

        if (sexText.equals("0")) {
            sex.setText("男");
        } else {
            sex.setText("女");
        }

        // A value exactly four characters long hides the age row and its divider, overriding the
        // earlier pass. For example, "25" is shown, but any four-character value is not.
        if (ageText.length() != 4) {
            age.setText(ageText);
        } else {
            line1.setVisibility(View.GONE);
            age_linear.setVisibility(View.GONE);
        }
        Log.e(TAG, "initView: " + industryText);
        // Final pass. "1" shows both text sections with content1 and content2, even if content1
        // was empty above. "2", "3" and any other value hide both sections, and the default case
        // shows the raw industryText.
        switch (industryText) {
            case "1":
                industry.setText("业主代表");
                linear1.setVisibility(View.VISIBLE);
                linear2.setVisibility(View.VISIBLE);
                Log.e(TAG, "initView: " + content1);
                Log.e(TAG, "initView: " + content2);
                text1.setText(content1);
                text2.setText(content2);
                break;
            case "2":
                industry.setText("街道办事处");
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                break;
            case "3":
                industry.setText("开发商代表");
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                break;
            default:
                industry.setText(industryText);
                linear1.setVisibility(View.GONE);
                linear2.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
    }

}
