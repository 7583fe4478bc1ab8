/*
 * Shows a paged list of product categories, built on PageActivity: createRequest forms the page
 * query, and adjustList parses each reply and links every category to its neighbours before the
 * rows are shown. The add button opens an input dialog that sends AddProductTypeRq under code 32.
 * A successful reply to it, or to code 128, empties the list and reloads it. The 全部商品 row opens
 * the all-goods screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.adapter.DelegateAdapterItem;
import com.taohdao.base.PageActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.pulltorefresh.PtrFrameLayout;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.CommonUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.EmptyRecyclerView;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.goods.GoodsTypeItem;
import com.dalnetra.lqservice.http.product_controller.AddProductTypeRq;
import com.dalnetra.lqservice.http.product_controller.FindProductTypeListRq;
import com.dalnetra.lqservice.http.product_controller.bean.GoodsTypeBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.List;

import org.json.JSONException;

@Route(path = "/controllers/GoodsMenu")
public class GoodsMenuActivity extends PageActivity<GoodsTypeBean.DataBean, FindProductTypeListRq> {


    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.recyclerView)
    EmptyRecyclerView _recyclerView;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.part1)
    THDCommonListItemView _part1;
    @BindView(R.id.commit)
    THDRoundButton _commit;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_menu;
    }

    @Override
    protected void initOthersData(Bundle savedInstanceState) {
        initTopBar(_topbar, "商品分类");
        _part1.setText("全部商品");
        addRxClick(_part1);
        addRxClick(_commit);

        _recyclerView.setOffset(20, 0);
    }


    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // The dialog uses id 1; the entered text reaches onCommit as obj, and empty text
                // sends nothing.
                THDDialogUtils.createEditDialog("添加分类", "输入新分类", "", "添加", 1, new OnCommitListener() {
                    @Override
                    public void onCommit(int id, Object obj) {
                        try {
                            String name = obj.toString();
                            if (!TextUtils.isEmpty(name))
                                ((BasicsPresenterImpl) mPresenter).get(new AddProductTypeRq(name), true, 32);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
                break;
            case R.id.part1:
                // Opens the all-goods screen by route path, with no extra arguments.
                ARouterUtils.navigation("/controllers/AllGoods", null);
                break;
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
        return new GoodsTypeItem();
    }

    @Override
    protected List<GoodsTypeBean.DataBean> adjustList(BasicsResponse response, int what) {
        GoodsTypeBean bean = null;
        try {
            bean = response.getBean(GoodsTypeBean.class, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean != null)
            return adjustData(bean.data);
        return null;
    }

    @Override
    protected FindProductTypeListRq createRequest(int page) {
        // The page number goes into pagesize and the fixed row count 20 into pagerows; for page 3
        // the query carries pagesize 3 and pagerows 20.
        FindProductTypeListRq rq = new FindProductTypeListRq();
        rq.setPagesize(page);
        rq.setPagerows(20);
        return rq;
    }

    @Override
    public void callback(BasicsResponse response, int what, @Nullable Object obj) {
        // The base class's handling runs first, for every code, before the codes below are
        // checked.
        super.callback(response, what, obj);
        switch (what) {
            case 32:
            case 128:
                try {
                    if (response.isSucceed()) {
                        refreshDialog = true;
                        // The old rows are cleared before refresh so that adjustData finds no last
                        // loaded item, and the neighbour links start over from the fresh first
                        // page instead of from stale rows.
                        getDataList().clear();
                        getRecyclerView().getAdapter().notifyDataSetChanged();
                        listAdapter.notifyDataSetChanged();
                        refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Links each new item to its neighbours (nextId / beforeId), continuing from the last loaded item.
     */
    private List<GoodsTypeBean.DataBean> adjustData(List<GoodsTypeBean.DataBean> data) {
        // Example: rows A and B are already loaded and the new page holds C and D. Then B.nextId =
        // C.id, C.beforeId = B.id, C.nextId = D.id and D.beforeId = C.id, so the chain runs across
        // page borders.
        List<GoodsTypeBean.DataBean> all = CommonUtils.transform(getDataList());
        GoodsTypeBean.DataBean lastLoaded = null;
        GoodsTypeBean.DataBean previous = null;
        if (all.size() > 0)
            lastLoaded = all.get(all.size() - 1);
        List<GoodsTypeBean.DataBean> newData = CommonUtils.transform(data);
        for (GoodsTypeBean.DataBean item : newData) {
            if (previous != null) {
                previous.nextId = item.id;
                item.beforeId = previous.id;
            }
            // Only the first new item can meet this case. If nothing was loaded before, that item
            // keeps no beforeId, and the last new item gets no nextId until a later page follows.
            if (previous == null && lastLoaded != null) {
                lastLoaded.nextId = item.id;
                item.beforeId = lastLoaded.id;
            }
            previous = item;
        }

        return newData;
    }

    @Override
    protected boolean enabledPullRefresh() {
        return false;
    }

}
