/*
 * Binds a MessageNotificationAct's recycler view, back button and title into the activity's fields
 * and nulls them on unbind. Lookups throw if an id is missing or the view has another type.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class MessageNotificationAct_ViewBinding implements Unbinder {
  private MessageNotificationAct target;

  public MessageNotificationAct_ViewBinding(MessageNotificationAct target) {
    // The decor view is the window root, so this form needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNotificationAct_ViewBinding(MessageNotificationAct target, View source) {
    this.target = target;

    // The id must hold the library XRecyclerView, because the activity calls its setNoMore and
    // notifyDataSetChanged.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNotificationAct target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.back = null;
    target.title = null;
  }
}
