/*
 * Fragment whose only own behaviour is naming seriver_frag as its layout, leaving the rest to
 * BaseFg.
 */
package com.example.yyq.ui.service;

import com.example.yyq.R;
import com.jalteza.mifeng.zsutils.base.BaseFg;

public class ServiecFragment extends BaseFg {


    @Override
    protected int setLayoutId() {
        return R.layout.seriver_frag;
    }
}
