// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.widget.Switch;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One list row: title at the left, detail text and an accessory (chevron or switch) at the right. */
public class THDCommonListItemView extends LinearLayout {
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;
    public static final int ACCESSORY_TYPE_SWITCH = 2;

    private final TextView textView, detailTextView, chevron;
    private Switch switchView;
    private int accessoryType;

    public THDCommonListItemView(Context context) {
        this(context, null);
    }

    public THDCommonListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDCommonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(15);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(52));
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.BLACK);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        detailTextView = new TextView(context);
        detailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detailTextView.setTextColor(Color.GRAY);
        detailTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(detailTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        chevron = new TextView(context);
        chevron.setText("\u203A");
        chevron.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        chevron.setTextColor(Color.LTGRAY);
        chevron.setPadding(dp(8), 0, 0, 0);
        addView(chevron, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAccessoryType(ACCESSORY_TYPE_NONE);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setDetailText(CharSequence text) {
        detailTextView.setText(text);
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }

    /** 0 none, 1 chevron, 2 switch. */
    public void setAccessoryType(int type) {
        accessoryType = type;
        chevron.setVisibility(type == ACCESSORY_TYPE_CHEVRON ? VISIBLE : GONE);
        if (type == ACCESSORY_TYPE_SWITCH) getSwitch().setVisibility(VISIBLE);
        else if (switchView != null) switchView.setVisibility(GONE);
    }

    public CompoundButton getSwitch() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            switchView.setVisibility(accessoryType == ACCESSORY_TYPE_SWITCH ? VISIBLE : GONE);
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
