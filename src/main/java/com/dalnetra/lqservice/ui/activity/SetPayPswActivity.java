/*
 * Lets the user set a payment password after confirming a mobile number with an SMS code.
 * onRxClick sends requests through the injected presenter under codes 32 (get code) and 8
 * (commit), and the presenter answers in callback with the same code, which picks the follow-up
 * step. mPresenter must be injected by setupActivityComponent before any click is handled. On
 * success the stored flag ispay becomes "true" and a REFRESH event tagged "refresh_setting" is
 * posted so the settings screen relabels its payment-password row.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.taohdao.base.BaseEvent;
import com.taohdao.base.LQBaseActivity;
import com.taohdao.bean.LQUser;
import com.taohdao.bean.User;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.library.utils.EventBusUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.di.component.DaggerLoginComponent;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.http.common_controller.GetMobileCodeRq;
import com.dalnetra.lqservice.http.member_controller.SetPayPwdRq;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

@Route(path = "/controllers/SetPayPsw")
public class SetPayPswActivity extends LQBaseActivity<LoginPresenterImpl> implements ILogin.View {

    @BindView(R.id.topbar)
    THDTopBar             _topbar;
    @BindView(R.id.fast_get_code)
    TextView              _fastGetCode;
    @BindView(R.id.editMobile)
    ClearEditText         _editMobile;
    @BindView(R.id.fast_code)
    ClearEditText         _fastCode;
    @BindView(R.id.commit)
    AlphaTextView         _commit;
    @BindView(R.id.editNewPsw)
    ClearEditText         _editNewPsw;
    @BindView(R.id.editAgainPsw)
    ClearEditText         _editAgainPsw;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Fills mPresenter by building the login component with this activity as the ILogin.View;
        // super runs first so the base setup is in place before injection.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_pay_psw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "设置支付密码");
        // Only these two views are registered, so onRxClick sees just the fast_get_code and commit
        // ids.
        addRxClick(_commit);
        addRxClick(_fastGetCode);
    }

    @Override
    public void onRxClick(View v) {
        switch (v.getId()) {
            case R.id.fast_get_code:
                // A simple mobile-format check gates the SMS request; an empty or malformed number
                // only shows a toast and sends nothing.
                if (RegexUtils.isMobileSimple(_editMobile.getText().toString())) {
                    GetMobileCodeRq rq = new GetMobileCodeRq(_editMobile.getText().toString());
                    mPresenter.request(rq, true, 32);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.commit:
                String mobile = _editMobile.getText().toString();
                String smsCode = _fastCode.getText().toString();
                String pwd = _editNewPsw.getText().toString();
                String pwdagin = _editAgainPsw.getText().toString();
                SetPayPwdRq rq = new SetPayPwdRq(mobile, smsCode, pwd, pwdagin);
                // checkArgs returns a message for invalid input and null otherwise; a non-null
                // result is shown as a toast and the method returns before sending (it is
                // evaluated again for the toast text).
                if (rq.checkArgs() != null) {
                    ToastUtils.showShort(rq.checkArgs());
                    return;
                }
                mPresenter.request(rq, true, 8);
                break;
        }
    }

    @Override
    public void callback(BasicsResponse response, int requestCode, Object data) {
        // Any exception while handling a reply is printed and swallowed, leaving the screen
        // unchanged.
        try {
            switch (requestCode) {
                case 32:
                    // Only a response code of exactly 200 calls codeStart on the get-code button;
                    // the commit reply is judged by isSucceed instead.
                    if (response.getCode() == 200) {
                        mPresenter.codeStart(_fastGetCode);
                    }
                    break;
                case 8:
                    if (response.isSucceed()) {
                        THDDialogUtils.createMsgNegativeDialogSingleButton(
                                "设置成功！",
                                "",
                                "好的",
                                new OnCommitListener() {
                                    @Override
                                    public void onCommit(int position, Object data) {
                                        // The flag is saved before the event is posted so
                                        // SettingsActivity's rebuild already reads ispay as
                                        // "true"; finish then closes this screen.
                                        LQUser.partUpdata("ispay", "true");
                                        EventBusUtils.post(BaseEvent.CommonEvent.REFRESH, "refresh_setting");
                                        finish();
                                    }
                                }
                        ).show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These ILogin.View callbacks have no role on this screen and do nothing.
     */
    @Override
    public void loginCallback(User user) {

    }

    @Override
    public void registerCallback(boolean isSuccess) {

    }

    @Override
    public void findPswCallback(BasicsResponse response) {

    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public Context getContent() {
        return this;
    }
}
