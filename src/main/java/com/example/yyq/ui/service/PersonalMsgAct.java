/*
 * Shows one person's profile (avatar, name, address, sex, age, industry, two text blocks and a
 * vote count) from intent extras, and lets the current user cast a vote. actionTo packs the values
 * into extras, initData reads them back into fields, and getMsg copies the fields into the views
 * and decides which of the two vote panels is visible. Tapping the vote panel opens a consent
 * dialog; confirming sends the vote and, on success, updates the count and writes the new state
 * back into the intent. Because onResume calls initData again, the extras are the lasting state
 * between resumes.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.dialog.GetMsgDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class PersonalMsgAct extends BaseAty {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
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
    @BindView(R.id.vote)
    LinearLayout vote;
    @BindView(R.id.vote2)
    LinearLayout vote2;
    @BindView(R.id.vote_nums)
    TextView vote_nums;
    /**
     * Display values copied from the extras on each initData; a missing extra leaves the field
     * null.
     */
    private String headUrl, nameText, addressText, sexText, ageText, industryText, manifesto, intro;
    /**
     * Vote count kept as text; it is shown as is and incremented by one after a successful vote.
     */
    String pollNumber;
    String id;
    String userId;
    HttpUtils httpUtils;
    private String type;
    String actType;
    private String getCommitteeProcessStep;
    GetMsgDialog dialog;
    /**
     * Starts false; initData passes the current value as the default, so a missing extra keeps
     * whatever was held before.
     */
    private boolean polled;


    /**
     * headUrl to pollNumber are stored under the keys "text1" to "text9", and initData reads those
     * same keys, so renaming one side breaks the other.
     */
    public static void actionTo(Context context, String id,String userId, String headUrl, String nameText, String addressText, String sexText, String ageText, String industryText, String manifesto, String intro,String pollNumber,String type,String actType,String getCommitteeProcessStep,Boolean polled) {
        Intent intent = new Intent(context, PersonalMsgAct.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("text1", headUrl);
        intent.putExtra("text2", nameText);
        intent.putExtra("text3", addressText);
        intent.putExtra("text4", sexText);
        intent.putExtra("text5", ageText);
        intent.putExtra("text6", industryText);
        intent.putExtra("text7", manifesto);
        intent.putExtra("text8", intro);
        intent.putExtra("text9", pollNumber);
        intent.putExtra("type", type);
        intent.putExtra("actType", actType);
        intent.putExtra("getCommitteeProcessStep", getCommitteeProcessStep);
        intent.putExtra("polled", polled);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_personal_msg;
    }

    @Override
    protected void initView() {
        title.setText("个人详情");


    }

    @Override
    protected void initData() {

        // A new dialog is built on every initData, which means on every resume.
        dialog = new GetMsgDialog(context);


        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        headUrl = getIntent().getStringExtra("text1");
        nameText = getIntent().getStringExtra("text2");
        addressText = getIntent().getStringExtra("text3");
        sexText = getIntent().getStringExtra("text4");
        ageText = getIntent().getStringExtra("text5");
        industryText = getIntent().getStringExtra("text6");
        manifesto = getIntent().getStringExtra("text7");
        intro = getIntent().getStringExtra("text8");
        pollNumber = getIntent().getStringExtra("text9");
        type = getIntent().getStringExtra("type");
        actType = getIntent().getStringExtra("actType");
        // With no "polled" extra the current field value is kept, e.g. false on first start.
        polled = getIntent().getBooleanExtra("polled",polled);
        getCommitteeProcessStep = getIntent().getStringExtra("getCommitteeProcessStep");
        httpUtils = new HttpUtils(context);

        // Runs only after every field has been read from the extras, since getMsg uses them all.
        getMsg();

    }

    /**
     * Fills the views from the fields and sets vote panel visibility; headUrl, sexText, the
     * process step and type are read directly, so they must be present.
     */
    private void getMsg() {
        // Glide loads headUrl into the avatar view.
        Glide.with(context).load(headUrl).into(head);
        name.setText(nameText);
        address.setText(addressText);

        // sexText must not be null. "0" shows male and any other value shows female.
        if (sexText.equals("0")) {
            sex.setText("男");
        } else {
            sex.setText("女");
        }
        age.setText(ageText);
        industry.setText(industryText);
        text1.setText(manifesto);
        text2.setText(intro);
        vote_nums.setText(pollNumber);


        // Vote buttons are only shown for owner type "1" in process steps "2" and "4"
        if (APP.ownnerType.equals("1")) {

            // A switch on a String throws NullPointerException when getCommitteeProcessStep is
            // null.
            switch (getCommitteeProcessStep) {
                case "2":

                    // Already voted: type "0" shows the first panel with the edit background and
                    // hides the second; any other type shows only the second. Not voted: the first
                    // panel is shown and the second keeps its current visibility.
                    if (polled){

                        if (type.equals("0")){
                            vote.setVisibility(View.VISIBLE);
                            vote.setBackgroundResource(R.drawable.edit_button_bg);
                            vote2.setVisibility(View.GONE);
                        }else {
                            vote.setVisibility(View.GONE);
                            vote2.setVisibility(View.VISIBLE);
                        }

                    }else {
                        vote.setVisibility(View.VISIBLE);
                    }



                    break;
                // Step "4" applies the same visibility rules as step "2".
                case "4":

                    if (polled){
                        if (type.equals("0")){
                            vote.setVisibility(View.VISIBLE);
                            vote.setBackgroundResource(R.drawable.edit_button_bg);
                            vote2.setVisibility(View.GONE);
                        }else {
                            vote.setVisibility(View.GONE);
                            vote2.setVisibility(View.VISIBLE);
                        }
                    }else {
                        vote.setVisibility(View.VISIBLE);
                    }

                    break;
                // Any other step hides both panels.
                default:
                    vote.setVisibility(View.GONE);
                    vote2.setVisibility(View.GONE);

                    break;
            }
        } else {

            vote.setVisibility(View.GONE);
            vote2.setVisibility(View.GONE);

        }

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });

        // The dialog's upper choice only closes it; the lower choice sends the vote.
        vote.setOnClickListener(view -> {

            dialog.setTitle("授权信息").setInfos("需获取您的头像，昵称，真实姓名，证件号码，完整房号，联系方式，产权证号或备案合同号").setText("是否同意授权").setTrue("同意").setOnClick(new GetMsgDialog.LeftOrRight() {
                @Override
                public void onUp() {
                    dialog.exit();
                }

                @Override
                public void onDown() {

                    // The success path updates the screen locally rather than reloading, and the
                    // extras, which each resume reads again. pollNumber must parse as an integer, e.g.
                    // "7" is shown as "8".
                    httpUtils.poll(actType,id,userId, APP.RongyunId, () -> {


                      vote.setVisibility(View.GONE);
                      vote2.setVisibility(View.VISIBLE);
                      pollNumber = ""+(Integer.parseInt(pollNumber)+1);
                      // Writing the new count, type "1" and polled true back into this activity's
                      // intent makes the next resume redraw the voted state: with step "2", polled
                      // true and type "1", getMsg hides the first panel and shows the second.
                      getIntent().putExtra("text9", pollNumber).putExtra("type", "1").putExtra("polled", true);
                      vote_nums.setText(pollNumber);
                    });

                    // The dialog closes as soon as the request is sent, without waiting for its
                    // callback.
                    dialog.exit();
                }
            }).show();

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reads the extras again and redraws all views and vote buttons from them.
        initData();
    }
}
