/*
 * Shows a paged, pull-to-refresh list of withdrawal history records under a titled top bar,
 * reached through the route path on the class. The paging base class drives the flow. It asks
 * createRequest for each page's request and hands each response to adjustList to pull out the
 * rows. It shows them through the adapter item from createAdapter, using the three view getters
 * for the list, the empty state and the refresh frame. The matching binding class fills these view
 * fields, so the getters return null until binding has run.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.PageActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.wallet.TakeMoneyHistoryItem;
import com.dalnetra.lqservice.http.member_wallet_controller.FindWithdrawalListRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TakeMoneyHistoryBean;

import java.util.List;

import org.json.JSONException;

@Route(path = "/controllers/TakeMoneyHistoryList")
public class TakeMoneyHistoryListActivity extends PageActivity<TakeMoneyHistoryBean.DataBean, FindWithdrawalListRq> {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;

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
        return new TakeMoneyHistoryItem();
    }

    /**
     * Parses the whole response into the bean. If parsing throws a JSONException, the error is
     * only logged and null is returned, the same as when the bean itself comes back null. The page
     * argument is not used.
     */
    @Override
    protected List<TakeMoneyHistoryBean.DataBean> adjustList(BasicsResponse basicsResponse, int page) {
        TakeMoneyHistoryBean bean = null;
        try {
            bean = basicsResponse.getBean(TakeMoneyHistoryBean.class, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean != null ? bean.data : null;
    }

    /**
     * The request carries only the value handed in by the base class; no other filter or key is
     * set on it.
     */
    @Override
    protected FindWithdrawalListRq createRequest(int pageSize) {
        FindWithdrawalListRq request = new FindWithdrawalListRq();
        request.setPagesize(pageSize);
        return request;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_common_refresh_list_view;
    }

    /**
     * Only the top bar is set up here, with a fixed title string; the list itself comes from the
     * overridden hooks above.
     */
    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        initTopBar(_topbar, "提现记录");
    }
}
