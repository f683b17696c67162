/*
 * Binds MsgControlAct's single list field, recyclerview1, by id from the window's decor view or
 * from a given root, and nulls it on unbind. A second unbind throws.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class MsgControlAct_ViewBinding implements Unbinder {
  private MsgControlAct target;

  public MsgControlAct_ViewBinding(MsgControlAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgControlAct_ViewBinding(MsgControlAct target, View source) {
    this.target = target;

    // Throws if recyclerview1 is absent or is not an XRecyclerView.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgControlAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview1 = null;
  }
}
