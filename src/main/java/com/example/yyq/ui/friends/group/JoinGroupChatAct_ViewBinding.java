/*
 * Looks up the eight views of JoinGroupChatAct by id and stores them in its package-visible
 * fields. On unbind it drops the target and nulls each field. The one-argument constructor binds
 * against the activity window's decor view, so the layout must already be set when it runs. Each
 * lookup is required, so a missing id or a view of the wrong type throws, with the quoted field
 * name in the message.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class JoinGroupChatAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private JoinGroupChatAct target;

  public JoinGroupChatAct_ViewBinding(JoinGroupChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinGroupChatAct_ViewBinding(JoinGroupChatAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", EditText.class);
    target.synopsis_edit = Utils.findRequiredViewAsType(source, R.id.synopsis_edit, "field 'synopsis_edit'", EditText.class);
    target.add_linear = Utils.findRequiredViewAsType(source, R.id.add_linear, "field 'add_linear'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.group_head = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'group_head'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    JoinGroupChatAct target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.group_name = null;
    target.synopsis_edit = null;
    target.add_linear = null;
    target.number = null;
    target.group_head = null;
  }
}
