// Stand-in for RongCloud IMKit 2.x: what its two list fragments share: the URI given to setUri, a list
// of items drawn by row(), reloaded on resume and whenever the server reports a change (other events
// on the bus, such as refreshed names, just redraw it).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;

abstract class ImListFragment<T> extends Fragment {
    Uri uri;
    final List<T> items = new ArrayList<>();
    final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            return row(items.get(position), view, parent);
        }
    };
    private final Consumer<Object> onEvent = event -> {
        if (event == RongIM.MESSAGES_CHANGED) load();
        else adapter.notifyDataSetChanged();
    };

    abstract void load();

    abstract View row(T item, View view, ViewGroup parent);

    public void setUri(Uri uri) {
        this.uri = uri;
        if (getView() != null) load();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongContext.getInstance().getEventBus().register(onEvent);
        load();
    }

    @Override
    public void onPause() {
        RongContext.getInstance().getEventBus().unregister(onEvent);
        super.onPause();
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
