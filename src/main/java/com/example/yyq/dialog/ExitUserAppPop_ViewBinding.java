/*
 * Connects an ExitUserAppPop to its inflated view. The constructor fills the four TextView fields
 * and routes clicks on confirm, overlook and deselect to onViewClicked. unbind nulls those fields
 * and detaches the three listeners. The click views are kept in fields only so that unbind can
 * reach them.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ExitUserAppPop_ViewBinding implements Unbinder {
  private ExitUserAppPop target;

  private View viewConfirm;

  private View viewOverlook;

  private View viewDeselect;

  public ExitUserAppPop_ViewBinding(ExitUserAppPop target, View source) {
    this.target = target;

    View view;
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    target.pop_con = Utils.findRequiredViewAsType(source, R.id.pop_con, "field 'pop_con'", TextView.class);
    target.pop_text = Utils.findRequiredViewAsType(source, R.id.pop_text, "field 'pop_text'", TextView.class);
    // The confirm view is both a bound field and a click target, so it is looked up once, checked
    // and cast to TextView for the field, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap on confirm gives one
    // onDown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    viewOverlook = view;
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
  }

  @Override
  public void unbind() {
    ExitUserAppPop target = this.target;
    // Nulling the field before clearing makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;
    target.pop_text = null;
    target.confirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewOverlook.setOnClickListener(null);
    viewOverlook = null;
    viewDeselect.setOnClickListener(null);
    viewDeselect = null;
  }
}
