/*
 * Shows one order state's store orders as a paged, pull-to-refresh list reached through the route
 * "/Fragment/OrdersState". Its overrides feed a paging base class: createRequest builds the
 * request for a page, adjustList turns a response into rows, and createAdapter supplies the row
 * item shown in the bound recycler, empty and refresh views. orderState is filled by ARouter
 * injection and goes into every request. The list reloads each time the fragment becomes visible,
 * and also on a REFRESH event posted under the tag "refresh_order_state".
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.widget.linkage.manager.RecyclerViewScrollHelper;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.order.OrderItem;
import com.dalnetra.lqservice.http.order_controller.FindStoreOrderListRq;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;

import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

/**
 * Paged store orders of one state. The state comes from the "orderState" argument: "" for all
 * orders, "0" to "4" for one orderstate.
 */
@Route(path = "/Fragment/OrdersState")
public class SOrderStateFragment extends PageFragment<OrderStateBean.DataBean, FindStoreOrderListRq> {

    /**
     * Filled by ARouter injection because useARouterInject returns true, and passed unchanged into
     * every request that createRequest builds.
     */
    @Autowired
    String orderState;

    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;

    /**
     * Posted after an order was confirmed, declined or verified: the list goes back to the top and
     * reloads, since the order may have moved to another state.
     */
    @Subscriber(tag = "refresh_order_state")
    public void refreshOrderState(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH) {
            try {
                // Asks for a smooth scroll to position 0 before reloading, so the reloaded list is
                // shown from its first row.
                RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
                // Starts the reload through the refresh layout after 200 ms, once the scroll has
                // been requested.
                getPtrFrameLayout().autoRefreshDelay(200L);
            } catch (Exception e) {
                // A failure in scrolling or refreshing is only printed, so a bad event does not
                // throw out of the subscriber.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected THDEmptyView getEmptyView() {
        return _emptyView;
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return _thdHeadFrame;
    }

    @Override
    protected DelegateAdapterItem createAdapter() {
        return new OrderItem(null);
    }

    @Override
    protected List<OrderStateBean.DataBean> adjustList(BasicsResponse response, int page) {
        OrderStateBean bean = null;
        // A JSON parse failure is printed and leaves bean null, so the method returns null instead
        // of throwing; a parsed bean gives its data list.
        try {
            bean = response.getBean(OrderStateBean.class, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean != null ? bean.data : null;
    }

    @Override
    protected FindStoreOrderListRq createRequest(int page) {
        // The page index handed in is set on the request through setPagesize.
        FindStoreOrderListRq rq = new FindStoreOrderListRq(orderState);
        rq.setPagesize(page);
        return rq;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every visit: a tab whose view was gone missed refresh_order_state.
        refresh();
    }

    @Override
    protected boolean lazyRefresh() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_s_order_state;
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean useARouterInject() {
        // Needed so that orderState is injected from the route arguments before any request is
        // built.
        return true;
    }
}
