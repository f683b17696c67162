/*
 * Finds each of ApplyAddAct's bound views by id under a source view, stores it in the matching
 * field, and sets the fields back to null on unbind. When only the activity is passed, its
 * window's decor view is the search root.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ApplyAddAct_ViewBinding implements Unbinder {
  private ApplyAddAct target;

  public ApplyAddAct_ViewBinding(ApplyAddAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAddAct_ViewBinding(ApplyAddAct target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view is of another type, with the field name in
    // the message; both LinearLayouts are bound the same way.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.note_linear = Utils.findRequiredViewAsType(source, R.id.note_linear, "field 'note_linear'", LinearLayout.class);
    target.choice_linear = Utils.findRequiredViewAsType(source, R.id.choice_linear, "field 'choice_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAddAct target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.choice = null;
    target.note = null;
    target.edit = null;
    target.note_linear = null;
    target.choice_linear = null;
  }
}
