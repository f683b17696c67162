/*
 * ButterKnife binder for FriendsInformationAct's seven view fields. The one-argument constructor
 * binds against the window's decor view, and the two-argument one against any given root. Each
 * lookup throws if a view id is missing or the view has another type. unbind may run only once: it
 * nulls target, then each field.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class FriendsInformationAct_ViewBinding implements Unbinder {
  private FriendsInformationAct target;

  public FriendsInformationAct_ViewBinding(FriendsInformationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsInformationAct_ViewBinding(FriendsInformationAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundImageView.class);
    target.sex_img = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sex_img'", ImageView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", TextView.class);
    // The name id is bound to the field nameed and the business id to businessed, matching the
    // @BindView annotations.
    target.nameed = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameed'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.businessed = Utils.findRequiredViewAsType(source, R.id.business, "field 'businessed'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsInformationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.head_img = null;
    target.sex_img = null;
    target.add_button = null;
    target.nameed = null;
    target.number = null;
    target.businessed = null;
  }
}
