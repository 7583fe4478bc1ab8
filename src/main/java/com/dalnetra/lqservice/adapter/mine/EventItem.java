/*
 * Renders the order-status strip on the mine page: five tabs with unread badges, plus an
 * all-orders link. setViews wires the listeners once, and handleData pulls counts from SMineHelper
 * into tabs 0 through 4. A tap on a tab lowers that tab's count through SMineHelper, repaints the
 * badges, then opens the order list.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.widget.bottomnavigation.BottomNavigationBar;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.helper.SMineHelper;
import com.dalnetra.lqservice.ui.widget.LQMineNavigationBar;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

public class EventItem extends AbsDelegateAdapter<Object> {
    @BindView(R.id.navigatorView)
    LQMineNavigationBar navigatorView;
    @BindView(R.id.allOrder)
    TextView _allOrder;

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_mine_event_item;
    }

    @Override
    public void setViews() {
        navigatorView.initialiseLQ();
        navigatorView.setTabChangeListener(new BottomNavigationBar.OnTabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                SMineHelper.subEventNum(position);
                // Rereads the counts so the badge shows the change made by subEventNum just above.
                handleData(null, null, 0);
                // showIndex is one more than the tab index, so tab 0 passes 1 and tab 4 passes 5.
                // The all-orders link below passes no extras.
                ARouterUtils.navigation("/controllers/OrderStateList", new ARouterUtils.Builder().put("showIndex", position + 1).build());
            }
        });
        _allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.navigation("/controllers/OrderStateList", null);
            }
        });
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, Object bean, int position) {
        super.handleData(holder, bean, position);
        try {
            SMineHelper.EventNum eventNum = SMineHelper.getEventNum();
            // Badge positions map one to one onto the fields E_0 to E_4. Any exception, such as a
            // null result, skips the remaining badges.
            navigatorView.refreshUnReadNum(0, eventNum.E_0);
            navigatorView.refreshUnReadNum(1, eventNum.E_1);
            navigatorView.refreshUnReadNum(2, eventNum.E_2);
            navigatorView.refreshUnReadNum(3, eventNum.E_3);
            navigatorView.refreshUnReadNum(4, eventNum.E_4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
