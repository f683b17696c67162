/*
 * Connects TransactionRecordAct's five view fields to views found under a root view and clears
 * them again in unbind. Without an explicit root it uses the activity window's decor view.
 * findRequiredViewAsType throws, naming the field, if an id is absent or the view is of the wrong
 * class, so the layout must contain all five ids with these types.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class TransactionRecordAct_ViewBinding implements Unbinder {
  private TransactionRecordAct target;

  public TransactionRecordAct_ViewBinding(TransactionRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordAct_ViewBinding(TransactionRecordAct target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordAct target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references.
    target.recyclerview = null;
    target.back = null;
    target.title = null;
    target.button = null;
    target.img = null;
  }
}
