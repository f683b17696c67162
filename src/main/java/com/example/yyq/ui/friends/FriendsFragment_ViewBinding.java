/*
 * ButterKnife binder that fills FriendsFragment's view fields from a layout root and clears them
 * again. The constructor looks up each view by its id and casts it to the field's type.
 * Utils.findRequiredViewAsType throws an exception naming the field if the id is missing or the
 * view has another type. unbind nulls target first, so a second call throws. It then nulls every
 * bound field so the fragment stops referencing the old views.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.sortrecyclerview.SideBar;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private FriendsFragment target;

  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.add_friends = Utils.findRequiredViewAsType(source, R.id.add_friends, "field 'add_friends'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.unread_number = Utils.findRequiredViewAsType(source, R.id.unread_number, "field 'unread_number'", TextView.class);
    target.unread_number2 = Utils.findRequiredViewAsType(source, R.id.unread_number2, "field 'unread_number2'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_friends = null;
    target.title = null;
    target.dialog = null;
    target.unread_number = null;
    target.unread_number2 = null;
    target.sideBar = null;
    target.recyclerview = null;
    target.one = null;
    target.two = null;
    target.three = null;
  }
}
