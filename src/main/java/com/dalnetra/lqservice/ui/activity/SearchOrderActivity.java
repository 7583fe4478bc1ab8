/*
 * Order search screen with a text field, a tag list of past searches and an embedded order list
 * fragment for results. Typing is debounced; each non-blank query is moved to the front of an
 * in-memory history, redrawn as tags, written to the "search_order" disk cache and passed to the
 * fragment as its shop-name filter. Tapping a tag puts its text back into the field, which feeds
 * the same debounced path. History is loaded from the cache in initData and can be cleared through
 * a confirm dialog.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jess.arms.utils.ArmsUtils;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.roundwidget.THDRoundTextView;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.fragments.OrderListFragment;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.vo.LQSearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

@Route(path = "/controllers/SearchOrder")
public class SearchOrderActivity extends BasicsImplActivity {
    @BindView(R.id.layout_search)
    RelativeLayout _layoutSearch;
    @BindView(R.id.editSearch)
    ClearEditText _editSearch;
    @BindView(R.id.delete)
    ImageView _delete;
    @BindView(R.id.flexbox)
    FlexboxLayout _flexbox;
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.cancel)
    TextView _cancel;

    @BindView(R.id.toolbar)
    RelativeLayout _toolbar;

    // Maximum number of search history entries kept
    private static final int MAX_CACHE_TOTALS = 20;
    /**
     * Search history, most recent first; it is the source for both the tag views and the list
     * written to the disk cache.
     */
    private LinkedList<LQSearchBean.SearchBean> mLinkedList = new LinkedList<>();
    /**
     * Assigned at the end of initData; the text subscription dereferences it, so it must be set
     * before the first non-blank debounced event arrives.
     */
    private OrderListFragment orderListFragment;

    /**
     * One listener shared by every tag; the cast holds because createTagView only creates
     * THDRoundTextView tags.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            THDRoundTextView textView = (THDRoundTextView) view;
            searchLocalKey(textView);
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(this, _toolbar);
        ArmsUtils.obtainAppComponentFromContext(this).gson();

        // Reads the history that saveSearchBean writes under the same cache name and key; with
        // nothing cached the history starts empty.
        LQSearchBean lqSearchBean = CacheDiskUtils.getInstance("search_order")
                .getParcelable("searchList", LQSearchBean.CREATOR);

        if (lqSearchBean != null) {
            // A cached bean without a list only gets an empty list locally, so history and tags
            // stay empty.
            if (lqSearchBean.getSearchList() == null) {
                lqSearchBean.setSearchList(new ArrayList<>());
            } else {
                mLinkedList.addAll(lqSearchBean.getSearchList());
                resetTagView();
            }
        }

        // Debounce waits for a 500 ms pause in typing, so only the last text of a burst is
        // handled, and the view changes then run on the main thread.
        RxTextView.textChangeEvents(_editSearch).debounce(500, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                        // Blank or whitespace-only text shows the history and search layout again;
                        // otherwise the untrimmed text is stored and sent, so "  abc" keeps its
                        // leading spaces.
                        if (textViewTextChangeEvent.text().toString().trim().length() > 0) {
                            LQSearchBean.SearchBean searchBean = new LQSearchBean.SearchBean();
                            searchBean.name = textViewTextChangeEvent.text().toString();
                            saveSearchBean(searchBean);
                            _flexbox.setVisibility(View.GONE);
                            _layoutSearch.setVisibility(View.GONE);
                            orderListFragment.setCurrentShopName(textViewTextChangeEvent.text().toString());
                        } else {
                            _flexbox.setVisibility(View.VISIBLE);
                            _layoutSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // Taps on both views arrive in onRxClick.
        addRxClick(_cancel);
        addRxClick(_delete);

        orderListFragment = (OrderListFragment) ARouterUtils.navigationWhitFragment("/Fragment/OrderSearchList ");
        loadRootFragment(R.id.container, orderListFragment);
    }

    private void saveSearchBean(LQSearchBean.SearchBean searchBean) {
        // Keeps at most MAX_CACHE_TOTALS entries: a new term at size 20 drops the oldest from the
        // end and goes to the front, so the size stays 20; a term already present is removed and
        // re-added at the front, never duplicated, with presence decided by SearchBean's equality.
        if (!mLinkedList.contains(searchBean)) {
            if (mLinkedList.size() < MAX_CACHE_TOTALS) {
                mLinkedList.addFirst(searchBean);
            } else {
                mLinkedList.removeLast();
                mLinkedList.addFirst(searchBean);
            }
        } else {
            mLinkedList.remove(searchBean);
            mLinkedList.addFirst(searchBean);
        }

        resetTagView();
        // Reloads the cached bean so its other contents are kept, replaces only its list with a
        // copy of the current history, then writes it back.
        LQSearchBean cachedBean = CacheDiskUtils.getInstance("search_order")
                .getParcelable("searchList", LQSearchBean.CREATOR);
        if (cachedBean == null) {
            cachedBean = new LQSearchBean();
        }
        cachedBean.setSearchList(new ArrayList<>(mLinkedList));
        CacheDiskUtils.getInstance("search_order").put("searchList", cachedBean);
    }

    private void searchLocalKey(THDRoundTextView textView) {
        String keyword = textView.getText().toString();
        // Setting the text fires a change event, so the tapped term runs through the debounced
        // search and moves to the front of the history; the cursor is then placed at the end.
        _editSearch.setText(keyword);
        _editSearch.setSelection(keyword.length());
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object tag) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                KeyboardUtils.hideSoftInput(_editSearch);
                finish();
                break;
            case R.id.delete:
                // Nothing is cleared until the dialog's commit; then the in-memory list, the tags
                // and the cached key are all removed, so the next launch starts with no history.
                THDDialogUtils.createMessageNegativeDialog("删除历史记录?", "", "删除", new OnCommitListener() {
                    @Override
                    public void onCommit(int which, Object object) {
                        mLinkedList.clear();
                        _flexbox.removeAllViews();
                        CacheDiskUtils.getInstance("search_order").remove("searchList");
                    }
                }).show();
                break;
            default:
        }
    }


    private void resetTagView() {
        // Rebuilds every tag from scratch in list order, so the newest search appears first.
        _flexbox.removeAllViews();
        for (LQSearchBean.SearchBean searchBean : mLinkedList) {
            _flexbox.addView(createTagView(searchBean.name));
        }
    }

    private View createTagView(String text) {
        THDRoundTextView roundTextView = new THDRoundTextView(this);
        roundTextView.setText(text);
        roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        roundTextView.setTextColor(roundTextView.getResources().getColor(R.color.gray_600));
        roundTextView.setGravity(Gravity.CENTER);
        roundTextView.setPadding(SizeUtils.sp2px(5), SizeUtils.sp2px(3),
                SizeUtils.sp2px(5), SizeUtils.sp2px(3));
        roundTextView.setOnClickListener(mItemClickListener);

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = SizeUtils.sp2px(10);
        lp.topMargin = SizeUtils.sp2px(5);
        roundTextView.setLayoutParams(lp);

        return roundTextView;
    }
}
