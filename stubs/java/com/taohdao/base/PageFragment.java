// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.PageRequest;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.widget.EmptyRecyclerView;

import java.util.List;

/** A paged list fragment (see PageHelper); with lazyRefresh() the first load is left to the subclass (refresh()). */
public abstract class PageFragment<T, R extends PageRequest> extends BasicsImplFragment {
    protected DelegateRecAdapter listAdapter;
    protected boolean refreshDialog;
    private final PageHelper<T, R> mPage = new PageHelper<T, R>() {
        @Override R createRequest(int page) { return PageFragment.this.createRequest(page); }

        @Override List<T> adjustList(BasicsResponse response, int page) { return PageFragment.this.adjustList(response, page); }

        @Override DelegateAdapterItem createAdapter() { return PageFragment.this.createAdapter(); }

        @Override BasicsPresenterImpl presenter() { return mPresenter; }

        @Override THDEmptyView emptyView() { return getEmptyView(); }

        @Override EmptyRecyclerView recyclerView() { return getRecyclerView(); }

        @Override PtrFrameLayout ptrFrameLayout() { return getPtrFrameLayout(); }

        @Override boolean enabledPullRefresh() { return PageFragment.this.enabledPullRefresh(); }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initOthersData(savedInstanceState);
        mPage.setup(getContext());
        listAdapter = mPage.listAdapter;
        if (!lazyRefresh()) refresh();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    protected abstract void initOthersData(Bundle savedInstanceState);

    protected abstract THDEmptyView getEmptyView();

    protected abstract EmptyRecyclerView getRecyclerView();

    protected abstract PtrFrameLayout getPtrFrameLayout();

    protected abstract DelegateAdapterItem createAdapter();

    protected abstract List<T> adjustList(BasicsResponse response, int page);

    protected abstract R createRequest(int page);

    protected boolean enabledPullRefresh() {
        return true;
    }

    /** true: initData does not load; the subclass calls refresh() itself. */
    protected boolean lazyRefresh() {
        return false;
    }

    public void refresh() {
        if (listAdapter == null) return;   // views not set up yet
        boolean dialog = refreshDialog;
        refreshDialog = false;
        mPage.refresh(dialog);
    }

    public List<T> getDataList() {
        return mPage.dataList;
    }

    @Override
    public void callback(BasicsResponse response, int what, Object arg) {
        mPage.onCallback(response, what, arg);
    }
}
