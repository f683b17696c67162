/*
 * Binds SystemSetUpAct's two view fields and connects the clear_cache and exit views to
 * onViewClicked through DebouncingOnClickListener, which drops a click that comes too soon after
 * the last one. The two clickable views are kept in fields so unbind can remove their listeners.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class SystemSetUpAct_ViewBinding implements Unbinder {
  private SystemSetUpAct target;

  private View clearCacheView;

  private View exitView;

  public SystemSetUpAct_ViewBinding(SystemSetUpAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public SystemSetUpAct_ViewBinding(final SystemSetUpAct target, View source) {
    this.target = target;

    View view;
    target.backing = Utils.findRequiredViewAsType(source, R.id.back, "field 'backing'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The message names the method, because this view has no field and is needed only for the
    // click.
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from it later.
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSetUpAct target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backing = null;
    target.title = null;

    // Removing the listeners stops them from keeping a reference to the activity.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
