// Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview): a small working replacement, written from this app's calls.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Date/time picker dialog: one NumberPicker per field of the Type, a "取消" and a "确定" button.
 * "确定" reports the picked time in millis (never below the min) to the callback, then dismisses
 * the dialog (a callback may dismiss it first).
 */
public class TimePickerDialog extends DialogFragment {
    private static final int[] ALL = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private long minMillis;
    private long currentMillis;
    private Type type = Type.ALL;
    private String title = "";
    private boolean cyclic = true;
    private int themeColor = 0xFFE60012;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private int textSize = 12;
    private OnDateSetListener callBack;
    private final NumberPicker[] pickers = new NumberPicker[5];

    public static class Builder {
        private final TimePickerDialog d = new TimePickerDialog();

        public Builder setMinMillseconds(long millis) { d.minMillis = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { d.currentMillis = millis; return this; }
        public Builder setType(Type type) { d.type = type; return this; }
        public Builder setTitleStringId(String title) { d.title = title; return this; }
        public Builder setCyclic(boolean cyclic) { d.cyclic = cyclic; return this; }
        public Builder setThemeColor(int color) { d.themeColor = color; return this; }
        public Builder setWheelItemTextNormalColor(int color) { d.normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { d.selectedColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { d.textSize = size; return this; }
        public Builder setCallBack(OnDateSetListener listener) { d.callBack = listener; return this; }
        /**
         * Returns the same dialog on every call, whereas the library's build creates a new dialog
         * from the collected options.
         */
        public TimePickerDialog build() { return d; }
    }

    private boolean shows(int field) {
        switch (type) {
            case YEAR: return field == Calendar.YEAR;
            case YEAR_MONTH: return field == Calendar.YEAR || field == Calendar.MONTH;
            case YEAR_MONTH_DAY: return field == Calendar.YEAR || field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH;
            case HOURS_MINS: return field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE;
            case MONTH_DAY_HOUR_MIN: return field != Calendar.YEAR;
            default: return true;
        }
    }

    private Calendar start() {
        Calendar c = Calendar.getInstance();
        long now = currentMillis > 0 ? currentMillis : System.currentTimeMillis();
        c.setTimeInMillis(Math.max(now, minMillis));
        return c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 16, 24, 16);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView titleView = button(title);
        titleView.setGravity(Gravity.CENTER);
        TextView sure = button("确定");
        sure.setOnClickListener(v -> {
            if (callBack != null) callBack.onDateSet(this, getPickedMillis());
            dismissAllowingStateLoss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        Calendar c = start();
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis);
        int year = c.get(Calendar.YEAR);
        for (int i = 0; i < ALL.length; i++) {
            int f = ALL[i];
            if (!shows(f)) continue;
            NumberPicker p = new NumberPicker(getActivity());
            switch (f) {
                case Calendar.YEAR: range(p, minMillis > 0 ? min.get(Calendar.YEAR) : year - 20, year + 20); break;
                // Month, day, hour and minute wheels always span their full ranges here, even in
                // the minimum's year, and a time below the minimum is only raised when 确定 reports
                // it; the library limits the wheels themselves to the minimum.
                case Calendar.MONTH: range(p, 1, 12); break;
                case Calendar.DAY_OF_MONTH: range(p, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)); break;
                case Calendar.HOUR_OF_DAY: range(p, 0, 23); break;
                default: range(p, 0, 59); break;
            }
            p.setValue(c.get(f) + (f == Calendar.MONTH ? 1 : 0));
            p.setOnValueChangedListener((picker, o, n) -> fitDays());
            // normalColor is never applied, and selectedColor and textSize are applied only from
            // API 29, where NumberPicker gained those setters; the library's own wheels use all
            // three settings.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(selectedColor);
                p.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
            }
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    private TextView button(String text) {
        TextView t = new TextView(getActivity());
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setPadding(16, 8, 16, 8);
        return t;
    }

    private void range(NumberPicker p, int min, int max) {
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setWrapSelectorWheel(cyclic);
    }

    /** Keeps the day wheel within the picked month. */
    private void fitDays() {
        if (pickers[2] == null) return;
        Calendar c = pickedCalendar(false);
        c.set(Calendar.DAY_OF_MONTH, 1);
        range(pickers[2], 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar pickedCalendar(boolean withDay) {
        Calendar c = start();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (!withDay || (pickers[1] != null && pickers[2] == null)) c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < ALL.length; i++) {
            if (pickers[i] == null || (!withDay && ALL[i] == Calendar.DAY_OF_MONTH)) continue;
            c.set(ALL[i], pickers[i].getValue() - (ALL[i] == Calendar.MONTH ? 1 : 0));
        }
        return c;
    }

    /** The time shown by the wheels, raised to the minimum if it lies below it. */
    public long getPickedMillis() {
        return Math.max(pickedCalendar(true).getTimeInMillis(), minMillis);
    }
}
