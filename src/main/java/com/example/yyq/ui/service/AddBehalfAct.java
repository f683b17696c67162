/*
 * Screen for adding one representative: the user picks a profession from a list fetched over HTTP,
 * picks a sex from a fixed menu, can pick a photo, sets a leader switch and fills two text fields,
 * then the confirm button checks the choices and submits. The menu, switch and photo callbacks
 * only store values into fields (text2 and sex labels, sexText, img, isLeader), and the confirm
 * handler reads them all at once, so the request carries whatever was chosen last. The photo
 * result comes back through onActivityResult, which forwards it to the same PicSelect instance
 * whose callback sets img.
 */
package com.example.yyq.ui.service;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.PicSelect;
import com.example.yyq.view.BottomMenuDialog;
import com.example.yyq.view.RoundImageView;
import com.example.yyq.view.SlideButton;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public class AddBehalfAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.slide2)
    SlideButton slide2;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.head)
    RoundImageView head;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.sex_linear)
    LinearLayout sex_linear;

    private HttpUtils httpUtils;
    /**
     * Sent as the leader flag. It starts at "0" and slide2 switches it between "1" and "0", so a
     * switch that is never touched submits "0".
     */
    private String isLeader = "0";
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;

    /**
     * Set only in the confirm handler, and only when the profession text matches one of its two
     * cases. Otherwise it keeps its previous value, which is null at first.
     */
    private String memberType;
    /**
     * Compressed path of the first picked photo. It is still null if the user submits without
     * picking a photo.
     */
    private String img;
    /**
     * Submitted sex code: the sex menu stores "0" for 男 and "1" for 女.
     */
    private String sexText;

    private PicSelect picSelect;//头像选择

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_behalf;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        setMsg();
    }

    private void setMsg() {

    }

    @Override
    protected void initView() {
        slide2.setBigCircleModel(Color.parseColor("#bebfc1"), Color.parseColor("#48b0f7"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        title.setText("添加代表");
        button.setText("确定");
    }

    @Override
    protected void setListener() {

        // Created here because the head click and onActivityResult both use this one instance, and
        // its result callback is registered further down.
        picSelect = new PicSelect();

        back.setOnClickListener(v -> {
            finish();
        });

        button.setOnClickListener(v -> {
            DataUtil.HideKeyboard(edit1);
            DataUtil.HideKeyboard(edit2);

            // Profession is checked first, then sex. Each missing choice stops the submit with its
            // own toast.
            if (text2.getText().toString() != null && text2.getText().toString().length() != 0) {
                if (sex.getText().toString() != null && sex.getText().toString().length() != 0) {

                    // Turns the displayed profession name into a type code, e.g. 街道办事处 gives "2".
                    // A name matching neither case leaves memberType unchanged.
                    switch (text2.getText().toString()) {
                        case "街道办事处":
                            memberType = "2";
                            break;
                        case "开发商":
                            memberType = "3";
                            break;
                    }
                    // Only an upper bound is checked. An 11-character number passes, a
                    // 13-character one is rejected, and an empty field also passes.
                    if (edit2.getText().toString().length() > 12) {
                        tosat("请输入正确的电话号码！");
                        return;
                    }
                    // Sends the community and term held in APP along with the stored choices. The
                    // callback toasts and closes the screen.
                    httpUtils.addPreparatoryRepresentative(APP.communityId,APP.term,edit1.getText().toString(),
                            edit2.getText().toString(),img,sexText,memberType,isLeader,()->{
                        tosat("添加成功!");
                        finish();
                            });
                } else {
                    tosat("请选择性别!");
                }
            } else {
                tosat("请选择职业!");
            }
        });

        slide2.setOnCheckedListener(check -> {
            if (check) {
                isLeader = "1";
            } else {
                isLeader = "0";
            }
        });

        //选择职业的类型
        linear2.setOnClickListener(v -> {
            httpUtils.committeeMemberType(committeeMemberType -> {
                BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder();
                // Adds one menu entry per returned type, in the order received. For example, two
                // types give two entries plus the trailing cancel entry.
                for (int i = 0; i < committeeMemberType.getData().size(); i++) {
                    String data = committeeMemberType.getData().get(i).getName();
                    // data is a new local on each iteration, so each entry's lambda writes its own
                    // name into text2.
                    builder.addItem(data, view -> {
                        text2.setText(data);
                    });
                }
                builder.addItem("取消", null);
                BottomMenuDialog dialog = builder.build();
                dialog.show(getSupportFragmentManager());
            });

        });

        // Only the first selected media is used. Its compressed path is stored for the submit and
        // also loaded into the head view.
        picSelect.setPicResult(medias -> {
            img = medias.get(0).getCompressPath();
            Glide.with(context).load(medias.get(0).getCompressPath()).into(head);
        });
        head.setOnClickListener(v -> {
            picSelect.photo(this);
        });

        sex_linear.setOnClickListener(v -> {
            BottomMenuDialog dialog = new BottomMenuDialog.BottomMenuBuilder()
                    .addItem("男", data -> {
                        sex.setText("男");
                        sexText = "0";
                    })
                    .addItem("女", data -> {
                        sex.setText("女");
                        sexText = "1";
                    })
                    .addItem("取消", null)
                    .build();
            dialog.show(getSupportFragmentManager());
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the picker's result callback registered in setListener would
        // never run.
        picSelect.onActivityResult(requestCode, resultCode, data);
    }
}
