/*
 * Attaches the views of the shared login layout to a PasswordLoginAct's fields and detaches them
 * again. It binds the same views as the code-login binder plus password, toast_code_phone_text and
 * forget_linear, so the layout must hold all of them. unbind clears the same fields.
 */
package com.example.yyq.ui.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.NullMenuEditText;

public class PasswordLoginAct_ViewBinding implements Unbinder {
  private PasswordLoginAct target;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public PasswordLoginAct_ViewBinding(PasswordLoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginAct_ViewBinding(PasswordLoginAct target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and the view to have the given class. If either
    // fails, the lookup fails and the quoted field name identifies the view.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", NullMenuEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.gainCode = Utils.findRequiredViewAsType(source, R.id.gain_code, "field 'gainCode'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.toast_code_phone_text = Utils.findRequiredViewAsType(source, R.id.toast_code_phone_text, "field 'toast_code_phone_text'", TextView.class);
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", TextView.class);
    target.read_button = Utils.findRequiredViewAsType(source, R.id.read_button, "field 'read_button'", ImageView.class);
    target.read_button2 = Utils.findRequiredViewAsType(source, R.id.read_button2, "field 'read_button2'", ImageView.class);
    target.read_text = Utils.findRequiredViewAsType(source, R.id.read_text, "field 'read_text'", TextView.class);
    target.app_id = Utils.findRequiredViewAsType(source, R.id.app_id, "field 'app_id'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wx'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    // forget_linear must be a LinearLayout; any other view type under this id fails the lookup.
    target.forget_linear = Utils.findRequiredViewAsType(source, R.id.forget_linear, "field 'forget_linear'", LinearLayout.class);
    target.type_login = Utils.findRequiredViewAsType(source, R.id.type_login, "field 'type_login'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordLoginAct target = this.target;
    // Calling unbind twice fails here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the views can be released even if the activity object is still
    // referenced.
    target.phone = null;
    target.code = null;
    target.password = null;
    target.gainCode = null;
    target.forgetPassword = null;
    target.toast_code_phone_text = null;
    target.login_button = null;
    target.read_button = null;
    target.read_button2 = null;
    target.read_text = null;
    target.app_id = null;
    target.wx = null;
    target.qq = null;
    target.forget_linear = null;
    target.type_login = null;
  }
}
