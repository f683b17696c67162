/*
 * Connects AddFriendsAct's view fields to the views in its layout. The constructor looks each view
 * up by id under the source view and assigns it, and unbind clears them all. The one-argument
 * constructor searches the activity window's decor view. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class AddFriendsAct_ViewBinding implements Unbinder {
  private AddFriendsAct target;

  public AddFriendsAct_ViewBinding(AddFriendsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsAct_ViewBinding(AddFriendsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_new_friends, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddFriendsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.seach = null;
    target.edit = null;
    target.recyclerview = null;
  }
}
