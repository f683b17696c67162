/*
 * Fills the six view fields of AddItemVoteAct by id, casting each one to its declared type through
 * Butter Knife's Utils. Utils throws when a view is missing or of another type. unbind nulls the
 * target and each field, and a second call throws IllegalStateException.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddItemVoteAct_ViewBinding implements Unbinder {
    private AddItemVoteAct target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set.
     */
    public AddItemVoteAct_ViewBinding(AddItemVoteAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view containing all six ids; the lookups run in field order and the first
     * failure ends binding.
     */
    public AddItemVoteAct_ViewBinding(AddItemVoteAct target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddItemVoteAct target = this.target;
        // target is nulled on the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.button = null;
        target.name = null;
        target.edit = null;
        target.more = null;
    }
}
