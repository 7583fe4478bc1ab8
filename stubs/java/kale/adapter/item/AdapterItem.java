// Stand-in for kale CommonAdapter (kale.adapter): a small working replacement, written from this app's calls.
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
