/*
 * Binds InviteAct's five view fields to views found by id in a layout and clears them again on
 * unbind. Each lookup passes Utils.findRequiredViewAsType the id, a field description for its
 * messages, and the class the view is cast to.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class InviteAct_ViewBinding implements Unbinder {
  private InviteAct target;

  /**
   * With no source view given, lookups run against the activity window's decor view, so the layout
   * must already be set.
   */
  public InviteAct_ViewBinding(InviteAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteAct_ViewBinding(InviteAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteAct target = this.target;
    // Works once: target is nulled before the fields are cleared, so a second call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
  }
}
