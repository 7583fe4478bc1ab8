// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.dialog;

import android.content.Context;
import android.util.TypedValue;

public final class THDResHelper {
    private THDResHelper() {
    }

    /** A dimension theme attribute in px (0 when the theme does not set it). */
    public static int getAttrDimen(Context context, int attrRes) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, value, true)) return 0;
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }
}
