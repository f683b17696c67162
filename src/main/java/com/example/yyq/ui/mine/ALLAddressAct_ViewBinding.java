/*
 * Connects the address-editing screen's seven view fields to views looked up by id, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * lookup root. Each lookup requires a view with that id and of the given type, and fails
 * otherwise.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ALLAddressAct_ViewBinding implements Unbinder {
  private ALLAddressAct target;

  public ALLAddressAct_ViewBinding(ALLAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ALLAddressAct_ViewBinding(ALLAddressAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
  }

  /**
   * Nulls the stored target first so that a second call hits the check and throws
   * IllegalStateException, then drops every view reference so the activity no longer holds them.
   */
  @Override
  public void unbind() {
    ALLAddressAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit1 = null;
    target.edit2 = null;
    target.edit3 = null;
    target.edit4 = null;
  }
}
