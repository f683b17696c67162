/*
 * Binds PutVoteFrag's view fields to views found under a given root by resource id and nulls them
 * on unbind. Only a constructor taking an explicit root exists, so the caller must pass the
 * fragment's inflated view. A second unbind throws IllegalStateException because the target is
 * dropped first.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class PutVoteFrag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are set; null once unbind has run.
   */
  private PutVoteFrag target;

  public PutVoteFrag_ViewBinding(PutVoteFrag target, View source) {
    this.target = target;

    // Each lookup fails when no view of the stated type has the id, naming the field in the
    // message.
    target.achieve = Utils.findRequiredViewAsType(source, R.id.achieve, "field 'achieve'", TextView.class);
    // Field names use a capital V while the resource ids are lower case, e.g. recyclerView2 is
    // bound to R.id.recyclerview2.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerView2'", XRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerView3'", XRecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerview4, "field 'recyclerView4'", XRecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerview5, "field 'recyclerView5'", XRecyclerView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
    target.people_num = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'people_num'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the other fields are cleared.
    PutVoteFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views.
    target.achieve = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.people = null;
    target.time = null;
    target.title2 = null;
    target.all_num = null;
    target.people_num = null;
  }
}
