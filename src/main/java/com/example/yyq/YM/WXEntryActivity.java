package com.example.yyq.YM;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调用
 */
public class WXEntryActivity extends WXCallbackActivity {
}
