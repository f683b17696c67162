/*
 * Screen for entering a complaint or suggestion. initView fills the header texts, and initData
 * creates the image picker and the HTTP helper. setListener wires the controls to those objects,
 * so initData must run before setListener and before any activity result arrives. An image request
 * goes out through picSelect.photo and its result comes back through onActivityResult to
 * picSelect; picSelect's result callback then shows the first picked image in add_img. Pressing
 * the header button checks only that the title field is not empty, and shows a toast when it is.
 */
package com.example.yyq.ui.service.finishedWork;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.PicSelect;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 发起投诉建议
 */
public class AddComplaintAdviceAct extends BaseAty {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.edit1)
    EditText edit1;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;

    /**
     * Created in initData and shared by the add_img click, the result callback and
     * onActivityResult, so all three work on the same picker.
     */
    private PicSelect picSelect;
    private HttpUtils httpUtils;

    @Override
    protected void initView() {
        title.setText("发起投诉建议");
        button.setText("发起");
    }

    @Override
    protected void initData() {
        picSelect = new PicSelect();
        httpUtils = new HttpUtils(context);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
        add_img.setOnClickListener(v -> picSelect.photo(this));
        // Only the compressed path of the first entry is loaded; list.get(0) needs the picker to
        // deliver at least one item.
        picSelect.setPicResult(list ->
                Glide.with(context).load(list.get(0).getCompressPath()).into(add_img)
        );
        button.setOnClickListener(v -> {
            // Only a zero-length title triggers the toast; the text is not trimmed, so a title of
            // spaces passes.
            if (edit.getText().toString().length() == 0)
                tosat("请输入投诉标题!");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first; the next line then hands every result to
        // picSelect, which is how an image chosen after picSelect.photo reaches the callback set
        // in setListener.
        super.onActivityResult(requestCode,resultCode,data);
        picSelect.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_add_complaint_advice;
    }
}
