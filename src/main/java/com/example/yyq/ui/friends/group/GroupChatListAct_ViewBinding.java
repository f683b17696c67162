/*
 * Binds seven views of the group chat list screen. The two-argument constructor finds each view in
 * the source view by resource id and stores it in the target activity's field, and unbind clears
 * the same fields. Each lookup throws if its view is missing or has another type, so the layout
 * must already be set when the binding is built.
 */
package com.example.yyq.ui.friends.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class GroupChatListAct_ViewBinding implements Unbinder {
  private GroupChatListAct target;

  @UiThread
  public GroupChatListAct_ViewBinding(GroupChatListAct target) {
    // Uses the window's decor view as the search root, so views anywhere in the window's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatListAct_ViewBinding(GroupChatListAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.into1 = Utils.findRequiredViewAsType(source, R.id.into1, "field 'into1'", LinearLayout.class);
    target.into2 = Utils.findRequiredViewAsType(source, R.id.into2, "field 'into2'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.unread_number2 = Utils.findRequiredViewAsType(source, R.id.unread_number2, "field 'unread_number2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatListAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.into1 = null;
    target.into2 = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
    target.unread_number2 = null;
  }
}
