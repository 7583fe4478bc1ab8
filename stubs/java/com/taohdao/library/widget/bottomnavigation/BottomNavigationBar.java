// Stand-in for the taohdao library (com.taohdao.library.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs (icon + title + unread badge). addItem... then initialise(); clicks select a tab and tell the
 * listeners; refreshUnReadNum sets a tab's badge.
 */
public class BottomNavigationBar extends LinearLayout {
    /** Told on every tab click, reselection included. */
    public interface OnTabChangeListener {
        void onTabSelected(int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public static class BottomNavigationItem {
        public final String title;
        public final int iconRes;
        public final int activeIconRes;

        public BottomNavigationItem(String title, int iconRes, int activeIconRes) {
            this.title = title;
            this.iconRes = iconRes;
            this.activeIconRes = activeIconRes;
        }
    }

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private OnTabChangeListener tabChangeListener;
    private OnTabSelectedListener tabSelectedListener;
    private int firstSelectedPosition;
    private int selected = -1;
    private int activeColor = 0xff3a8ee6, inActiveColor = Color.GRAY;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar addItem(String title, int iconRes) {
        return addItem(title, iconRes, iconRes);
    }

    public BottomNavigationBar addItem(String title, int iconRes, int activeIconRes) {
        items.add(new BottomNavigationItem(title, iconRes, activeIconRes));
        return this;
    }

    public BottomNavigationBar setActiveColor(int color) {
        activeColor = color;
        return this;
    }

    public BottomNavigationBar setInActiveColor(int color) {
        inActiveColor = color;
        return this;
    }

    public BottomNavigationBar setFirstSelectedPosition(int position) {
        firstSelectedPosition = position;
        return this;
    }

    /** Builds the tab views and marks the first selected position (no listener call). */
    public void initialise() {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            BottomNavigationItem item = items.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(VERTICAL);
            box.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            if (item.iconRes != 0) icon.setImageResource(item.iconRes);
            box.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            if (item.title == null || item.title.isEmpty()) title.setVisibility(GONE);
            box.addView(title);
            cell.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            blp.leftMargin = dp(20);
            cell.addView(badge, blp);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            tabViews.add(cell);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selected = -1;
        if (!items.isEmpty()) selectTab(Math.min(firstSelectedPosition, items.size() - 1), false);
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    public void selectTab(int position, boolean callListener) {
        int old = selected;
        selected = position;
        for (int i = 0; i < tabViews.size(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean on = i == position;
            LinearLayout box = (LinearLayout) ((FrameLayout) tabViews.get(i)).getChildAt(0);
            int res = on ? item.activeIconRes : item.iconRes;
            if (res != 0) ((ImageView) box.getChildAt(0)).setImageResource(res);
            ((TextView) box.getChildAt(1)).setTextColor(on ? activeColor : inActiveColor);
            tabViews.get(i).setSelected(on);
        }
        if (!callListener) return;
        if (tabChangeListener != null) tabChangeListener.onTabSelected(position);
        if (tabSelectedListener != null) {
            if (old == position) {
                tabSelectedListener.onTabReselected(position);
            } else {
                if (old >= 0) tabSelectedListener.onTabUnselected(old);
                tabSelectedListener.onTabSelected(position);
            }
        }
    }

    public int getCurrentSelectedPosition() {
        return selected;
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    public void setTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    /** Badge of one tab: the number (99+ above 99), hidden at 0 or below. */
    public void refreshUnReadNum(int position, int num) {
        TextView badge = (TextView) ((FrameLayout) tabViews.get(position)).getChildAt(1);
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
