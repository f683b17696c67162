/*
 * Binds the views of UnMyGroupDetailsAct by id into its fields and clears them again. The
 * one-argument constructor looks views up in the activity window's decor view, while the
 * two-argument one takes any source view. Each lookup is required and typed, so a missing id or a
 * view of another class fails at bind time rather than on first use. unbind drops the target
 * reference before clearing the fields, so a second call throws IllegalStateException.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class UnMyGroupDetailsAct_ViewBinding implements Unbinder {
  private UnMyGroupDetailsAct target;

  public UnMyGroupDetailsAct_ViewBinding(UnMyGroupDetailsAct target) {
    // Delegates with the window's root view so all fourteen fields are found anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnMyGroupDetailsAct_ViewBinding(UnMyGroupDetailsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted field name appears in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.into = Utils.findRequiredViewAsType(source, R.id.into, "field 'into'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.multi = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multi'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.group_number = Utils.findRequiredViewAsType(source, R.id.group_number, "field 'group_number'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and then nulls the field, so the null check catches any repeat
    // call.
    UnMyGroupDetailsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head_img = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.into = null;
    target.name = null;
    target.multi = null;
    target.number = null;
    target.synopsis = null;
    target.group_number = null;
    target.join = null;
  }
}
