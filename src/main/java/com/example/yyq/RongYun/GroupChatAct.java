/*
 * Shows a group chat by pointing the Rong IM kit ConversationFragment in conversation_group at the
 * group id stored in APP.groupId. GroupChatAct_ViewBinding fills the view fields. setListener
 * closes the screen from the back icon. initData hides the text button, shows the image and takes
 * the title from the launching Intent's data Uri.
 */
package com.example.yyq.RongYun;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

/**
 * 群聊
 */
public class GroupChatAct extends BaseAty {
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
    protected int setLayoutId() {
        return R.layout.conversation_group;
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        mtargetId = APP.groupId;
        httpUtil = new HttpUtils(context);
        button.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        // The launching Intent must carry a data Uri; without one getData() returns null and this
        // line throws a NullPointerException.
        title.setText(getIntent().getData().getQueryParameter("title"));

        ConversationFragment fragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", mtargetId).build();
        fragment.setUri(uri);
    }
}
