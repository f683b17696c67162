/*
 * Binds twenty views of an IWantToRunAct into the activity's fields and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. The two-argument form searches a given view. All lookups happen in the
 * constructor and fail fast when an id is missing or has the wrong view type.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class IWantToRunAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private IWantToRunAct target;

  public IWantToRunAct_ViewBinding(IWantToRunAct target) {
    // The decor view is the whole window tree, so ids are searched across the entire activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public IWantToRunAct_ViewBinding(IWantToRunAct target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view is not the stated class. The quoted name
    // only labels the error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    // edit1, edit2 and age_edit must be EditText views, because the activity reads their typed
    // text.
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.age_edit = Utils.findRequiredViewAsType(source, R.id.age_edit, "field 'age_edit'", EditText.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.hor4 = Utils.findRequiredViewAsType(source, R.id.hor4, "field 'hor4'", LinearLayout.class);
    target.hor3 = Utils.findRequiredViewAsType(source, R.id.hor3, "field 'hor3'", LinearLayout.class);
    target.hor2 = Utils.findRequiredViewAsType(source, R.id.hor2, "field 'hor2'", LinearLayout.class);
    target.hor1 = Utils.findRequiredViewAsType(source, R.id.hor1, "field 'hor1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IWantToRunAct target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them after unbind
    // gets null.
    target.back = null;
    target.title = null;
    target.button = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.name = null;
    target.id_card = null;
    target.sex = null;
    target.age = null;
    target.industry = null;
    target.edit1 = null;
    target.edit2 = null;
    target.age_edit = null;
    target.linear = null;
    target.hor4 = null;
    target.hor3 = null;
    target.hor2 = null;
    target.hor1 = null;
  }
}
