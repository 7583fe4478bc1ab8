// Stand-in for the taohdao library (com.taohdao.adapter): a small working replacement, written from this app's calls.
package com.taohdao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.taohdao.widget.RecyclerViewHelper;

import java.util.List;

/** vlayout section over the caller's list; each row view gets its own item from the factory. */
public class DelegateRecAdapter<T> extends DelegateAdapter.Adapter<DelegateRecAdapter.ItemHolder> {
    private final List<T> data;
    private final RecyclerViewHelper.OnItemCreate factory;
    private LayoutHelper layoutHelper;

    public DelegateRecAdapter(List<T> data, RecyclerViewHelper.OnItemCreate factory) {
        this.data = data;
        this.factory = factory;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        if (layoutHelper == null) layoutHelper = factory.createLayoutHelper();
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getItemType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DelegateAdapterItem<T> item = factory.createItem();
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.bindViews(root);
        item.setViews();
        return new ItemHolder(root, item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((DelegateAdapterItem<T>) holder.item).handleData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final DelegateAdapterItem<?> item;

        public ItemHolder(View itemView, DelegateAdapterItem<?> item) {
            super(itemView);
            this.item = item;
        }
    }
}
