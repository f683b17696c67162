/*
 * Fills and clears the view fields of AddComplaintAdviceAct. Each field is looked up by its id and
 * cast to its declared type through Butter Knife's Utils, which throws when the view is missing or
 * of another type. unbind releases the target and nulls each field, and it may run only once per
 * binding.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AddComplaintAdviceAct_ViewBinding implements Unbinder {
    private AddComplaintAdviceAct target;

    /**
     * Searches the whole window's decor view, so every id below must be in the content the
     * activity has already set.
     */
    public AddComplaintAdviceAct_ViewBinding(AddComplaintAdviceAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any root that holds all eight ids; binding stops at the first id that is not
     * found.
     */
    public AddComplaintAdviceAct_ViewBinding(AddComplaintAdviceAct target, View source) {
        this.target = target;

        // The quoted field description only appears in the exception message when the lookup
        // fails.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        AddComplaintAdviceAct target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so it no longer holds the
        // activity.
        this.target = null;

        target.back = null;
        target.title = null;
        target.button = null;
        target.edit = null;
        target.edit1 = null;
        target.add_img = null;
        target.radio1 = null;
        target.radio2 = null;
    }
}
