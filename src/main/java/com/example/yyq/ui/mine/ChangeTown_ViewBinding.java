/*
 * Fills ChangeTown's four view fields by id and clears them again. The one-argument constructor
 * searches the activity's decor view, and findRequiredViewAsType uses the quoted field name in its
 * error when an id is missing or the view has the wrong type.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ChangeTown_ViewBinding implements Unbinder {
  private ChangeTown target;

  public ChangeTown_ViewBinding(ChangeTown target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTown_ViewBinding(ChangeTown target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  /**
   * target is cleared first, so a second unbind throws instead of touching the fields again.
   */
  @Override
  public void unbind() {
    ChangeTown target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.recyclerview = null;
  }
}
