/*
 * Connects the views of a FriendsMessageAct screen to its fields and clears them again. The
 * one-argument constructor takes the window's decor view as the root and passes it to the
 * two-argument constructor, which looks up each view by id and casts it to the field's type.
 * unbind may run only once after binding: it drops the stored target before nulling the fields, so
 * a second call throws.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class FriendsMessageAct_ViewBinding implements Unbinder {
  private FriendsMessageAct target;

  /**
   * The lookup starts from the decor view, so it finds only views already in the window; the
   * screen's content must be set before this runs.
   */
  public FriendsMessageAct_ViewBinding(FriendsMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendsMessageAct_ViewBinding(FriendsMessageAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the tree or the view is not of the given
    // class. The quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.into1 = Utils.findRequiredViewAsType(source, R.id.into1, "field 'into1'", LinearLayout.class);
    target.into2 = Utils.findRequiredViewAsType(source, R.id.into2, "field 'into2'", LinearLayout.class);
    target.send_chat = Utils.findRequiredViewAsType(source, R.id.send_chat, "field 'send_chat'", TextView.class);
    target.grouping = Utils.findRequiredViewAsType(source, R.id.grouping, "field 'grouping'", TextView.class);
    target.sex_img = Utils.findRequiredViewAsType(source, R.id.sex_img, "field 'sex_img'", ImageView.class);
    // The view with id head_img must be the app's RoundImageView or a subclass, or the cast check
    // fails at bind time.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.animals = Utils.findRequiredViewAsType(source, R.id.animals, "field 'animals'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.change_note = Utils.findRequiredViewAsType(source, R.id.change_note, "field 'change_note'", TextView.class);
  }

  @Override
  public void unbind() {
    FriendsMessageAct target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind reaches the null
    // check and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.button = null;
    target.into1 = null;
    target.into2 = null;
    target.send_chat = null;
    target.grouping = null;
    target.sex_img = null;
    target.head_img = null;
    target.name = null;
    target.nickName = null;
    target.number = null;
    target.animals = null;
    target.business = null;
    target.change_note = null;
  }
}
