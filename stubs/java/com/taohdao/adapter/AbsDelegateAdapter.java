// Stand-in for the taohdao library (com.taohdao.adapter): a small working replacement, written from this app's calls.
package com.taohdao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class AbsDelegateAdapter<T> implements DelegateAdapterItem<T> {
    protected T mBean;

    @Override
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    /** Stores the bound bean; holder and data may be null. */
    @Override
    public void handleData(RecyclerView.ViewHolder holder, T data, int position) {
        mBean = data;
    }

    @Override
    public abstract void setViews();

    @Override
    public abstract int getLayoutResId();
}
