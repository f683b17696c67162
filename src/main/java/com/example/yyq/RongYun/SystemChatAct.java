/*
 * A minimal chat screen on the conversation layout. SystemChatAct_ViewBinding binds its views, the
 * back icon finishes the activity, and initData sets nothing up.
 */
package com.example.yyq.RongYun;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class SystemChatAct extends BaseAty {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;

    HttpUtils httpUtil;

    private String mtargetId;

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
    }

    @Override
    protected int setLayoutId() {
        // The conversation layout must supply ids title, button, back and img, because the binding
        // requires all four.
        return R.layout.conversation;
    }

    @Override
    protected void initData() {
    }
}
