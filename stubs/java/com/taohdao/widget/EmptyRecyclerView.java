// Stand-in for the taohdao library (com.taohdao.widget): a small working replacement, written from this app's calls.
package com.taohdao.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/** RecyclerView that can toggle an empty view and space its rows. */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private int offsetVertical, offsetHorizontal;
    private boolean decorated;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() { checkEmpty(); }
        @Override public void onItemRangeInserted(int positionStart, int itemCount) { checkEmpty(); }
        @Override public void onItemRangeRemoved(int positionStart, int itemCount) { checkEmpty(); }
    };

    public EmptyRecyclerView(Context context) { this(context, null); }

    public EmptyRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    /** The view shown instead of the list while the adapter has no rows. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /** Spacing in px: vertical below each row, horizontal on both sides. */
    public void setOffset(int vertical, int horizontal) {
        offsetVertical = vertical;
        offsetHorizontal = horizontal;
        if (!decorated) {
            decorated = true;
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                    outRect.set(offsetHorizontal, 0, offsetHorizontal, offsetVertical);
                }
            });
        } else {
            invalidateItemDecorations();
        }
    }

    private void checkEmpty() {
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
