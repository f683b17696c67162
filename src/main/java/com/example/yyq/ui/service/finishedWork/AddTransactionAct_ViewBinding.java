/*
 * Fills the six view fields of AddTransactionAct by id through Butter Knife's Utils, which throws
 * when a view is missing or of another type. unbind nulls the target and each field, and may be
 * called only once.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddTransactionAct_ViewBinding implements Unbinder {
    private AddTransactionAct target;

    /**
     * Binds against the window's decor view, which already holds the content set for the activity.
     */
    public AddTransactionAct_ViewBinding(AddTransactionAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The four rows and the header views must all exist under source, or the first missing one
     * aborts binding.
     */
    public AddTransactionAct_ViewBinding(AddTransactionAct target, View source) {
        this.target = target;

        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
        target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear3, "field 'linear3'", LinearLayout.class);
        target.linear4 = Utils.findRequiredViewAsType(source, R.id.linear4, "field 'linear4'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddTransactionAct target = this.target;
        // target is cleared by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear1 = null;
        target.linear2 = null;
        target.linear3 = null;
        target.linear4 = null;
        target.title = null;
        target.back = null;
    }
}
