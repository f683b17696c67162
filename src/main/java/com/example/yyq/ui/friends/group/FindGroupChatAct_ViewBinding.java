/*
 * Binds the views of FindGroupChatAct to its fields by id, and clears those fields again on
 * unbind.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class FindGroupChatAct_ViewBinding implements Unbinder {
  private FindGroupChatAct target;

  /**
   * With no view given, the lookup runs over the activity window's decor view, so the layout must
   * already be set.
   */
  public FindGroupChatAct_ViewBinding(FindGroupChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup checks that the id exists and casts the view to the field's type. The quoted
   * string names the field in the error.
   */
  public FindGroupChatAct_ViewBinding(FindGroupChatAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FindGroupChatAct target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.seach = null;
    target.edit = null;
    target.recyclerview = null;
  }
}
