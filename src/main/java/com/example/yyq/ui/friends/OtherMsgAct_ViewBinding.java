/*
 * Connects OtherMsgAct's views and routes clicks on back and delete to its onViewClicked. The two
 * clicked views are kept so that unbind can remove their listeners. unbind works once: it clears
 * the target first, then nulls the fields and listeners.
 */
package com.example.yyq.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.SlideButton;

public class OtherMsgAct_ViewBinding implements Unbinder {
  private OtherMsgAct target;

  private View backClickView;
  private View deleteClickView;

  public OtherMsgAct_ViewBinding(OtherMsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherMsgAct_ViewBinding(final OtherMsgAct target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target, so the error text names the field and the method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    backClickView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables after a
    // click, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.slide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slide'", SlideButton.class);
    // Delete has no field in the activity. It is looked up only to attach the click listener, and
    // its reference is kept in deleteClickView.
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherMsgAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.slide = null;

    // The listeners are removed so that the views no longer hold the activity through the
    // anonymous listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
