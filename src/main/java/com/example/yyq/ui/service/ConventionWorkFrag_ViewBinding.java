/*
 * Looks up seventeen views in a given root view, stores them in fields of a ConventionWorkFrag,
 * and clears those fields again on unbind. The constructor does every lookup at once, so each id
 * must exist in the inflated layout with the expected type or construction fails. Unbind may be
 * called only once after that.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class ConventionWorkFrag_ViewBinding implements Unbinder {
  /**
   * Holds the target only between construction and unbind. Unbind sets it to null and uses null as
   * the marker that the bindings are already cleared.
   */
  private ConventionWorkFrag target;

  /**
   * There is no constructor that derives the root from a window, so the caller must pass the view
   * that holds all of these ids.
   */
  public ConventionWorkFrag_ViewBinding(ConventionWorkFrag target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is absent from source or
    // the view is not of the stated class. The quoted field name only labels that error message.
    target.add_behalf = Utils.findRequiredViewAsType(source, R.id.add_behalf, "field 'add_behalf'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.candidate = Utils.findRequiredViewAsType(source, R.id.candidate, "field 'candidate'", TextView.class);
    target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.people_num = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'people_num'", TextView.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
    target.linear_end = Utils.findRequiredViewAsType(source, R.id.linear_end, "field 'linear_end'", LinearLayout.class);
    // These four fields are typed as the library's XRecyclerView, so the layout must use that
    // class for these ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", XRecyclerView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", XRecyclerView.class);
    target.recyclerview4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerview4'", XRecyclerView.class);
    target.title_linear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'title_linear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConventionWorkFrag target = this.target;
    // A second call throws, so callers must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree, so any code that touches
    // these fields after unbind gets null.
    target.add_behalf = null;
    target.title1 = null;
    target.candidate = null;
    target.sponsor = null;
    target.people = null;
    target.time = null;
    target.title2 = null;
    target.all_num = null;
    target.people_num = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear_end = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.recyclerview3 = null;
    target.recyclerview4 = null;
    target.title_linear = null;
  }
}
