/*
 * Builds the order-screen pieces: six state tabs for the order list, tied to a ViewPager, and the
 * vlayout sections of the order-details page. Each section method passes its input to
 * CommonAdapterUtils under its own item type and row item. The tabs are added before
 * setupWithViewPager is called, in the same order as the order-list pages.
 */
package com.dalnetra.lqservice.ui.helper;

import android.support.v4.view.ViewPager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.THDTabSelectedListenerImpl;
import com.dalnetra.lqservice.adapter.order.SnippetOptionItem;
import com.dalnetra.lqservice.adapter.order.SnippetPart1Item;
import com.dalnetra.lqservice.adapter.order.SnippetPart2Item;
import com.dalnetra.lqservice.adapter.order.SnippetShopItem;
import com.dalnetra.lqservice.adapter.order.bean.OptionBean;
import com.dalnetra.lqservice.http.order_controller.bean.OrderDetailsBean;
import com.dalnetra.lqservice.utils.CommonAdapterUtils;

import java.util.List;

/**
 * Order screens: the state tabs of the order list and the sections of the order details.
 */
public class SOrderHelper {
    /**
     * The item types of the four detail sections differ from each other and from
     * CommonAdapterUtils.TYPE_LINE (0x100). RecyclerView reuses a row view only for an item of the
     * same type, so a state row is never rebound as an option row.
     */
    private static final int TYPE_STATE = 0x200;
    private static final int TYPE_PART1 = 0x201;
    private static final int TYPE_PART2 = 0x202;
    private static final int TYPE_OPTION = 0x203;

    /**
     * Six tabs in page order: all, then orderstate "0" to "4".
     */
    public static void initTabSegment(THDTabSegment tabSegment, ViewPager viewPager, THDTabSelectedListenerImpl listener) {
        tabSegment.addTab(new THDTabSegment.Tab("全部"));
        tabSegment.addTab(new THDTabSegment.Tab("待确认"));
        tabSegment.addTab(new THDTabSegment.Tab("待到店"));
        tabSegment.addTab(new THDTabSegment.Tab("已到店"));
        tabSegment.addTab(new THDTabSegment.Tab("已取消"));
        tabSegment.addTab(new THDTabSegment.Tab("预定失败"));
        tabSegment.addOnTabSelectedListener(listener);
        tabSegment.setupWithViewPager(viewPager);
    }

    /** 订单状态 */
    public static DelegateRecAdapter shopOrderState(OrderDetailsBean bean) {
        // The three detail methods each wrap the same bean as a one-row linear section. They
        // differ only in the item type and the row item that draws the bean.
        return CommonAdapterUtils.createSingle(bean, TYPE_STATE, SnippetShopItem::new);
    }

    /** 订单信息（定金、预定人、电话） */
    public static DelegateRecAdapter shopOrderPart1(OrderDetailsBean bean) {
        return CommonAdapterUtils.createSingle(bean, TYPE_PART1, SnippetPart1Item::new);
    }

    /** 订单信息（人数、到店时间、备注） */
    public static DelegateRecAdapter shopOrderPart2(OrderDetailsBean bean) {
        return CommonAdapterUtils.createSingle(bean, TYPE_PART2, SnippetPart2Item::new);
    }

    /** 订单编号、时间等信息行 */
    public static DelegateRecAdapter shopOrderOp(List<OptionBean> list) {
        // Unlike the detail sections, this one has one row per OptionBean, each drawn by its own
        // SnippetOptionItem.
        return CommonAdapterUtils.create(list, TYPE_OPTION, new LinearLayoutHelper(), SnippetOptionItem::new);
    }
}
