// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Horizontal tab bar: tabs with an optional count badge, a selected index and listeners; can follow a ViewPager. */
public class THDTabSegment extends HorizontalScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public static class Tab {
        private CharSequence text;
        private int signCount;

        public Tab(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }
    }

    private static final long DOUBLE_TAP_MS = 300;
    private final LinearLayout container;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;
    private long lastClickTime;
    private int normalColor = Color.GRAY, selectedColor = 0xff3a8ee6;
    private ViewPager viewPager;

    public THDTabSegment(Context context) {
        this(context, null);
    }

    public THDTabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public THDTabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public THDTabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Rebuilds the tab views from the tabs added so far. */
    public void notifyDataChanged() {
        container.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(getContext());
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setText(tabs.get(i).getText());
            text.setPadding(dp(12), 0, dp(12), 0);
            cell.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(Color.RED);
            badge.setPadding(dp(4), 0, dp(4), 0);
            cell.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            container.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        refreshViews();
    }

    private void onTabClick(int index) {
        long now = System.currentTimeMillis();
        if (index == selected && now - lastClickTime < DOUBLE_TAP_MS) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onDoubleTap(index);
        }
        lastClickTime = now;
        selectTab(index);
    }

    /** Selects a tab and tells the listeners (and the ViewPager, if set up). */
    public void selectTab(int index) {
        if (index < 0 || (index >= tabs.size() && !tabs.isEmpty())) return;
        int old = selected;
        if (old == index) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
            return;
        }
        selected = index;
        refreshViews();
        if (old >= 0) for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(index);
        if (viewPager != null && viewPager.getCurrentItem() != index && viewPager.getAdapter() != null
                && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void hideSignCountView(int index) {
        if (index < 0 || index >= tabs.size()) return;
        tabs.get(index).setSignCount(0);
        refreshViews();
    }

    /** Keeps tabs and pages in step; with no tabs added, the adapter's page titles become the tabs. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (tabs.isEmpty() && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence t = adapter.getPageTitle(i);
                addTab(new Tab(t == null ? "" : t));
            }
        }
        notifyDataChanged();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) selectTab(position);
            }
        });
        selectTab(pager.getCurrentItem());
    }

    private void refreshViews() {
        for (int i = 0; i < container.getChildCount() && i < tabs.size(); i++) {
            FrameLayout cell = (FrameLayout) container.getChildAt(i);
            TextView text = (TextView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            text.setTextColor(i == selected ? selectedColor : normalColor);
            text.setSelected(i == selected);
            int count = tabs.get(i).getSignCount();
            badge.setText(String.valueOf(count));
            badge.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
