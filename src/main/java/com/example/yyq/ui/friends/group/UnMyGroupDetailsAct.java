/*
 * Shows a chat group's details, fetched by the group id passed in the launching intent, and offers
 * a join button. initView reads the id and starts two independent requests through HttpUtils. One
 * request fills the header, name, group number, intro and member count, and the other fills up to
 * five member avatars. Clicking join, unless the tap is throttled, fetches the user's own chat
 * groups and opens the join-application screen only when this id is not among them. The joined
 * flag is kept in a field, so its value carries over between clicks.
 */
package com.example.yyq.ui.friends.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class UnMyGroupDetailsAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.into)
    ImageView into;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.multi)
    TextView multi;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.group_number)
    TextView group_number;
    @BindView(R.id.join)
    TextView join;
    private HttpUtils httpUtils;
    private String groupId;
    private int joined=0;

    /**
     * Starts this screen; the group id travels as the "groupId" extra, which initView reads back
     * under the same key.
     */
    public static void ActionTo(Context context, String groupId) {
        Intent intent = new Intent(context, UnMyGroupDetailsAct.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.act_group_details;
    }

    @Override
    protected void initView() {
        // HttpUtils must exist before initDetails runs, since both detail requests go through it.
        httpUtils = new HttpUtils(context);
        groupId = getIntent().getStringExtra("groupId");
        initDetails();

        // The "into" arrow is hidden and the join label set right after the requests start; the
        // responses update other views only, so these settings stay.
        into.setVisibility(View.GONE);
        join.setText("申请加入");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        back.setOnClickListener((v) -> {
            finish();
        });

        join.setOnClickListener((view) -> {
            // A tap that NoFastClickUtils judges too quick only shows a toast and sends no
            // request.
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                httpUtils.getMyChatGroups((bean) -> {
                    // Scans every group the user belongs to, and a match on id sets joined to 1.
                    // Example: groups with ids "7" and "9" and groupId "9" give joined = 1, so
                    // nothing opens.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getId().equals(groupId)) {
                            joined = 1;
                        }
                    }
                    // joined is only ever set to 1, never back to 0, so a match found on an
                    // earlier tap also keeps later taps from opening the application screen.
                    if (joined != 1) {
                        // 跳转申请加群
                        AppkyAddGroupAct.IntentTo(context,groupId);
                    }
                });
            }
        });


    }

    private void initDetails() {
        // Fills the header from bean.data; the multi label is shown only when peopleNumber exceeds
        // five, the number of avatar slots.
        httpUtils.getChatGroupInfo(groupId, (bean) -> {
            Glide.with(context).load(bean.data.headUrl).into(head_img);
            name.setText(bean.data.groupName);
            number.setText("群号：\t" + bean.data.groupNo);
            synopsis.setText(bean.data.intro);
            group_number.setText("群成员" + bean.data.peopleNumber + "人");
            if (bean.data.peopleNumber>5){
                multi.setVisibility(View.VISIBLE);
            }
        });

        // Member avatars fill the slots in the order the list returns them.
        httpUtils.selectChatGroupMembers(groupId,"","1",(bean)->{
            int s = bean.data.size();
            if (s>0){
                // Each case fills the first s slots, and five or more members fall to default,
                // which shows only the first five. Example: 3 members fill img1 to img3 and leave
                // img4 and img5 as they were; 8 members fill all five; an empty list changes
                // nothing.
                switch(s){
                    case 1:
                        Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                        break;
                    case 2:
                        Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                        Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                        break;
                    case 3:
                        Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                        Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                        Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                        break;
                    case 4:
                        Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                        Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                        Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                        Glide.with(context).load(bean.data.get(3).memberHeadUrl).into(img4);
                        break;
                    default:
                        Glide.with(context).load(bean.data.get(0).memberHeadUrl).into(img1);
                        Glide.with(context).load(bean.data.get(1).memberHeadUrl).into(img2);
                        Glide.with(context).load(bean.data.get(2).memberHeadUrl).into(img3);
                        Glide.with(context).load(bean.data.get(3).memberHeadUrl).into(img4);
                        Glide.with(context).load(bean.data.get(4).memberHeadUrl).into(img5);
                        break;
                }
            }
        });
    }



}
