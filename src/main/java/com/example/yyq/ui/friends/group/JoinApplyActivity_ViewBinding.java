/*
 * Binds the back button, title and list of a JoinApplyActivity to its fields from a view tree, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that tree. Each lookup is required, so a missing id or a view of the wrong type throws, with
 * the quoted field name in the message.
 */
package com.example.yyq.ui.friends.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class JoinApplyActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private JoinApplyActivity target;

    public JoinApplyActivity_ViewBinding(JoinApplyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinApplyActivity_ViewBinding(JoinApplyActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        JoinApplyActivity target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.recyclerview = null;
    }
}
