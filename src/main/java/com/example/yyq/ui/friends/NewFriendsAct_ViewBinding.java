/*
 * Connects the back, title, button and recycler views of NewFriendsAct to its fields from the
 * given root view. unbind nulls them once and throws if it is called again.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class NewFriendsAct_ViewBinding implements Unbinder {
  private NewFriendsAct target;

  /**
   * The decor view is used as the root, so the activity's content must be in place before this
   * constructor runs.
   */
  public NewFriendsAct_ViewBinding(NewFriendsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendsAct_ViewBinding(NewFriendsAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    // The recycler must be the library's XRecyclerView, because NewFriendsAct calls its refresh,
    // no-more and divider methods.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewFriendsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
  }
}
