// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout used as a rounded card (plain here). */
public class THDRoundRelativeLayout extends RelativeLayout {
    public THDRoundRelativeLayout(Context context) {
        super(context);
    }

    public THDRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THDRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
