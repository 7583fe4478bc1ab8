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

/** A paged list screen (see PageHelper); the first page loads in initData. */
public abstract class PageActivity<T, R extends PageRequest> extends BasicsImplActivity {
    protected DelegateRecAdapter listAdapter;
    /** true: the next refresh() shows the loading dialog. */
    protected boolean refreshDialog;
    private final PageHelper<T, R> mPage = new PageHelper<T, R>() {
        @Override R createRequest(int page) { return PageActivity.this.createRequest(page); }

        @Override List<T> adjustList(BasicsResponse response, int page) { return PageActivity.this.adjustList(response, page); }

        @Override DelegateAdapterItem createAdapter() { return PageActivity.this.createAdapter(); }

        @Override BasicsPresenterImpl presenter() { return mPresenter; }

        @Override THDEmptyView emptyView() { return getEmptyView(); }

        @Override EmptyRecyclerView recyclerView() { return getRecyclerView(); }

        @Override PtrFrameLayout ptrFrameLayout() { return getPtrFrameLayout(); }

        @Override boolean enabledPullRefresh() { return PageActivity.this.enabledPullRefresh(); }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initOthersData(savedInstanceState);
        mPage.setup(this);
        listAdapter = mPage.listAdapter;
        refresh();
    }

    protected abstract void initOthersData(Bundle savedInstanceState);

    protected abstract THDEmptyView getEmptyView();

    protected abstract EmptyRecyclerView getRecyclerView();

    protected abstract PtrFrameLayout getPtrFrameLayout();

    /** A new row item; called once per row view. */
    protected abstract DelegateAdapterItem createAdapter();

    /** The rows of page (1-based) in response, or null. */
    protected abstract List<T> adjustList(BasicsResponse response, int page);

    protected abstract R createRequest(int page);

    protected boolean enabledPullRefresh() {
        return true;
    }

    /** Reloads page 1. */
    public void refresh() {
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
