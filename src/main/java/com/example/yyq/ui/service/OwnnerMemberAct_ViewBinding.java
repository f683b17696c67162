/*
 * Connects back, title, button, img, viewPager and tabLayout on OwnnerMemberAct to views found by
 * id, searching the decor view unless a root is passed in. findRequiredViewAsType throws when an
 * id is missing or the view has another type. unbind nulls the six fields and throws
 * IllegalStateException if called a second time.
 */
package com.example.yyq.ui.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OwnnerMemberAct_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled by unbind to record that the bindings are gone.
   */
  private OwnnerMemberAct target;

  public OwnnerMemberAct_ViewBinding(OwnnerMemberAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnnerMemberAct_ViewBinding(OwnnerMemberAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    OwnnerMemberAct target = this.target;
    // Guards against a repeated unbind, which would otherwise have nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.button = null;
    target.img = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
