/*
 * Binds a LookMsgAct's back button, title and WebView into the activity's fields and nulls them on
 * unbind. A missing id or a wrong view type fails in the constructor.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class LookMsgAct_ViewBinding implements Unbinder {
  private LookMsgAct target;

  public LookMsgAct_ViewBinding(LookMsgAct target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LookMsgAct_ViewBinding(LookMsgAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout id is webview while the field is webView; the quoted text names the field for the
    // error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LookMsgAct target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webView = null;
  }
}
