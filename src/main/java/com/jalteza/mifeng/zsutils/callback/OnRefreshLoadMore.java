package com.jalteza.mifeng.zsutils.callback;

/**
 * XRecyclerView's pull-to-refresh and load-more events.
 */
public interface OnRefreshLoadMore {
    void LoadMore();

    void Refresh();
}
