/*
 * Binds eight of TheAuthAct's view fields from its layout and clears them again on unbind. Each
 * lookup requires the id to exist with the stated type; otherwise construction fails with an error
 * naming the field.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class TheAuthAct_ViewBinding implements Unbinder {
  private TheAuthAct target;

  /**
   * Uses the activity's decor view as the root, so setContentView must have run before this
   * binding is built.
   */
  public TheAuthAct_ViewBinding(TheAuthAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheAuthAct_ViewBinding(TheAuthAct target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the view is missing or has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_id = Utils.findRequiredViewAsType(source, R.id.edit_id, "field 'edit_id'", EditText.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", ImageView.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
  }

  /**
   * Nulls the fields so the activity stops holding the views; a second call finds target already
   * null and throws.
   */
  @Override
  public void unbind() {
    TheAuthAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit_name = null;
    target.edit_id = null;
    target.choice = null;
    target.edit_password = null;
    target.edit_new_password = null;
  }
}
