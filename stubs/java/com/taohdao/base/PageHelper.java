// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.PageRequest;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.PtrHandler;
import com.taohdao.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The paging shared by PageActivity and PageFragment: page 1 replaces the list, later pages append (after
 * adjustList), pull-to-refresh reloads page 1, scrolling to the end loads the next page while the last page was full.
 */
abstract class PageHelper<T, R extends PageRequest> {
    /** The request code of the page loads (kept clear of the codes the app uses). */
    static final int PAGE_WHAT = 0x5A6E01;

    final List<T> dataList = new ArrayList<>();
    DelegateRecAdapter listAdapter;
    private int currentPage;
    private int loadingPage;
    private boolean hasMore = true;
    private int rowsPerPage = 10;

    abstract R createRequest(int page);

    abstract List<T> adjustList(BasicsResponse response, int page);

    abstract DelegateAdapterItem createAdapter();

    abstract BasicsPresenterImpl presenter();

    abstract THDEmptyView emptyView();

    abstract EmptyRecyclerView recyclerView();

    abstract PtrFrameLayout ptrFrameLayout();

    abstract boolean enabledPullRefresh();

    void setup(Context context) {
        EmptyRecyclerView rv = recyclerView();
        DelegateAdapter delegate = com.taohdao.widget.RecyclerViewHelper.initVirtualLayoutManager(context, rv, true);
        listAdapter = com.taohdao.widget.RecyclerViewHelper.createListAdapter(dataList, new com.taohdao.widget.RecyclerViewHelper.OnItemCreate() {
            @Override
            public DelegateAdapterItem createItem() {
                return createAdapter();
            }

            @Override
            public LayoutHelper createLayoutHelper() {
                return new LinearLayoutHelper();
            }

            @Override
            public int getItemType() {
                return 0;
            }
        });
        delegate.addAdapter(listAdapter);
        rv.setAdapter(delegate);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore();
            }
        });
        PtrFrameLayout ptr = ptrFrameLayout();
        if (ptr != null) {
            ptr.setPullToRefresh(enabledPullRefresh());
            ptr.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return enabledPullRefresh() && !recyclerView().canScrollVertically(-1);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    load(1, false);
                }
            });
        }
    }

    void refresh(boolean showDialog) {
        if (dataList.isEmpty() && emptyView() != null && !showDialog) emptyView().show(true);
        load(1, showDialog);
    }

    void loadMore() {
        if (loadingPage == 0 && hasMore && currentPage > 0) load(currentPage + 1, false);
    }

    private void load(int page, boolean showDialog) {
        loadingPage = page;
        R rq = createRequest(page);
        if (rq != null) rowsPerPage = rq.getPagerows();
        presenter().get(rq, showDialog, PAGE_WHAT, page);
    }

    /** true when the reply was a page load. */
    boolean onCallback(BasicsResponse response, int what, Object arg) {
        if (what != PAGE_WHAT || !(arg instanceof Integer)) return false;
        int page = (Integer) arg;
        if (page == loadingPage) loadingPage = 0;
        PtrFrameLayout ptr = ptrFrameLayout();
        if (ptr != null && ptr.isRefreshing()) ptr.refreshComplete();
        THDEmptyView empty = emptyView();
        if (response == null) {
            if (dataList.isEmpty() && empty != null) empty.show(false, "加载失败", "请检查网络后重试", "重试", v -> refresh(false));
            return true;
        }
        List<T> list;
        try {
            list = adjustList(response, page);
        } catch (RuntimeException e) {
            e.printStackTrace();
            list = null;
        }
        if (page == 1) dataList.clear();
        if (list != null) dataList.addAll(list);
        currentPage = page;
        hasMore = list != null && list.size() >= rowsPerPage;
        listAdapter.notifyDataSetChanged();
        if (recyclerView().getAdapter() != null) recyclerView().getAdapter().notifyDataSetChanged();
        if (empty != null) {
            if (dataList.isEmpty()) empty.show(response.isSucceed() ? "暂无数据" : response.getMsg(), null);
            else empty.hide();
        }
        return true;
    }
}
