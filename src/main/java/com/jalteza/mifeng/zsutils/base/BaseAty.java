/*
 * Abstract base activity. onCreate inflates the layout a subclass names through setLayoutId, binds
 * its views, sets up the immersion status bar, then calls initData, initView, setAdapter and
 * setListener in that fixed order. The title-bar helpers look up views by id, so they assume the
 * subclass layout contains them. showType switches a PageLayout wrapper, built by setPageLayout,
 * between error, loading, empty and hidden states. Each activity is added to DataUtil's activity
 * list on create and removed on destroy.
 */
package com.jalteza.mifeng.zsutils.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jalteza.mifeng.zsutils.R;
import com.jalteza.mifeng.zsutils.callback.EmptyBack;
import com.jalteza.mifeng.zsutils.pagelayout.PageLayout;
import com.jalteza.mifeng.zsutils.utlis.AppStatus;
import com.jalteza.mifeng.zsutils.utlis.AppStatusManager;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;
import com.noober.background.BackgroundLibrary;

public abstract class BaseAty extends AppCompatActivity {
    /**
     * Holds the runtime subclass's simple name, e.g. a subclass MainAty gets "MainAty", not
     * "BaseAty".
     */
    protected final String TAG;
    protected Bundle bundle;
    protected Context context;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    protected PageLayout mPageLayout;

    public BaseAty() {
        TAG = getClass().getSimpleName();
    }

    protected int page = 20;
    protected int page_index = 1;
    protected boolean mBaseOrientationCheck = true;//默认进行屏幕方向检查
    public int choicePhotocount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView, so whatever it installs is in place
        // before the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT; //获取当前android版本
        bundle = savedInstanceState;
        // The layout must be set before ButterKnife.bind below, which only finds views already in
        // the activity's hierarchy.
        setContentView(setLayoutId());
        DataUtil.setCustomDensity(this, getApplication());
        // 如果 mBaseOrientationCheck,并且不是竖屏, 交由系统决定屏幕方向
        if (mBaseOrientationCheck && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // A landscape request, for instance, becomes unspecified, while a portrait request is
            // kept; a subclass that sets mBaseOrientationCheck to false in a field initializer
            // skips this.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        context = this;
        unbinder = ButterKnife.bind(this);
        // mImmersionBar must exist before the hooks run, because setTitle uses it; a subclass
        // calling setTitle from initView would otherwise hit a null field.
        initImmersionBar();
        initData();
        initView();
        setAdapter();
        setListener();
        DataUtil.addActivityList(this);

    }
    /**
     * Acts only when AppStatusManager reports STATUS_RECYCLE, opening cls and finishing this
     * activity; in any other state nothing happens.
     */
    public void getAct(Class cls ){
        // -1: 应用被系统回收后重新启动
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            Intent intent = new Intent(context, cls);
            startActivity(intent);
            finish();
            return;
        }
    }
    public void intentTo(Class cls) {
        Intent intent = new Intent(BaseAty.this, cls);
        startActivity(intent);
    }

    /**
     * A String argument picks this overload over Activity's setTitle(CharSequence), with
     * R.drawable.left as the back icon.
     */
    public void setTitle(String title) {
        setTitle(title, R.drawable.left);
    }

    public void setTitle(String title, int drawable) {

        final TextView titleView = findViewById(R.id.title);
        ImageView iv = findViewById(R.id.back);
        RelativeLayout layout = findViewById(R.id.layoutLL);
        // Marks layoutLL as ImmersionBar's title bar and re-runs init, so the layout must hold
        // views with ids title, back and layoutLL.
        mImmersionBar.titleBar(layout)
                .keyboardEnable(true)
                .init();
        setText(titleView, title);
        iv.setImageResource(drawable);
        iv.setOnClickListener(view -> finish());
    }

    public void setRight(Object title, EmptyBack back) {
        final TextView titleView = findViewById(R.id.right);
        setText(titleView, title);
        titleView.setOnClickListener(v -> back.back());
    }

    public void setRightColor(int color) {
        final TextView titleView = findViewById(R.id.right);
        titleView.setTextColor(color(color));
    }

    public void setRightIv(int img, EmptyBack back) {
        ImageView iv = findViewById(R.id.rightIv);
        iv.setImageDrawable(ContextCompat.getDrawable(context, img));
        iv.setOnClickListener(v -> back.back());
    }

    public void tosat(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected abstract int setLayoutId();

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

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(true)   //原理: 如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，
                .init();
    }
    /**
     * v is the content view to wrap; it starts in Loading, and retry routes to setOnRetry, which
     * subclasses override to reload.
     */
    public void setPageLayout(View v) {

        //缺省页
        mPageLayout = new PageLayout.Builder(this)
                .initPage(v)
                .setOnRetryListener(() -> setOnRetry())
                .create();
        showType(Loading);
    }

    protected void setOnRetry() {
        //此处调用加载网络数据的接口
        showType(Loading);
    }

    public static final int Error = 0;
    public static final int Loading = 1;
    public static final int Empty = 2;
    public static final int Hide = 3;

    /**
     * Accepts Error, Loading, Empty or Hide (0 to 3); any other value changes nothing, and before
     * setPageLayout runs the call is a no-op.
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

    public void setText(TextView tv, Object str) {
        if (tv == null) return;
        tv.setText(DataUtil.valueOf(str));

    }

    public int color(int color) {
        return ContextCompat.getColor(context, color);

    }

    public void setImg(ImageView img, int res) {
        img.setImageDrawable(ContextCompat.getDrawable(context, res));
    }


    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
        DataUtil.removeActivityList(this);
    }
}
