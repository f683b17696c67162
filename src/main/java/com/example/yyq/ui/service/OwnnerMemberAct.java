/*
 * Shows four owners'-committee pages (community overview, forming the preparatory group, meeting
 * preparation, voting) in a ViewPager tied to a SlidingTabLayout. The starting tab comes from the
 * "currentTab" extra. initData reads that index and fills the fragment list; setAdapter then hands
 * the list and mTitles to MyPagerAdp and selects the tab. The image in the title bar opens
 * ProcessIntroducedAct, and activity results are passed on to every fragment the fragment manager
 * holds.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.jalteza.mifeng.zsutils.adapter.MyPagerAdp;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import java.util.ArrayList;
import java.util.List;

public class OwnnerMemberAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private MyPagerAdp pagerAdp;
    /**
     * Page order here must match mTitles index for index, since the adapter pairs them by
     * position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles = {"小区概况", "成立筹备组", "大会筹备", "投票表决"};
    /**
     * Index of the tab shown first; 0 to 3 selects one of the four pages and a missing extra gives
     * 0.
     */
    private int currentTab;

    /**
     * 跳转方法
     *
     * @param context
     */
    public static void actionAty(Context context, int position) {
        // Writes position under "currentTab", the key initData reads; for example, OneselfAct
        // passes 2 to open the meeting-preparation page.
        Intent intent = new Intent(context, OwnnerMemberAct.class);
        intent.putExtra("currentTab", position);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // setAdapter uses both currentTab and the fragment list filled here.
        currentTab = getIntent().getIntExtra("currentTab", 0);
        fragments.add(new CommunitySurveyFrag());
        fragments.add(new WorkGroupFrag());
        fragments.add(new ConventionWorkFrag());
        fragments.add(new PutVoteFrag());
    }

    @Override
    protected void initView() {
        title.setText("业主委员会");
        // The text button is replaced by the image button, which is the only extra action on this
        // screen.
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        img.setImageResource(R.mipmap.more_img);
    }

    @Override
    protected void setAdapter() {
        pagerAdp = new MyPagerAdp(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(pagerAdp);
        tabLayout.setViewPager(viewPager);
        // Called after setViewPager, so the tab layout already has the pager whose page it
        // switches to.
        tabLayout.setCurrentTab(currentTab);
        // A limit of 4 with four pages keeps every page alive once built, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            OwnnerMemberAct.this.finish();
        });
        img.setOnClickListener(view -> {
            //流程介绍
            ProcessIntroducedAct.ActionTo(context, 2);
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_ownner_member;
    }


    //把结果转发给所有碎片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getSupportFragmentManager().getFragments();
        if (getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Every attached fragment receives every result, so each fragment must check
                // requestCode itself to skip results meant for another page.
                fragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
