/*
 * Shows a horizontal strip of poster image URLs held in one shared list. initData fills the list
 * from the urls extra; if that extra is missing or empty, it starts loadPosters, whose chain of
 * requests fills the same list later and notifies the adapter built in setAdapter. Tapping a
 * poster opens ImageDetailsAct with its URL.
 */
package com.example.yyq.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.yyq.R;
import com.example.yyq.ui.APP;
import com.example.yyq.utils.HttpUtils;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友: the app posters merged with my share link. A tap shows a poster large; the title
 * button opens the list of users I invited. When the caller's list is still empty, the posters
 * are fetched here (share link, posters, one merge each), kept in poster order.
 */
public class HttpInviteAct extends BaseAty {
    /**
     * The adapter's backing list; loadPosters clears and refills it in place, so the adapter keeps
     * seeing the same object.
     */
    private final List<String> list = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    private HttpUtils httpUtils;

    public static void ActionTo(Context context, List<String> urls) {
        Intent intent = new Intent(context, HttpInviteAct.class);
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_http_invite;
    }

    @Override
    protected void initData() {
        httpUtils = new HttpUtils(context);
        List<String> urls = getIntent().getStringArrayListExtra("urls");
        if (urls != null) {
            list.addAll(urls);
        }
        if (list.isEmpty()) {
            loadPosters();
        }
    }

    private void loadPosters() {
        // The requests run in this order: getInfo gives the user id, getShareLink turns the id
        // into a link, appPosters lists the posters, and mergeAppPoster is called once per poster
        // with the poster's id and the link.
        httpUtils.getInfo("", APP.Authorization, info -> httpUtils.getShareLink(info.getData().getId(),
                link -> httpUtils.appPosters(posters -> {
                    // Each result lands at its poster's index, so poster order is kept however the
                    // replies are timed; each reply rebuilds list from the slots filled so far.
                    // With three posters, replies for 2 and then 0 make list [m2] and then [m0,
                    // m2].
                    String[] merged = new String[posters.getData().size()];
                    for (int i = 0; i < merged.length; i++) {
                        int index = i;
                        httpUtils.mergeAppPoster(posters.getData().get(i).getId(), link.getData(), result -> {
                            merged[index] = result.getData();
                            list.clear();
                            for (String url : merged) {
                                if (url != null) list.add(url);
                            }
                            adapter.notifyDataSetChanged();
                        });
                    }
                })));
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("邀请好友");
        ((TextView) findViewById(R.id.button)).setText("我的邀请");
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_poster) {
            @Override
            public void convert(BaseRecyclerHolder holder, String url, int position) {
                holder.setImageResource(R.id.img, url);
            }
        };
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setAdapter(adapter);
        // The URL is read from list at tap time, so it matches what is drawn after a refill.
        adapter.setOnItemClickListener((view, itemView, position) -> ImageDetailsAct.ActionTo(context, list.get(position)));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> intentTo(InviteAct.class));
    }
}
