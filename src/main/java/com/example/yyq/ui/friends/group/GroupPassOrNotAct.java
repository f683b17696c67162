/*
 * Shows one group join application: the applicant's profile, the application text and, while the
 * application is pending, controls to approve or reject it. The launch extras keep the applicant's
 * user id, used to fetch the profile, apart from the application id, used for the reply request.
 * The reply state extra decides which parts of the layout are visible. onResume calls initData
 * again, so each return to the screen re-reads the extras and fetches the profile again.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class GroupPassOrNotAct  extends BaseAty {

    @BindView(R.id.nopass)
    TextView nopass;
    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.sex_img)
    ImageView sex_img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.animals)
    TextView animals;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.send_chat)
    TextView send_chat;
    @BindView(R.id.linear)
    LinearLayout linear;
    private HttpUtils httpUtils;
    /**
     * id is the applicant's user id; newid is the application id sent back with the reply.
     */
    private String id,newid;
    private String content,getReplyState;
    public static void actionTo(Context context,String id,String newid,String content,String getReplyState){
        Intent intent = new Intent(context,GroupPassOrNotAct.class);
        intent.putExtra("id",id);
        intent.putExtra("newid",newid);
        intent.putExtra("content",content);
        intent.putExtra("getReplyState",getReplyState);
        context.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.act_group_pass_or_not;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        id = getIntent().getStringExtra("id");
        newid = getIntent().getStringExtra("newid");
        content = getIntent().getStringExtra("content");
        getReplyState = getIntent().getStringExtra("getReplyState");
        // "0" (pending) shows the linear block; "1" hides it and shows send_chat; "2" and "3" hide
        // it; any other value keeps the layout's default visibility. The extra must be non-null,
        // or the switch throws.
        switch (getReplyState){
            case "0":
                linear.setVisibility(View.VISIBLE);
                break;
            case "1":
                linear.setVisibility(View.GONE);
                send_chat.setVisibility(View.VISIBLE);
                break;
            case "2":
                linear.setVisibility(View.GONE);
                break;
            case "3":
                linear.setVisibility(View.GONE);
                break;
        }


        // content must be non-null; an empty string keeps the layout's default text.
        if (content.length()>0){
            apply.setText(content);
        }
        initDetails();
    }

    private void initDetails() {
        httpUtils.getInfo(id, APP.Authorization, info -> {
            Glide.with(context).load(info.getData().getHeadUrl()).into(head_img);
            name.setText(info.getData().getNickName());
            nickName.setVisibility(View.GONE);
            number.setText("钉邻： " + info.getData().getNo());
            animals.setText("生肖： " + info.getData().getZodiac());
            // A null industry still shows the label, with nothing after it.
            if(info.getData().getIndustry() != null){
                business.setText("职业所属行业： " + info.getData().getIndustry());
            }else {
                business.setText("职业所属行业： " );
            }
            // Stores the applicant's nickname in the app-wide field APP.title.
            APP.title = info.getData().getNickName();
            // Sex "0" gives the male icon and "1" the female one. Any other non-empty value makes
            // the icon view visible with whatever image it already had.
            if (!TextUtils.isEmpty(info.getData().getSex())) {
                sex_img.setVisibility(View.VISIBLE);
                if (info.getData().getSex().equals("0")) {
                    sex_img.setImageResource(R.mipmap.man_img);
                } else if (info.getData().getSex().equals("1")) {
                    sex_img.setImageResource(R.mipmap.woman_img);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        pass.setOnClickListener(view -> {
            Log.e(TAG, "setListener: "+id );
            // Reply code "1" approves and "2" rejects. The activity closes only after the server
            // call succeeds.
            httpUtils.replyGroupApplyfor(newid,"1",()->{
                tosat("已通过!");
                finish();
            });
        });
        nopass.setOnClickListener(view -> {
            httpUtils.replyGroupApplyfor(newid,"2",()->{
                tosat("已拒绝!");
                finish();
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
