/*
 * Edit box that offers no text menu. Long press is off, and one shared ActionMode callback refuses
 * both the selection menu and, from API 23, the insertion (paste) menu.
 */
package com.example.yyq.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * An EditText without the copy/paste menu: long press and text selection open nothing.
 */
public class NullMenuEditText extends AppCompatEditText {
    public NullMenuEditText(Context context) {
        this(context, null);
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With long click off, a long press neither selects text nor opens the menu.
        setLongClickable(false);
        ActionMode.Callback noMenu = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no menu is ever shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(noMenu);
        // The insertion callback exists only from API 23. On older devices only the selection menu
        // is blocked.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            setCustomInsertionActionModeCallback(noMenu);
        }
    }
}
