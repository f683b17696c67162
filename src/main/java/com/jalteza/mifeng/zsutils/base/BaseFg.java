/*
 * Abstract base fragment. It inflates the layout named by setLayoutId, binds its views in
 * onViewCreated, then calls initData, initView, setAdapter and setListener in that order. A
 * PageLayout wrapper switches the content between error, loading, empty and hidden states through
 * showType. The view bindings are released in onDestroy.
 */
package com.jalteza.mifeng.zsutils.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalteza.mifeng.zsutils.pagelayout.PageLayout;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

public abstract class BaseFg extends Fragment {
    protected final String TAG;
    protected View mRootView;
    protected Activity mActivity;
    protected Bundle bundle;
    public Context context;
    public PageLayout mPageLayout;
    private Unbinder unbinder;

    protected int page_index = 1;

    public BaseFg() {
        TAG = getClass().getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        this.mActivity = (Activity) context;
    }

    protected abstract int setLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        bundle = savedInstanceState;
        // context is only set here, so setPageLayout, color and setImg need onViewCreated to have
        // run, e.g. being called from initView or later.
        context = getActivity();
        initData();
        initView();
        setAdapter();
        setListener();
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setAdapter() {
    }

    ;

    protected void setListener() {
    }

    ;

    public void intentTo(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        // From Lollipop on, the start carries scene-transition options built from the host
        // activity; older versions start without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity());
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    /**
     * v is the content view to wrap; the page starts in Loading, and retry routes to the
     * overridable setOnRetry.
     */
    public void setPageLayout(View v) {

        //缺省页
        mPageLayout = new PageLayout.Builder(context)
                .initPage(v)
                .setOnRetryListener(() -> setOnRetry())
                .create();
        showType(Loading);
    }

    /**
     * Values 0 to 3 map to error, loading, empty and hide; others do nothing, and the call is a
     * no-op before setPageLayout runs.
     */
    public void showType(int back) {
        if (mPageLayout == null)
            return;
        switch (back) {
            case Error:
                mPageLayout.showError();
                break;
            case Loading:
                mPageLayout.showLoading();
                break;
            case Empty:
                mPageLayout.showEmpty();
                break;
            case Hide:
                mPageLayout.hide();
                break;
        }

    }

    protected void setOnRetry() {
        //此处调用加载网络数据的接口
        showType(Loading);
    }

    public void setText(TextView tv, Object str) {
        tv.setText(DataUtil.valueOf(str));

    }

    public int color(int color) {
        return ContextCompat.getColor(context, color);

    }

    public void setImg(ImageView img, int res) {
        img.setImageDrawable(ContextCompat.getDrawable(context, res));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is set in onViewCreated, so a fragment destroyed before its view has none.
        if (unbinder != null) unbinder.unbind();
    }

    public static final int Error = 0;
    public static final int Loading = 1;
    public static final int Empty = 2;
    public static final int Hide = 3;
}
