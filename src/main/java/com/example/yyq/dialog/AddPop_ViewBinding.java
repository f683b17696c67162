/*
 * Binds an AddPop to its inflated pop_add view. text1 and text2 are looked up as required
 * TextViews and assigned to the popup's fields. The view with id layout gets a debounced listener
 * that calls onViewClicked. unbind() detaches that listener and clears the fields, and throws if
 * it has already run.
 */
package com.example.yyq.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddPop_ViewBinding implements Unbinder {
  private AddPop target;

  private View viewLayout;

  public AddPop_ViewBinding(AddPop target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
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
    AddPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
