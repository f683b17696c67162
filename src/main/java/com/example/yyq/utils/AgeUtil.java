/*
 * Works out a person's age in completed years from the calendar fields of the birthday and of
 * today.
 */
package com.example.yyq.utils;

import java.util.Calendar;
import java.util.Date;

public class AgeUtil {

    /**
     * Full years from birthday to today; a birthday in the future is refused.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birthday);
        if (born.after(now)) {
            throw new IllegalArgumentException("出生日期晚于今天");
        }
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        // The year difference is reduced by one when this year's birthday has not come yet. For
        // example, born on the 20th with today the 19th of the same month 24 years later: months
        // is 0 and 19 < 20, so the result is 23.
        if (months < 0 || (months == 0 && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
