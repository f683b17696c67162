/*
 * Bottom menu built in code. The builder adds titles and listeners to two lists in step.
 * onCreateView turns each entry into a centred text row, with a thin divider between rows. onStart
 * then pins the dialog window to the bottom at full width. The builder fills one dialog instance,
 * so addItem calls must all come before show().
 */
package com.example.yyq.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu that rises from the bottom of the screen, one row per item. Tapping a row closes the
 * menu and runs that item's listener (an item without one, such as 取消, only closes it).
 */
public class BottomMenuDialog extends DialogFragment {
    /**
     * titles and listeners always grow together, one entry each per addItem, so index i in one
     * matches index i in the other.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    public static class BottomMenuBuilder {
        private final BottomMenuDialog dialog = new BottomMenuDialog();

        public BottomMenuBuilder() {
            // No title bar, so the dialog holds only the rows.
            dialog.setStyle(STYLE_NO_TITLE, 0);
        }

        public BottomMenuBuilder addItem(String title, View.OnClickListener listener) {
            dialog.titles.add(title);
            dialog.listeners.add(listener);
            return this;
        }

        public BottomMenuDialog build() {
            return dialog;
        }
    }

    public void show(FragmentManager manager) {
        show(manager, "BottomMenuDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        int padding = dp(14);
        for (int i = 0; i < titles.size(); i++) {
            // The divider goes before every row except the first, so rows are separated but there
            // is no line at the top or bottom.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#eeeeee"));
                menu.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = new TextView(getContext());
            row.setText(titles.get(i));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(Color.parseColor("#333333"));
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            // The listener is copied into a local so that each row's lambda keeps its own entry.
            View.OnClickListener listener = listeners.get(i);
            row.setOnClickListener(v -> {
                // The menu is dismissed before the listener runs, so a listener that opens another
                // dialog or screen finds this one already closing.
                dismiss();
                if (listener != null) listener.onClick(v);
            });
            menu.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up in onStart because the dialog and its window exist only after
        // creation. Without this, the dialog would show centred at its default width.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Converts dp to pixels for the current screen, with the fraction cut off, so 14 dp at density
     * 1.5 gives 21 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
