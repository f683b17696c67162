/*
 * A full-screen viewer for one image URL passed in the url extra; Glide loads the image into img,
 * and tapping the image closes the screen.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;

/**
 * Shows one image large; a tap closes it. Without a url the default avatar is shown.
 */
public class ImageDetailsAct extends BaseAty {

    public static void ActionTo(Context context, String url) {
        Intent intent = new Intent(context, ImageDetailsAct.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_image_details;
    }

    @Override
    protected void initView() {
        ImageView img = findViewById(R.id.img);
        String url = getIntent().getStringExtra("url");
        // A missing extra and an empty string both fall back to the bundled mipmap tx image.
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(R.mipmap.tx);
        } else {
            Glide.with(context).load(url).into(img);
        }
        img.setOnClickListener(v -> finish());
    }
}
