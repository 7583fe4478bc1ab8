/*
 * Shows the second block of an order's details by putting the reservenum, arrivetime and remark
 * fields of an OrderDetailsBean into the totals, time and marker views, each passed through
 * MyStringUtils.checkNull. The block needs no listeners, so setViews is empty.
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
 * @className SnippetPart2Item
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class SnippetPart2Item extends AbsDelegateAdapter<OrderDetailsBean> {


    @BindView(R.id.totals)
    LabelView _totals;
    @BindView(R.id.time)
    LabelView _time;
    @BindView(R.id.marker)
    LabelView _marker;

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(final RecyclerView.ViewHolder holder, OrderDetailsBean dataBean, int position) {
        // An exception here is printed and dropped, so the views set before the failure keep their
        // new text and the rest keep what the recycled view showed.
        try {
            _totals.setText(MyStringUtils.checkNull(dataBean.reservenum));
            _time.setText(MyStringUtils.checkNull(dataBean.arrivetime));
            _marker.setText(MyStringUtils.checkNull(dataBean.remark));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_snippet_order_part_2_item;
    }
}
