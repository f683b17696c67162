/*
 * Binds the four views of the group member screen into the activity's fields by resource id and
 * clears them on unbind. Each lookup throws if its view is missing or has another type. The quoted
 * field names appear only in those error messages.
 */
package com.example.yyq.ui.friends.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class GroupMemberAct_ViewBinding implements Unbinder {
  private GroupMemberAct target;

  @UiThread
  public GroupMemberAct_ViewBinding(GroupMemberAct target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberAct_ViewBinding(GroupMemberAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.back = null;
    target.button = null;
  }
}
