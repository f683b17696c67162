/*
 * Attaches the views of a LoginAct layout to the activity's fields and detaches them again. Each
 * field is looked up by id in a source view, and unbind clears the same set of fields.
 */
package com.example.yyq.ui.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.NullMenuEditText;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Uses the window's decor view as the source, so the layout must already be set on the activity.
   */
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAct_ViewBinding(LoginAct target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type. Otherwise it
    // fails, and the quoted field name appears in the error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", NullMenuEditText.class);
    target.gainCode = Utils.findRequiredViewAsType(source, R.id.gain_code, "field 'gainCode'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    target.app_id = Utils.findRequiredViewAsType(source, R.id.app_id, "field 'app_id'", TextView.class);
    target.wx = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wx'", ImageView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", ImageView.class);
    target.type_login = Utils.findRequiredViewAsType(source, R.id.type_login, "field 'type_login'", TextView.class);
    target.login_button = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'login_button'", TextView.class);
    target.read_button = Utils.findRequiredViewAsType(source, R.id.read_button, "field 'read_button'", ImageView.class);
    target.read_button2 = Utils.findRequiredViewAsType(source, R.id.read_button2, "field 'read_button2'", ImageView.class);
    target.read_text = Utils.findRequiredViewAsType(source, R.id.read_text, "field 'read_text'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // A second unbind fails here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still held.
    target.phone = null;
    target.code = null;
    target.gainCode = null;
    target.forgetPassword = null;
    target.app_id = null;
    target.wx = null;
    target.qq = null;
    target.type_login = null;
    target.login_button = null;
    target.read_button = null;
    target.read_button2 = null;
    target.read_text = null;
  }
}
