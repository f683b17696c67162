/*
 * Binds ChoiceGroupingAct's back button, title and recycler view by id, and clears them on unbind.
 * Lookups are required and typed, so a missing or differently typed view fails during binding. A
 * second unbind call throws IllegalStateException because the target is dropped first.
 */
package com.example.yyq.ui.friends.grouping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ChoiceGroupingAct_ViewBinding implements Unbinder {
  private ChoiceGroupingAct target;

  public ChoiceGroupingAct_ViewBinding(ChoiceGroupingAct target) {
    // Uses the activity window's root view as the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceGroupingAct_ViewBinding(ChoiceGroupingAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceGroupingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
  }
}
