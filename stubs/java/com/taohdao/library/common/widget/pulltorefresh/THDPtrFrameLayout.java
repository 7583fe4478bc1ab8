// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** PtrFrameLayout with a built-in text header. */
public class THDPtrFrameLayout extends PtrFrameLayout {
    private final TextView headerText;

    public THDPtrFrameLayout(Context context) {
        this(context, null);
    }

    public THDPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextColor(Color.GRAY);
        headerText.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        setHeaderView(headerText);
        onStateChanged(false, false);
    }

    @Override
    protected void onStateChanged(boolean isRefreshing, boolean releaseToRefresh) {
        if (headerText == null) return;
        headerText.setText(isRefreshing ? "正在刷新..." : releaseToRefresh ? "释放刷新" : "下拉刷新");
    }
}
