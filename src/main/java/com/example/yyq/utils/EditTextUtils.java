package com.example.yyq.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

public class EditTextUtils {

    /**
     * Keeps spaces and line breaks out of what is typed or pasted from now on; the filters already
     * set (such as a maximum length) stay.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            String typed = source.subSequence(start, end).toString();
            String kept = typed.replaceAll("\\s", "");
            return kept.length() == typed.length() ? null : kept;
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }
}
