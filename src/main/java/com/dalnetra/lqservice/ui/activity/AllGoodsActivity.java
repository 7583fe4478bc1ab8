/*
 * Shows a three-page tabbed list of goods, where each page is a GoodsState fragment built through
 * the router with a goodsState argument of "0", "1" or "2". initData sets up the top bar with an
 * "添加" right button, installs the pager adapter and then passes the tab segment and pager to
 * SGoodsStateHelper. A right-button click opens the add-goods route. When a request of type 128
 * succeeds, callback posts a REFRESH event tagged "refresh_goods_state" so that subscribed screens
 * can reload. initView supplies the layout that must hold the three bound views.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.THDTabSelectedListenerImpl;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.helper.SGoodsStateHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

/********************
 * 类用途：  全部商品
 ********************/
@Route(path = "/controllers/AllGoods")
public class AllGoodsActivity extends BasicsImplActivity {
  @BindView(R.id.topbar) THDTopBar _topbar;
  @BindView(R.id.tab) THDTabSegment _tab;
  @BindView(R.id.viewpager) ViewPager _mViewPager;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    initTopBar(_topbar, "全部商品");
    addRightTextButton(_topbar, "添加");
    // The adapter is set on the pager before the helper gets the pager, so the pages already exist
    // when the tabs are linked to them.
    StateFragmentAdapter adapter = new StateFragmentAdapter(getSupportFragmentManager());
    _mViewPager.setAdapter(adapter);
    SGoodsStateHelper.initTabSegment(_tab, _mViewPager, new THDTabSelectedListenerImpl() {
      @Override public void onTabSelected(int index) {
      }
    });
  }

  @Override public void onTitleRigthClick(View v) {
    ARouterUtils.navigation("/controllers/AddGoods",null);
  }

  /**
   * Responses of any type other than 128 are ignored, and a failed 128 response posts nothing. Any
   * exception thrown here is caught and printed, so it does not escape the callback.
   */
  @Override public void callback(BasicsResponse response, int type, Object o) {
    try {
      if (128 == type) {
        if (response.isSucceed()) {
          EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_goods_state");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds each page on request from its position, with no fragment created up front.
   */
  private class StateFragmentAdapter extends FragmentPagerAdapter {

    public StateFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * Position 0 maps to "0" and 1 to "1", and any other position falls to "2". Since getCount is
     * 3, only position 2 reaches the default branch.
     */
    @Override public Fragment getItem(int position) {
      switch (position) {
        case 0:
          return ARouterUtils.navigationWhitFragment("/Fragment/GoodsState", new ARouterUtils.Builder().put("goodsState", "0").build());
        case 1:
          return ARouterUtils.navigationWhitFragment("/Fragment/GoodsState", new ARouterUtils.Builder().put("goodsState", "1").build());
        default:
          return ARouterUtils.navigationWhitFragment("/Fragment/GoodsState", new ARouterUtils.Builder().put("goodsState", "2").build());
      }
    }

    /**
     * Must stay in step with the three goodsState values handed out in getItem.
     */
    @Override public int getCount() {
      return 3;
    }
  }


  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.layout_tab_list_view;
  }
}
