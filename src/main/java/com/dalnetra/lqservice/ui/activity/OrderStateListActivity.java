/*
 * Shows orders in a six-page ViewPager with a tab strip and opens on the page given by showIndex.
 * Each page is an orders fragment obtained by route path with an orderState argument: page 0
 * passes an empty state, and pages 1 to 5 pass "0" to "4". The tab setup comes from SOrderHelper,
 * and the listener given to it does nothing on selection.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.THDTabSelectedListenerImpl;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.helper.SOrderHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

/**
 * 订单列表
 */
@Route(path = "/controllers/OrderStateList")
public class OrderStateListActivity extends BasicsImplActivity {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.tab)
    THDTabSegment _tab;
    @BindView(R.id.viewpager)
    ViewPager _mViewPager;

    /**
     * Defaults to 0, the first page, when no extra is passed. Values 0 to 5 match a page.
     */
    @Autowired
    protected int showIndex;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_orders_state_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "订单");
        OrderFragmentAdapter mAdapter = new OrderFragmentAdapter(getSupportFragmentManager());
        _mViewPager.setAdapter(mAdapter);

        // The adapter is already attached to the pager when the helper sets up the tabs against
        // it.
        SOrderHelper.initTabSegment(_tab, _mViewPager, new THDTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int position) {

            }
        });
        // The starting tab is chosen only after the tabs exist. For example, a showIndex of 2
        // opens the page whose orderState is "1".
        _tab.selectTab(showIndex);
        _tab.notifyDataChanged();
    }

    @Override
    public void callback(BasicsResponse reGet, int requestCode, Object object) {

    }

    @Override
    protected boolean useARouterInject() {
        return true;
    }

    /**
     * Builds each page's fragment on demand through ARouterUtils. FragmentPagerAdapter calls
     * getItem only for positions whose fragment the manager does not already hold.
     */
    private class OrderFragmentAdapter extends FragmentPagerAdapter {

        public OrderFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem: one default page plus positions 1 to 5 gives six.
            return 6;
        }

        @Override
        public Fragment getItem(int position) {
            // Example: position 3 passes orderState "2". Position 0, or any position outside 1 to
            // 5, falls through to the empty-string state below.
            switch (position) {
                case 1:
                    return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "0").build());
                case 2:
                    return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "1").build());
                case 3:
                    return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "2").build());
                case 4:
                    return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "3").build());
                case 5:
                    return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "4").build());
            }
            return ARouterUtils.navigationWhitFragment("/Fragment/OrdersState", new ARouterUtils.Builder().put("orderState", "").build());
        }
    }
}
