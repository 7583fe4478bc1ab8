// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.roundwidget;

import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

/** TextView meant to carry a THDRoundButtonDrawable background (set by the caller). */
public class THDRoundTextView extends TextView {
    public THDRoundTextView(Context context) {
        super(context);
    }

    public THDRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THDRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
