/*
 * Looks up the five views of the QR code screen by id and stores them on MyQrCodeActivity; unbind
 * clears them again. Construction must come first, and unbind may run only once.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // The activity-only constructor searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, so the layout and
    // these field types must stay in step.
    target.backing = Utils.findRequiredViewAsType(source, R.id.back, "field 'backing'", ImageView.class);
    target.mine_head_img = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mine_head_img'", RoundImageView.class);
    target.friedns_qr_code = Utils.findRequiredViewAsType(source, R.id.friedns_qr_code, "field 'friedns_qr_code'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // A second unbind throws, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backing = null;
    target.mine_head_img = null;
    target.friedns_qr_code = null;
    target.title = null;
    target.mine_name = null;
  }
}
