/*
 * Looks up the six view fields of the region-selection page by id under a root view, and releases
 * them on unbind. The labels are bound as TextView, which matches the setText and getText calls
 * the activity makes on them.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddAddressHomeAct_ViewBinding implements Unbinder {
  private AddAddressHomeAct target;

  public AddAddressHomeAct_ViewBinding(AddAddressHomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that is searched; the one-argument constructor passes the activity's decor
   * view.
   */
  public AddAddressHomeAct_ViewBinding(AddAddressHomeAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.provinces = Utils.findRequiredViewAsType(source, R.id.provinces, "field 'provinces'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.county = Utils.findRequiredViewAsType(source, R.id.county, "field 'county'", TextView.class);
  }

  @Override
  public void unbind() {
    AddAddressHomeAct target = this.target;
    // Throws if unbind has already run, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
    target.back = null;
    target.provinces = null;
    target.city = null;
    target.county = null;
  }
}
