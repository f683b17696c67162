/*
 * Connects an ExitFramilyPop to its inflated view. The constructor fills auth_title and pop_con
 * and sends clicks on overlook, deselect and confirm to onViewClicked. unbind clears those fields
 * and detaches the listeners. The three click views are kept in fields only so that unbind can
 * reach them.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ExitFramilyPop_ViewBinding implements Unbinder {
  private ExitFramilyPop target;

  private View viewOverlook;

  private View viewDeselect;

  private View viewConfirm;

  public ExitFramilyPop_ViewBinding(ExitFramilyPop target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    viewOverlook = view;
    // The debouncing listener filters rapid repeat clicks, so one tap gives one onViewClicked
    // call; it uses the constructor's target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.deselect, "method 'onViewClicked'");
    viewDeselect = view;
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
    ExitFramilyPop target = this.target;
    // Reading and then nulling the field makes a second unbind throw instead of working on views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;

    viewOverlook.setOnClickListener(null);
    viewOverlook = null;
    viewDeselect.setOnClickListener(null);
    viewDeselect = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
