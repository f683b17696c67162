/*
 * Shows a fixed community announcement screen: a back button that closes the activity and nine
 * text views, each filled with one hard-coded paragraph. The view fields are assigned by
 * AfficeDetailsAct_ViewBinding from the layout returned by setLayoutId. initView then indents
 * every paragraph the same way. It sets the plain text, reads it back, prepends two extra
 * characters, and paints those two characters transparent. setListener wires the back button, and
 * initData does nothing because no content is loaded from elsewhere.
 */
package com.example.yyq.ui.hall;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * 小区公告
 */
public class AfficeDetailsAct extends BaseAty  {
    /**
     * Each field is filled from this id by AfficeDetailsAct_ViewBinding and set back to null by
     * its unbind, so these views must not be touched after unbinding.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.newtitle)
    TextView newtitle;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    private String content;
    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound above. The binding uses required lookups, which
        // fail for any id that is missing or has the wrong view type.
        return R.layout.act_afficedetails;
    }

    @Override
    protected void initView() {
        newtitle.setText("小区公告");
        text.setText("欢迎入驻钉邻APP，期待与您开启更方便快捷的小区生活方式。");
        // The two prepended characters still take up width when drawn transparent, so the visible
        // paragraph starts two character widths in. For a 27-character paragraph, the builder
        // holds 29 characters and only indices 0 and 1 are hidden.
        SpannableStringBuilder builder = new SpannableStringBuilder("缩进"+text.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This replaces the plain text with the spanned version. The plain setText above is there
        // only so that getText can supply the paragraph to the builder.
        text.setText(builder);

        // The same set, prefix, span and set-again steps repeat for each view, and each block uses
        // its own builder and its own span.
        text1.setText("现如今繁华都市的楼宇间住着来自天南地北、看似熟悉却又陌生的邻里。钢筋水泥的楼房，防盗门，防盗窗，猫眼将城市人区隔开来。门里门外，邻里之间两个世界。“各人自扫门前雪，莫管他人瓦上霜”成了当代城市人的处事哲学。");
        SpannableStringBuilder builder1 = new SpannableStringBuilder("缩进"+text1.getText());
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder1.setSpan(foregroundColorSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text1.setText(builder1);

        text2.setText("但，多数人的内心是想打破这样的冷淡，是热情而温暖的，只是缺一个机会，缺一个渠道，对邻居道一声“您好”！");
        SpannableStringBuilder builder2 = new SpannableStringBuilder("缩进"+text2.getText());
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder2.setSpan(foregroundColorSpan2, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text2.setText(builder2);

        text3.setText("现在，钉邻APP来了！我们精心打造的小区/社区生活、管理一体化便民服务综合平台，希望改变小区业主生活、社交、管理模式。");
        SpannableStringBuilder builder3 = new SpannableStringBuilder("缩进"+text3.getText());
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder3.setSpan(foregroundColorSpan3, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text3.setText(builder3);

        text4.setText("进入钉邻APP，绑定您所在的小区，加入群聊即可随时随地和邻居们聊家常、凑热闹、问事情、找东西。");
        SpannableStringBuilder builder4 = new SpannableStringBuilder("缩进"+text4.getText());
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder4.setSpan(foregroundColorSpan4, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text4.setText(builder4);

        text5.setText("进入业主委员会，可发起成立业主委员会或为发起人投票等，维护权益更直观明了。");
        SpannableStringBuilder builder5 = new SpannableStringBuilder("缩进"+text5.getText());
        ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder5.setSpan(foregroundColorSpan5, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text5.setText(builder5);

        // The second literal starts with a space, so the two sentences are joined with one space
        // before the two-character prefix is added.
        text6.setText("还可以根据自己的兴趣爱好加入小区各类社群，和相同爱好的邻居汇聚一起，喝茶、聊天、跳舞、下棋、插花、阅读、瑜伽、太极……"+" 多一群朋友，多几个兴趣，给生活多添几分美好。");
        SpannableStringBuilder builder6 = new SpannableStringBuilder("缩进"+text6.getText());
        ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder6.setSpan(foregroundColorSpan6, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text6.setText(builder6);

        text7.setText("没有人是一座孤岛。让钉邻APP成为一座桥梁，拉近您和邻居间的距离。");
        SpannableStringBuilder builder7 = new SpannableStringBuilder("缩进"+text7.getText());
        ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder7.setSpan(foregroundColorSpan7, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text7.setText(builder7);

        text8.setText("共建美好家园，共建和谐社会，从我，从您，从钉邻APP做起。");
        SpannableStringBuilder builder8 = new SpannableStringBuilder("缩进"+text8.getText());
        ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(Color.TRANSPARENT);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        builder8.setSpan(foregroundColorSpan8, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text8.setText(builder8);
    }

    /**
     * Left empty: every string shown on this screen is a literal inside initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Tapping back only calls finish; nothing else is saved or returned to the caller.
        back.setOnClickListener(view -> {
            finish();
        });
    }
}
