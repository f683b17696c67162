/*
 * Fills the view fields of AddTransactionVoteAct by id and clears them again. Each lookup goes
 * through Butter Knife's Utils, which throws when the view is missing; the typed lookups also
 * throw when a view has the wrong class. The constructors run the lookups in field order, so the
 * first absent id stops binding and leaves later fields null. unbind releases the activity and
 * nulls every field it set, and a second call throws IllegalStateException.
 */
package com.example.yyq.ui.service.finishedWork;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.view.XRecyclerView;

public class AddTransactionVoteAct_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, and that null is how a repeated
     * unbind is detected.
     */
    private AddTransactionVoteAct target;

    /**
     * Searches the window's decor view, so the activity's content, including every id below, must
     * be in place before this runs.
     */
    public AddTransactionVoteAct_ViewBinding(AddTransactionVoteAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any root holding all the ids, for example an inflated content view passed in
     * directly.
     */
    public AddTransactionVoteAct_ViewBinding(AddTransactionVoteAct target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.hall_text = Utils.findRequiredViewAsType(source, R.id.hall_text, "field 'hall_text'", TextView.class);
        // hall_edit is declared as a TextView, so the cast checks only that class, even though the
        // id reads like an input field.
        target.hall_edit = Utils.findRequiredViewAsType(source, R.id.hall_edit, "field 'hall_edit'", TextView.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", ImageView.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.time_linear1 = Utils.findRequiredViewAsType(source, R.id.time_linear1, "field 'time_linear1'", LinearLayout.class);
        target.time_linear2 = Utils.findRequiredViewAsType(source, R.id.time_linear2, "field 'time_linear2'", LinearLayout.class);
        // new_line is declared as a plain View, so this lookup makes no type check and only
        // requires the id to exist.
        target.new_line = Utils.findRequiredView(source, R.id.new_line, "field 'new_line'");
        target.poll = Utils.findRequiredViewAsType(source, R.id.poll, "field 'poll'", LinearLayout.class);
        target.more_linear = Utils.findRequiredViewAsType(source, R.id.more_linear, "field 'more_linear'", LinearLayout.class);
        target.add_tab = Utils.findRequiredViewAsType(source, R.id.add_tab, "field 'add_tab'", LinearLayout.class);
        // The recycler view must be the library's XRecyclerView, which setAdapter uses through
        // setItemDecoration.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        // The six new_box check boxes are bound here and nulled in unbind along with the others.
        target.new_box1 = Utils.findRequiredViewAsType(source, R.id.new_box1, "field 'new_box1'", CheckBox.class);
        target.new_box2 = Utils.findRequiredViewAsType(source, R.id.new_box2, "field 'new_box2'", CheckBox.class);
        target.new_box3 = Utils.findRequiredViewAsType(source, R.id.new_box3, "field 'new_box3'", CheckBox.class);
        target.new_box4 = Utils.findRequiredViewAsType(source, R.id.new_box4, "field 'new_box4'", CheckBox.class);
        target.new_box5 = Utils.findRequiredViewAsType(source, R.id.new_box5, "field 'new_box5'", CheckBox.class);
        target.new_box6 = Utils.findRequiredViewAsType(source, R.id.new_box6, "field 'new_box6'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AddTransactionVoteAct target = this.target;
        // A binding can be cleared only once; the second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity before clearing the fields.
        this.target = null;

        // Nulling every bound field lets the activity let go of its views after unbind; the list
        // matches the constructor's assignments one for one.
        target.back = null;
        target.title = null;
        target.button = null;
        target.hall_text = null;
        target.hall_edit = null;
        target.edit1 = null;
        target.checkbox1 = null;
        target.checkbox2 = null;
        target.checkbox3 = null;
        target.time1 = null;
        target.time2 = null;
        target.num = null;
        target.add_img = null;
        target.edit2 = null;
        target.time_linear1 = null;
        target.time_linear2 = null;
        target.new_line = null;
        target.poll = null;
        target.more_linear = null;
        target.add_tab = null;
        target.recyclerview = null;
        target.new_box1 = null;
        target.new_box2 = null;
        target.new_box3 = null;
        target.new_box4 = null;
        target.new_box5 = null;
        target.new_box6 = null;
    }
}
