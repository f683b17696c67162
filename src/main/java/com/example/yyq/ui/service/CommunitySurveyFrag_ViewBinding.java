/*
 * Connects every @BindView field of CommunitySurveyFrag to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up each id in the source view and
 * casts the result to the field's declared type, writing directly into the fragment's
 * package-visible fields. unbind nulls exactly the same set of fields and can succeed only once,
 * because it clears target first and refuses a second call. A view field added to or removed from
 * the fragment needs a matching line in both the constructor and unbind, or the field stays null
 * or keeps a stale view.
 */
package com.example.yyq.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yyq.R;
import com.example.yyq.view.RoundImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment's base class can hold this object and call
 * unbind when the views go away.
 */
public class CommunitySurveyFrag_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; a null value marks that unbind has already run.
     */
    private CommunitySurveyFrag target;

    /**
     * findRequiredViewAsType fails with an exception naming the quoted field when the id is
     * missing from the layout or the view has another type, so a layout mismatch shows up at bind
     * time rather than later.
     */
    public CommunitySurveyFrag_ViewBinding(CommunitySurveyFrag target, View source) {
        this.target = target;

        // The lookups do not depend on each other, so their order differs from the field
        // declaration order with no effect on the result.
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.imging = Utils.findRequiredViewAsType(source, R.id.imging, "field 'imging'", RoundImageView.class);
        target.address_text = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'address_text'", TextView.class);
        target.address_edit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'address_edit'", EditText.class);
        target.into1 = Utils.findRequiredViewAsType(source, R.id.into1, "field 'into1'", LinearLayout.class);
        target.into2 = Utils.findRequiredViewAsType(source, R.id.into2, "field 'into2'", LinearLayout.class);
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
        target.edit3 = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'edit3'", EditText.class);
        target.edit_1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'edit_1'", EditText.class);
        target.edit_2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'edit_2'", EditText.class);
        target.edit_3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'edit_3'", EditText.class);
        target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.into3 = Utils.findRequiredViewAsType(source, R.id.into3, "field 'into3'", LinearLayout.class);
        target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
        target.linear11 = Utils.findRequiredViewAsType(source, R.id.linear11, "field 'linear11'", LinearLayout.class);
        target.linear12 = Utils.findRequiredViewAsType(source, R.id.linear12, "field 'linear12'", LinearLayout.class);
        target.linear22 = Utils.findRequiredViewAsType(source, R.id.linear22, "field 'linear22'", LinearLayout.class);
        target.linear32 = Utils.findRequiredViewAsType(source, R.id.linear32, "field 'linear32'", LinearLayout.class);
        target.linear41 = Utils.findRequiredViewAsType(source, R.id.linear41, "field 'linear41'", LinearLayout.class);
        target.linear42 = Utils.findRequiredViewAsType(source, R.id.linear42, "field 'linear42'", LinearLayout.class);
        target.linear51 = Utils.findRequiredViewAsType(source, R.id.linear51, "field 'linear51'", LinearLayout.class);
        target.linear52 = Utils.findRequiredViewAsType(source, R.id.linear52, "field 'linear52'", LinearLayout.class);
        target.linear61 = Utils.findRequiredViewAsType(source, R.id.linear61, "field 'linear61'", LinearLayout.class);
        target.linear62 = Utils.findRequiredViewAsType(source, R.id.linear62, "field 'linear62'", LinearLayout.class);
        target.linear71 = Utils.findRequiredViewAsType(source, R.id.linear71, "field 'linear71'", LinearLayout.class);
        target.linear72 = Utils.findRequiredViewAsType(source, R.id.linear72, "field 'linear72'", LinearLayout.class);
        target.linear81 = Utils.findRequiredViewAsType(source, R.id.linear81, "field 'linear81'", LinearLayout.class);
        target.linear82 = Utils.findRequiredViewAsType(source, R.id.linear82, "field 'linear82'", LinearLayout.class);
        target.linear91 = Utils.findRequiredViewAsType(source, R.id.linear91, "field 'linear91'", LinearLayout.class);
        target.linear92 = Utils.findRequiredViewAsType(source, R.id.linear92, "field 'linear92'", LinearLayout.class);
        target.linear101 = Utils.findRequiredViewAsType(source, R.id.linear101, "field 'linear101'", LinearLayout.class);
        target.linear102 = Utils.findRequiredViewAsType(source, R.id.linear102, "field 'linear102'", LinearLayout.class);
        target.linear112 = Utils.findRequiredViewAsType(source, R.id.linear112, "field 'linear112'", LinearLayout.class);
        target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
        target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
        target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
        target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
        target.address_text2 = Utils.findRequiredViewAsType(source, R.id.address_text2, "field 'address_text2'", TextView.class);
        // address_edit2 is looked up as a TextView, matching its declared field type, unlike
        // address_edit, which is an EditText.
        target.address_edit2 = Utils.findRequiredViewAsType(source, R.id.address_edit2, "field 'address_edit2'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        // imging2 must be a RoundImageView in the layout, because Glide loads the server thumbnail
        // into it in the read-only mode.
        target.imging2 = Utils.findRequiredViewAsType(source, R.id.imging2, "field 'imging2'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        CommunitySurveyFrag target = this.target;
        // Guards against a second unbind, which would otherwise run the clearing steps on an
        // already-cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, so any code that still
        // touches them afterwards, such as a late getInfo callback, reads null.
        target.save = null;
        target.button = null;
        target.name = null;
        target.imging = null;
        target.address_text = null;
        target.address_edit = null;
        target.into1 = null;
        target.into2 = null;
        target.edit1 = null;
        target.edit2 = null;
        target.edit3 = null;
        target.edit_1 = null;
        target.edit_2 = null;
        target.edit_3 = null;
        target.text_1 = null;
        target.time = null;
        target.into3 = null;
        target.text_2 = null;
        target.linear11 = null;
        target.linear12 = null;
        target.linear22 = null;
        target.linear32 = null;
        target.linear41 = null;
        target.linear42 = null;
        target.linear51 = null;
        target.linear52 = null;
        target.linear61 = null;
        target.linear62 = null;
        target.linear71 = null;
        target.linear72 = null;
        target.linear81 = null;
        target.linear82 = null;
        target.linear91 = null;
        target.linear92 = null;
        target.linear101 = null;
        target.linear102 = null;
        target.linear112 = null;
        target.textview1 = null;
        target.textview2 = null;
        target.textview3 = null;
        target.textview4 = null;
        target.address_text2 = null;
        target.address_edit2 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.time2 = null;
        target.imging2 = null;
    }
}
