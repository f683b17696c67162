/*
 * Wires the eight view fields of InviteCodeAct to views found by id and sets them back to null on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType. That call receives the id, a
 * field description for its error messages and the expected view class, and returns the view
 * already cast to that class.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class InviteCodeAct_ViewBinding implements Unbinder {
  private InviteCodeAct target;

  /**
   * Delegates to the two-argument constructor with the window's decor view as the source, so it
   * works only after the activity's content view exists.
   */
  public InviteCodeAct_ViewBinding(InviteCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodeAct_ViewBinding(InviteCodeAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.address_img = Utils.findRequiredViewAsType(source, R.id.address_img, "field 'address_img'", ImageView.class);
    target.QR_code = Utils.findRequiredViewAsType(source, R.id.QR_code, "field 'QR_code'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.invite_type = Utils.findRequiredViewAsType(source, R.id.invite_type, "field 'invite_type'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCodeAct target = this.target;
    // The target is copied to a local and the field is nulled before any view is cleared, so a
    // second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbind has run.
    target.back = null;
    target.img = null;
    target.address_img = null;
    target.QR_code = null;
    target.title = null;
    target.address = null;
    target.button = null;
    target.invite_type = null;
  }
}
