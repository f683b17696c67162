/*
 * Binds the back button, title, header button and list of MyGroupingAct to its fields, by default
 * from the activity window's decor view, and nulls them on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type throws, with the quoted field name in the message.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class MyGroupingAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and null afterwards marks the bindings as released.
   */
  private MyGroupingAct target;

  public MyGroupingAct_ViewBinding(MyGroupingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupingAct_ViewBinding(MyGroupingAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupingAct target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
  }
}
