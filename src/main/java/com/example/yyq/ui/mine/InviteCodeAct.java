/*
 * Shows an invite screen for a house: the header text and address image come from launch extras,
 * and a QR code image is then fetched through a chain of three network calls. getImg reads the
 * user's head image URL, and getQRcode creates a family or tenant invite request depending on
 * type. getCode then turns that request's data, serialized to JSON with Gson, into a 220 by 220 QR
 * image that Glide loads into QR_code. Each step starts only inside the previous step's callback,
 * so imgHead is already set when getCode uses it.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yyq.Bean.CreateInviteFamilyRequestBean;
import com.example.yyq.Bean.GenerateQRCode;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.google.gson.Gson;
import com.jalteza.mifeng.zsutils.base.BaseAty;

public class InviteCodeAct extends BaseAty {
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.address_img)
	ImageView address_img;
	@BindView(R.id.QR_code)
	ImageView QR_code;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.address)
	TextView address;
	@BindView(R.id.button)
	TextView button;
	@BindView(R.id.invite_type)
	TextView invite_type;
	
	private String titles;
	private String texts;
	private String url;
	private String communityId;
	private String houseId;
	private String type;
	private String addresses;
	private HttpUtils httpUtils;
	private String imgHead;
	
	/**
	 * Passes every value as a string extra; the keys must match the ones initData reads back.
	 */
	public static void ActionTo(Context context, String title, String text, String url, String communityId, String houseid, String type, String address) {
		Intent intent = new Intent(context, InviteCodeAct.class);
		intent.putExtra("title", title);
		intent.putExtra("text", text);
		intent.putExtra("url", url);
		intent.putExtra("communityId", communityId);
		intent.putExtra("houseId", houseid);
		intent.putExtra("type", type);
		intent.putExtra("address", address);
		context.startActivity(intent);
	}
	
	@Override
	protected void initView() {
		img.setVisibility(View.VISIBLE);
		img.setImageResource(R.mipmap.share);
	}
	
	@Override
	protected void initData() {
		titles = getIntent().getStringExtra("title");
		texts = getIntent().getStringExtra("text");
		url = getIntent().getStringExtra("url");
		communityId = getIntent().getStringExtra("communityId");
		houseId = getIntent().getStringExtra("houseId");
		type = getIntent().getStringExtra("type");
		addresses = getIntent().getStringExtra("address");
		// The address image is loaded only when a URL was passed, while the text views take the
		// extras as given.
		if (url != null) {
			Glide.with(context).load(url).into(address_img);
		}
		address.setText(addresses);
		title.setText(titles);
		invite_type.setText(texts);
		httpUtils = new HttpUtils(context);
		getImg();
	}
	
	private void getImg() {
		httpUtils.getInfo("", APP.Authorization, userInfo -> {
			imgHead = userInfo.getData().getHeadUrl();
			getQRcode();
		});
	}
	
	private void getQRcode() {
		// type "1" selects the family invite request; any other value selects the tenant one.
		if (type.equals("1")) {
			httpUtils.createInviteFamilyRequest(communityId, houseId, (CreateInviteFamilyRequestBean bean) -> getCode(new Gson().toJson(bean.getData()), imgHead));
		} else {
			httpUtils.createInviteTenantRequest(communityId, houseId, bean -> getCode(new Gson().toJson(bean.getData()), imgHead));
		}
	}
	
	/**
	 * The QR size is fixed at 220 by 220, and the head image URL is passed along with the JSON
	 * payload.
	 */
	private void getCode(String json, String headUrl) {
		httpUtils.generateQRCode(json, 220, 220, headUrl, (GenerateQRCode code) -> {
			Glide.with(context).load(code.getData()).into(QR_code);
		});
	}
	
	@Override
	protected void setListener() {
		back.setOnClickListener(view -> finish());
		img.setOnClickListener(view -> {
		
		});
	}
	
	@Override
	protected int setLayoutId() {
		return R.layout.act_invite_code;
	}
}
