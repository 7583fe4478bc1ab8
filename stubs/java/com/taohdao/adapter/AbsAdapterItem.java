// Stand-in for the taohdao library (com.taohdao.adapter): a small working replacement, written from this app's calls.
package com.taohdao.adapter;

import android.view.View;

import butterknife.ButterKnife;
import kale.adapter.item.AdapterItem;

/** ListView row for kale's CommonAdapter, bound with ButterKnife. */
public abstract class AbsAdapterItem<T> implements AdapterItem<T> {
    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    @Override
    public abstract int getLayoutResId();

    @Override
    public abstract void setViews();

    @Override
    public abstract void handleData(T item, int position);
}
