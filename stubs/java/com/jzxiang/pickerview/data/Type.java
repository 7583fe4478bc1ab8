// Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview): a small working replacement, written from this app's calls.
package com.jzxiang.pickerview.data;

public enum Type { ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR }
