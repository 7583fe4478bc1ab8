/*
 * Shows a single withdrawal record as five label/value rows. The routed activity opts in to
 * ARouter injection, which puts the record id into ids. initData sets the title bar and asks the
 * presenter for the record under request code 2. The reply comes back through callback, which
 * parses it into a TakeMoneyDetailsBean and hands it to initListView to fill the rows. Until a
 * parsed record arrives, the rows stay as the layout defines them.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.WithdrawalDetailRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.TakeMoneyDetailsBean;

@Route(path = "/controllers/TakeMoneyDetails")
public class TakeMoneyDetailsActivity extends BasicsImplActivity {


    /**
     * Withdrawal record id taken from the "ids" intent extra; it goes straight into the detail
     * request.
     */
    @Autowired
    String ids;

    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.part1)
    THDCommonListItemView _part1;
    @BindView(R.id.part2)
    THDCommonListItemView _part2;
    @BindView(R.id.part3)
    THDCommonListItemView _part3;
    @BindView(R.id.part4)
    THDCommonListItemView _part4;
    @BindView(R.id.part5)
    THDCommonListItemView _part5;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "提现记录");
        // Request code 2 is the value callback checks to recognise this reply, so the two must
        // stay in step.
        mPresenter.get(new WithdrawalDetailRq(ids), true, 2);
    }

    @Override
    public void callback(BasicsResponse basicsResponse, int requestCode, Object o) {
        // Replies under any other request code are ignored.
        if (requestCode == 2) {
            try {
                // A parse failure is only printed, and the rows keep their layout contents.
                TakeMoneyDetailsBean bean = basicsResponse.getBean(TakeMoneyDetailsBean.class, false);
                initListView(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initListView(TakeMoneyDetailsBean bean) {
        // A null bean leaves every row untouched.
        if (bean == null) return;

        _part1.setText("提现状态");
        // Only the status value is coloured light blue; the other detail texts keep their default
        // colour.
        _part1.getDetailTextView().setTextColor(getResources().getColor(R.color.basic_blue_light));
        _part1.setDetailText(MyStringUtils.checkNull(bean.state));

        _part2.setText("提现金额");
        // Prefixes the amount with a yuan sign, so a money value that checkNull passes through as
        // "50.00" shows as "￥50.00".
        _part2.setDetailText(String.format("￥%s", MyStringUtils.checkNull(bean.money)));

        _part3.setText("到账方式");
        _part3.setDetailText(MyStringUtils.checkNull(bean.accounttype));

        _part4.setText("到账账号");
        _part4.setDetailText(MyStringUtils.checkNull(bean.accountno));

        _part5.setText("提现时间");
        _part5.setDetailText(MyStringUtils.checkNull(bean.createtime));

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_take_money_details;
    }

    @Override
    protected boolean useARouterInject() {
        // Turns on the ARouter field injection that fills ids from the launch intent.
        return true;
    }
}
