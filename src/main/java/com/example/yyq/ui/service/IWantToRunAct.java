/*
 * Shows the signed-in user's profile on a candidacy form, prefilled from server requests, and
 * submits the candidacy when the confirm button is pressed. initData reads the id and type extras
 * and starts getMsg, which asks for the existing candidate record and the user profile. The
 * profile callback then fetches the community term and the house details. Fields such as ageText,
 * commId, houseId and term are filled by these callbacks and read by the submit handler, so a
 * submit sends whatever they hold at that moment.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.mine.IdBusinessAct;
import com.example.yyq.utils.AgeUtil;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

import java.text.ParseException;

public class IWantToRunAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.industry)
    TextView industry;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    private String id, type, ageText,newAgeText;
    @BindView(R.id.age_edit)
    EditText age_edit;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.hor4)
    LinearLayout hor4;
    @BindView(R.id.hor3)
    LinearLayout hor3;
    @BindView(R.id.hor2)
    LinearLayout hor2;
    @BindView(R.id.hor1)
    LinearLayout hor1;
    private HttpUtils httpUtils;
    private String commId, houseId;
    /**
     * The community term, set only by getCommId and sent with the candidacy.
     */
    private String term;

    /**
     * id is passed through unchanged to addCandidateInfo. type must be non-null, or the confirm
     * button submits nothing.
     */
    public static void ActionTo(Context context, String id, String type) {
        Intent intent = new Intent(context, IWantToRunAct.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_i_want_to_run;
    }

    @Override
    protected void initView() {
        title.setText("我要参选");
        button.setText("确定");
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // A new HttpUtils is built on each call, and onResume calls initData again, so every
        // resume creates one and re-sends all requests.
        httpUtils = new HttpUtils(context);
        getMsg();
    }

    /**
     * 获取用户信息
     */
    private void getMsg() {
        httpUtils.getPreparatoryGroupCandidateByActivity(APP.communityId, APP.term, APP.RongyunId, data -> {
            // An age of 0 counts as not set and leaves ageText unchanged.
            if (data.getData().getAge() != 0) {
                ageText = String.valueOf(data.getData().getAge());
            }
            // Manifesto and intro overwrite the edit fields only when non-empty, so text the user
            // already typed stays when the server has none.
            if (data.getData().getManifesto() != null && !data.getData().getManifesto().equals("")) {
                edit1.setText(data.getData().getManifesto());
            }
            if (data.getData().getIntro() != null && !data.getData().getIntro().equals("")) {
                edit2.setText(data.getData().getIntro());
            }
        });
        // This reply decides how age is shown. If it runs before the candidate reply has set
        // ageText, a missing birthday shows the editable age field even when the server holds an
        // age.
        httpUtils.getInfo("", APP.Authorization, date -> {
            name.setText(date.getData().getRealName());

            // 身份证号中间部分以星号遮挡
            String identityCard = date.getData().getIdentityCard() + "";
            // This keeps the first six characters and everything from index 14 on. An 18-character
            // number shows as 6 characters, 8 stars, then the last 4. A value shorter than 14
            // characters, including the text "null" from a null card, leaves the field empty.
            StringBuffer stringBuffer = new StringBuffer(identityCard);

            if (stringBuffer.length() >= 14) {
                id_card.setText(stringBuffer.substring(0, 6) + "********" + stringBuffer.substring(14));
            }
            if (date.getData().getIndustry() != null) {
                industry.setText(date.getData().getIndustry());
            } else {
                industry.setText("未设置");
            }
            // "0" shows male and any other value shows female. A null sex shows nothing.
            if ("0".equals(date.getData().getSex())) {
                sex.setText("男");
            } else if (date.getData().getSex() != null) {
                sex.setText("女");
            }
            Log.e(TAG, "getMsg: " + date.getData().getBirthday());
            // Without a birthday, a known ageText is shown read-only; otherwise the user gets
            // age_edit. A literal "null" string also counts as unknown.
            if (date.getData().getBirthday() == null || date.getData().getBirthday().length() == 0) {
                if(ageText!=null&&!ageText.equals("null")){
                    age_edit.setVisibility(View.GONE);
                    age.setVisibility(View.VISIBLE);
                    age.setText(ageText);
                } else{
                    age_edit.setVisibility(View.VISIBLE);
                    age.setVisibility(View.GONE);
                }
            } else {
                // A birthday such as "1990-05-20" is parsed as yyyy-MM-dd, and AgeUtil turns it
                // into whole years. The result both fills the age label and becomes ageText for
                // submission. A failed parse is only printed and leaves the label and ageText as
                // they were. This branch does not change the visibility of age or age_edit.
                try {
                    java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");

                    java.util.Date old = format.parse(date.getData().getBirthday());

                    int ages = AgeUtil.getAge(old);

                    age.setText(String.valueOf(ages));

                    ageText = String.valueOf(ages);

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // These ids feed both follow-up requests and the submission. The follow-ups start only
            // here, after the profile has arrived.
            commId = date.getData().getDefaultCommunityId();
            houseId = date.getData().getDefaultHouseId();
            getCommId();
            getHouse();
        });
    }

    /**
     * Each of the four address parts is shown when non-empty; a null or empty part hides its whole
     * row instead.
     */
    private void getHouse() {
        httpUtils.getHouseProperty(houseId, data -> {
            if(data.getData().getRidgepoleNo()!=null &&!data.getData().getRidgepoleNo().equals("")){
                text1.setText(data.getData().getRidgepoleNo() + "");
            }else {
                hor1.setVisibility(View.GONE);
            }
            if(data.getData().getFloorNo()!=null &&!data.getData().getFloorNo().equals("")){
                text2.setText(data.getData().getFloorNo() + "");
            }else {
                hor2.setVisibility(View.GONE);
            }
            if(data.getData().getUnitNo()!=null && !data.getData().getUnitNo().equals("")){
                text3.setText(data.getData().getUnitNo() + "");
            }else {
                hor3.setVisibility(View.GONE);
            }
            if(data.getData().getApartmentNo()!=null &&!data.getData().getApartmentNo().equals("")){
                text4.setText(data.getData().getApartmentNo() + "");
            }else{
                hor4.setVisibility(View.GONE);
            }

        });
    }

    /**
     * 拿到社区
     */
    private void getCommId() {
        httpUtils.getCommunityInfo(commId, data -> {
            // term is set only from this reply, so until it arrives the submit handler sends null
            // as the term.
            term = data.getData().getTerm();
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        button.setOnClickListener(v -> {
            // While the industry label still shows the "未设置" placeholder, submission is blocked
            // and the user must set an industry first.
            if(industry.getText().toString().equals("未设置")){
                tosat("请输入职业所属行业!");
                return;
            }
            DataUtil.HideKeyboard(industry);
            DataUtil.HideKeyboard(edit1);
            DataUtil.HideKeyboard(edit2);
            // With a null type the click does nothing beyond hiding the keyboard.
            if (type != null) {
                // When no age is known, a typed age is required and sent. An empty field shows a
                // prompt and nothing is sent.
                if (ageText == null) {
                    if (age_edit.getText().toString() != null && age_edit.getText().toString().length() != 0) {
                        httpUtils.addCandidateInfo(type, id, commId, term, APP.RongyunId, houseId, industry.getText().toString(), edit1.getText().toString(), edit2.getText().toString(), "", age_edit.getText().toString(), () -> {
                            tosat("参选成功!");
                            finish();
                        });
                    } else {
                        tosat("请输入年龄!");
                    }
                } else {
                    // A known ageText is sent as is, and anything typed in age_edit is ignored. On
                    // both paths the screen closes only in the success callback.
                    httpUtils.addCandidateInfo(type, id, commId, term, APP.RongyunId, houseId, industry.getText().toString(), edit1.getText().toString(), edit2.getText().toString(), "", ageText, () -> {
                        tosat("参选成功!");
                        finish();
                    });
                }
            }
        });
        // Opens IdBusinessAct, passing the displayed real name.
        linear.setOnClickListener(v -> {
            IdBusinessAct.ActionTo(context, name.getText().toString());
        });
    }

    /**
     * Reloading on every resume refreshes the displayed profile each time the screen returns.
     * ageText is not reset first, so once set it stays set across reloads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
