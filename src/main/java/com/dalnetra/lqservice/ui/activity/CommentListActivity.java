/*
 * Paged list of order comments built on PageActivity. The overrides supply the layout, the empty
 * view, the recycler view and the pull-to-refresh frame. They also supply an AppraiseItem adapter
 * for the rows, a request built for a given page size, and a parser that turns each response into
 * the list of rows.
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
import com.dalnetra.lqservice.adapter.comment.AppraiseItem;
import com.dalnetra.lqservice.http.order_controller.FindOrderCommentListRq;
import com.dalnetra.lqservice.http.order_controller.bean.OrderCommentListBean;

import java.util.List;

import org.json.JSONException;

@Route(path = "/controllers/CommentList")
public class CommentListActivity extends PageActivity<OrderCommentListBean.DataBean, FindOrderCommentListRq> {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // A shared refresh-list layout; it must contain the topbar, emptyView, recyclerView and
        // thd_head_frame IDs, because the view binding requires all four.
        return R.layout.layout_common_refresh_list_view;
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        initTopBar(_topbar, "用户评价");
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
        return new AppraiseItem();
    }

    @Override
    protected List<OrderCommentListBean.DataBean> adjustList(BasicsResponse response, int type) {
        OrderCommentListBean bean = null;
        try {
            bean = response.getBean(OrderCommentListBean.class, true);
            return bean != null ? bean.data : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected FindOrderCommentListRq createRequest(int pageSize) {
        FindOrderCommentListRq request = new FindOrderCommentListRq();
        request.setPagesize(pageSize);
        return request;
    }
}
