// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class THDViewHelper {
    private THDViewHelper() {
    }

    /** Sets the background without losing the padding the view already has. */
    public static void setBackgroundKeepingPadding(View view, Drawable drawable) {
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        view.setBackground(drawable);
        view.setPadding(l, t, r, b);
    }
}
