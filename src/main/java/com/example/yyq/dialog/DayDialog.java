/*
 * Shows a Holo-styled date picker that opens on the current date, and hands the chosen date to a
 * SuccessBack as a year-MM-dd string. show must be called before the user confirms a date, because
 * the listener reads the back field that show sets.
 */
package com.example.yyq.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.example.yyq.config.SuccessBack;

import java.util.Calendar;

public class DayDialog {


    private DatePickerDialog dialog;
    private SuccessBack<String> back;
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    public DayDialog(Context context) {
        Calendar calendar = Calendar.getInstance();
        int myYear = calendar.get(Calendar.YEAR);
        int myMonth = calendar.get(Calendar.MONTH);//注意，月份是从0开始算的
        int myday = calendar.get(Calendar.DAY_OF_MONTH);
        mDateSetListener = (view, year, month, day) -> {
            // The month is shifted up from the picker's 0-based index, so index 2 gives "03";
            // getString pads single digits, so 5 becomes "05" and 12 stays "12".
            String date = year + "-" + getString(month + 1) + "-" + getString(day);
            back.success(date);
        };
        dialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, mDateSetListener, myYear, myMonth, myday);
    }

    public void show(SuccessBack<String> back) {
        this.back = back;
        // The transparent window background leaves only the themed picker panel visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private String getString(int time) {
        if (time >= 10) {
            return "" + time;
        } else {
            return "0" + time;
        }
    }
}
