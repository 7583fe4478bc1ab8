/*
 * Builds the "Mine" tab as one RecyclerView of stacked vlayout sections: a store header, a 10-unit
 * spacer, a single event row, another spacer and a three-column grid of six modules. Placeholder
 * data goes in first, so every section can draw before any response arrives. Each time the tab
 * becomes visible it requests the store info and redraws the event row. The answer, matched by its
 * request code, replaces the header bean in place.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.base.BasicsImplFragment;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.widget.RecyclerViewHelper;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.mine.EventItem;
import com.dalnetra.lqservice.adapter.mine.ModuleItem;
import com.dalnetra.lqservice.adapter.mine.ShopBasicsInfoItem;
import com.dalnetra.lqservice.app.FragmentPath;
import com.dalnetra.lqservice.http.member_controller.GetMyStoreInfoRq;
import com.dalnetra.lqservice.http.member_controller.bean.MyStoreBean;
import com.dalnetra.lqservice.utils.CommonAdapterUtils;
import com.dalnetra.lqservice.vo.ModuleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * "Mine" tab: the store header (member/getMyStoreInfo), the order-state entries with their
 * new-order badges, and the grid of store modules.
 */
@Route(path = FragmentPath.F_MINE)
public class SMineFragment extends BasicsImplFragment {
    /**
     * Each of the three data sections gets its own view type, 0x400 to 0x402.
     */
    private static final int TYPE_STORE = 0x400;
    private static final int TYPE_EVENT = 0x401;
    private static final int TYPE_MODULE = 0x402;
    /**
     * Tags the store request so callback can pick out its answer.
     */
    private static final int REQUEST_STORE_INFO = 2;

    private THDTopBar _topbar;
    private RecyclerView _recyclerView;
    /**
     * After initData, storeList and eventList each hold one element: the store bean is replaced in
     * place and the event row is only redrawn.
     */
    private List<MyStoreBean> storeList = new ArrayList<>();
    /**
     * One placeholder Object gives the event section a single row, which EventItem draws.
     */
    private List<Object> eventList = new ArrayList<>();
    private List<ModuleInfo> moduleList = new ArrayList<>();
    private DelegateRecAdapter storeAdapter;
    private DelegateRecAdapter eventAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.own_fragment_mine;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The lookups go through getView(), so the fragment's view must exist when initData runs.
        _topbar = getView().findViewById(R.id.own_mine_topbar);
        _recyclerView = getView().findViewById(R.id.own_mine_list);
        _topbar.setTitle("我的");

        // The header shows an empty store until member/getMyStoreInfo answers.
        storeList.add(new MyStoreBean());
        eventList.add(new Object());
        moduleList.add(new ModuleInfo("门店信息", R.mipmap.ic_module_0, "0"));
        moduleList.add(new ModuleInfo("商品管理", R.mipmap.ic_module_1, "1"));
        moduleList.add(new ModuleInfo("我的钱包", R.mipmap.ic_module_2, "2"));
        moduleList.add(new ModuleInfo("用户评价", R.mipmap.ic_module_3, "3"));
        moduleList.add(new ModuleInfo("角色管理", R.mipmap.ic_module_4, "4"));
        moduleList.add(new ModuleInfo("系统设置", R.mipmap.ic_module_5, "5"));

        DelegateAdapter delegateAdapter = RecyclerViewHelper.initVirtualLayoutManager(getActivity(), _recyclerView, false);
        storeAdapter = CommonAdapterUtils.create(storeList, TYPE_STORE, new LinearLayoutHelper(), ShopBasicsInfoItem::new);
        eventAdapter = CommonAdapterUtils.create(eventList, TYPE_EVENT, new LinearLayoutHelper(), EventItem::new);
        // With six modules, the three columns form two full rows.
        GridLayoutHelper gridHelper = new GridLayoutHelper(3);
        gridHelper.setAutoExpand(false);
        // The 10 dp vertical gap is converted to pixels for the layout helper.
        gridHelper.setVGap(SizeUtils.dp2px(10));
        // Sections are added in display order: header, spacer, events, spacer, module grid.
        delegateAdapter.addAdapter(storeAdapter);
        delegateAdapter.addAdapter(CommonAdapterUtils.createLine(10));
        delegateAdapter.addAdapter(eventAdapter);
        delegateAdapter.addAdapter(CommonAdapterUtils.createLine(10));
        delegateAdapter.addAdapter(CommonAdapterUtils.create(moduleList, TYPE_MODULE, gridHelper, ModuleItem::new));
        _recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The store figures and the badges may have changed while another screen was shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The request is sent on every visit, not only the first; REQUEST_STORE_INFO routes the
        // answer in callback.
        mPresenter.get(new GetMyStoreInfoRq(), false, REQUEST_STORE_INFO);
        redrawEvents();
    }

    /**
     * A pushed "refresh_order_state" value has been counted by HomeActivity; the badges are
     * redrawn from the stored counters.
     */
    public void unReadChange(Object data) {
        redrawEvents();
    }

    private void redrawEvents() {
        // eventAdapter is null until initData runs, so earlier calls do nothing.
        if (eventAdapter != null) {
            eventAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object object) {
        try {
            // Other request codes and failed responses are ignored, so the header keeps its last
            // bean.
            if (requestCode == REQUEST_STORE_INFO && response != null && response.isSucceed()) {
                MyStoreBean bean = response.getBean(MyStoreBean.class, false);
                // A null bean also leaves the previous header in place.
                if (bean != null) {
                    storeList.set(0, bean);
                    storeAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and the header stays as it was.
            e.printStackTrace();
        }
    }
}
