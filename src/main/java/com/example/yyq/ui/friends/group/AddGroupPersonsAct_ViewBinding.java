/*
 * Connects AddGroupPersonsAct's annotated view fields to its layout and releases them again. The
 * constructor finds each id in the source view, which is the decor view when none is given, and
 * fails if one is missing or has another type. unbind nulls every field and throws if it is called
 * a second time.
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

public class AddGroupPersonsAct_ViewBinding implements Unbinder {
  private AddGroupPersonsAct target;

  public AddGroupPersonsAct_ViewBinding(AddGroupPersonsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupPersonsAct_ViewBinding(AddGroupPersonsAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.seach = Utils.findRequiredViewAsType(source, R.id.seach, "field 'seach'", TextView.class);
    // The layout must hold an XRecyclerView under this id, because the lookup casts to that class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddGroupPersonsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit = null;
    target.number = null;
    target.seach = null;
    target.recyclerview = null;
  }
}
