package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.widget.linkage.manager.RecyclerViewScrollHelper;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.home.HomeOrderItem;
import com.dalnetra.lqservice.adapter.home.HomeShopInfoAdapter;
import com.dalnetra.lqservice.app.FragmentPath;
import com.dalnetra.lqservice.http.home_controller.GetServerHomeRq;
import com.dalnetra.lqservice.http.home_controller.bean.SHomeBean;
import com.dalnetra.lqservice.utils.CommonAdapterUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Home tab: the shop header (search bar, today's amount and order count) above the paged order
 * list, both from home/getServerHome with no keyword. Searching by keyword happens on the search
 * screen the header's search bar opens.
 */
@Route(path = FragmentPath.F_HOME)
public class SHomeFragment extends PageFragment<SHomeBean.DataBean.OrderlistBean, GetServerHomeRq> {
    /** The list rows use type 0 (PageFragment), so the header needs its own. */
    private static final int TYPE_HEADER = 0x300;

    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _mRecyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.topbar)
    THDTopBar _topbar;

    /** The header's one bean; it shows "--" until the first page arrives. */
    private List<SHomeBean.DataBean> headerList = new ArrayList<>();
    private DelegateRecAdapter headerAdapter;

    /**
     * Posted after an order was confirmed or declined: back to the top and reload, which also
     * updates the header figures.
     */
    @Subscriber(tag = "refresh_order_state")
    public void refreshOrderState(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH) {
            try {
                RecyclerViewScrollHelper.smoothScrollToPosition(_mRecyclerView, -1, 0);
                getPtrFrameLayout().autoRefreshDelay(200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        _topbar.setTitle("首页");
        headerList.add(new SHomeBean.DataBean());
        headerAdapter = CommonAdapterUtils.create(headerList, TYPE_HEADER, new LinearLayoutHelper(), HomeShopInfoAdapter::new);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list section is set up by the base; the header goes in front of it.
        DelegateAdapter delegateAdapter = (DelegateAdapter) _mRecyclerView.getAdapter();
        delegateAdapter.addAdapter(0, headerAdapter);
    }

    @Override
    protected THDEmptyView getEmptyView() {
        return _emptyView;
    }

    @Override
    protected EmptyRecyclerView getRecyclerView() {
        return _mRecyclerView;
    }

    @Override
    protected PtrFrameLayout getPtrFrameLayout() {
        return _thdHeadFrame;
    }

    @Override
    protected DelegateAdapterItem createAdapter() {
        return new HomeOrderItem();
    }

    /**
     * Page 1 also carries the header figures. A parse failure gives null instead of a page.
     */
    @Override
    protected List<SHomeBean.DataBean.OrderlistBean> adjustList(BasicsResponse response, int page) {
        SHomeBean bean = null;
        try {
            bean = response.getBean(SHomeBean.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null || bean.data == null) {
            return null;
        }
        if (page == 1) {
            headerList.set(0, bean.data);
            headerAdapter.notifyDataSetChanged();
        }
        return bean.data.orderlist;
    }

    @Override
    protected GetServerHomeRq createRequest(int page) {
        GetServerHomeRq request = new GetServerHomeRq(null);
        request.setPagesize(page);
        return request;
    }

    /**
     * A loaded page with no orders still shows the header (its search bar and figures), so the
     * empty view does not cover it.
     */
    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        super.callback(response, requestCode, object);
        if (response != null && response.isSucceed() && getDataList().isEmpty()) {
            _emptyView.hide();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (getDataList().size() == 0) {
            refresh();
        }
    }

    @Override
    protected boolean lazyRefresh() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_s_home;
    }
}
