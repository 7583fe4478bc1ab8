/*
 * Shows a period's trade records as a paged, pull-to-refresh list and sends that period's total to
 * other screens. createRequest builds each request for the period held in date, or for the current
 * time's period when date is null. adjustList parses the response, posts the total on the first
 * page and returns the rows. The period changes through onNewBundle with a "currentDate" argument,
 * which reloads the list. Becoming visible triggers a reload only while the list is empty.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.PageFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.library.utils.THDDateUtils;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.wallet.RecordItem;
import com.dalnetra.lqservice.http.member_wallet_controller.FindTradeDetailRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TradeBean;

import java.util.List;

import org.json.JSONException;

@Route(path = "/Fragment/Record")
public class RecordFragment extends PageFragment<TradeBean.DataBean.ListBean, FindTradeDetailRq> {
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    /**
     * Period string sent with each request. Null means the current time is formatted with
     * YEAR_MOTH_FORMAT each time a request is built.
     */
    private String date;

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
        return new RecordItem();
    }

    @Override
    protected List<TradeBean.DataBean.ListBean> adjustList(BasicsResponse basicsResponse, int page) {
        TradeBean bean = null;
        try {
            bean = basicsResponse.getBean(TradeBean.class, true);
            // Only page 1 posts the total, so loading later pages does not send it again. The
            // total rides on the shared REFRESH event object, which is set just before posting
            // under the "refresh_wallet_totals" tag.
            if (page == 1 && bean.data != null) {
                BaseEvent.CommonEvent.REFRESH.setObject(bean.data.totalmoney);
                EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_wallet_totals");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException was thrown, bean stays null and null is returned; a null data also
        // yields null.
        return bean != null && bean.data != null ? bean.data.list : null;
    }

    @Override
    protected FindTradeDetailRq createRequest(int page) {
        // With no date set, the time is read anew for every request, so the period follows the
        // clock rather than being fixed when the fragment first loads.
        FindTradeDetailRq request = new FindTradeDetailRq(date == null ? TimeUtils.millis2String(System.currentTimeMillis(), THDDateUtils.YEAR_MOTH_FORMAT) : date);
        request.setPagesize(page);
        return request;
    }


    @Override
    protected void initOthersData(Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on becoming visible only when no rows are held, so returning to a list that
        // already has rows does not fetch it again.
        if (getDataList().size() == 0)
            refresh();
    }

    @Override
    protected boolean lazyRefresh() {
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        // Bundles without the key are ignored. When the key is present, its value replaces date
        // even if that value is null, and a null date then falls back to the current time's
        // period.
        if (args != null && args.containsKey("currentDate")) {
            date = args.getString("currentDate");
            refresh();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_refresh_view;
    }
}
