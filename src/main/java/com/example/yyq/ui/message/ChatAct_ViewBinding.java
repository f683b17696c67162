/*
 * Connects ChatAct's four @BindView fields to their views by id and releases them again on unbind.
 * The views are looked up under the window's decor view unless another root is given.
 */
package com.example.yyq.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ChatAct_ViewBinding implements Unbinder {
  private ChatAct target;

  public ChatAct_ViewBinding(ChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatAct_ViewBinding(ChatAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAct target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.button = null;
    target.img = null;
  }
}
