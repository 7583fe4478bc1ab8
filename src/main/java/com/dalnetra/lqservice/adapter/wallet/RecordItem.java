/*
 * Renders one trade record row, copying money, store name, creation time, reserving person and
 * mobile from the bean into five views. setViews adds no listeners, so the row has no click
 * behaviour here.
 */
package com.dalnetra.lqservice.adapter.wallet;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TradeBean;

public class RecordItem extends AbsDelegateAdapter<TradeBean.DataBean.ListBean> {
    @BindView(R.id.money)
    LabelView _money;
    @BindView(R.id.time)
    TextView _time;
    @BindView(R.id.storeName)
    TextView _storeName;
    @BindView(R.id.name)
    LabelView _name;
    @BindView(R.id.mobile)
    LabelView _mobile;

    @Override
    public void setViews() {

    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, TradeBean.DataBean.ListBean dataBean, int position) {
        // The whole block is in one try, so an exception on one field leaves that field and every
        // later one showing the text from the previous item bound to this row.
        try {
            _money.setText(MyStringUtils.checkNull(dataBean.money));
            _storeName.setText(MyStringUtils.checkNull(dataBean.storename));
            _time.setText(MyStringUtils.checkNull(dataBean.createtime));
            _name.setText(MyStringUtils.checkNull(dataBean.reserveperson));
            _mobile.setText(MyStringUtils.checkNull(dataBean.mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_wallet_record_item;
    }
}
