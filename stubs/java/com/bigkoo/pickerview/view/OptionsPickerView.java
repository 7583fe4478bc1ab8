// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind): a small working replacement, written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/** Single-level options picker: a dialog listing the options; tapping one reports its index. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<T> options = new ArrayList<>();
    private AlertDialog dialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items) {
        options.clear();
        if (options1Items != null) options.addAll(options1Items);
    }

    public void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            T o = options.get(i);
            labels[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(labels, (d, which) -> {
                    // The stub reports a tap on a list item at once. The real picker shows wheels
                    // and reports only when its confirm button is pressed. Here options2 and
                    // options3 are always 0.
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, dialog.getListView());
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
