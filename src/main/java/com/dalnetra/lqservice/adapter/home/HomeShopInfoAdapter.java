/*
 * Shows the home shop summary block: a search bar that opens the order search route, plus order
 * money and order count labels. handleData fills these labels from the bean on each bind, passing
 * "--" to checkNull as the fallback.
 */
package com.dalnetra.lqservice.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.home_controller.bean.SHomeBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

/**
 * 首页商家信息
 */

public class HomeShopInfoAdapter extends AbsDelegateAdapter<SHomeBean.DataBean> {
    @BindView(R.id.search_bar)
    TextView _searchBar;
    @BindView(R.id.orderMoney)
    LabelView _orderMoney;
    @BindView(R.id.orderNum)
    LabelView _orderNum;

    @Override
    public void setViews() {
        _searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null as extras, so nothing from this row goes to the search route.
                ARouterUtils.navigation("/controllers/SearchOrder", null);
            }
        });
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, SHomeBean.DataBean dataBean, int position) {
        super.handleData(holder, dataBean, position);
        try {
            _orderMoney.setText(MyStringUtils.checkNull(dataBean.ordermoney, "--"));
            _orderNum.setText(MyStringUtils.checkNull(dataBean.ordernum, "--"));
        } catch (Exception e) {
            // A failure while setting the labels is only printed, and the labels keep any earlier
            // text.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_home_shop_info_item;
    }
}
