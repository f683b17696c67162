/*
 * Binds ProcessIntroducedAct's view fields to layout views by resource id and nulls them on
 * unbind. The one-argument constructor searches from the window decor view, and a second unbind
 * throws IllegalStateException.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ProcessIntroducedAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProcessIntroducedAct target;

  public ProcessIntroducedAct_ViewBinding(ProcessIntroducedAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProcessIntroducedAct_ViewBinding(ProcessIntroducedAct target, View source) {
    this.target = target;

    // Fails when the id is missing or has a different type; the quoted field name is reported.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Target cleared before the fields so that a second call reaches the throw.
    ProcessIntroducedAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.back = null;
    target.title = null;
    target.text = null;
    target.linear = null;
  }
}
