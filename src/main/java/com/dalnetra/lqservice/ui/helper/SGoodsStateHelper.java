package com.dalnetra.lqservice.ui.helper;

import android.support.v4.view.ViewPager;

import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.THDTabSelectedListenerImpl;

/**
 * Tabs of the goods list, in page order: goodsState "0" on shelf, "1" off shelf, "2" under review.
 */
public class SGoodsStateHelper {

    public static void initTabSegment(THDTabSegment tabSegment, ViewPager viewPager, THDTabSelectedListenerImpl listener) {
        tabSegment.addTab(new THDTabSegment.Tab("已上架"));
        tabSegment.addTab(new THDTabSegment.Tab("已下架"));
        tabSegment.addTab(new THDTabSegment.Tab("审核中"));
        tabSegment.addOnTabSelectedListener(listener);
        tabSegment.setupWithViewPager(viewPager);
    }
}
