// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget;

import android.content.Context;
import android.widget.ImageView;
import android.util.AttributeSet;

/** Image view used for avatars and goods pictures (drawn square-cornered here). */
public class THDRadiusImageView extends ImageView {
    public THDRadiusImageView(Context context) {
        super(context);
    }

    public THDRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THDRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
