/*
 * Connects ComplaintAdviceAct's five view fields to views with matching ids, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument form searches whatever root it is given.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ComplaintAdviceAct_ViewBinding implements Unbinder {
  private ComplaintAdviceAct target;

  public ComplaintAdviceAct_ViewBinding(ComplaintAdviceAct target) {
    // The decor view covers the whole window, so the activity's content must already be in it when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintAdviceAct_ViewBinding(ComplaintAdviceAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplaintAdviceAct target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.back = null;
    target.title = null;
    target.button = null;
    target.img = null;
    target.recyclerview = null;
  }
}
