/*
 * Connects the thirteen view fields of ApproveAct to their layout views, and sets them back to
 * null on unbind. Every lookup must succeed, so construction has to happen after the layout is
 * inflated.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class ApproveAct_ViewBinding implements Unbinder {
  private ApproveAct target;

  /**
   * Uses the window's decor view as the search root, which covers the activity's whole view tree.
   */
  public ApproveAct_ViewBinding(ApproveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApproveAct_ViewBinding(ApproveAct target, View source) {
    this.target = target;

    // If an id is missing or the view has another class, this throws, and the message includes the
    // quoted field name.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind can run only once: copying target and then clearing it means a second call finds null
    // and throws IllegalStateException.
    ApproveAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so callbacks that touch these views later will see
    // null.
    target.back = null;
    target.title = null;
    target.left = null;
    target.right = null;
    target.head = null;
    target.name = null;
    target.address = null;
    target.type = null;
    target.sex = null;
    target.age = null;
    target.industry = null;
    target.text1 = null;
    target.text2 = null;
  }
}
