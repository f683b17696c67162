/*
 * Binds the account screen's back icon, title and two row layouts by id when constructed, and sets
 * all four fields back to null on unbind.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AccountSofaAct_ViewBinding implements Unbinder {
  private AccountSofaAct target;

  public AccountSofaAct_ViewBinding(AccountSofaAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSofaAct_ViewBinding(AccountSofaAct target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The two rows are looked up as LinearLayout; a view with that id but of another type makes
    // the lookup fail.
    target.lieanr_1 = Utils.findRequiredViewAsType(source, R.id.lieanr_1, "field 'lieanr_1'", LinearLayout.class);
    target.lieanr_2 = Utils.findRequiredViewAsType(source, R.id.lieanr_2, "field 'lieanr_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountSofaAct target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.lieanr_1 = null;
    target.lieanr_2 = null;
  }
}
