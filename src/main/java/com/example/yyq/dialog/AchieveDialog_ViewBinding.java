/*
 * Connects an AchieveDialog to its inflated view tree. Three TextViews are looked up and assigned
 * to the dialog's fields. The overlook, deselect and confirm buttons get click listeners that call
 * the dialog's onViewClicked with the clicked view. unbind() reverses this once, clearing the
 * fields and listeners; calling it again throws.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AchieveDialog_ViewBinding implements Unbinder {
  private AchieveDialog target;

  private View viewOverlook;

  private View viewDeselect;

  private View viewConfirm;

  public AchieveDialog_ViewBinding(AchieveDialog target, View source) {
    this.target = target;

    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    // These lookups are required, so a layout that lacks pop_text, or holds a non-TextView under
    // that id, stops binding with an error that names the field.
    target.pop_text = Utils.findRequiredViewAsType(source, R.id.pop_text, "field 'pop_text'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    viewOverlook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deselect, "method 'onViewClicked'");
    viewDeselect = view;
    // Each listener passes along the clicked view itself, and onViewClicked switches on that
    // view's id.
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
    AchieveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind() hits the exception above
    // instead of clearing the fields twice.
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;
    target.pop_text = null;

    viewOverlook.setOnClickListener(null);
    viewOverlook = null;
    viewDeselect.setOnClickListener(null);
    viewDeselect = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
