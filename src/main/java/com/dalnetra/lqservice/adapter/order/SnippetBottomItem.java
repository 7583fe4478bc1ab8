/*
 * Draws an order's bottom action bar and decides what each of its buttons does. handleData chooses
 * the buttons from the bean's button state id. setViews wires the panel so that type 666 starts a
 * phone call and other types reach the constructor's listener. callMobile asks for CALL_PHONE
 * through the presenter of the current activity before dialling mBean.mobile.
 */
package com.dalnetra.lqservice.adapter.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.orhanobut.logger.Logger;
import com.taohdao.adapter.AbsDelegateAdapter;
import com.taohdao.base.BaseApp;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.order_controller.bean.OrderStateBean;
import com.dalnetra.lqservice.ui.widget.OrderBottomPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * @className SnippetBottomItem
 * @packageName com.dalnetra.lqservice.adapter.order
 */
public class SnippetBottomItem extends AbsDelegateAdapter<OrderStateBean.DataBean> {
    @BindView(R.id.panel)
    OrderBottomPanel _panel;
    private OnCommitListener onCommitListener;

    public SnippetBottomItem(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    @Override
    public void setViews() {
        // Type 666 dials the order's mobile number. Any other button is passed on with its own type
        // and the bound order. With no outer listener, no button acts, not even the call button.
        _panel.setOnCommitListener(new OnCommitListener() {
            @Override
            public void onCommit(int type, Object t) {
                if (onCommitListener != null) {
                    if (type == 666) {
                        callMobile();
                    } else {
                        // mBean is read at press time, so the listener gets the order the row
                        // shows now rather than the one bound when setViews ran.
                        onCommitListener.onCommit(type, mBean);
                    }
                }
            }
        });
    }

    @Override
    public void handleData(final RecyclerView.ViewHolder holder, OrderStateBean.DataBean dataBean, int position) {
        try {
            // Here super.handleData runs inside the try, so its exceptions are printed as well.
            super.handleData(holder, dataBean, position);
            // For id 88 the bar has two fixed buttons, types 777 and 888, in place of the bean's
            // own. For any other id of 0 or more, the bean's label and id make one button when the
            // label is non-null. For example, id 88 gives 777, 888 and 666, and id 5 with a null
            // label gives only 666.
            if (dataBean.getButtonStateId() > -1) {
                List<OrderBottomPanel.BTN> buttons = new ArrayList<>();
                if (dataBean.getButtonStateId() == 88) {
                    buttons.add(new OrderBottomPanel.BTN("预定失败", 777, 16.0F));
                    buttons.add(new OrderBottomPanel.BTN("预定成功", 888, 16.0F));
                } else {
                    if (dataBean.getButtonState() != null)
                        buttons.add(new OrderBottomPanel.BTN(dataBean.getButtonState(), dataBean.getButtonStateId(), 16.0F));
                }
                // The call button is added last in every non-negative branch, so the bar always
                // has it whenever it has any buttons.
                buttons.add(new OrderBottomPanel.BTN("联系顾客", 666, 16.0F));
                _panel.setTextBtn(buttons);
            } else {
                _panel.removeAllViewsInLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.adapter_snippet_order_bottom_panel_item;
    }

    private void callMobile() {
        // The front activity must be a BasicsImplActivity, because its presenter supplies the
        // RxPermissions object; any other activity type makes this cast throw ClassCastException.
        BasicsImplActivity basicsImplActivity = (BasicsImplActivity) ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).appManager().getCurrentActivity();
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            @SuppressLint("MissingPermission")
            public void onRequestPermissionSuccess() {
                // The number is read when permission is granted, from whatever bean mBean holds
                // then.
                PhoneUtils.call(MyStringUtils.checkNull(mBean.mobile));
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // On a plain refusal a one-button dialog is shown, and its listener calls
                // callMobile again, so the permission request repeats from the start.
                THDDialogUtils.createMsgNegativeDialogSingleButton("提示！", "发起通话需要这些权限哦", "好的", new OnCommitListener() {
                    @Override
                    public void onCommit(int type, Object t) {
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
        }, basicsImplActivity.getPresenter().getRxPermissions(), ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).rxErrorHandler(),
                Manifest.permission.CALL_PHONE);
    }
}
