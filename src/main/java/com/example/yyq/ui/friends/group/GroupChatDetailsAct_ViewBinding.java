/*
 * Binds each view of GroupChatDetailsAct to its field by id, and nulls every field on unbind. For
 * each view, findRequiredViewAsType checks that it exists and casts it to the field's type.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class GroupChatDetailsAct_ViewBinding implements Unbinder {
  private GroupChatDetailsAct target;

  /**
   * Looks the views up in the window's decor view, so the activity's layout must already be set.
   */
  public GroupChatDetailsAct_ViewBinding(GroupChatDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id bound here must exist in the layout with the listed type; the quoted string names the
   * field in the error raised when one is absent. The five avatar slots, img1 to img5, and
   * head_img are RoundImageView.
   */
  public GroupChatDetailsAct_ViewBinding(GroupChatDetailsAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RoundImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", RoundImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", RoundImageView.class);
    target.into = Utils.findRequiredViewAsType(source, R.id.into, "field 'into'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.group_number = Utils.findRequiredViewAsType(source, R.id.group_number, "field 'group_number'", TextView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.join, "field 'join'", TextView.class);
    target.multi = Utils.findRequiredViewAsType(source, R.id.multi, "field 'multi'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatDetailsAct target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field removes this binding's references to the views from the activity.
    target.back = null;
    target.button = null;
    target.img = null;
    target.head_img = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.into = null;
    target.name = null;
    target.number = null;
    target.synopsis = null;
    target.group_number = null;
    target.join = null;
    target.multi = null;
  }
}
