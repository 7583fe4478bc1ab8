/*
 * Paged, pull-to-refresh list of store products filtered by goodsState, which comes from the
 * fragment arguments. The same goodsState goes to the item adapter and to every page request.
 * createRequest builds the request for a page, and adjustList parses its reply and chains the new
 * items to each other, and to the last item already shown, through beforeId and nextId. The list
 * first loads when the fragment becomes visible with no data. It reloads when a REFRESH event
 * tagged refresh_goods_state arrives, which scrolls the list and starts a delayed auto-refresh.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.PageRequest;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.library.widget.linkage.manager.RecyclerViewScrollHelper;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.goods.GoodsStateItem;
import com.dalnetra.lqservice.http.product_controller.FindStoreProductListRq;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsStateBean;

import java.util.List;

import org.json.JSONException;
import org.simple.eventbus.Subscriber;

@Route(path = "/Fragment/GoodsState")
public class GoodsStateFragment extends PageFragment<GoodsStateBean.DataBean, PageRequest> {

    @Autowired
    String goodsState;

    @Subscriber(tag = "refresh_goods_state")
    public void refresh(BaseEvent.CommonEvent event) {
        // Other event kinds arriving on this tag are ignored, and any failure while scrolling or
        // refreshing is only printed.
        if (event == BaseEvent.CommonEvent.REFRESH) {
            try {
                RecyclerViewScrollHelper.smoothScrollToPosition(_recyclerView, -1, 0);
                getPtrFrameLayout().autoRefreshDelay(200L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;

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
        // The adapter is built with the same goodsState the requests use.
        return new GoodsStateItem(goodsState);
    }

    @Override
    protected List<GoodsStateBean.DataBean> adjustList(BasicsResponse response, int page) {
        GoodsStateBean bean = null;
        try {
            // A JSON parse error is printed and leads to the null return below.
            bean = response.getBean(GoodsStateBean.class, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean != null) {
            return adjustData(bean.data, page);
        }
        // Null when no bean was parsed.
        return null;
    }

    @Override
    protected PageRequest createRequest(int page) {
        FindStoreProductListRq rq = new FindStoreProductListRq(goodsState);
        rq.setPagesize(page);
        return rq;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Loads only when the list is empty, so returning to the fragment with data keeps what is
        // shown.
        if (getDataList().size() == 0) {
            refresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * 调整排序的结果
     * @param list
     * @param page
     * @return
     */
    private List<GoodsStateBean.DataBean> adjustData(List<GoodsStateBean.DataBean> list, int page) {
        // The current list, through CommonUtils.transform, is used only to find its last item.
        List<GoodsStateBean.DataBean> data = CommonUtils.transform(getDataList());
        GoodsStateBean.DataBean tempBean = null;
        GoodsStateBean.DataBean perTempBean = null;

        // Only a later page (page above 1) with items already loaded links back to the last
        // one. A first load leaves its first item's beforeId unset.
        if (data.size() > 0 && page > 1) {
            perTempBean = data.get(data.size() - 1);
        }

        List<GoodsStateBean.DataBean> result = CommonUtils.transform(list);
        // Example: page 2 brings B and C while A is the last loaded item. B gets beforeId A and A
        // gets nextId B, then C gets beforeId B and B gets nextId C.
        for (GoodsStateBean.DataBean item : result){
            if (tempBean != null) {
                tempBean.nextId = item.id;
                item.beforeId = tempBean.id;
            }

            // the first item of a further page links to the last item already loaded
            if (tempBean == null && perTempBean != null) {
                perTempBean.nextId = item.id;
                item.beforeId = perTempBean.id;
            }

            tempBean = item;
        }

        // The last returned item's nextId keeps its parsed value until a later page links it.
        return result;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_refresh_view;
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean lazyRefresh() {
        return true;
    }

    @Override
    protected boolean useARouterInject() {
        // Enables the argument injection that fills goodsState before it is used.
        return true;
    }
}
