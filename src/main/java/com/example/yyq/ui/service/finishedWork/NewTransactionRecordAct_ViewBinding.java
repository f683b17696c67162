/*
 * Connects NewTransactionRecordAct's four view fields to views in its layout and releases them
 * again. The constructor that takes only the activity searches the window's decor view, while the
 * two-argument one searches any root it is given. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws an exception naming the field if the id is missing or the
 * view has another type. unbind nulls the fields and may run only once.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class NewTransactionRecordAct_ViewBinding implements Unbinder {
  private NewTransactionRecordAct target;

  public NewTransactionRecordAct_ViewBinding(NewTransactionRecordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewTransactionRecordAct_ViewBinding(NewTransactionRecordAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewTransactionRecordAct target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field leaves the activity holding no references to these views.
    target.back = null;
    target.title = null;
    target.title_text = null;
    target.recyclerview = null;
  }
}
