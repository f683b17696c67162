/*
 * Binds a MainActivity's views with ButterKnife. The constructor looks up ten views by id into the
 * activity's fields and wires five more to debounced listeners that forward to
 * target.onViewClicked. Those five are kept in fields so unbind can later detach their listeners.
 * unbind runs once: it clears the activity's view fields and the listeners.
 */
package com.example.yyq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewFriends;

  private View viewMsg;

  private View viewTheHall;

  private View viewService;

  private View viewMy;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is not the given class, rather than leaving the field null.
    target.layoutLL = Utils.findRequiredViewAsType(source, R.id.layoutLL, "field 'layoutLL'", LinearLayout.class);
    target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", ImageView.class);
    target.friendsImg = Utils.findRequiredViewAsType(source, R.id.friends_img, "field 'friendsImg'", ImageView.class);
    target.hallImg = Utils.findRequiredViewAsType(source, R.id.hall_img, "field 'hallImg'", ImageView.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.me, "field 'me'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.unread_number = Utils.findRequiredViewAsType(source, R.id.unread_number, "field 'unread_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friends, "method 'onViewClicked'");
    viewFriends = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap yields
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so onViewClicked must branch on the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg, "method 'onViewClicked'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_hall, "method 'onViewClicked'");
    viewTheHall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClicked'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my, "method 'onViewClicked'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here; without this check it would fail on the view fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the views be released even while the activity object lives on.
    target.layoutLL = null;
    target.house = null;
    target.friendsImg = null;
    target.hallImg = null;
    target.me = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title5 = null;
    target.unread_number = null;

    // Removing each listener detaches the anonymous listener, which captures target, from its
    // view.
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewTheHall.setOnClickListener(null);
    viewTheHall = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
