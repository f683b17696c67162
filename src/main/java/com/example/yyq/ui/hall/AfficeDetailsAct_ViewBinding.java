/*
 * Binds the view fields of AfficeDetailsAct to views found by id, and later clears them. The
 * one-argument constructor searches from the activity window's decor view and hands off to the
 * two-argument constructor, which does each required, type-checked lookup. unbind drops both the
 * target and every bound field, and it can run only once per binding.
 */
package com.example.yyq.ui.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AfficeDetailsAct_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null value marks the bindings as already cleared.
   */
  private AfficeDetailsAct target;

  public AfficeDetailsAct_ViewBinding(AfficeDetailsAct target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found. The content view must already be set, otherwise these lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AfficeDetailsAct_ViewBinding(AfficeDetailsAct target, View source) {
    this.target = target;

    // The quoted field description is only used in the error that is raised when the id is missing
    // or the view is not the expected type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.newtitle = Utils.findRequiredViewAsType(source, R.id.newtitle, "field 'newtitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text8, "field 'text8'", TextView.class);
  }

  @Override
  public void unbind() {
    AfficeDetailsAct target = this.target;
    // A second call to unbind throws instead of running silently, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding on to views after the bindings are
    // released.
    target.back = null;
    target.title = null;
    target.newtitle = null;
    target.text = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.text8 = null;
  }
}
