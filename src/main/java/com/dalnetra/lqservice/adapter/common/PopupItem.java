/*
 * Renders one popup menu entry: its name as text, dark when the option is valid and gray when it
 * is not. The goods list items use it for their action popups and set each entry's validity before
 * showing the popup.
 */
package com.dalnetra.lqservice.adapter.common;

import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsAdapterItem;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.vo.PopupOptions;

public class PopupItem extends AbsAdapterItem<PopupOptions> {
    @BindView(R.id.options)
    TextView options;


    @Override
    public int getLayoutResId() {
        return R.layout.adapter_popup_item;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void handleData(PopupOptions itemBean, int position) {
        options.setText(itemBean.getName());
        if (itemBean.isValid()) {
            options.setTextColor(options.getContext().getResources().getColor(R.color.font_gray_dark));
        } else {
            options.setTextColor(options.getContext().getResources().getColor(R.color.gray_gb));
        }
    }
}
