// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget;

import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

/** A plain label (TextView). */
public class LabelView extends TextView {
    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
