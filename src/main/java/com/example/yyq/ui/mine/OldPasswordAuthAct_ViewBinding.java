/*
 * Looks up the back arrow, title, confirm button and the three password fields by id and stores
 * them on OldPasswordAuthAct; unbind nulls all six. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class OldPasswordAuthAct_ViewBinding implements Unbinder {
  private OldPasswordAuthAct target;

  public OldPasswordAuthAct_ViewBinding(OldPasswordAuthAct target) {
    // The single-argument form binds against the activity's decor view, so all of its views are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public OldPasswordAuthAct_ViewBinding(OldPasswordAuthAct target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field name,
    // which names the field that failed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
  }

  @Override
  public void unbind() {
    OldPasswordAuthAct target = this.target;
    // Clearing the target after this check means that a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.old_password = null;
    target.new_password = null;
    target.password = null;
  }
}
