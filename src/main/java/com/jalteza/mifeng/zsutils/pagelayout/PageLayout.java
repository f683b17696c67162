package com.jalteza.mifeng.zsutils.pagelayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Placeholder pages for a content view: it takes the content's place in its parent and shows the
 * content, a loading spinner, an empty note or an error note with retry, one at a time.
 */
public class PageLayout extends FrameLayout {
    private View content, loading, empty, error;

    public PageLayout(Context context) {
        super(context);
    }

    public void showLoading() {
        show(loading);
    }

    public void showEmpty() {
        show(empty);
    }

    public void showError() {
        show(error);
    }

    /**
     * Hides the placeholders and shows the content again.
     */
    public void hide() {
        show(content);
    }

    private void show(View page) {
        for (View v : new View[]{content, loading, empty, error}) {
            v.setVisibility(v == page ? VISIBLE : GONE);
        }
    }

    private View addPage(View v) {
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return v;
    }

    public interface OnRetryClickListener {
        void onRetry();
    }

    public static class Builder {
        private final Context context;
        private View target;
        private OnRetryClickListener retryListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initPage(View target) {
            this.target = target;
            return this;
        }

        public Builder setOnRetryListener(OnRetryClickListener listener) {
            this.retryListener = listener;
            return this;
        }

        public PageLayout create() {
            PageLayout page = new PageLayout(context);
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeView(target);
                parent.addView(page, index, params);
            }
            page.content = target;
            page.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            page.loading = page.addPage(new ProgressBar(context));
            page.empty = page.addPage(note("暂无数据"));
            page.error = page.addPage(note("加载失败，点击重试"));
            page.error.setOnClickListener(v -> {
                if (retryListener != null) retryListener.onRetry();
            });
            page.hide();
            return page;
        }

        private TextView note(String text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
