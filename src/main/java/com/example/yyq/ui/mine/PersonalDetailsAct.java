/*
 * Shows the signed-in user's profile and hands it on to an edit screen. Each resume calls getInfo
 * with APP.Authorization, and the callback fills head image, number, sex, nickname, zodiac and
 * industry. It caches some of these in fields and in APP.noNumber and APP.name, and the edit
 * button forwards those cached values to ChangeDateAct.
 */
package com.example.yyq.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class PersonalDetailsAct extends BaseAty
{


    @BindView(R.id.back)
    ImageView backing;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.id_animals)
    TextView id_animals;
    @BindView(R.id.animals_null)
    TextView animals_null;
    @BindView(R.id.id_pet_name)
    TextView id_pet_name;

    @BindView(R.id.id_pet_name_edit)
    EditText id_pet_name_edit;
    @BindView(R.id.id_sex)
    TextView id_sex;
    @BindView(R.id.sex_null)
    TextView sex_null;
    @BindView(R.id.id_num)
    TextView id_num;
    @BindView(R.id.id_business)
    TextView id_business;
    @BindView(R.id.business_null)
    TextView business_null;
    @BindView(R.id.into_qrcode)
    LinearLayout into_qrcode;
    @BindView(R.id.head_img)
    RoundImageView head_img;

    private HttpUtils httpUtils;
    /**
     * Cached from the last profile response and passed to ChangeDateAct; they stay null until a
     * response supplies them and keep old values when a later response leaves a field empty.
     */
    private String sexing;
    private String animalsing;
    private String businessing;
    private String headImg;



    @Override
    protected int setLayoutId()
    {
        return R.layout.personal_details_act;
    }


    @Override
    protected void initView() {
        title.setText("个人资料");
        button.setText("编辑");
    }


    @Override
    protected void initData()
    {
        httpUtils=new HttpUtils(context);
        Datas();
    }
    private void Datas() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            // A response with an empty id leaves every view and cached value unchanged.
            if (!TextUtils.isEmpty(info.getData().getId())){
                if (!TextUtils.isEmpty(info.getData().getHeadUrl())){
                    Glide.with(context).load(info.getData().getHeadUrl()).into(head_img);
                    headImg=info.getData().getHeadUrl();
                }
                if (!TextUtils.isEmpty(info.getData().getNo())){
                    id_num.setText(info.getData().getNo());
                    APP.noNumber=info.getData().getNo();
                }
                if (!TextUtils.isEmpty(info.getData().getSex())){
                    // The *_null placeholder views are hidden once a value arrives, and nothing
                    // here shows them again.
                    sex_null.setVisibility(View.GONE);
                    // Only "0" and "1" are mapped; any other non-empty sex code leaves sexing at
                    // its previous value, null the first time, which id_sex then shows.
                    if (info.getData().getSex().equals("0")){
                        sexing="男";
                    }
                    if (info.getData().getSex().equals("1")){
                        sexing="女";
                    }
                    id_sex.setText(sexing);
                }

                if (!TextUtils.isEmpty(info.getData().getNickName())){
                    id_pet_name.setText(info.getData().getNickName());
                    APP.name=info.getData().getNickName();
                }

                if (!TextUtils.isEmpty(info.getData().getZodiac())){
                    animals_null.setVisibility(View.GONE);
                    id_animals.setText(info.getData().getZodiac());
                    animalsing=info.getData().getZodiac();
                }
                if (!TextUtils.isEmpty(info.getData().getIndustry())){
                    business_null.setVisibility(View.GONE);
                    id_business.setText(info.getData().getIndustry());
                    businessing=info.getData().getIndustry();
                }

            }

        });
    }


    @Override
    protected void setListener() {
        backing.setOnClickListener((view -> {
            // The keyboard is hidden from the nickname edit box before leaving so it does not stay
            // open.
            DataUtil.HideKeyboard(id_pet_name_edit);
            finish();

        }));

        button.setOnClickListener(view -> {
            // headImg and the other cached values may be null if the profile has not loaded yet;
            // the last argument is always "2".
            ChangeDateAct.activityTo(context,headImg,APP.noNumber,APP.name,sexing,animalsing,businessing,"2");
        });

        into_qrcode.setOnClickListener((view -> {
            intentTo(MyQrCodeActivity.class);
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows edits made in ChangeDateAct when the user returns.
        initData();
    }
}
