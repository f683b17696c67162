/*
 * Binds the view fields of TheHallFragment to views found under a caller-supplied root, and later
 * clears them. The constructor does one required lookup per field. All but one are type-checked
 * against XRecyclerView, TextView, LinearLayout, SmartRefreshLayout or ImageView. unbind clears
 * the same fields in the same order, drops the target, and refuses to run a second time.
 */
package com.example.yyq.ui.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheHallFragment_ViewBinding implements Unbinder {
  private TheHallFragment target;

  /**
   * Unlike the activity binding, there is no one-argument form, so the caller must pass the root
   * view that holds these ids. Any id missing under that root makes the constructor fail.
   */
  public TheHallFragment_ViewBinding(TheHallFragment target, View source) {
    this.target = target;

    target.recyclerviewAffice = Utils.findRequiredViewAsType(source, R.id.recyclerview_affice, "field 'recyclerviewAffice'", XRecyclerView.class);
    target.recyclerview_chat = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerview_chat'", XRecyclerView.class);
    target.recyclerview_chat_not = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat_not, "field 'recyclerview_chat_not'", XRecyclerView.class);
    target.setChat = Utils.findRequiredViewAsType(source, R.id.set_chat, "field 'setChat'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.look, "field 'look'", TextView.class);
    target.address_all_layout = Utils.findRequiredViewAsType(source, R.id.address_all_layout, "field 'address_all_layout'", LinearLayout.class);
    // The field named smallLabel is bound to a SmartRefreshLayout here, so the field's declared
    // type must accept that class.
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.into_owner = Utils.findRequiredViewAsType(source, R.id.into_owner, "field 'into_owner'", LinearLayout.class);
    target.approve = Utils.findRequiredViewAsType(source, R.id.approve, "field 'approve'", TextView.class);
    target.state_union = Utils.findRequiredViewAsType(source, R.id.state_union, "field 'state_union'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.not_null = Utils.findRequiredViewAsType(source, R.id.not_null, "field 'not_null'", LinearLayout.class);
    target.approve_linear = Utils.findRequiredViewAsType(source, R.id.approve_linear, "field 'approve_linear'", LinearLayout.class);
    target.approve222_linear = Utils.findRequiredViewAsType(source, R.id.approve222_linear, "field 'approve222_linear'", LinearLayout.class);
    target.chat_group_room = Utils.findRequiredViewAsType(source, R.id.chat_group_room, "field 'chat_group_room'", LinearLayout.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    // This lookup has no type check, so unread receives whatever view has this id, as a plain
    // View.
    target.unread = Utils.findRequiredView(source, R.id.unread, "field 'unread'");
  }

  @Override
  public void unbind() {
    TheHallFragment target = this.target;
    // The null target doubles as the record of an earlier unbind, which is why it is tested before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once unbind has started, any later call fails at
    // the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list has to be added
    // to the other, or it keeps its view after unbinding.
    target.recyclerviewAffice = null;
    target.recyclerview_chat = null;
    target.recyclerview_chat_not = null;
    target.setChat = null;
    target.look = null;
    target.address_all_layout = null;
    target.smallLabel = null;
    target.address_name = null;
    target.into_owner = null;
    target.approve = null;
    target.state_union = null;
    target.arrow = null;
    target.not_null = null;
    target.approve_linear = null;
    target.approve222_linear = null;
    target.chat_group_room = null;
    target.news = null;
    target.message = null;
    target.unread = null;
  }
}
