/*
 * Binds ManagementGroupingAct's back button, title, button, recycler view and add-group row by id,
 * and clears them on unbind. Each lookup is required and checked against the given view class, so
 * a layout missing one of these ids fails when binding rather than on first use. unbind drops the
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.example.yyq.ui.friends.grouping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ManagementGroupingAct_ViewBinding implements Unbinder {
  private ManagementGroupingAct target;

  public ManagementGroupingAct_ViewBinding(ManagementGroupingAct target) {
    // Looks the views up in the activity window's decor view, which covers the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManagementGroupingAct_ViewBinding(ManagementGroupingAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    // add_grouping must be a LinearLayout in the layout, since the type is checked here.
    target.add_grouping = Utils.findRequiredViewAsType(source, R.id.add_grouping, "field 'add_grouping'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagementGroupingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
    target.add_grouping = null;
  }
}
