/*
 * Lists searched orders in a paged, pull-to-refresh view and lets the user confirm or reject a
 * booking from a row. setCurrentShopName stores the search key and refreshes; createRequest builds
 * every page request from that key, and adjustList takes the order list out of the home response.
 * Row actions arrive as tagged events that cancel and success handle. Each handler opens a remark
 * dialog and sends a verify request, passing the row bean along as the extra object. callback then
 * updates that row once the server reports success. The search key is the one piece of state
 * shared across these calls.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.home.HomeSearchOrderItem;
import com.dalnetra.lqservice.http.home_controller.GetServerHomeRq;
import com.dalnetra.lqservice.http.home_controller.bean.SHomeBean;
import com.dalnetra.lqservice.http.order_controller.VerifyOrderRq;

import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/Fragment/OrderSearchList ")
public class OrderListFragment extends PageFragment<SHomeBean.DataBean.OrderlistBean, GetServerHomeRq> {
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    /**
     * Null until setCurrentShopName is first called; it is passed unchanged into every page
     * request, null included.
     */
    private String currentKey;

    /**
     * Replaces the search key with no check on its value, then calls refresh so the list is
     * fetched again with the new key.
     */
    public void setCurrentShopName(String key) {
        this.currentKey = key;
        refresh();
    }

    /**
     * Handles a row's reject action. Only a CHANGE action that carries a non-null object opens the
     * dialog, and other actions on this tag are ignored. The object must be an OrderlistBean, or
     * the cast throws.
     */
    @Subscriber(tag = "search_order_action_cancel")
    public void cancel(BaseEvent.ActionEvent action) {
        if (action == BaseEvent.ActionEvent.CHANGE) {
            if (action.getObject() != null) {
                SHomeBean.DataBean.OrderlistBean bean = (SHomeBean.DataBean.OrderlistBean) action.getObject();
                THDDialogUtils.createEditDialog("确认预定失败", "请输入备注", "", "确认", 1, (dialog, input) -> {
                    // The typed remark and the flag "0" are sent with the order id. Request code
                    // 0x20000 routes the reply to the matching branch in callback, and passing the
                    // bean lets that branch edit this row.
                    VerifyOrderRq rq = new VerifyOrderRq(bean.id, input.toString(), "0");
                    mPresenter.get(rq, true, 0x20000, bean);
                }).show();
            }
        }
    }

    @Subscriber(tag = "search_order_action_success")
    public void success(BaseEvent.ActionEvent action) {
        // Same flow as cancel, but for the confirm action: it reacts only to a SUCCESS action
        // arriving on its own tag.
        if (action == BaseEvent.ActionEvent.SUCCESS) {
            if (action.getObject() != null) {
                SHomeBean.DataBean.OrderlistBean bean = (SHomeBean.DataBean.OrderlistBean) action.getObject();
                THDDialogUtils.createEditDialog("确认预定成功", "请输入备注", "", "确认", 1, (dialog, input) -> {
                    // Flag "1" and code 0x40000 pair this request with the second branch of
                    // callback.
                    VerifyOrderRq rq = new VerifyOrderRq(bean.id, input.toString(), "1");
                    mPresenter.get(rq, true, 0x40000, bean);
                }).show();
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
        return new HomeSearchOrderItem();
    }

    /**
     * Takes the order list out of data. Any exception thrown while parsing, a null bean or a null
     * data all give a null result; the page argument is unused.
     */
    @Override
    protected List<SHomeBean.DataBean.OrderlistBean> adjustList(BasicsResponse basicsResponse, int page) {
        SHomeBean bean = null;
        try {
            bean = basicsResponse.getBean(SHomeBean.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean != null && bean.data != null ? bean.data.orderlist : null;
    }

    /**
     * The key is read when each request is built, so any page fetched after setCurrentShopName
     * uses the new key.
     */
    @Override
    protected GetServerHomeRq createRequest(int page) {
        GetServerHomeRq request = new GetServerHomeRq(currentKey);
        request.setPagesize(page);
        return request;
    }

    /**
     * The base class handles the response first. For a successful 0x20000 or 0x40000 request, the
     * row is set to state "4" or "1" in place with no re-fetch. Other screens are then notified
     * through the "refresh_order_state" tag. A failed response changes nothing.
     */
    @Override
    public void callback(BasicsResponse basicsResponse, int requestCode, Object object) {
        super.callback(basicsResponse, requestCode, object);
        try {
            // The object here is the bean handed to mPresenter.get in cancel or success. Its state
            // is edited in place and the whole adapter is redrawn.
            if (requestCode == 0x20000) {
                if (basicsResponse.isSucceed()) {
                    SHomeBean.DataBean.OrderlistBean bean = (SHomeBean.DataBean.OrderlistBean) object;
                    bean.orderstate = "4";
                    listAdapter.notifyDataSetChanged();
                    EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_order_state");
                }
            } else if (requestCode == 0x40000) {
                if (basicsResponse.isSucceed()) {
                    SHomeBean.DataBean.OrderlistBean bean = (SHomeBean.DataBean.OrderlistBean) object;
                    bean.orderstate = "1";
                    listAdapter.notifyDataSetChanged();
                    EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_order_state");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected boolean lazyRefresh() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_refresh_view;
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {

    }
}
