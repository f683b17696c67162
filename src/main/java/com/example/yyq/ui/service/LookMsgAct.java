/*
 * Shows a title and an HTML body passed in the starting intent. initView reads both extras and
 * sets the title. When content is present, it configures the WebView and renders the content after
 * HtmlFormat rewrites it.
 */
package com.example.yyq.ui.service;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HtmlFormat;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class LookMsgAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private String content, titling;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * content is HTML text, not a URL, and is later loaded as inline data.
     */
    public static void acitonTo(Context context, String content, String titling) {
        Intent intent = new Intent(context, LookMsgAct.class);
        intent.putExtra("content", content);
        intent.putExtra("titling", titling);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_look_msg;
    }

    @Override
    protected void initView() {
        content = getIntent().getStringExtra("content");
        titling = getIntent().getStringExtra("titling");
        title.setText(titling);
        getMsg();
    }

    private void getMsg() {
        // A null content leaves the WebView blank and unconfigured.
        if (content == null) return;
        WebSettings settings = webView.getSettings();
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Links clicked in the page load in this same WebView instead of being handed to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The document is loaded with no base URL and decoded as UTF-8.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "UTF-8", null);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
    }
}
