/*
 * Shows the workflow introduction text for the user's default community and offers two buttons.
 * initData reads the type extra, which toggles a layout section, then starts a chain of requests
 * in which each callback starts the next: owner info gives the community id, community info gives
 * the region code, and the region code parts select the committee rule whose introduction text is
 * shown. Both buttons report the rule as viewed; only the right one then opens OwnnerMemberAct and
 * closes this screen.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class ProcessIntroducedAct extends BaseAty {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.linear)
    LinearLayout linear;
    private int type;
    private HttpUtils httpUtils;

    public static void ActionTo(Context context, int type) {
        Intent intent = new Intent(context, ProcessIntroducedAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_process_introduced;
    }

    @Override
    protected void initView() {
        title.setText("流程介绍");
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        // With no "type" extra the default is 1, which shows the section.
        type = getIntent().getIntExtra("type",1);

        if (type == 1){

            linear.setVisibility(View.VISIBLE);

        }else {


            linear.setVisibility(View.GONE);
        }


        getData();
    }

    private void getData() {
        // The chain only goes on when each request calls back; if one never does, the text stays
        // as laid out.
        httpUtils.getInfo("", APP.Authorization, getOwnerInfo ->  {
            getInfo(getOwnerInfo.getData().getDefaultCommunityId());
        });
    }

    private void getInfo(String communityId) {
        httpUtils.getCommunityInfo(communityId, getCommunityInfoBean -> {
            // A null region code ends the chain, so no rule is requested.
            if (getCommunityInfoBean.getData().getRegionCode()!=null){

                // regionCode holds comma-separated parts, e.g. "A,B" gives parent "A" and child
                // "B". Without a comma, the child is empty.
                String[]split= getCommunityInfoBean.getData().getRegionCode().split(",");
                getMsg(split[0],split.length > 1 ? split[1] : "");
            }
        });
    }

    private void getMsg(String parentId, String childId) {

        httpUtils.getOwnerCommitteeRule(parentId,childId, getOwnerCommitteeRule ->  {

           text.setText(getOwnerCommitteeRule.getData().getWorkflowIntroduce());
        });

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });


        left.setOnClickListener(view -> {
            tosat("功能暂未开放...");
            // Sends the viewed state with an empty callback and stays on this screen.
            httpUtils.updateCommitteeRuleViewState(APP.serviceOwnerTypeId,"1",()->{});
        });

        right.setOnClickListener(view -> {
            // Navigation happens only in the success callback, so the next screen opens after the
            // viewed state has been sent.
            httpUtils.updateCommitteeRuleViewState(APP.serviceOwnerTypeId,"1",()->{

                OwnnerMemberAct.actionAty(context,0);
                finish();
            });

        });
    }
}
