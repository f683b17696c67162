/*
 * Assigns the about page's seven view fields from views found by id under a root view, and clears
 * them on unbind. The one-argument constructor takes the root from the activity window's decor
 * view, so the layout must already be set on the activity for the lookups to succeed.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  public AboutUsAct_ViewBinding(AboutUsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsAct_ViewBinding(AboutUsAct target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.app_id = Utils.findRequiredViewAsType(source, R.id.app_id, "field 'app_id'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.into_text = Utils.findRequiredViewAsType(source, R.id.into_text, "field 'into_text'", TextView.class);
  }

  /**
   * Reads and clears the stored target before touching its fields, so a repeated unbind throws
   * instead of running twice.
   */
  @Override
  public void unbind() {
    AboutUsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.title = null;
    target.app_id = null;
    target.text = null;
    target.url = null;
    target.back = null;
    target.into_text = null;
  }
}
