/*
 * Binds an AuthenticationBialog to its inflated view. The title TextView is looked up and stored
 * on the dialog. The overlook, ok and exit views each get a debounced listener that hands the
 * clicked view to onViewClicked. The three button views are kept only so that unbind() can remove
 * their listeners. unbind() also clears the title field, and it may run only once.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AuthenticationBialog_ViewBinding implements Unbinder {
  private AuthenticationBialog target;

  private View viewOverlook;

  private View viewOk;

  private View viewExit;

  public AuthenticationBialog_ViewBinding(AuthenticationBialog target, View source) {
    this.target = target;

    // This lookup is required, so a layout without an auth_title TextView fails here rather than
    // later in show().
    target.auth_title = Utils.findRequiredViewAsType(source, R.id.auth_title, "field 'auth_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.overlook, "method 'onViewClicked'");
    viewOverlook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationBialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auth_title = null;

    viewOverlook.setOnClickListener(null);
    viewOverlook = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
