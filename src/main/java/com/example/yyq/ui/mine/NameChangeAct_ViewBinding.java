/*
 * Looks up the back arrow, title, save button and edit box by id and stores them on NameChangeAct;
 * unbind nulls these fields. The constructor must run first, and unbind may run only once.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class NameChangeAct_ViewBinding implements Unbinder {
  private NameChangeAct target;

  public NameChangeAct_ViewBinding(NameChangeAct target) {
    // With no source given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NameChangeAct_ViewBinding(NameChangeAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  public void unbind() {
    NameChangeAct target = this.target;
    // Because the target is cleared right after this check, a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.edit = null;
  }
}
