/*
 * Shows one order row of the home data in a delegate adapter, with its views injected by Butter
 * Knife. bindViews makes the whole row clickable, setViews hides the state image and wires both
 * buttons, and handleData refreshes text and visibility for each item. All three click handlers
 * open the same order-details route and read mBean at click time, so they follow whatever item the
 * row last showed.
 */
package com.dalnetra.lqservice.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.home_controller.bean.SHomeBean;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

public class HomeOrderItem extends AbsDelegateAdapter<SHomeBean.DataBean.OrderlistBean> {
    @BindView(R.id.btn_1)
    THDRoundButton _btn1;
    @BindView(R.id.btn_2)
    THDRoundButton _btn2;
    @BindView(R.id.reservePerson)
    TextView _reservePerson;
    @BindView(R.id.mobile)
    TextView _mobile;
    @BindView(R.id.reserveNum)
    TextView _reserveNum;
    @BindView(R.id.arriveTime)
    TextView _arriveTime;
    @BindView(R.id.orderState)
    ImageView _orderState;
    @BindView(R.id.orderTime)
    AlphaTextView _orderTime;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only orderno, id and orderstate travel under the key orderBean; the rest of the
                // row's data is not passed.
                ARouterUtils.navigation("/controllers/OrderDetails", new ARouterUtils.Builder().put("orderBean", new OrderStateBean.DataBean(mBean.orderno, mBean.id, mBean.orderstate)).build());
            }
        });
    }

    @Override
    public void setViews() {
        // Hidden as a default; handleData shows it again for any orderstate other than "0".
        _orderState.setVisibility(View.GONE);
        _btn1.setOnClickListener(view -> ARouterUtils.navigation("/controllers/OrderDetails", new ARouterUtils.Builder().put("orderBean", new OrderStateBean.DataBean(mBean.orderno, mBean.id, mBean.orderstate)).build()));
        _btn2.setOnClickListener(view -> ARouterUtils.navigation("/controllers/OrderDetails", new ARouterUtils.Builder().put("orderBean", new OrderStateBean.DataBean(mBean.orderno, mBean.id, mBean.orderstate)).build()));
    }

    @Override
    public void handleData(RecyclerView.ViewHolder holder, SHomeBean.DataBean.OrderlistBean dataBean, int position) {
        super.handleData(holder, dataBean, position);
        // Any exception while filling is printed and swallowed, so views after the failing line
        // keep what the recycled row showed before.
        try {
            _orderTime.setText(MyStringUtils.checkNull(dataBean.time, "--:--"));
            _reservePerson.setText(MyStringUtils.checkNull(dataBean.reserveperson));
            _mobile.setText(MyStringUtils.checkNull(dataBean.mobile));
            _reserveNum.setText(MyStringUtils.checkNull(dataBean.reservenum));
            _arriveTime.setText(MyStringUtils.checkNull(dataBean.arrivetime));
            // orderstate "0" shows both buttons and hides the state image; any other value hides
            // the buttons and shows the image.
            _btn1.setVisibility(TextUtils.equals("0", MyStringUtils.checkNull(dataBean.orderstate)) ? View.VISIBLE : View.GONE);
            _btn2.setVisibility(TextUtils.equals("0", MyStringUtils.checkNull(dataBean.orderstate)) ? View.VISIBLE : View.GONE);
            _orderState.setVisibility(TextUtils.equals("0", MyStringUtils.checkNull(dataBean.orderstate)) ? View.GONE : View.VISIBLE);
            // The image depends only on state: "3" or "4" gives sy_pq_ydsb, and any other non-zero
            // state gives sy_bq_ydcg. For example, "4" leaves the buttons GONE and shows
            // sy_pq_ydsb.
            _orderState.setImageResource(TextUtils.equals("3", MyStringUtils.checkNull(dataBean.orderstate)) || TextUtils.equals("4", MyStringUtils.checkNull(dataBean.orderstate)) ? R.mipmap.sy_pq_ydsb : R.mipmap.sy_bq_ydcg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_home_order_item;
    }
}
