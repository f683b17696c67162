/*
 * Shows a community's survey information either as a filled-in, read-only display or as an
 * editable form, and submits the form. initData builds the helpers and calls getData, which
 * fetches the user, then passes the default community id to getInfo. getInfo's callback sets the
 * fields updated, getCommitteeProcessStep, commId and num1. It then switches the layout rows
 * between the two modes. The listeners wired in setListener read those fields, so before that
 * response arrives updated is false and commId is null. On each resume, a background thread posts
 * to mHandler, which copies Constant.address into address_text.
 */
package com.example.yyq.ui.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.config.Constant;
import com.example.yyq.dialog.DayDialog;
import com.example.yyq.ui.APP;
import com.example.yyq.ui.mine.ChoiceProvies;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.PicSelect;
import com.example.yyq.utils.ToastUtil;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseFg;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

import java.text.DecimalFormat;

/**
 * 小区普查信息
 */
public class CommunitySurveyFrag extends BaseFg {
    /**
     * Only its keyboard is hidden; the submit call sends textview1's text as the name instead.
     */
    @BindView(R.id.name)
    EditText name;
    /**
     * Shows the photo picked through picSelect, while imging2 shows the server thumbnail in the
     * read-only mode.
     */
    @BindView(R.id.imging)
    RoundImageView imging;
    /**
     * Filled from Constant.address by mHandler whenever initView runs with a non-null address.
     */
    @BindView(R.id.address_text)
    TextView address_text;
    @BindView(R.id.address_edit)
    EditText address_edit;
    /**
     * Tap target that opens the photo picker; getInfo makes it visible only in the editable mode.
     */
    @BindView(R.id.into1)
    LinearLayout into1;
    /**
     * Opens ChoiceProvies when tapped, but getInfo sets it to GONE in both modes.
     */
    @BindView(R.id.into2)
    LinearLayout into2;
    /**
     * The three area inputs, in the order their toast messages name them: land area, total
     * building area and exclusive part area; submit parses each as a double.
     */
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.edit2)
    EditText edit2;
    @BindView(R.id.edit3)
    EditText edit3;
    /**
     * edit_1 and edit_2 are parsed as doubles on submit; edit_3 takes an integer count that the
     * text watcher combines with num1 and that submit sends as raw text.
     */
    @BindView(R.id.edit_1)
    EditText edit_1;
    @BindView(R.id.edit_2)
    EditText edit_2;
    @BindView(R.id.edit_3)
    EditText edit_3;
    @BindView(R.id.text_1)
    TextView text_1;
    /**
     * Holds the day picked in dayDialog; submit refuses to proceed while it is empty.
     */
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.into3)
    LinearLayout into3;
    /**
     * Percentage text, set from Chufa in the read-only mode and from Constant.proportion while
     * edit_3 changes.
     */
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.save)
    TextView save;
    /**
     * Rows ending in 1 belong to the editable form and rows ending in 2 to the read-only display;
     * getInfo flips them, though linear12 and linear32 stay visible and linear11 stays hidden in
     * both modes.
     */
    @BindView(R.id.linear11)
    LinearLayout linear11;
    @BindView(R.id.linear12)
    LinearLayout linear12;
    @BindView(R.id.linear22)
    LinearLayout linear22;
    @BindView(R.id.linear32)
    LinearLayout linear32;
    @BindView(R.id.linear41)
    LinearLayout linear41;
    @BindView(R.id.linear42)
    LinearLayout linear42;
    @BindView(R.id.linear51)
    LinearLayout linear51;
    @BindView(R.id.linear52)
    LinearLayout linear52;
    @BindView(R.id.linear61)
    LinearLayout linear61;
    @BindView(R.id.linear62)
    LinearLayout linear62;
    @BindView(R.id.linear71)
    LinearLayout linear71;
    @BindView(R.id.linear72)
    LinearLayout linear72;
    @BindView(R.id.linear81)
    LinearLayout linear81;
    @BindView(R.id.linear82)
    LinearLayout linear82;
    @BindView(R.id.linear91)
    LinearLayout linear91;
    @BindView(R.id.linear92)
    LinearLayout linear92;
    @BindView(R.id.linear101)
    LinearLayout linear101;
    @BindView(R.id.linear102)
    LinearLayout linear102;
    @BindView(R.id.linear112)
    LinearLayout linear112;
    /**
     * Read-only values from the server; textview1 is filled in both modes and its text is what
     * submit sends as the community name.
     */
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.textview4)
    TextView textview4;
    /**
     * Photo picker whose result only arrives if onActivityResult forwards to it.
     */
    private PicSelect picSelect;
    private HttpUtils httpUtils;
    /**
     * Compressed path of the first picked photo; it stays null until a photo is picked, and while
     * null the submit path stops with a toast.
     */
    private String imgString;
    /**
     * Either jumps straight to StartWorkAct or validates and submits, depending on
     * getCommitteeProcessStep.
     */
    @BindView(R.id.button)
    TextView button;
    /**
     * Step value from the community info; "1" makes button skip the form and go to StartWorkAct.
     */
    private String getCommitteeProcessStep;
    /**
     * Mirrors the server's isUpdated flag; while true the edit_3 watcher does nothing.
     */
    private boolean updated;
    /**
     * Community id from getInfo, passed to updateCommunityInfo and to StartWorkAct.
     */
    private String commId;
    /**
     * num1 holds the server's check-in number and num2 the integer typed into edit_3; both are
     * handed to ToastUtil.txfloat.
     */
    int num1;
    int num2;
    @BindView(R.id.address_text2)
    TextView address_text2;
    @BindView(R.id.address_edit2)
    TextView address_edit2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.imging2)
    RoundImageView imging2;
    private DayDialog dayDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.frag_comm_survey;
    }

    /**
     * Helpers are created before getData runs, because its callbacks call httpUtils again and
     * later fill views.
     */
    @Override
    protected void initData() {
        picSelect = new PicSelect();
        httpUtils = new HttpUtils(context);
        dayDialog = new DayDialog(context);
        getData();
    }

    /**
     * Runs from onResume as well, so the address text is refreshed every time the fragment
     * resumes, but only when Constant.address is non-null.
     */
    @Override
    protected void initView() {
        if (Constant.address != null) {
            new testThread().start();
        }

    }

    /**
     * Does no work of its own; it only posts one empty Message so that the text update runs on
     * mHandler's thread.
     */
    class testThread extends Thread {
        @Override
        public void run() {
            mHandler.sendMessage(new Message());
        }
    }

    @Override
    protected void setAdapter() {

    }

    /**
     * First request of the chain: the user info supplies the default community id, and getInfo
     * loads that community.
     */
    private void getData() {
        httpUtils.getInfo("", APP.Authorization, userInfoBean -> {
            getInfo(userInfoBean.getData().getDefaultCommunityId());
        });
    }

    /**
     * Applies the community response to the views and stores the ids, flags and counts that the
     * listeners read later.
     */
    private void getInfo(String id) {
        httpUtils.getCommunityInfo(id, bean -> {
            getCommitteeProcessStep = bean.getData().getCommitteeProcessStep();
            updated = bean.getData().isUpdated();
            // Read-only mode: save is hidden, and button shows only when the step is "1" and
            // APP.ownnerType is not "2".
            if (bean.getData().isUpdated()) {
                save.setVisibility(View.INVISIBLE);
                if ("1".equals(getCommitteeProcessStep)) {
                    if (!APP.ownnerType.equals("2")) {
                        button.setVisibility(View.VISIBLE);
                    } else {
                        button.setVisibility(View.INVISIBLE);
                    }
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
                linear11.setVisibility(View.GONE);
                into1.setVisibility(View.GONE);
                into2.setVisibility(View.GONE);
                linear41.setVisibility(View.GONE);
                linear51.setVisibility(View.GONE);
                linear61.setVisibility(View.GONE);
                linear71.setVisibility(View.GONE);
                linear81.setVisibility(View.GONE);
                linear91.setVisibility(View.GONE);
                linear101.setVisibility(View.GONE);
                into3.setVisibility(View.GONE);
                linear12.setVisibility(View.VISIBLE);
                linear22.setVisibility(View.VISIBLE);
                linear32.setVisibility(View.VISIBLE);
                linear42.setVisibility(View.VISIBLE);
                linear52.setVisibility(View.VISIBLE);
                linear62.setVisibility(View.VISIBLE);
                linear72.setVisibility(View.VISIBLE);
                linear82.setVisibility(View.VISIBLE);
                linear92.setVisibility(View.VISIBLE);
                linear92.setVisibility(View.VISIBLE);
                linear102.setVisibility(View.VISIBLE);
                linear112.setVisibility(View.VISIBLE);
                textview1.setText(bean.getData().getFullName());
                textview2.setText(String.valueOf(bean.getData().getArea()));
                textview3.setText(String.valueOf(bean.getData().getCrossFloorArea()));
                textview4.setText(String.valueOf(bean.getData().getExclusivePartArea()));

                address_text2.setText(bean.getData().getRegion());
                address_edit2.setText(bean.getData().getDetailedAddress());
                tv1.setText(String.valueOf(bean.getData().getPlotRatio()));
                tv2.setText(String.valueOf(bean.getData().getGreenRatio()));
                tv3.setText(String.valueOf(bean.getData().getTotalHousehold()));
                Glide.with(context).load(bean.getData().getThumbnail()).into(imging2);
                text_1.setText(String.valueOf(bean.getData().getCheckInNumber()));
                // Chufa turns check-ins over total households into a percentage; for example, 45
                // check-ins out of "150" households becomes "30.00%".
                text_2.setText(Chufa(bean.getData().getCheckInNumber(), Integer.parseInt(bean.getData().getTotalHousehold())) + "%");
                time2.setText(bean.getData().getCloseBuild());
            } else {
                linear11.setVisibility(View.GONE);
                into1.setVisibility(View.VISIBLE);
                into2.setVisibility(View.GONE);
                linear41.setVisibility(View.VISIBLE);
                linear51.setVisibility(View.VISIBLE);
                linear61.setVisibility(View.VISIBLE);
                linear71.setVisibility(View.VISIBLE);
                linear81.setVisibility(View.VISIBLE);
                linear91.setVisibility(View.VISIBLE);
                linear101.setVisibility(View.VISIBLE);
                into3.setVisibility(View.VISIBLE);
                linear12.setVisibility(View.VISIBLE);
                linear22.setVisibility(View.GONE);
                linear32.setVisibility(View.VISIBLE);
                linear42.setVisibility(View.GONE);
                linear52.setVisibility(View.GONE);
                linear62.setVisibility(View.GONE);
                linear72.setVisibility(View.GONE);
                linear82.setVisibility(View.GONE);
                linear92.setVisibility(View.GONE);
                linear92.setVisibility(View.GONE);
                linear102.setVisibility(View.GONE);
                linear112.setVisibility(View.GONE);
                textview1.setText(bean.getData().getFullName());
                address_text2.setText(bean.getData().getRegion());

            }
            // Set in both modes, so button and the edit_3 watcher have the id and count whichever
            // layout is shown.
            commId = bean.getData().getId();
            text_1.setText(String.valueOf(bean.getData().getCheckInNumber()));

            num1 = bean.getData().getCheckInNumber();
            // A RegionCode without a comma asks with an empty city code.
            if (bean.getData().getRegionCode() != null) {
                //得到两个code 享用
                String[] split = bean.getData().getRegionCode().split(",");
                getMsg(split[0], split.length > 1 ? split[1] : "");
            }
        });
    }

    /**
     * Requests the owner committee rule for the area-code pair taken from RegionCode.
     */
    private void getMsg(String areacode, String twoarea) {
        httpUtils.getOwnerCommitteeRule(areacode, twoarea, rule -> {

        });
    }

    @Override
    protected void setListener() {
        // Only afterTextChanged acts; it recomputes the percentage on every edit, but only in the
        // editable mode and only for non-empty text.
        edit_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updated && edit_3.getText().toString().length() != 0) {
                    if (edit_3.getText().toString() != null && !edit_3.getText().toString().equals("")) {
                        num2 = Integer.parseInt(edit_3.getText().toString());
                        Constant.proportion = ToastUtil.txfloat(num1, num2);
                        text_2.setText(Constant.proportion + "%");
                    }
                }
            }
        });


        // The fast-click guard rejects rapid repeat taps with a toast; a picked photo comes back
        // later through the setPicResult callback.
        into1.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                picSelect.photo(getActivity());
            }

        });
        // Opens ChoiceProvies with blank arguments, a zero and a userBelongs value of "2".
        into2.setOnClickListener(view -> {
            if (NoFastClickUtils.isFastClick()) {
                ToastUtil.toast("点击间隔太短！");
            } else {
                String userBelongs = "2";
                ChoiceProvies.ActionTo(context, "", "", 0, "", userBelongs);
            }

        });
        // Has no fast-click guard; the chosen day string is written straight into time.
        into3.setOnClickListener(view -> {


            dayDialog.show(day -> {
                time.setText(day);
            });

        });


        // Only the first returned photo is used; its compressed path both fills the preview and
        // becomes the upload path.
        picSelect.setPicResult(photos -> {
            imgString = photos.get(0).getCompressPath();
            Glide.with(context).load(imgString).into(imging);
        });

        // Only hides the keyboard for each input field; it submits nothing.
        save.setOnClickListener(v -> {
            DataUtil.HideKeyboard(name);
            DataUtil.HideKeyboard(address_edit);
            DataUtil.HideKeyboard(edit1);
            DataUtil.HideKeyboard(edit2);
            DataUtil.HideKeyboard(edit3);
            DataUtil.HideKeyboard(edit_1);
            DataUtil.HideKeyboard(edit_2);
            DataUtil.HideKeyboard(edit_3);


        });
        // Checks run in a fixed order: step shortcut, photo, the 12-character length limits, empty
        // fields, fast click, numeric form, and finally the update. For example, a 13-character
        // edit1 reports the land-area message even when other fields are empty.
        button.setOnClickListener(v -> {
            if ("1".equals(getCommitteeProcessStep)) {
                StartWorkAct.ActionTo(context, commId);
                this.getActivity().finish();
            } else {
                if (imgString == null) {
                    ToastUtil.toast("请上传小区照片!");
                } else {
                    if (edit1.getText().toString().length() > 12) {
                        ToastUtil.toast("请输入正确的占地面积！");
                    } else if (edit2.getText().toString().length() > 12) {
                        ToastUtil.toast("请输入正确的建筑总面积！");
                    } else if (edit3.getText().toString().length() > 12) {
                        ToastUtil.toast("请输入正确的专有部分面积！");
                    } else {
                        if (edit1.getText().toString().length() == 0) {
                            ToastUtil.toast("请填写完整的信息！");
                        } else {
                            if (edit2.getText().toString().length() == 0) {
                                ToastUtil.toast("请填写完整的信息！");
                            } else {
                                if (edit3.getText().toString().length() == 0) {
                                    ToastUtil.toast("请填写完整的信息！");
                                } else {
                                    if (edit_1.getText().toString().length() == 0) {
                                        ToastUtil.toast("请填写完整的信息！");
                                    } else {
                                        if (edit_2.getText().toString().length() == 0) {
                                            ToastUtil.toast("请填写完整的信息！");
                                        } else {
                                            if (edit_3.getText().toString().length() == 0) {
                                                ToastUtil.toast("请填写完整的信息！");
                                            } else {
                                                if (time.getText().toString().length() == 0) {
                                                    ToastUtil.toast("请填写完整的信息！");
                                                } else {
                                                    DataUtil.HideKeyboard(name);
                                                    DataUtil.HideKeyboard(address_edit);
                                                    DataUtil.HideKeyboard(edit1);
                                                    DataUtil.HideKeyboard(edit2);
                                                    DataUtil.HideKeyboard(edit3);
                                                    DataUtil.HideKeyboard(edit_1);
                                                    DataUtil.HideKeyboard(edit_2);
                                                    DataUtil.HideKeyboard(edit_3);
                                                    // The keyboards are already hidden at this point,
                                                    // even when the fast-click guard then rejects the
                                                    // tap.
                                                    if (NoFastClickUtils.isFastClick()) {
                                                        ToastUtil.toast("点击间隔太短！");
                                                    } else {
                                                        // Only these five fields go through isNumber before
                                                        // parsing, while edit_3 is sent as its raw text.
                                                        if (isNumber(edit1.getText().toString()) && isNumber(edit2.getText().toString()) && isNumber(edit3.getText().toString()) && isNumber(edit_1.getText().toString()) && isNumber(edit_2.getText().toString())) {
                                                            // The arguments are the name from textview1, the
                                                            // photo path, an empty string, the region from
                                                            // address_text2, and the detail from the editable
                                                            // address_edit. They are followed by the three
                                                            // areas, edit_3, the check-in text, edit_1, edit_2
                                                            // and the day.
                                                            httpUtils.updateCommunityInfo(commId, textview1.getText().toString(), imgString, "", address_text2.getText().toString(), address_edit.getText().toString(), Double.parseDouble(edit1.getText().toString()), Double.parseDouble(edit2.getText().toString()), Double.parseDouble(edit3.getText().toString()), edit_3.getText().toString(), text_1.getText().toString(), Double.parseDouble(edit_1.getText().toString()), Double.parseDouble(edit_2.getText().toString()), time.getText().toString(), () -> {
                                                                // Once updateCommunityInfo invokes this callback, it
                                                                // opens StartWorkAct and finishes the host activity,
                                                                // as the step-"1" shortcut does.
                                                                StartWorkAct.ActionTo(context, commId);
                                                                this.getActivity().finish();
                                                            });
                                                        } else {
                                                            ToastUtil.toast("请输入数字！");
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        });

    }

    /**
     * Bound to the looper of the thread that constructs the fragment; it ignores the message
     * content and always copies the current Constant.address.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            address_text.setText(Constant.address);
        }
    };

    // 判断一个字符串是否可以转化为数字
    public static boolean isNumber(String input) {
        // For example, "12" and "1.5" pass, while "1e3", "abc" and "" fail.
        return isInteger(input) || isDouble(input);
    }

    // 判断一个字符串是否可以转化为整数数字
    public static boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // 判断一个字符串是否可以转化为小数
    public static boolean isDouble(String input) {
        // A string counts only if it parses and contains a dot, so ".5" passes, while "1e3" and
        // "Infinity" parse but return false.
        try {
            Double.parseDouble(input);
            if (input.contains(".")) {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets picSelect turn the camera or gallery result into the setPicResult
        // callback.
        super.onActivityResult(requestCode, resultCode, data);
        picSelect.onActivityResult(requestCode, resultCode, data);
    }

    public static String Chufa(int i, int i2) {
        // The pattern "0.00" gives exactly two decimals; for example, 1 over 3 gives 33.33.
        DecimalFormat df = new DecimalFormat("0.00");
        float num = ((float) (i) / (float) (i2)) * 100;
        return df.format(num);
    }

    @Override
    public void onResume() {
        // Re-running initView picks up any value stored in Constant.address while the fragment was
        // not resumed.
        super.onResume();
        initView();
    }
}
