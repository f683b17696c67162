/*
 * Shows the signed-in user's avatar, nickname and personal QR code, using three chained network
 * calls. getInfo supplies the avatar URL and nickname. That avatar URL is passed on to getHead,
 * whose userInfoUrl request result is turned into JSON. getCode then asks the server to render
 * that JSON as a 220 by 220 code that uses the avatar, and loads the returned image into the QR
 * view.
 */
package com.example.yyq.ui.mine;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.google.gson.Gson;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class MyQrCodeActivity extends BaseAty {
    @BindView(R.id.back)
    ImageView backing;

    @BindView(R.id.mine_head_img)
    RoundImageView mine_head_img;

    @BindView(R.id.mine_name)
    TextView mine_name;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.friedns_qr_code)
    ImageView friedns_qr_code;
    private HttpUtils httpUtils;
    Bitmap bitmap = null;

    @Override
    protected void initView() {
        title.setText("我的二维码");
        httpUtils = new HttpUtils(context);
        // The avatar URL from this response goes both to the on-screen avatar and into the QR
        // request chain, so the QR code cannot be built until this call returns.
        httpUtils.getInfo("", APP.Authorization, info -> {
            getHead(info.getData().getHeadUrl());
            Glide.with(context).load(info.getData().getHeadUrl()).into(mine_head_img);
            mine_name.setText(info.getData().getNickName());
        });

    }

    private void getHead(String headUrl) {
        httpUtils.userInfoUrl(userInfoUrl -> {
            Log.e(TAG, "getQRcode: " + APP.id);
            // The whole data payload, serialized with Gson, becomes the text encoded in the QR
            // code, so any change to that payload's fields changes what a scan reads.
            String s = new Gson().toJson(userInfoUrl.getData());
            Log.e(TAG, "getHead: " + s);
            getCode(s, headUrl);
        });
    }

    private void getCode(String url, String headUrl) {
        // Requests a 220 by 220 code with the avatar URL included; the response data is treated as
        // an image source that Glide can load.
        httpUtils.generateQRCode(url, 220, 220, headUrl,
                generateQRCode -> Glide.with(context).load(generateQRCode.getData()).into(friedns_qr_code));
    }

    @Override
    protected void setListener() {
        // The back arrow only closes the screen; requests still in flight are not cancelled here.
        backing.setOnClickListener(v -> finish());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_my_qr_code;
    }
}
