/*
 * Looks up NewComplaintAdviceAct's ten view fields by id and expected type, and assigns each onto
 * the activity; unbind sets each back to null. The one-argument constructor searches the activity
 * window's decor view, while the two-argument form searches any given root, so the binding also
 * works when a caller supplies the root. Binding fails at once if any id is absent or has the
 * wrong type. Unbind succeeds once and then throws.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class NewComplaintAdviceAct_ViewBinding implements Unbinder {
  private NewComplaintAdviceAct target;

  public NewComplaintAdviceAct_ViewBinding(NewComplaintAdviceAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewComplaintAdviceAct_ViewBinding(NewComplaintAdviceAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    // send is bound as a LinearLayout, so the layout must declare it as one or as a subclass, or
    // this lookup throws.
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", LinearLayout.class);
    target.comp_text = Utils.findRequiredViewAsType(source, R.id.comp_text, "field 'comp_text'", TextView.class);
    target.comp_text2 = Utils.findRequiredViewAsType(source, R.id.comp_text2, "field 'comp_text2'", TextView.class);
    target.comp_img = Utils.findRequiredViewAsType(source, R.id.comp_img, "field 'comp_img'", ImageView.class);
    // submit_button is bound as an ImageView, not a button type, so the layout's view with this id
    // must be an ImageView or a subclass.
    target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.edit_linear = Utils.findRequiredViewAsType(source, R.id.edit_linear, "field 'edit_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewComplaintAdviceAct target = this.target;
    // A null target means unbind already ran; calling it again throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the views so that the bound activity no longer refers to them.
    target.back = null;
    target.title = null;
    target.button = null;
    target.send = null;
    target.comp_text = null;
    target.comp_text2 = null;
    target.comp_img = null;
    target.submit_button = null;
    target.edit = null;
    target.edit_linear = null;
  }
}
