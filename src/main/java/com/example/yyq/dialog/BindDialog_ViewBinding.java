/*
 * Connects a BindDialog to its inflated layout. The constructor fills the dialog's pop_title and
 * pop_con text fields from the source view and sends clicks on the deselect and confirm views to
 * BindDialog.onViewClicked. unbind reverses all of it. The two click views are kept in fields only
 * so that unbind can detach their listeners.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class BindDialog_ViewBinding implements Unbinder {
  private BindDialog target;

  private View viewDeselect;

  private View viewConfirm;

  public BindDialog_ViewBinding(BindDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the member in that error.
    target.pop_title = Utils.findRequiredViewAsType(source, R.id.pop_title, "field 'pop_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deselect, "method 'onViewClicked'");
    viewDeselect = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches onViewClicked
    // once; it calls the constructor's target parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindDialog target = this.target;
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // second unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_title = null;
    target.pop_con = null;

    viewDeselect.setOnClickListener(null);
    viewDeselect = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
