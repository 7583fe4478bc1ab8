// Stand-in for the taohdao library (com.taohdao.library.widget): a small working replacement, written from this app's calls.
package com.taohdao.library.widget.linkage.manager;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public final class RecyclerViewScrollHelper {
    private RecyclerViewScrollHelper() {
    }

    /** Smooth-scrolls to position; snapMode is a LinearSmoothScroller SNAP_TO_* value. */
    public static void smoothScrollToPosition(RecyclerView recyclerView, final int snapMode, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || manager.getItemCount() <= position) return;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return snapMode;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapMode;
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }
}
