// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.topbar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Title bar: centred title, buttons added on the left and right (views built in code). */
public class THDTopBar extends RelativeLayout {
    private final LinearLayout left, right;
    private final TextView title;

    public THDTopBar(Context context) {
        this(context, null);
    }

    public THDTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(dp(48));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.CENTER);
        LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tlp.addRule(CENTER_IN_PARENT);
        tlp.leftMargin = tlp.rightMargin = dp(64);
        addView(title, tlp);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams llp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        llp.addRule(ALIGN_PARENT_LEFT);
        addView(left, llp);
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rlp.addRule(ALIGN_PARENT_RIGHT);
        addView(right, rlp);
    }

    public TextView setTitle(CharSequence text) {
        title.setText(text);
        return title;
    }

    /** A back button ("‹") at the left; the caller attaches the click. */
    public View addLeftBackImageButton() {
        TextView back = makeButton("\u2039", 0);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setContentDescription("back");
        left.addView(back, 0, new LinearLayout.LayoutParams(dp(48), LayoutParams.MATCH_PARENT));
        return back;
    }

    public Button addRightTextButton(String text, int id) {
        Button b = makeButton(text, id);
        right.addView(b, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return b;
    }

    private Button makeButton(String text, int id) {
        Button b = new Button(getContext());
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setAllCaps(false);
        b.setText(text);
        b.setTextColor(Color.DKGRAY);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        b.setPadding(dp(12), 0, dp(12), 0);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        if (id != 0) b.setId(id);
        return b;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
