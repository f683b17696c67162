/*
 * Binds each view field of PersonalMsgAct to the layout view with the matching resource id and
 * clears those fields on unbind. The one-argument constructor searches from the activity's window
 * decor view; the two-argument constructor does the lookups against any given root. A binding can
 * be unbound only once, since a second unbind throws IllegalStateException.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class PersonalMsgAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have been cleared.
   */
  private PersonalMsgAct target;

  public PersonalMsgAct_ViewBinding(PersonalMsgAct target) {
    // Delegates with the decor view so lookups cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalMsgAct_ViewBinding(PersonalMsgAct target, View source) {
    this.target = target;

    // Each lookup fails when no view of the stated type has that id; the quoted field name
    // identifies the failing view in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.vote = Utils.findRequiredViewAsType(source, R.id.vote, "field 'vote'", LinearLayout.class);
    target.vote2 = Utils.findRequiredViewAsType(source, R.id.vote2, "field 'vote2'", LinearLayout.class);
    target.vote_nums = Utils.findRequiredViewAsType(source, R.id.vote_nums, "field 'vote_nums'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target reference first makes a repeated unbind hit the null check.
    PersonalMsgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references after unbinding.
    target.back = null;
    target.title = null;
    target.head = null;
    target.name = null;
    target.address = null;
    target.sex = null;
    target.age = null;
    target.industry = null;
    target.text1 = null;
    target.text2 = null;
    target.vote = null;
    target.vote2 = null;
    target.vote_nums = null;
  }
}
