/*
 * Binds the thirteen views of the join application detail screen into the activity's fields by
 * resource id and clears them again on unbind. The lookups run in the constructor, so the layout
 * must already be set. Each lookup throws if its id is missing or its view has another type.
 */
package com.example.yyq.ui.friends.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class GroupPassOrNotAct_ViewBinding implements Unbinder {
  private GroupPassOrNotAct target;

  @UiThread
  public GroupPassOrNotAct_ViewBinding(GroupPassOrNotAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPassOrNotAct_ViewBinding(GroupPassOrNotAct target, View source) {
    // The reference is kept until unbind so that the same fields can be cleared later.
    this.target = target;

    // The order of these lookups does not matter, because each one reads only its own id.
    target.nopass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'nopass'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", TextView.class);
    target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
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
  @CallSuper
  public void unbind() {
    GroupPassOrNotAct target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the activity no longer holds references to these views.
    target.nopass = null;
    target.pass = null;
    target.apply = null;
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
