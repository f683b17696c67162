/*
 * Binds SystemChatAct's four view fields by id, either from the decor view or from a supplied root
 * view, and nulls them on unbind. Each required lookup throws when an id is absent or has the
 * wrong view type, so a layout change that drops one of these ids fails at bind time and not
 * later.
 */
package com.example.yyq.RongYun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class SystemChatAct_ViewBinding implements Unbinder {
  private SystemChatAct target;

  public SystemChatAct_ViewBinding(SystemChatAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemChatAct_ViewBinding(SystemChatAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SystemChatAct target = this.target;
    // The first unbind nulls target, so any later call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.back = null;
    target.img = null;
  }
}
