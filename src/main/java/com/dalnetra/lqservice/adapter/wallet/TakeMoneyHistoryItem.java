/*
 * Renders one TakeMoneyHistoryBean entry in a row. handleData shows the amount, state and creation
 * time. Tapping the row navigates to /controllers/TakeMoneyDetails with the entry's id under the
 * key ids.
 */
package com.dalnetra.lqservice.adapter.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TakeMoneyHistoryBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

public class TakeMoneyHistoryItem extends AbsDelegateAdapter<TakeMoneyHistoryBean.DataBean> {
    @BindView(R.id.price)
    LabelView _price;
    @BindView(R.id.state)
    TextView _state;
    @BindView(R.id.time)
    TextView _time;

    @Override
    public void setViews() {

    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // mBean is read when the tap happens, so the route receives the id of the entry bound to
        // the row at that moment.
        view.setOnClickListener((v) -> ARouterUtils.navigation("/controllers/TakeMoneyDetails", new ARouterUtils.Builder().put("ids",
                mBean.id).build()));
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, TakeMoneyHistoryBean.DataBean dataBean, int position) {
        // super.handleData sits outside the try, so an exception from it reaches the caller, while
        // failures in the setText calls below are only printed.
        super.handleData(holder, dataBean, position);
        try {
            _price.setText(MyStringUtils.checkNull(dataBean.money));
            _state.setText(MyStringUtils.checkNull(dataBean.state));
            _time.setText(MyStringUtils.checkNull(dataBean.createtime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_take_money_history_item;
    }
}
