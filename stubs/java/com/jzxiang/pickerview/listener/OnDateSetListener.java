// Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview): a small working replacement, written from this app's calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
