/*
 * Binds MsgTypeAct's back, title and recyclerview fields by id, from the activity window's decor
 * view or from a supplied root view, and sets them back to null on unbind.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class MsgTypeAct_ViewBinding implements Unbinder {
  private MsgTypeAct target;

  public MsgTypeAct_ViewBinding(MsgTypeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgTypeAct_ViewBinding(MsgTypeAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has an incompatible type, so the
    // searched layout must contain all three.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgTypeAct target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
  }
}
