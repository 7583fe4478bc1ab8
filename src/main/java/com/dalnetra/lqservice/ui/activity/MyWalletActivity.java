/*
 * Shows the member's wallet. initData fetches the balance, loads a fragment found by route path
 * into the container, registers the clickable views and shows the current year-month. Clicks reach
 * onRxClick, which opens other routes, opens a year-month picker or finishes the activity. The
 * picker's choice is shown in _targetDate and passed to the fragment in a bundle, the reply to
 * request code 2 sets the balance text in callback, and an event tagged "refresh_wallet_totals"
 * sets the totals label. mFragments is assigned only in initData, and the date listener uses it.
 */
package com.dalnetra.lqservice.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.DrawableCenterTextView;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.utils.THDDateUtils;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.http.member_wallet_controller.GetMemberWalletRq;
import com.dalnetra.lqservice.http.member_wallet_controller.bean.WalletBean;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.Subscriber;

/**
 * 我的钱包
 */
@Route(path = "/controllers/MyWallet")
public class MyWalletActivity extends BasicsImplActivity {

    @BindView(R.id.topbar)
    RelativeLayout _topbar;
    @BindView(R.id.back)
    ImageView _back;
    @BindView(R.id.currentMoney)
    TextView _currentMoney;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.takeMoney)
    DrawableCenterTextView _takeMoney;
    @BindView(R.id.takeMoneyHistory)
    DrawableCenterTextView _takeMoneyHistory;
    @BindView(R.id.myBank)
    AlphaTextView _myBank;
    @BindView(R.id.targetDate)
    TextView _targetDate;
    @BindView(R.id.targetTotals)
    LabelView _targetTotals;

    /**
     * Fragment in the container. It is set in initData and receives each picked month through
     * onNewBundle.
     */
    private ISupportFragment mFragments;


    /**
     * Receives the picked time in milliseconds and formats it with YEAR_MOTH_FORMAT, the same
     * pattern initData uses. It shows the result and sends it to the fragment under the key
     * "currentDate". Any exception is printed, and the steps after it are skipped.
     */
    private OnDateSetListener dateSetListener = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                String costTime = TimeUtils.millis2String(millseconds, THDDateUtils.YEAR_MOTH_FORMAT);
                _targetDate.setText(costTime);
                Bundle bdl = new Bundle();
                bdl.putString("currentDate", costTime);
                mFragments.onNewBundle(bdl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Only a REFRESH event with a non-null object changes the label. The object is cast to String,
     * so the sender must post a String.
     */
    @Subscriber(tag = "refresh_wallet_totals")
    public void setData(BaseEvent.CommonEvent event) {
        if (event == BaseEvent.CommonEvent.REFRESH) {
            if (null != event.getObject()) {
                String money = (String) event.getObject();
                _targetTotals.setText(money);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Gives the custom top bar room for the status bar through ImmersionBar.
        ImmersionBar.setTitleBar(getActivity(), _topbar);
        // The fragment comes from a route path, so its concrete class is decided by whatever is
        // registered under "/Fragment/Record".
        mFragments = (ISupportFragment) ARouterUtils.navigationWhitFragment("/Fragment/Record");
        loadRootFragment(R.id.container, mFragments);
        // Only views registered here reach onRxClick. A new button needs both a line here and a
        // case in the switch.
        addRxClick(_takeMoney);
        addRxClick(_takeMoneyHistory);
        addRxClick(_myBank);
        addRxClick(_back);
        addRxClick(_targetDate);
        // Shows the current month before anything is picked, in the same format the picker
        // listener writes.
        _targetDate.setText(TimeUtils.millis2String(System.currentTimeMillis(), THDDateUtils.YEAR_MOTH_FORMAT));
        // Request code 2 links this fetch to the matching case in callback.
        mPresenter.get(new GetMemberWalletRq(), false, 2);
    }

    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.takeMoney:
                ARouterUtils.navigation("/controllers/TakeMoneyActivity", null);
                break;
            case R.id.takeMoneyHistory:
                ARouterUtils.navigation("/controllers/TakeMoneyHistoryList", null);
                break;
            case R.id.myBank:
                ARouterUtils.navigation("/controllers/BankList", null);
                break;
            case R.id.targetDate:
                // The picker opens at the current time. Its result goes to dateSetListener, not
                // back to this method.
                THDDateUtils.showYM(getSupportFragmentManager(), System.currentTimeMillis(),
                        R.color.basic_color_light, R.color.gray, R.color.basic_color, dateSetListener);

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object obj) {
        // Only request code 2 is handled, and replies with any other code are ignored.
        switch (requestCode) {
            case 2:
                try {
                    // If parsing throws or bean is null, the exception is printed and
                    // _currentMoney keeps its previous text. Otherwise money is shown through
                    // checkNull with "--" as the fallback.
                    WalletBean bean = response.getBean(WalletBean.class, false);
                    _currentMoney.setText(MyStringUtils.checkNull(bean.money, "--"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id that the base activity uses as this screen's content.
        return R.layout.activity_my_wallet;
    }


    /**
     * 临时数据变量 或者配置
     */
    public static class Temp {
        /**
         * Set once, when the object is built, to that moment's year-month in YEAR_MOTH_FORMAT.
         */
        private String currentDate = TimeUtils.millis2String(System.currentTimeMillis(), THDDateUtils.YEAR_MOTH_FORMAT);
        /**
         * Placeholder totals text until a setter replaces it.
         */
        private String totalsPrice = "--";

        public String getCurrentDate() {
            return currentDate;
        }

        public void setCurrentDate(String currentDate) {
            this.currentDate = currentDate;
        }

        public String getTotalsPrice() {
            return totalsPrice;
        }

        public void setTotalsPrice(String totalsPrice) {
            this.totalsPrice = totalsPrice;
        }
    }


}
