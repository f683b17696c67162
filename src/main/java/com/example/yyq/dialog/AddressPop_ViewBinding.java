/*
 * Binds an AddressPop to its pop_address view. The TagFlowLayout with id tabMode is looked up as
 * required and stored on the popup. The view with id layout gets a debounced click listener that
 * calls onViewClicked. unbind() clears both and throws if it is called a second time.
 */
package com.example.yyq.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddressPop_ViewBinding implements Unbinder {
  private AddressPop target;

  private View viewLayout;

  public AddressPop_ViewBinding(AddressPop target, View source) {
    this.target = target;

    target.tabMode = Utils.findRequiredViewAsType(source, R.id.tabMode, "field 'tabMode'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClicked'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMode = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
