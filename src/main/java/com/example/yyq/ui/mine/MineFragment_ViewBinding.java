/*
 * Binds the views of the fragment's layout into fields of MineFragment and sends clicks on the
 * avatar and eight menu rows to the fragment's single onViewClicked handler. The constructor looks
 * up each view by id under the given source view. It stores the avatar and three text views on the
 * fragment, and keeps every clickable view in a field of its own so unbind can reach it later.
 * unbind is called once after construction: it clears the fragment's view fields, detaches every
 * listener and drops the stored views.
 */
package com.example.yyq.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageViewing;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private MineFragment target;

    /**
     * Each of these fields holds one view that got a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view7f090209;
    private View view7f090214;
    private View view7f090196;
    private View view7f090193;
    private View view7f090192;
    private View view7f09019a;
    private View view7f09018e;
    private View view7f090199;
    private View view7f090197;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click source, so one lookup serves both; a
        // missing id or a view that is not a RoundImageViewing fails here instead of later in the
        // fragment.
        target.mine_head_img = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mine_head_img' and method 'onViewClicked'"), R.id.mine_head_img, "field 'mine_head_img'", RoundImageViewing.class);
        view7f090209 = view;
        // Debounced listener, so a burst of rapid taps does not start the handler once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views are display-only and get no listener.
        target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mine_name'", TextView.class);
        target.mine_type = Utils.findRequiredViewAsType(source, R.id.mine_type, "field 'mine_type'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
        // From here on the views are looked up only to attach a listener and are not stored on the
        // fragment. Because all nine listeners call the same onViewClicked, the fragment must tell
        // them apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.my_msg, "method 'onViewClicked'");
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_real_name, "method 'onViewClicked'");
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_owner, "method 'onViewClicked'");
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_invite, "method 'onViewClicked'");
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_system_setup, "method 'onViewClicked'");
        view7f09019a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_about_us, "method 'onViewClicked'");
        view7f09018e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_sofa_setup, "method 'onViewClicked'");
        view7f090199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.into_service, "method 'onViewClicked'");
        view7f090197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first means a repeated unbind fails
        // at once with IllegalStateException instead of clearing fields a second time.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_head_img = null;
        target.mine_name = null;
        target.mine_type = null;
        target.account = null;

        // Removing each listener drops the anonymous listener objects, which hold the fragment, so
        // the views no longer keep it reachable after unbinding.
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f09018e.setOnClickListener(null);
        view7f09018e = null;
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
        view7f090197.setOnClickListener(null);
        view7f090197 = null;
    }
}
