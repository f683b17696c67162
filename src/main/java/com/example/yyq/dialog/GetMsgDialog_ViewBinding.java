/*
 * Wires a GetMsgDialog to the views of its inflated layout and clears them again. The constructor
 * looks up three TextViews and the confirm view by id. It then gives confirm, overlook and
 * deselect each a debounced listener that passes the clicked view to the dialog's onViewClicked.
 * The three clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.example.yyq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class GetMsgDialog_ViewBinding implements Unbinder {
  private GetMsgDialog target;

  private View confirmView;
  private View overlookView;
  private View deselectView;

  @UiThread
  public GetMsgDialog_ViewBinding(final GetMsgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView. The quoted text names the field in that error.
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    target.pop_text = Utils.findRequiredViewAsType(source, R.id.pop_text, "field 'pop_text'", TextView.class);
    // confirm is both a bound field and a click source, so it is looked up once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // overlook and deselect are bound only to the method, so no field on target is set for them.
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    overlookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deselect, "method 'onViewClicked'");
    deselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMsgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;
    target.pop_text = null;
    target.confirm = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // dialog reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    overlookView.setOnClickListener(null);
    overlookView = null;
    deselectView.setOnClickListener(null);
    deselectView = null;
  }
}
