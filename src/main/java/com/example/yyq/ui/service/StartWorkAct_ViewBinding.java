/*
 * Looks up ten views of a StartWorkAct, stores them in its fields, and clears them again on
 * unbind. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an exception
 * naming the field if the id is missing or the view has a different type. The layout must
 * therefore hold every id with the matching widget class.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class StartWorkAct_ViewBinding implements Unbinder {
  private StartWorkAct target;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  public StartWorkAct_ViewBinding(StartWorkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartWorkAct_ViewBinding(StartWorkAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", EditText.class);
    target.edit_4 = Utils.findRequiredViewAsType(source, R.id.edit_4, "field 'edit_4'", EditText.class);
  }

  @Override
  public void unbind() {
    StartWorkAct target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img2 = null;
    target.img1 = null;
    target.title = null;
    target.button = null;
    target.name = null;
    target.id_card = null;
    target.age = null;
    target.sex = null;
    target.edit_4 = null;
  }
}
