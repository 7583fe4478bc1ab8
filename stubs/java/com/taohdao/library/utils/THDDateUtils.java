// Stand-in for the taohdao library (com.taohdao.library.utils): a small working replacement, written from this app's calls.
package com.taohdao.library.utils;

import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.Utils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public final class THDDateUtils {
    /** Year-month pattern for TimeUtils.millis2String. */
    public static final String YEAR_MOTH_FORMAT = "yyyy-MM";

    private THDDateUtils() {
    }

    /** Shows a year-month picker starting at currentMillis; colours are colour resource ids. */
    public static void showYM(FragmentManager fm, long currentMillis, int themeColor, int normalTextColor, int selectedTextColor, OnDateSetListener listener) {
        new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setCurrentMillseconds(currentMillis)
                .setCyclic(false)
                .setThemeColor(Utils.getApp().getResources().getColor(themeColor))
                .setWheelItemTextNormalColor(Utils.getApp().getResources().getColor(normalTextColor))
                .setWheelItemTextSelectorColor(Utils.getApp().getResources().getColor(selectedTextColor))
                .setWheelItemTextSize(15)
                .setCallBack(listener)
                .build()
                .show(fm, "year_month");
    }
}
