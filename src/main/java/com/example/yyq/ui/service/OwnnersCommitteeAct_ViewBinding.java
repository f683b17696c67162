/*
 * Looks up every view field of OwnnersCommitteeAct in a layout by resource id, writes it into the
 * activity's package-visible fields, and clears those fields again on unbind. The one-argument
 * constructor only picks the activity's window decor view as the search root and delegates to the
 * two-argument constructor, which does all the lookups. unbind works once per binding: it drops
 * its target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class OwnnersCommitteeAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private OwnnersCommitteeAct target;

  public OwnnersCommitteeAct_ViewBinding(OwnnersCommitteeAct target) {
    // The decor view is the root of the whole window, so any view the activity's content holds can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public OwnnersCommitteeAct_ViewBinding(OwnnersCommitteeAct target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id; the quoted field name is what
    // an error message reports when it does not.
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", XRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", XRecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", XRecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", XRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.look_more1 = Utils.findRequiredViewAsType(source, R.id.look_more1, "field 'look_more1'", TextView.class);
    target.look_more2 = Utils.findRequiredViewAsType(source, R.id.look_more2, "field 'look_more2'", TextView.class);
    target.sponsor1 = Utils.findRequiredViewAsType(source, R.id.sponsor1, "field 'sponsor1'", TextView.class);
    target.sponsor2 = Utils.findRequiredViewAsType(source, R.id.sponsor2, "field 'sponsor2'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title_linear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'title_linear'", LinearLayout.class);
    target.gone_linear1 = Utils.findRequiredViewAsType(source, R.id.gone_linear1, "field 'gone_linear1'", LinearLayout.class);
    target.gone_linear2 = Utils.findRequiredViewAsType(source, R.id.gone_linear2, "field 'gone_linear2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing, so the null check
    // catches a repeated unbind.
    OwnnersCommitteeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views once they are no longer
    // bound.
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.recyclerview4 = null;
    target.back = null;
    target.title = null;
    target.button = null;
    target.look_more1 = null;
    target.look_more2 = null;
    target.sponsor1 = null;
    target.sponsor2 = null;
    target.title1 = null;
    target.title_linear = null;
    target.gone_linear1 = null;
    target.gone_linear2 = null;
  }
}
