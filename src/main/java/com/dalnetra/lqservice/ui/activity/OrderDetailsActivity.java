/*
 * Shows one order's details and lets the user act on it. ARouter injection fills orderBean, the
 * order record this screen was opened with, and initData uses its order number to request full
 * details under id 2. callback then stacks the state, two detail parts and an info-row list in a
 * virtual-layout RecyclerView, and adds bottom buttons to the flexbox according to the order's
 * button state. Each button's numeric view id is matched in onClick, which either dials the
 * customer or opens a remark dialog that sends a VerifyOrderRq under id 8. A successful id-8 reply
 * posts a refresh event and closes the screen.
 */
package com.dalnetra.lqservice.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.orhanobut.logger.Logger;
import com.taohdao.adapter.DelegateRecAdapter;
import com.taohdao.base.BaseApp;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.dialog.THDViewHelper;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.roundwidget.THDRoundButtonDrawable;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.taohdao.widget.RecyclerViewHelper;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.adapter.order.bean.OptionBean;
import com.dalnetra.lqservice.http.order_controller.FindOrderDetailRq;
import com.dalnetra.lqservice.http.order_controller.VerifyOrderRq;
import com.dalnetra.lqservice.http.order_controller.bean.OrderDetailsBean;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;
import com.dalnetra.lqservice.ui.helper.SOrderHelper;
import com.dalnetra.lqservice.ui.widget.OrderBottomPanel;
import com.dalnetra.lqservice.utils.CommonAdapterUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/controllers/OrderDetails")
public class OrderDetailsActivity extends BasicsImplActivity implements OnCommitListener, View.OnClickListener {
    /**
     * Filled from the "orderBean" Intent extra by the generated injector; initData, the detail
     * callback, each dialog and the "hexiao" handler dereference it, so it must be set before any
     * of them run.
     */
    @Autowired
    protected OrderStateBean.DataBean orderBean;
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.thd_head_frame)
    THDPtrFrameLayout _thdHeadFrame;
    @BindView(R.id.recyclerView)
    RecyclerView _recyclerView;
    @BindView(R.id.emptyView)
    THDEmptyView _emptyView;
    @BindView(R.id.flexbox)
    FlexboxLayout _flexbox;
    @BindView(R.id.rootLayout)
    LinearLayout _rootLayout;
    protected DelegateRecAdapter bottomRecAdapter;
    /**
     * Assigned by the id-2 reply before any bottom button is created, which is why callMobile can
     * read its mobile field.
     */
    protected OrderDetailsBean orderDetailsBean;

    @Override
    protected boolean useARouterInject() {
        return true;
    }


    /**
     * Acts only on a CALL_BACK event carrying a non-null object; it then sends the same
     * VerifyOrderRq as the arrival dialog, type "2", but with an empty remark, and the reply comes
     * back under id 8.
     */
    @Subscriber(tag = "hexiao")
    public void hexiao(BaseEvent.ActionEvent event) {
        if (event == BaseEvent.ActionEvent.CALL_BACK) {
            if (event.getObject() != null) {
                String s1 = (String) event.getObject();
                mPresenter.get(new VerifyOrderRq(orderBean.id, "", "2"), true, 8);
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "订单详情");
        _thdHeadFrame.setPullToRefresh(false);
        _rootLayout.setBackgroundResource(R.color.gray_100);
        // The empty view covers the screen until the id-2 branch of callback has built the list
        // and hides it.
        _emptyView.show(true);
        // Id 2 ties this request to the detail-building branch of callback.
        mPresenter.get(new FindOrderDetailRq(orderBean.orderno), false, 2);
    }

    @Override
    public void callback(BasicsResponse response, int callServiceId, Object o) {
        // Exceptions from any branch are only printed; if the id-2 branch throws partway,
        // _emptyView.hide() is never reached and the empty view stays up.
        try {
            switch (callServiceId) {
                case 2:
                    orderDetailsBean = response.getBean(OrderDetailsBean.class, false);
                    // A new virtual layout manager and DelegateAdapter are created for each reply,
                    // so sections are added to a fresh adapter each time.
                    DelegateAdapter delegateAdapter = RecyclerViewHelper.initVirtualLayoutManager(getActivity(), _recyclerView, false);
                    delegateAdapter.addAdapter(SOrderHelper.shopOrderState(orderDetailsBean));
                    // createLine(20) puts a divider between sections, giving the order state,
                    // line, part 1, line, part 2, line, info rows.
                    delegateAdapter.addAdapter(CommonAdapterUtils.createLine(20));
                    delegateAdapter.addAdapter(SOrderHelper.shopOrderPart1(orderDetailsBean));
                    delegateAdapter.addAdapter(CommonAdapterUtils.createLine(20));
                    delegateAdapter.addAdapter(SOrderHelper.shopOrderPart2(orderDetailsBean));
                    delegateAdapter.addAdapter(CommonAdapterUtils.createLine(20));
                    // Order number, creation time and payment time are always listed; every later
                    // row is added only when its value is present.
                    List<OptionBean> infoRows = new ArrayList<>();
                    infoRows.add(new OptionBean("订单编号", orderDetailsBean.orderno));
                    infoRows.add(new OptionBean("下单时间", orderDetailsBean.creatime));
                    infoRows.add(new OptionBean("支付时间", orderDetailsBean.paytime));

                    // The verify-info row needs non-empty verifyinfo and is labelled from the
                    // record's orderstate: "1" gives "预定成功", "3" or "4" give "预定失败", any other
                    // state adds no row. For example orderstate "4" with verifyinfo "x" adds
                    // "预定失败: x" in orange.
                    if (!TextUtils.isEmpty(orderDetailsBean.verifyinfo)) {
                        if (TextUtils.equals("1", MyStringUtils.checkNull(orderBean.orderstate))) {
                            infoRows.add(new OptionBean("预定成功", orderDetailsBean.verifyinfo, R.color.orange_fd766b));
                        } else if (MyStringUtils.checkTargetsArgs(MyStringUtils.checkNull(orderBean.orderstate), "3", "4")) {
                            infoRows.add(new OptionBean("预定失败", orderDetailsBean.verifyinfo, R.color.orange_fd766b));
                        }
                    }
                    // Deal time, arrival state and arrival time each add a row only when
                    // non-empty, so an order with none of them shows just the three base rows plus
                    // any verify-info row.
                    if (!TextUtils.isEmpty(orderDetailsBean.dealtime))
                        infoRows.add(new OptionBean("成交时间", orderDetailsBean.dealtime));
                    if (!TextUtils.isEmpty(orderDetailsBean.arrivalstate))
                        infoRows.add(new OptionBean("到店状态", orderDetailsBean.arrivalstate));
                    if (!TextUtils.isEmpty(orderDetailsBean.verfydate))
                        infoRows.add(new OptionBean("到店时间", orderDetailsBean.verfydate));


                    delegateAdapter.addAdapter(SOrderHelper.shopOrderOp(infoRows));
                    _recyclerView.setAdapter(delegateAdapter);
                    // A button state id of -1 or lower means no bottom buttons at all; otherwise
                    // "联系顾客" with id 666 always comes first.
                    if (orderBean.getButtonStateId() > -1) {
                        List<OrderBottomPanel.BTN> list = new ArrayList<>();
                        list.add(new OrderBottomPanel.BTN("联系顾客", 666, 16f));
                        // State id 88 offers the two reservation decisions with ids 777 and 888;
                        // any other id adds one button labelled by getButtonState whose view id is
                        // the state id itself, e.g. state id 3 gives view id 3, which onClick
                        // handles in its default branch. A null label adds no second button.
                        if (orderBean.getButtonStateId() == 88) {
                            list.add(new OrderBottomPanel.BTN("预定失败", 777, 16f));
                            list.add(new OrderBottomPanel.BTN("预定成功", 888, 16f));
                        } else {
                            if (orderBean.getButtonState() != null) {
                                list.add(new OrderBottomPanel.BTN(orderBean.getButtonState(), orderBean.getButtonStateId(), 16f));
                            }
                        }
                        for (OrderBottomPanel.BTN btn : list) {
                            _flexbox.addView(createText(btn));
                        }

                    }
                    _emptyView.hide();
                    break;
                // Reply to any VerifyOrderRq: on success the message is toasted, listeners of
                // "refresh_order_state" are told to reload, and the screen closes; a failed reply
                // leaves the screen open without a message.
                case 8:
                    /**
                     * 请求后台服务返回信息成功
                     */
                    if (response.isSucceed()) {
                        ToastUtils.showShort(response.getMsg());
                        EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_order_state");
                        finish();
                    }
                    break;
                // Ids 16 and 128 share one branch and judge success by a 200 code rather than
                // isSucceed, then refresh and close like id 8.
                case 16:
                case 128:
                    if (response.getCode() == 200) {
                        ToastUtils.showShort(response.getMsg());
                        EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_order_state");
                        finish();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 创建底部操作按钮
     */
    private View createText(OrderBottomPanel.BTN btn) {
        // Builds one bottom button: a centered grey-text view on a white rounded drawable with a
        // grey border, spaced from its neighbour by a left margin.
        AlphaTextView textView = new AlphaTextView(this);
        textView.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(5), SizeUtils.dp2px(15), SizeUtils.dp2px(5));
        THDRoundButtonDrawable roundButtonDrawable = new THDRoundButtonDrawable.Builder()
                .setRadius(10)
                .setContext(this).setBackgroundColor(0xffffffff)
                .setBorderColor(R.color.gray_light)
                .setBorderWidth(2)
                .build();
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.sp2px(10);
        textView.setLayoutParams(params);
        // Setting the drawable this way keeps the 15/5 dp padding set above, which a plain
        // background change could reset.
        THDViewHelper.setBackgroundKeepingPadding(textView, roundButtonDrawable);
        // The id is a literal number (666, 777, 888 or a button state id), not a resource id, and
        // it is the only thing onClick uses to tell buttons apart.
        textView.setId(btn.ids);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(btn.size);
        textView.setTextColor(getResources().getColor(R.color.gray));
        textView.setText(btn.name);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * Empty; the dialogs opened from onClick pass their own lambdas instead.
     */
    @Override
    public void onCommit(int callServiceId, Object data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 666:
                /**
                 * 联系顾客
                 */
                callMobile();
                break;
            case 777:
                /**
                 * 失败
                 */

                THDDialogUtils.createEditDialog("确认预定失败", "请输入备注", "", "确认", InputType.TYPE_CLASS_TEXT, (callServiceId, data) -> {
                    // The text typed into the dialog becomes the remark; the failure dialog sends
                    // "0", the success dialog "1" and the arrival dialog "2", and all replies
                    // return under id 8.
                    VerifyOrderRq rq = new VerifyOrderRq(orderBean.id, data.toString(), "0");
                    mPresenter.get(rq, true, 8);
                }).show();

                break;
            case 888:

                THDDialogUtils.createEditDialog("确认预定成功", "请输入备注", "", "确认", InputType.TYPE_CLASS_TEXT, (callServiceId, data) -> {
                    VerifyOrderRq rq = new VerifyOrderRq(orderBean.id, data.toString(), "1");
                    mPresenter.get(rq, true, 8);
                }).show();
                break;
            // Any other id, i.e. the single button-state button, opens the arrival dialog only
            // when the record's orderstate is "1"; in every other state the tap does nothing.
            default:
                /**
                 * 核销
                 */
                if (TextUtils.equals("1", MyStringUtils.checkNull(orderBean.orderstate))) {
                    THDDialogUtils.createEditDialog("确认到店", "请输入备注", "", "确认", InputType.TYPE_CLASS_TEXT, (callServiceId, data) -> {
                        VerifyOrderRq rq = new VerifyOrderRq(orderBean.id, data.toString(), "2");
                        mPresenter.get(rq, true, 8);
                    }).show();
                }
                break;
        }
    }


    /**
     * 拨打电话
     */
    private void callMobile() {
        // Permission checks use the RxPermissions of the presenter of whichever activity the app
        // manager reports as current, so that activity must be a BasicsImplActivity for the cast
        // to hold.
        final BasicsImplActivity currentActivity = (BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).appManager().getCurrentActivity();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            @SuppressLint("MissingPermission")
            public void onRequestPermissionSuccess() {
                // Runs only after CALL_PHONE is granted, which is why the MissingPermission lint
                // check is suppressed here; the number comes from the loaded details.
                PhoneUtils.call(MyStringUtils.checkNull(orderDetailsBean.mobile));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                /**
                 * 权限失败 进行提示
                 */
                THDDialogUtils.createMsgNegativeDialogSingleButton("提示！", "发起通话需要这些权限哦", "好的", new OnCommitListener() {
                    @Override
                    public void onCommit(int callServiceId, Object data) {
                        // Confirming the notice restarts the whole permission request, so the user
                        // is asked again until they grant it or choose never to be asked.
                        callMobile();
                    }
                }).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                Logger.e("获取权限永久失败");
                // Asking again would be refused at once, so the user is only told why no call starts.
                ToastUtils.showShort("发起通话需要这些权限哦");
            }
        }, currentActivity.getPresenter().getRxPermissions(), ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).rxErrorHandler(), Manifest.permission.CALL_PHONE);

    }


}
