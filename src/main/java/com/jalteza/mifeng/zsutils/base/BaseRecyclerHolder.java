package com.jalteza.mifeng.zsutils.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalteza.mifeng.zsutils.utlis.DataUtil;

/**
 * Row holder of BaseRecyclerAdapter: finds the row's views by id once and fills them through
 * chainable setters.
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    /**
     * Shows the value as text (DataUtil.valueOf, so numbers show as numbers and null as "").
     */
    public BaseRecyclerHolder setText(int id, Object value) {
        this.<TextView>view(id).setText(DataUtil.valueOf(value));
        return this;
    }

    /**
     * Loads the picture at url with Glide.
     */
    public BaseRecyclerHolder setImageResource(int id, String url) {
        Glide.with(itemView.getContext()).load(url).into(this.<ImageView>view(id));
        return this;
    }

    public BaseRecyclerHolder setImageResource(int id, int drawableRes) {
        this.<ImageView>view(id).setImageResource(drawableRes);
        return this;
    }

    public BaseRecyclerHolder setVisible(int id, int visibility) {
        view(id).setVisibility(visibility);
        return this;
    }

    public BaseRecyclerHolder setOnClick(int id, View.OnClickListener listener) {
        view(id).setOnClickListener(listener);
        return this;
    }

    /**
     * colorRes is a colour resource id.
     */
    public BaseRecyclerHolder setTextColor(int id, int colorRes) {
        this.<TextView>view(id).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /**
     * Sets the view's background from a drawable or colour resource.
     */
    public BaseRecyclerHolder setResource(int id, int res) {
        view(id).setBackgroundResource(res);
        return this;
    }
}
