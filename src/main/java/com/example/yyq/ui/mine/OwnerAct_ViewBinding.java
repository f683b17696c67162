/*
 * Connects OwnerAct's views to its fields and click handler through Butterknife, and undoes that
 * in unbind.
 */
package com.example.yyq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

/**
 * Binds OwnerAct's title and list. Clicks on both back and add_address go to onViewClicked, which
 * tells them apart by view id.
 */
public class OwnerAct_ViewBinding implements Unbinder {
  private OwnerAct target;

  private View backView;
  private View addAddressView;

  @UiThread
  public OwnerAct_ViewBinding(OwnerAct target) {
    // The one-argument form binds against the activity's window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerAct_ViewBinding(final OwnerAct target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes these lookups throw with the field or method
    // named in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops a second click arriving in the same short window, in front
    // of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address, "method 'onViewClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerAct target = this.target;
    // A second unbind throws; each stored view also has its listener removed so it no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerview = null;

    backView.setOnClickListener(null);
    backView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
