/*
 * Supplies the tag views for a flow layout from a list of strings, and restyles a tag when the
 * layout selects or clears it. getView inflates one TextView per string with black text on a
 * text92 drawable. onSelected switches both the text and the drawable to textE5, and unSelected
 * sets both to text92.
 */
package com.example.yyq.dialog.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.utlis.BackGroudUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PopAddressAdapter extends TagAdapter<String> {

    private Context context;

    public PopAddressAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The item_tab root must be a TextView or the cast throws. The false argument leaves
        // attaching the view to the flow layout.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        textView.setText(s);
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        BackGroudUtils.setDrawable(context, textView, R.color.text92, 3);
        return textView;

    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        TextView textView = (TextView) view;
        textView.setTextColor(ContextCompat.getColor(context,R.color.textE5));
        BackGroudUtils.setDrawable(context, textView, R.color.textE5, 3);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView textView = (TextView) view;
        // A cleared tag gets text92 text rather than the black text set in getView, so it looks
        // different from a tag that was never selected.
        textView.setTextColor(ContextCompat.getColor(context,R.color.text92));
        BackGroudUtils.setDrawable(context, textView, R.color.text92, 3);
    }
}
