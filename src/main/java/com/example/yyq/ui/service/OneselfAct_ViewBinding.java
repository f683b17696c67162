/*
 * Connects OneselfAct's twelve view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view; the two-argument one searches any
 * root passed in. findRequiredViewAsType throws when a view id is missing or the view is not of
 * the field's type, so layout ids and field types must stay in step. unbind nulls every field and
 * may run only once.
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

public class OneselfAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  private OneselfAct target;

  public OneselfAct_ViewBinding(OneselfAct target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OneselfAct_ViewBinding(OneselfAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", LinearLayout.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OneselfAct target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.image = null;
    target.title = null;
    target.button = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.edit = null;
    target.time1 = null;
    target.time2 = null;
  }
}
