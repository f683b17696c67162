/*
 * Binds ChangeNoteAct's back, title, button and edit fields to the views with those ids under the
 * source view, defaulting to the activity's window decor view, and clears them on unbind.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class ChangeNoteAct_ViewBinding implements Unbinder {
  private ChangeNoteAct target;

  public ChangeNoteAct_ViewBinding(ChangeNoteAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNoteAct_ViewBinding(ChangeNoteAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeNoteAct target = this.target;
    // The first unbind nulls target, so a second call throws; after unbind the activity's view
    // fields are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit = null;
  }
}
