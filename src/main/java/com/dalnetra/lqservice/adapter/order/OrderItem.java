/*
 * Fills one order row from an OrderStateBean.DataBean, and sends both a tap on the row and any
 * press in its bottom panel to the /controllers/OrderDetails route, passing mBean under the key
 * orderBean. bindViews attaches the row click, setViews attaches the panel listener, and
 * handleData rewrites the text views and the panel's buttons each time a bean is bound. The
 * _shopName view shows the bean's orderno, and _price shows its handsel.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;
import com.dalnetra.lqservice.ui.widget.OrderBottomPanel;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import java.util.Arrays;

/**
 * @className OrderItem
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class OrderItem extends AbsDelegateAdapter<OrderStateBean.DataBean> {
    @BindView(R.id.shopName)
    TextView _shopName;
    @BindView(R.id.state)
    TextView _state;
    @BindView(R.id.price)
    LabelView _price;
    @BindView(R.id.part1)
    TextView _part1;
    @BindView(R.id.reserveName)
    TextView _reserveName;
    @BindView(R.id.mobile)
    TextView _mobile;
    @BindView(R.id.population)
    TextView _population;
    @BindView(R.id.time)
    TextView _time;
    @BindView(R.id.panel)
    OrderBottomPanel _panel;
    private OnCommitListener mListener;

    public OrderItem(OnCommitListener listener) {
        this.mListener = listener;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The listener reads mBean when the row is tapped, not when it is attached, so a recycled
        // view opens the order it shows at that moment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.navigation("/controllers/OrderDetails", new ARouterUtils.Builder()
                        .put("orderBean", mBean)
                        .build());
            }
        });
    }

    @Override
    public void setViews() {
        // Every panel button opens the same details route whatever its type; neither type nor t is
        // read.
        _panel.setOnCommitListener(new OnCommitListener() {
            @Override
            public void onCommit(int type, Object t) {
                ARouterUtils.navigation("/controllers/OrderDetails", new ARouterUtils.Builder()
                        .put("orderBean", mBean)
                        .build());
            }
        });
    }

    @Override
    public void handleData(final RecyclerView.ViewHolder holder, OrderStateBean.DataBean dataBean, int position) {
        super.handleData(holder, dataBean, position);
        // Exceptions are printed rather than rethrown, so one failing bean does not stop other
        // rows from binding.
        try {
            _shopName.setText(MyStringUtils.checkNull(dataBean.orderno));
            _price.setText(MyStringUtils.checkNull(dataBean.handsel));
            _state.setText(MyStringUtils.checkNull(dataBean.orderdesc));
            _reserveName.setText(MyStringUtils.checkNull(dataBean.reserveperson));
            _mobile.setText(MyStringUtils.checkNull(dataBean.mobile));
            _population.setText(MyStringUtils.checkNull(dataBean.reservenum));
            _time.setText(MyStringUtils.checkNull(dataBean.arrivetime));
            // A button id below 0 means no buttons, and the panel's children are cleared. For id 0
            // or above, the bean's own button comes first when its label is non-null, followed by
            // the fixed details button of type 333. For example, id 2 with label null shows only
            // the 333 button.
            if (dataBean.getButtonStateId() > -1) {
                if (dataBean.getButtonState() != null) {
                    _panel.setTextBtn(Arrays.asList(new OrderBottomPanel.BTN(dataBean.getButtonState(), dataBean.getButtonStateId()), new OrderBottomPanel.BTN("查看详情", 333)));
                } else {
                    _panel.setTextBtn(Arrays.asList(new OrderBottomPanel.BTN("查看详情", 333)));
                }
            } else {
                // removeAllViewsInLayout drops the panel's child views without asking for a new
                // layout pass.
                _panel.removeAllViewsInLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_order_item;
    }
}
