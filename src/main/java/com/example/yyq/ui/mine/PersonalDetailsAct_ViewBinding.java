/*
 * Looks up fourteen views of PersonalDetailsAct by id and stores them in its fields, then clears
 * those fields in unbind. Unlike OwnerAct's binding it wires no click handlers; the activity sets
 * its own listeners in setListener.
 */
package com.example.yyq.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class PersonalDetailsAct_ViewBinding implements Unbinder {
  private PersonalDetailsAct target;

  @UiThread
  public PersonalDetailsAct_ViewBinding(PersonalDetailsAct target) {
    // Binds against the window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailsAct_ViewBinding(PersonalDetailsAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type, so a layout missing any of these views fails at bind time rather than later. The field
    // backing is bound to R.id.back.
    target.backing = Utils.findRequiredViewAsType(source, R.id.back, "field 'backing'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.id_animals = Utils.findRequiredViewAsType(source, R.id.id_animals, "field 'id_animals'", TextView.class);
    target.animals_null = Utils.findRequiredViewAsType(source, R.id.animals_null, "field 'animals_null'", TextView.class);
    target.id_pet_name = Utils.findRequiredViewAsType(source, R.id.id_pet_name, "field 'id_pet_name'", TextView.class);
    target.id_pet_name_edit = Utils.findRequiredViewAsType(source, R.id.id_pet_name_edit, "field 'id_pet_name_edit'", EditText.class);
    target.id_sex = Utils.findRequiredViewAsType(source, R.id.id_sex, "field 'id_sex'", TextView.class);
    target.sex_null = Utils.findRequiredViewAsType(source, R.id.sex_null, "field 'sex_null'", TextView.class);
    target.id_num = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'id_num'", TextView.class);
    target.id_business = Utils.findRequiredViewAsType(source, R.id.id_business, "field 'id_business'", TextView.class);
    target.business_null = Utils.findRequiredViewAsType(source, R.id.business_null, "field 'business_null'", TextView.class);
    target.into_qrcode = Utils.findRequiredViewAsType(source, R.id.into_qrcode, "field 'into_qrcode'", LinearLayout.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsAct target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views after unbinding.
    target.backing = null;
    target.title = null;
    target.button = null;
    target.id_animals = null;
    target.animals_null = null;
    target.id_pet_name = null;
    target.id_pet_name_edit = null;
    target.id_sex = null;
    target.sex_null = null;
    target.id_num = null;
    target.id_business = null;
    target.business_null = null;
    target.into_qrcode = null;
    target.head_img = null;
  }
}
