/*
 * Connects PassOrNotAct's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls every field it set, so the activity no longer holds those views.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class PassOrNotAct_ViewBinding implements Unbinder {
  private PassOrNotAct target;

  /**
   * Uses the window's decor view as the source, so it works only after the activity's content view
   * is in place.
   */
  public PassOrNotAct_ViewBinding(PassOrNotAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassOrNotAct_ViewBinding(PassOrNotAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a layout change that drops one of these ids fails here at bind time.
    target.nopass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'nopass'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.sex_img = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sex_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.animals = Utils.findRequiredViewAsType(source, R.id.animals, "field 'animals'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.send_chat = Utils.findRequiredViewAsType(source, R.id.send_chat, "field 'send_chat'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PassOrNotAct target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nopass = null;
    target.pass = null;
    target.back = null;
    target.head_img = null;
    target.sex_img = null;
    target.name = null;
    target.nickName = null;
    target.number = null;
    target.animals = null;
    target.business = null;
    target.send_chat = null;
    target.linear = null;
  }
}
