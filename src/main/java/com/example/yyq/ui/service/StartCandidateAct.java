/*
 * Activity subclass of BaseAty whose setLayoutId returns 0, naming no layout resource.
 */
package com.example.yyq.ui.service;

import com.jalteza.mifeng.zsutils.base.BaseAty;

public class StartCandidateAct extends BaseAty {

    @Override
    protected int setLayoutId() {
        return 0;
    }
}
