/*
 * Renders a list of BTN descriptions as a right-aligned horizontal row of rounded, outlined text
 * buttons, and forwards taps to one OnCommitListener. setTextBtn rebuilds the whole row each time
 * it is called. Each TextView carries its BTN as its tag, and onClick reads that tag back to
 * report the BTN's ids and the BTN itself. The listener is read only when a tap happens, so it can
 * be set before or after the buttons.
 */
package com.dalnetra.lqservice.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taohdao.widget.OnCommitListener;

import java.util.List;

/**
 * Row of order action buttons, right aligned. A tap reports the button's ids and the BTN itself.
 */
public class OrderBottomPanel extends LinearLayout implements View.OnClickListener {
    private OnCommitListener mOnCommitListener;

    public OrderBottomPanel(Context context) {
        this(context, null);
    }

    public OrderBottomPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // END keeps the buttons against the trailing edge, and CENTER_VERTICAL centres them in the
        // row's height.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.mOnCommitListener = listener;
    }

    /**
     * Replaces the buttons with one per BTN, in list order.
     */
    public void setTextBtn(List<BTN> list) {
        // The old buttons go first, so a null or empty list leaves the panel empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (BTN btn : list) {
            addView(createText(btn));
        }
    }

    private TextView createText(BTN btn) {
        TextView textView = new TextView(getContext());
        // All sizes are given in dp and converted by dp(); for example, 15 dp at density 2.0 is 30
        // px.
        textView.setPadding(dp(15), dp(5), dp(15), dp(5));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(dp(15));
        background.setStroke(dp(1), 0xffcccccc);
        textView.setBackground(background);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin places each button 10 dp after the previous one, and the first one 10 dp
        // from the row's start.
        params.leftMargin = dp(10);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        // The size is in sp, so it follows the user's font scale; the two-argument BTN constructor
        // gives 14.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, btn.size);
        textView.setTextColor(0xff666666);
        textView.setText(btn.name);
        // onClick relies on this tag to find which BTN was tapped.
        textView.setTag(btn);
        textView.setOnClickListener(this);
        return textView;
    }

    @Override
    public void onClick(View v) {
        BTN btn = (BTN) v.getTag();
        // With no listener set, a tap does nothing; the btn check skips any view that has no BTN
        // tag.
        if (mOnCommitListener != null && btn != null) {
            mOnCommitListener.onCommit(btn.ids, btn);
        }
    }

    private int dp(float value) {
        // applyDimension returns a float, and the cast truncates it: 1.5 dp at density 1.5 is 2.25
        // px, which is returned as 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One button: its label, the id reported on a tap, and the text size in sp.
     */
    public static class BTN {
        public String name;
        public int ids;
        /**
         * This is the default used by the two-argument constructor.
         */
        public float size = 14f;

        public BTN(String name, int ids) {
            this.name = name;
            this.ids = ids;
        }

        public BTN(String name, int ids, float size) {
            this.name = name;
            this.ids = ids;
            this.size = size;
        }
    }
}
