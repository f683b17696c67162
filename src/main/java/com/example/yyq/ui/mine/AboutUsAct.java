/*
 * Shows the app's about page: a version string from DataUtil.getLocalVersionName, a description
 * loaded from the server, and a QR code image. initData creates the HTTP helper and calls
 * getService, which passes a callback that sets the text from the app-info response and then draws
 * the QR code. The agreement row opens UserAgreementAcy and back closes the page.
 */
package com.example.yyq.ui.mine;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.UserAgreementAcy;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 关于我们
 */
public class AboutUsAct extends BaseAty {
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.app_id)
    TextView app_id;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.url)
    ImageView url;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.into_text)
    TextView into_text;

    private String name;
    private String id;
    private HttpUtils httpUtils;
    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getService();

    }

    @Override
    protected void initView() {
        title.setText("关于我们");
        app_id.setText("版本：" + DataUtil.getLocalVersionName(context));

    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> finish());
        into_text.setOnClickListener(view -> {
            intentTo(UserAgreementAcy.class);
        });
    }

    private void getService() {
        httpUtils.getAppInfo(info -> {
            text.setText(info.getData().getAppContent());
        });
        // The QR bitmap is built on the calling thread from a fixed address string at 400 by 400
        // pixels, with null given as the last argument.
        Bitmap bitmap = CodeCreator.createQRCode("http://dl.example/community/appInfo/share/shareDownload", 400, 400, null);
        url.setImageBitmap(bitmap);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_about_us;
    }
}
