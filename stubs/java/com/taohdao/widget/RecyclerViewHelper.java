// Stand-in for the taohdao library (com.taohdao.widget): a small working replacement, written from this app's calls.
package com.taohdao.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;

import java.util.List;

public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    /** Builds the rows of one list section: createItem is called once per row view. */
    public interface OnItemCreate {
        DelegateAdapterItem createItem();

        LayoutHelper createLayoutHelper();

        int getItemType();
    }

    /** Installs a VirtualLayoutManager on rv and returns a fresh DelegateAdapter; the caller sets it on rv. */
    public static DelegateAdapter initVirtualLayoutManager(Context context, RecyclerView rv, boolean hasConsistItemType) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        rv.setLayoutManager(layoutManager);
        return new DelegateAdapter(layoutManager, hasConsistItemType);
    }

    /** An adapter over the caller's own list (it is kept, not copied). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DelegateRecAdapter createListAdapter(List<?> data, OnItemCreate factory) {
        return new DelegateRecAdapter(data, factory);
    }
}
