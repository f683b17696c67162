/*
 * Connects the twelve view fields of AddBehalfAct to their layout views, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window, while the
 * two-argument one searches any root it is given. The layout must already be inflated under that
 * root before construction.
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
import com.example.yyq.view.RoundImageView;
import com.example.yyq.view.SlideButton;

public class AddBehalfAct_ViewBinding implements Unbinder {
  private AddBehalfAct target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AddBehalfAct_ViewBinding(AddBehalfAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBehalfAct_ViewBinding(AddBehalfAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted text names
    // the field in that error.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.slide2 = Utils.findRequiredViewAsType(source, R.id.slide2, "field 'slide2'", SlideButton.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    target.sex_linear = Utils.findRequiredViewAsType(source, R.id.sex_linear, "field 'sex_linear'", LinearLayout.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBehalfAct target = this.target;
    // unbind can run only once: target is cleared just below, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views while the activity object stays alive. Any
    // later use of them sees null.
    target.button = null;
    target.title = null;
    target.slide2 = null;
    target.text2 = null;
    target.back = null;
    target.linear1 = null;
    target.linear2 = null;
    target.head = null;
    target.edit1 = null;
    target.edit2 = null;
    target.sex_linear = null;
    target.sex = null;
  }
}
