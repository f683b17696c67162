/*
 * Looks up the nine views that WorkGroupFrag marks with BindView inside a root view supplied by
 * the caller, stores them in its fields, and sets them to null again on unbind. ButterKnife's
 * findRequiredViewAsType throws an exception naming the field if an id is absent or the widget
 * class differs. The fragment's layout must therefore carry every id with the listed type.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class WorkGroupFrag_ViewBinding implements Unbinder {
  private WorkGroupFrag target;

  /**
   * Only a root-view constructor exists, so the caller must pass the inflated fragment view.
   */
  public WorkGroupFrag_ViewBinding(WorkGroupFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.text_3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text_3'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkGroupFrag target = this.target;
    // Calling unbind a second time throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.complete = null;
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.linear = null;
  }
}
