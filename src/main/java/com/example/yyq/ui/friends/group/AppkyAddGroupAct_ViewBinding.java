/*
 * Butter Knife binding for AppkyAddGroupAct. It finds each of the seven views by id and stores it
 * in the matching field of the activity. Unlike the other binders, it wires no click listener,
 * since the activity sets its own in setListener. unbind nulls the fields and throws if it is
 * called a second time.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;

public class AppkyAddGroupAct_ViewBinding implements Unbinder{
    private AppkyAddGroupAct target;



    public AppkyAddGroupAct_ViewBinding(AppkyAddGroupAct target) {
        // The decor view is the root of the lookups, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AppkyAddGroupAct_ViewBinding(AppkyAddGroupAct target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has another class, naming the field
        // in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.note_linear = Utils.findRequiredViewAsType(source, R.id.note_linear, "field 'note_linear'", LinearLayout.class);
        target.choice_linear = Utils.findRequiredViewAsType(source, R.id.choice_linear, "field 'choice_linear'", LinearLayout.class);
      
    }

    @Override
    public void unbind() {
        AppkyAddGroupAct target = this.target;
        // target is cleared first, so a repeated unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.button = null;
        target.note = null;
        target.edit = null;
        target.note_linear = null;
        target.choice_linear = null;
        
    }
}
