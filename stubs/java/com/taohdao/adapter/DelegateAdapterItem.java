// Stand-in for the taohdao library (com.taohdao.adapter): a small working replacement, written from this app's calls.
package com.taohdao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** One row of a vlayout list: bindViews and setViews once per row view, handleData on every bind. */
public interface DelegateAdapterItem<T> {
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(RecyclerView.ViewHolder holder, T data, int position);
}
