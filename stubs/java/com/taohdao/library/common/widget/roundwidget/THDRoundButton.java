// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.util.AttributeSet;
import android.view.Gravity;

/** Button whose background is a THDRoundButtonDrawable (pill shaped). */
public class THDRoundButton extends Button {
    public THDRoundButton(Context context) {
        this(context, null);
    }

    public THDRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public THDRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A plain colour set in the layout is kept as the fill.
        int color = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : 0xff3a8ee6;
        THDRoundButtonDrawable bg = new THDRoundButtonDrawable();
        bg.setBgData(ColorStateList.valueOf(color));
        bg.setIsRadiusAdjustBounds(true);
        int p = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        setBackground(bg);
        setPadding(p, t, r, b);
        setGravity(Gravity.CENTER);
        setAllCaps(false);
    }
}
