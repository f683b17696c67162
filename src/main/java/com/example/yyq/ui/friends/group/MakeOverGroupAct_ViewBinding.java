/*
 * Binds the back button, title and member list of MakeOverGroupAct from a view tree, by default
 * the window's decor view, and nulls them again on unbind. A missing id or a view of the wrong
 * type throws, with the field name in the message.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class MakeOverGroupAct_ViewBinding implements Unbinder {
  private MakeOverGroupAct target;

  public MakeOverGroupAct_ViewBinding(MakeOverGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeOverGroupAct_ViewBinding(MakeOverGroupAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MakeOverGroupAct target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
  }
}
