/*
 * Butter Knife binding for ChangeGroupMsgAct. It finds all sixteen bound views by id and stores
 * them in the activity's fields, and it wires no listeners, since the activity sets every handler
 * in setListener. unbind nulls the same sixteen fields and throws if it is called twice.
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
import com.example.yyq.view.RoundImageView;
import com.example.yyq.view.SlideButton;

public class ChangeGroupMsgAct_ViewBinding implements Unbinder {
    private ChangeGroupMsgAct target;


    public ChangeGroupMsgAct_ViewBinding(ChangeGroupMsgAct target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeGroupMsgAct_ViewBinding(ChangeGroupMsgAct target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the stated
        // class; the order of the lookups does not matter.
        target.slide2 = Utils.findRequiredViewAsType(source, R.id.slide2, "field 'slide2'", SlideButton.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", EditText.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.synopsis_es = Utils.findRequiredViewAsType(source, R.id.synopsis_es, "field 'synopsis_es'", TextView.class);
        target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
        target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
        target.exit_linear = Utils.findRequiredViewAsType(source, R.id.exit_linear, "field 'exit_linear'", LinearLayout.class);
        target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
        // line and line1 are plain View fields, so findRequiredView is used without a type check;
        // the activity only changes their visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    }

    @Override
    public void unbind() {
        ChangeGroupMsgAct target = this.target;
        // After the first unbind, target is null and a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity keeps no views after
        // unbinding.
        target.slide2 = null;
        target.head = null;
        target.name = null;
        target.synopsis = null;
        target.nickName = null;
        target.synopsis_es = null;
        target.names = null;
        target.title = null;
        target.button = null;
        target.back = null;
        target.linear = null;
        target.linear2 = null;
        target.exit_linear = null;
        target.exit = null;
        target.line = null;
        target.line1 = null;
    }
}
