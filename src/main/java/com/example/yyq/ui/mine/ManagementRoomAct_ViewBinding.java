/*
 * Connects ManagementRoomAct's annotated view fields to views in a source hierarchy by id and
 * clears them again on unbind. The constructor looks up every field by id, and unbind sets them
 * all to null. A binding can be unbound only once.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.SlideButton;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ManagementRoomAct_ViewBinding implements Unbinder {
  private ManagementRoomAct target;

  /**
   * Uses the activity window's decor view as the root to search, so the content layout must
   * already be set.
   */
  public ManagementRoomAct_ViewBinding(ManagementRoomAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Holds the activity so unbind can clear the same fields later.
   */
  public ManagementRoomAct_ViewBinding(ManagementRoomAct target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.slide1 = Utils.findRequiredViewAsType(source, R.id.slide_1, "field 'slide1'", SlideButton.class);
    target.slide2 = Utils.findRequiredViewAsType(source, R.id.slide_2, "field 'slide2'", SlideButton.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.framily_linear = Utils.findRequiredViewAsType(source, R.id.framily_linear, "field 'framily_linear'", LinearLayout.class);
    target.tenant_linear = Utils.findRequiredViewAsType(source, R.id.tenant_linear, "field 'tenant_linear'", LinearLayout.class);
    target.linear0 = Utils.findRequiredViewAsType(source, R.id.linear0, "field 'linear0'", LinearLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.linear333 = Utils.findRequiredViewAsType(source, R.id.linear333, "field 'linear333'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.adrress = Utils.findRequiredViewAsType(source, R.id.adrress, "field 'adrress'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    // line is declared as a plain View, so no type check or cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerview_framily = Utils.findRequiredViewAsType(source, R.id.recyclerview_framily, "field 'recyclerview_framily'", XRecyclerView.class);
    target.recyclerview_tenant = Utils.findRequiredViewAsType(source, R.id.recyclerview_tenant, "field 'recyclerview_tenant'", XRecyclerView.class);
  }

  /**
   * Clears target before nulling the fields, so a second unbind hits the null check and throws
   * instead of running twice.
   */
  @Override
  public void unbind() {
    ManagementRoomAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slide1 = null;
    target.slide2 = null;
    target.linear1 = null;
    target.framily_linear = null;
    target.tenant_linear = null;
    target.linear0 = null;
    target.linear = null;
    target.linear333 = null;
    target.back = null;
    target.title = null;
    target.adrress = null;
    target.num1 = null;
    target.num2 = null;
    target.line = null;
    target.recyclerview_framily = null;
    target.recyclerview_tenant = null;
  }
}
