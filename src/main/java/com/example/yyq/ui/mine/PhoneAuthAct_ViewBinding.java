/*
 * Fills PhoneAuthAct's eight annotated view fields by looking up their ids in a source view, and
 * sets them all back to null in unbind. The one-argument constructor takes the activity's own
 * window as the source.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class PhoneAuthAct_ViewBinding implements Unbinder {
  private PhoneAuthAct target;

  public PhoneAuthAct_ViewBinding(PhoneAuthAct target) {
    // Searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAuthAct_ViewBinding(PhoneAuthAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so a layout without any of these ids fails here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_new_password = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_new_password'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneAuthAct target = this.target;
    // Unbinding is allowed only once; a second call throws because target was cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target reference before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit_code = null;
    target.edit_phone = null;
    target.edit_password = null;
    target.edit_new_password = null;
    target.code = null;
  }
}
