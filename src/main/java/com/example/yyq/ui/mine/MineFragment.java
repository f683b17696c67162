/*
 * The profile tab fetches the current user's info and shows it in the header while copying id,
 * account number, name and phone into APP's static fields. In parallel, a chain of calls goes from
 * user info to share link, then to the poster list and one merge request per poster, collecting
 * merged image urls for the invite screen. Menu taps open other screens after a fast-click check.
 * The service entry fetches the service account, registers its name and avatar with RongIM and
 * opens a private chat. datas runs on init and each resume, the poster chain only on init.
 */
package com.example.yyq.ui.mine;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.example.yyq.utils.NoFastClickUtils;
import com.example.yyq.utils.ToastUtil;
import com.example.yyq.view.RoundImageViewing;
import com.jalteza.mifeng.zsutils.base.BaseFg;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFg {
    @BindView(R.id.mine_name)
    TextView mine_name;
    @BindView(R.id.mine_type)
    TextView mine_type;
    @BindView(R.id.account)
    TextView account;

    @BindView(R.id.mine_head_img)
    RoundImageViewing mine_head_img;

    private HttpUtils httpUtils;
    /**
     * Filled asynchronously, one url per successful merge callback in the order the callbacks run;
     * the invite tap passes whatever has arrived by then.
     */
    private List<String> newUrl = new ArrayList<>();
    /**
     * url and headImg both hold the head image url; sexing, animalsing and businessing feed the
     * profile edit screen.
     */
    private String url, sexing, animalsing, businessing, headImg;

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        getShareLink();
        datas();
    }

    /**
     * Text fields change only when the server value is non-empty, so earlier text stays on an
     * empty value; sex, zodiac, industry and phone are always overwritten.
     */
    private void datas() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            APP.id = info.getData().getId();
            if (!TextUtils.isEmpty(info.getData().getHeadUrl())) {
                Glide.with(context).load(info.getData().getHeadUrl()).into(mine_head_img);
                url = info.getData().getHeadUrl();
                headImg = info.getData().getHeadUrl();
            }
            if (!TextUtils.isEmpty(info.getData().getNo())) {
                account.setText("钉邻: " + info.getData().getNo());
                APP.noNumber = info.getData().getNo();
            }
            if (!TextUtils.isEmpty(info.getData().getNickName())) {
                mine_name.setText(info.getData().getNickName());
                APP.name = info.getData().getNickName();
            }
            if (!TextUtils.isEmpty(info.getData().getAccountTypeDesc())) {
                mine_type.setText(info.getData().getAccountTypeDesc());
            }
            sexing = info.getData().getSex();
            animalsing = info.getData().getZodiac();
            businessing = info.getData().getIndustry();
            APP.phone=info.getData().getCellPhone();
        });
    }

    /**
     * Needs the user's id for the share link, so it makes its own getInfo request instead of
     * waiting for datas.
     */
    private void getShareLink() {
        httpUtils.getInfo("", APP.Authorization, info -> {
            httpUtils.getShareLink(info.getData().getId(), bean -> {
                getBgImg(bean.getData());
            });
        });
    }

    /**
     * Clears the previous urls before requesting posters, then sends one merge request per poster
     * with the same share link.
     */
    private void getBgImg(String shareLink) {
        newUrl.clear();
        httpUtils.appPosters(bean -> {
            for (int i = 0; i < bean.getData().size(); i++) {
                httpUtils.mergeAppPoster(bean.getData().get(i).getId(), shareLink, result -> {
                    newUrl.add(result.getData());
                });
            }
        });
    }

    @Override
    protected void initView() {

    }

    /**
     * Every case except into_service first checks NoFastClickUtils.isFastClick and shows a toast
     * instead of navigating when taps come too close together.
     */
    @OnClick({R.id.into_sofa_setup, R.id.into_system_setup, R.id.into_real_name, R.id.into_owner,
            R.id.into_about_us, R.id.into_service, R.id.mine_head_img, R.id.into_invite, R.id.my_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head_img:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    // url stays null until datas has received a non-empty head url.
                    ImageDetailsAct.ActionTo(context, url);
                }
                break;
            case R.id.into_sofa_setup:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    intentTo(AccountSofaAct.class);
                }
                break;
            case R.id.my_msg:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    // Account number and name come from APP's static fields, which datas sets.
                    ChangeDateAct.activityTo(context, headImg, APP.noNumber, APP.name, sexing, animalsing, businessing, "2");
                }
                break;
            case R.id.into_system_setup:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    intentTo(SystemSetUpAct.class);
                }
                break;
            case R.id.into_real_name:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    intentTo(RealNameAct.class);
                }
                break;
            case R.id.into_owner:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    intentTo(OwnerAct.class);
                }
                break;
            case R.id.into_about_us:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    intentTo(AboutUsAct.class);
                }
                break;
            case R.id.into_invite:
                if (NoFastClickUtils.isFastClick()) {
                    ToastUtil.toast("点击间隔太短！");
                } else {
                    HttpInviteAct.ActionTo(context, newUrl);
                }
                break;
            case R.id.into_service:
                // The service account is registered with RongIM's provider and cache before the
                // conversation opens, so the chat can show its name and avatar.
                httpUtils.getService(service -> {
                    startfri(service.getData().getId(), service.getData().getNickName(), service.getData().getHeadUrl());
                    Messagefri(service.getData().getId(), service.getData().getNickName(), service.getData().getHeadUrl());
                    RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE,
                            service.getData().getId(), service.getData().getNickName());
                });
                break;
        }
    }

    /**
     * Each call installs a new provider that replaces the previous one.
     */
    private void startfri(String id, String name, String img) {
        // 设置用户信息提供者
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                // Answers only the service account's own id; any other id gets null.
                return id.equals(s) ? new UserInfo(id, name, Uri.parse(img)) : null;
            }
        }, true);
    }

    /**
     * Updates RongIM's cached entry for this id, so its views use the newly fetched name and
     * avatar.
     */
    private void Messagefri(String id, String name, String img) {
        // 更新用户信息缓存
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(id, name, Uri.parse(img)));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mine_frag;
    }

    /**
     * Reloads only the profile data on resume; the poster url list is not rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        datas();
    }
}
