/*
 * Shows the first block of an order's details by putting the handsel, reserveperson and mobile
 * fields of an OrderDetailsBean into three LabelViews, each passed through
 * MyStringUtils.checkNull. The block has no listeners, so setViews does nothing.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.order_controller.bean.OrderDetailsBean;

/**
 * @className SnippetPart1Item
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class SnippetPart1Item extends AbsDelegateAdapter<OrderDetailsBean> {


    @BindView(R.id.price)
    LabelView _price;
    @BindView(R.id.person)
    LabelView _person;
    @BindView(R.id.mobile)
    LabelView _mobile;

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(final RecyclerView.ViewHolder holder, OrderDetailsBean dataBean, int position) {
        // Exceptions, such as those from a null bean, are printed and not rethrown, so the list
        // keeps binding its other rows.
        try {
            _price.setText(MyStringUtils.checkNull(dataBean.handsel));
            _person.setText(MyStringUtils.checkNull(dataBean.reserveperson));
            _mobile.setText(MyStringUtils.checkNull(dataBean.mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_snippet_order_part_1_item;
    }
}
