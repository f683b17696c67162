/*
 * Binds the screen's views into BehalfDetailsAty's fields and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under the source view
 * and stores it in the matching field. Each lookup is a required one, so a missing view or one of
 * the wrong type throws at bind time instead of leaving a null field. unbind() sets the same
 * fields back to null and may run only once per binding.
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

public class BehalfDetailsAty_ViewBinding implements Unbinder {
  private BehalfDetailsAty target;

  public BehalfDetailsAty_ViewBinding(BehalfDetailsAty target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public BehalfDetailsAty_ViewBinding(BehalfDetailsAty target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    // line1 and line2 are bound as plain Views with no cast, so any view type with these ids is
    // accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.industry_title = Utils.findRequiredViewAsType(source, R.id.industry_title, "field 'industry_title'", TextView.class);
    target.phone_linear = Utils.findRequiredViewAsType(source, R.id.phone_linear, "field 'phone_linear'", LinearLayout.class);
    target.age_linear = Utils.findRequiredViewAsType(source, R.id.age_linear, "field 'age_linear'", LinearLayout.class);
    target.address_linear = Utils.findRequiredViewAsType(source, R.id.address_linear, "field 'address_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BehalfDetailsAty target = this.target;
    // A second unbind() throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity even if a
    // later line fails.
    this.target = null;

    target.back = null;
    target.title = null;
    target.linear1 = null;
    target.line1 = null;
    target.linear2 = null;
    target.head = null;
    target.name = null;
    target.type = null;
    target.address = null;
    target.phone = null;
    target.sex = null;
    target.age = null;
    target.industry = null;
    target.text1 = null;
    target.text2 = null;
    target.line2 = null;
    target.industry_title = null;
    target.phone_linear = null;
    target.age_linear = null;
    target.address_linear = null;
  }
}
