/*
 * Binds RoomNumberDialog's eight view fields to views in the inflated layout and routes clicks on
 * join and overlook to its onViewClicked through debounced listeners. Field names differ from ids
 * here: the title id fills auth_title and the join id fills pop_con. The constructor throws if any
 * bound view is missing or has the wrong type. unbind nulls every bound field and removes both
 * listeners, and a second call throws IllegalStateException.
 */
package com.example.yyq.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class RoomNumberDialog_ViewBinding implements Unbinder {
  private RoomNumberDialog target;

  private View joinView;
  private View overlookView;

  @UiThread
  public RoomNumberDialog_ViewBinding(final RoomNumberDialog target, View source) {
    this.target = target;

    View view;
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'auth_title'", TextView.class);
    // join is both the pop_con field and a click source, so the view is found once, cast for the
    // field, and given the listener.
    view = Utils.findRequiredView(source, R.id.join, "field 'pop_con' and method 'onViewClicked'");
    target.pop_con = Utils.castView(view, R.id.join, "field 'pop_con'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six EditTexts are bound as fields only, and none gets a listener.
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.edit_1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'edit_1'", EditText.class);
    target.edit_2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'edit_2'", EditText.class);
    // overlook is bound only to the method, so it sets no field on the target.
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    overlookView = view;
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
    RoomNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the null check above.
    this.target = null;

    target.auth_title = null;
    target.pop_con = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
    target.edit_1 = null;
    target.edit_2 = null;

    // The anonymous listeners capture target, so removing them lets the dialog be released with
    // the views.
    joinView.setOnClickListener(null);
    joinView = null;
    overlookView.setOnClickListener(null);
    overlookView = null;
  }
}
