package com.example.yyq.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Mine tab's head picture: a round image like RoundImageView.
 */
public class RoundImageViewing extends RoundImageView {
    public RoundImageViewing(Context context) {
        super(context);
    }

    public RoundImageViewing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
