/*
 * Fills RealNameAct's sixteen annotated view fields by looking up their ids in a source view, and
 * sets each one back to null in unbind. Field and id names do not always match: code_botton is
 * bound to R.id.code_bot. Every lookup is required, so a missing id or a view of the wrong class
 * throws while binding.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class RealNameAct_ViewBinding implements Unbinder {
  private RealNameAct target;

  public RealNameAct_ViewBinding(RealNameAct target) {
    // Uses the activity's window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAct_ViewBinding(RealNameAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.name_edit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'name_edit'", EditText.class);
    target.id_card_text = Utils.findRequiredViewAsType(source, R.id.id_card_text, "field 'id_card_text'", TextView.class);
    target.id_card_edit = Utils.findRequiredViewAsType(source, R.id.id_card_edit, "field 'id_card_edit'", EditText.class);
    // The field is named code_botton but the layout id is code_bot.
    target.code_botton = Utils.findRequiredViewAsType(source, R.id.code_bot, "field 'code_botton'", TextView.class);
    target.code_edit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'code_edit'", EditText.class);
    target.code_linear = Utils.findRequiredViewAsType(source, R.id.code_linear, "field 'code_linear'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
    // line1 is a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    RealNameAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are cleared.
    this.target = null;

    target.title = null;
    target.button = null;
    target.back = null;
    target.phone = null;
    target.name_text = null;
    target.name_edit = null;
    target.id_card_text = null;
    target.id_card_edit = null;
    target.code_botton = null;
    target.code_edit = null;
    target.code_linear = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.line1 = null;
  }
}
