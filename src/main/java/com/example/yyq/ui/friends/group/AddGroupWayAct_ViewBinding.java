/*
 * Butter Knife binding for AddGroupWayAct. It finds each view by id and stores it in the
 * activity's fields, and it points the three row views at onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners once and throws if it is called again.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddGroupWayAct_ViewBinding implements Unbinder {
  private AddGroupWayAct target;

  /**
   * The row views are kept only so unbind can detach their click listeners.
   */
  private View linear1;

  private View linear2;

  private View linear3;

  public AddGroupWayAct_ViewBinding(AddGroupWayAct target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupWayAct_ViewBinding(final AddGroupWayAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.choice1 = Utils.findRequiredViewAsType(source, R.id.choice1, "field 'choice1'", ImageView.class);
    target.choice2 = Utils.findRequiredViewAsType(source, R.id.choice2, "field 'choice2'", ImageView.class);
    target.choice3 = Utils.findRequiredViewAsType(source, R.id.choice3, "field 'choice3'", ImageView.class);
    // The same view local is reused for each row and is stored in a field before its listener is
    // set.
    view = Utils.findRequiredView(source, R.id.linear_1, "method 'onViewClicked'");
    linear1 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_2, "method 'onViewClicked'");
    linear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_3, "method 'onViewClicked'");
    linear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddGroupWayAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.choice1 = null;
    target.choice2 = null;
    target.choice3 = null;

    // Detaching the listeners drops their hidden references to the activity, which the anonymous
    // classes hold through target.
    linear1.setOnClickListener(null);
    linear1 = null;
    linear2.setOnClickListener(null);
    linear2 = null;
    linear3.setOnClickListener(null);
    linear3 = null;
  }
}
