/*
 * Shows one name and value pair from an OptionBean, colouring the name text from the bean's colour
 * resource or from a default resource.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.order.bean.OptionBean;

/**
 * @className SnippetOptionItem
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class SnippetOptionItem extends AbsDelegateAdapter<OptionBean> {
    @BindView(R.id.opName)
    TextView _opName;
    @BindView(R.id.opValue)
    TextView _opValue;

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(final RecyclerView.ViewHolder holder, OptionBean dataBean, int position) {
        try {
            _opName.setText(dataBean.opName);
            _opValue.setText(dataBean.opValue);
            // nameColor is used as a colour resource id: any value above 0 is looked up, and 0 or
            // a negative value falls back to R.color.font_gray_light. For example, nameColor 0
            // gives font_gray_light, and an id that does not exist throws inside the try and is
            // only printed.
            _opName.setTextColor(dataBean.nameColor > 0 ? _opName.getContext().getResources().getColor(dataBean.nameColor) : _opName.getContext().getResources().getColor(R.color.font_gray_light));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_snippet_order_option_item;
    }
}
