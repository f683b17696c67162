/*
 * Shows six rows labelled 1 to 6 and chooses, per label, which input controls a row shows: row 1
 * shows edit1, row 2 shows edit2, row 3 shows add_image and toasts when it is tapped, and rows 4
 * to 6 hide all three. initData fills the shared list with the six labels, and setAdapter builds
 * an adapter over that list whose convert switches on each row's string. Rows are kept out of view
 * recycling, so the visibility chosen for one label stays with its own row.
 */
package com.example.yyq.ui.service.finishedWork;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseAty;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerAdapter;
import com.jalteza.mifeng.zsutils.base.BaseRecyclerHolder;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgControlAct extends BaseAty {
    private BaseRecyclerAdapter<String> adapter;
    @BindView(R.id.recyclerview1)
    XRecyclerView recyclerview1;
    /**
     * Holds the row labels; it is cleared before refilling, so calling initData again yields six
     * rows, not twelve.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void initData() {
        list.clear();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
    }

    @Override
    protected void setAdapter() {
        adapter = new BaseRecyclerAdapter<String>(context, list, R.layout.item_msg_control) {
            @Override
            public void convert(BaseRecyclerHolder holder, String data, int position) {
                // Turning recycling off means a row's view is not rebound to another label; this
                // matters for the default case, which sets no visibility and would otherwise keep
                // a reused view's old state.
                holder.setIsRecyclable(false);
                holder.setText(R.id.text, data);
                // Switching on a String compares with equals, so a label outside 1 to 6 falls to
                // default, which only logs and leaves edit1, edit2 and add_image as they were.
                switch (data) {
                    case "1":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------1------");
                        holder.setVisible(R.id.edit1, View.VISIBLE).setVisible(R.id.edit2, View.GONE).setVisible(R.id.add_image, View.GONE);
                        break;
                    case "2":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------2------");
                        holder.setVisible(R.id.edit1, View.GONE).setVisible(R.id.edit2, View.VISIBLE).setVisible(R.id.add_image, View.GONE);
                        break;
                    case "3":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------3------");
                        // Only label 3 gets a click handler on add_image, and that handler just
                        // shows a toast.
                        holder.setVisible(R.id.edit1, View.GONE).setVisible(R.id.edit2, View.GONE).setVisible(R.id.add_image, View.VISIBLE).setOnClick(R.id.add_image, v -> {
                            tosat("3333333333");
                        });
                        break;
                    case "4":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------4------");
                        holder.setVisible(R.id.edit1, View.GONE).setVisible(R.id.edit2, View.GONE).setVisible(R.id.add_image, View.GONE);
                        break;
                    case "5":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------5------");
                        holder.setVisible(R.id.edit1, View.GONE).setVisible(R.id.edit2, View.GONE).setVisible(R.id.add_image, View.GONE);
                        break;
                    case "6":
                        Log.e(MsgControlAct.this.TAG, "convert: ----------6------");
                        holder.setVisible(R.id.edit1, View.GONE).setVisible(R.id.edit2, View.GONE).setVisible(R.id.add_image, View.GONE);
                        break;
                    default:
                        Log.e(MsgControlAct.this.TAG, "convert: --------------------");
                        break;
                }

            }
        };
        // Rows stack vertically; this list sets no divider.
        recyclerview1.setLayoutManager(new LinearLayoutManager(context));
        recyclerview1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.act_msg_control;
    }
}
