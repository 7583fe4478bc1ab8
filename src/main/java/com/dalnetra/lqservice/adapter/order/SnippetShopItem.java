/*
 * Shows an order's orderdesc text in the orderState view; nothing else is bound, and setViews is
 * empty.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.order_controller.bean.OrderDetailsBean;

/**
 * @className SnippetShopItem
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class SnippetShopItem extends AbsDelegateAdapter<OrderDetailsBean> {
    @BindView(R.id.orderState)
    TextView _orderState;

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, OrderDetailsBean bean, int position) {
        // There is no try block here, unlike the other snippet items, so an exception from a null
        // bean leaves handleData.
        _orderState.setText(MyStringUtils.checkNull(bean.orderdesc));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_snippet_order_shop_item;
    }
}
