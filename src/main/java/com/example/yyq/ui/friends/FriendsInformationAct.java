/*
 * Shows another user's profile from intent extras, plus a sex icon fetched by id, with one button
 * that either sends a friend request or opens a private chat. IntentTo writes the extras and
 * initData reads them back, so both must use the same keys. The friend extra steers the button:
 * "0" means apply, "1" relabels it to send a message, and any value other than "0" opens the chat
 * when tapped.
 */
package com.example.yyq.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.view.RoundImageView;
import com.jalteza.mifeng.zsutils.base.BaseAty;

import io.rong.imkit.RongIM;

//好友信息
public class FriendsInformationAct extends BaseAty {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_img)
    RoundImageView head_img;
    @BindView(R.id.sex_img)
    ImageView sex_img;
    @BindView(R.id.add_button)
    TextView add_button;
    @BindView(R.id.name)
    TextView nameed;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.business)
    TextView businessed;


    private HttpUtils httpUtils;
    private String head;
    private String name;
    private String no;
    private String animals;
    private String business;
    private String friendId;
    private String friend;

    @Override
    protected int setLayoutId() {
        return R.layout.act_friends_info;
    }

    public static void IntentTo(Context mContext, String head, String name, String no, String animals, String business, String friendId, String friend) {
        Intent intent = new Intent(mContext, FriendsInformationAct.class);
        intent.putExtra("head", head);
        intent.putExtra("name", name);
        intent.putExtra("no", no);
        intent.putExtra("animals", animals);
        intent.putExtra("business", business);
        // Stored under "friId", the key initData reads.
        intent.putExtra("friId", friendId);
        intent.putExtra("friend", friend);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // head, name, no and business are only set in initData, so they are null here unless
        // initData has already run.
        Glide.with(context).load(head).into(head_img);
        nameed.setText(name);
        number.setText("钉邻：" + no);
        // A missing business extra leaves the label with no value instead of the text "null".
        if (business != null) {
            businessed.setText("职业所属行业：" + business);
        } else {
            businessed.setText("职业所属行业：");
        }
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        head = getIntent().getStringExtra("head");
        name = getIntent().getStringExtra("name");
        no = getIntent().getStringExtra("no");
        animals = getIntent().getStringExtra("animals");
        business = getIntent().getStringExtra("business");
        friendId = getIntent().getStringExtra("friId");
        friend = getIntent().getStringExtra("friend");
        // friendId and friend must be present, since equals is called on them. The button is
        // hidden when friendId matches APP.RongyunId.
        if (friendId.equals(APP.RongyunId)) {
            add_button.setVisibility(View.GONE);
        }
        if (friend.equals("1")) {
            add_button.setText("发消息");
        }
        getMsg();
    }

    private void getMsg() {
        httpUtils.getInfo(friendId, APP.Authorization, getOwnerInfo -> {
            // "0" picks the male icon; any other value, including an unknown one, picks the female
            // icon.
            if (getOwnerInfo.getData().getSex().equals("0")) {//男
                sex_img.setImageResource(R.mipmap.man_img);
            } else {//女
                sex_img.setImageResource(R.mipmap.woman_img);
            }
        });
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(view -> {
            finish();
        });
        add_button.setOnClickListener(view -> {
            if (friend.equals("0")) {//申请
                // Passes friendId, "1" and name, with the last three arguments empty.
                ApplyAddAct.IntentTo(context, friendId, "1", name, "", "", "");
            } else {//好友
                RongIM.getInstance().startPrivateChat(context, friendId, name);
            }
        });
    }
}
