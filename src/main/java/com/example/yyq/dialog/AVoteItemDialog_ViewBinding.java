/*
 * Connects an AVoteItemDialog to its inflated layout. The constructor finds the two text views and
 * four buttons in the given view tree, stores the text views on the dialog and routes each
 * button's clicks to the dialog's onViewClicked. The button views are kept so that unbind() can
 * detach their listeners and drop every reference; a second unbind() throws.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AVoteItemDialog_ViewBinding implements Unbinder {
  private AVoteItemDialog target;

  private View viewOverlook;

  private View viewDeselect;

  private View viewCenter;

  private View viewConfirm;

  public AVoteItemDialog_ViewBinding(AVoteItemDialog target, View source) {
    this.target = target;

    // This lookup is required: if the layout has no view with this id, or the view is not a
    // TextView, binding fails instead of leaving the field null. The quoted text names the member
    // in that error.
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    viewOverlook = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deselect, "method 'onViewClicked'");
    viewDeselect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center, "method 'onViewClicked'");
    viewCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AVoteItemDialog target = this.target;
    // target also serves as the bound flag. It is cleared first, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;

    viewOverlook.setOnClickListener(null);
    viewOverlook = null;
    viewDeselect.setOnClickListener(null);
    viewDeselect = null;
    viewCenter.setOnClickListener(null);
    viewCenter = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
