/*
 * Looks up the seven views of the phone change screen by id and stores them on NewPhoneAct; unbind
 * clears them. Both the phone label and the phone1 field are bound, even though the activity hides
 * the label, so the layout must contain both ids.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class NewPhoneAct_ViewBinding implements Unbinder {
  private NewPhoneAct target;

  public NewPhoneAct_ViewBinding(NewPhoneAct target) {
    // Without an explicit source, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPhoneAct_ViewBinding(NewPhoneAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class does not match the declared
    // type, so a layout change fails at binding time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.phone1, "field 'phone1'", EditText.class);
    target.get_code_edit = Utils.findRequiredViewAsType(source, R.id.get_code_edit, "field 'get_code_edit'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPhoneAct target = this.target;
    // The target is nulled just after this check, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.button = null;
    target.phone = null;
    target.phone1 = null;
    target.get_code_edit = null;
    target.code = null;
  }
}
