// Stand-in for the taohdao library (com.taohdao.library.common.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container: a header above one content child. Pulling the content down past the header height
 * (or autoRefresh) starts a refresh through the PtrHandler; refreshComplete() closes it.
 */
public class PtrFrameLayout extends ViewGroup {
    private PtrHandler handler;
    private View header, content;
    private int offset;
    private boolean refreshing, pullEnabled = true, dragging;
    private float downY, lastY;
    private final int touchSlop;
    private final Runnable autoRefreshTask = new Runnable() {
        @Override
        public void run() {
            autoRefresh();
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public void setHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getContentView() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    /** false turns pulling off; autoRefresh still works. */
    public void setPullToRefresh(boolean enabled) {
        pullEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        setOffset(headerHeight());
        onStateChanged(true, true);
        if (handler != null) handler.onRefreshBegin(this);
    }

    public void autoRefreshDelay(long delayMillis) {
        removeCallbacks(autoRefreshTask);
        postDelayed(autoRefreshTask, delayMillis);
    }

    public void refreshComplete() {
        refreshing = false;
        setOffset(0);
        onStateChanged(false, false);
    }

    /** Header hook for subclasses: refreshing, or (not refreshing) whether releasing now would refresh. */
    protected void onStateChanged(boolean isRefreshing, boolean releaseToRefresh) {
    }

    private int headerHeight() {
        return header == null ? 0 : Math.max(header.getMeasuredHeight(), (int) (48 * getResources().getDisplayMetrics().density));
    }

    private void setOffset(int value) {
        offset = Math.max(0, value);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin + offset - (child == header ? child.getMeasuredHeight() : 0);
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        View c = getContentView();
        if (!pullEnabled || refreshing || c == null) return false;
        if (handler != null) return handler.checkCanDoRefresh(this, c, header);
        return !c.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                setOffset(offset + (int) ((ev.getY() - lastY) / 2));
                lastY = ev.getY();
                onStateChanged(false, offset >= headerHeight());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) autoRefresh();
                    else setOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoRefreshTask);
        super.onDetachedFromWindow();
    }
}
