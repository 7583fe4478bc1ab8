/*
 * Runs a password-reset screen: the user enters a mobile number, requests a code for it, then
 * submits the code and a new password twice. Clicks reach onRxClick. The code request goes through
 * the presenter's generic request with request code 32, and its reply comes back in callback. The
 * reset goes through findPsw and its reply comes back in findPswCallback. The type field is filled
 * from the route extras and only changes the wording of the success dialog.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.taohdao.base.LQBaseActivity;
import com.taohdao.bean.User;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.di.component.DaggerLoginComponent;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.http.common_controller.GetMobileCodeRq;
import com.dalnetra.lqservice.http.member_controller.ForgetPwdRq;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

@Route(path = "/controllers/ForgetPsw")
public class ForgetPswActivity extends LQBaseActivity<LoginPresenterImpl> implements ILogin.View {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.editMobile)
    ClearEditText _editMobile;
    @BindView(R.id.layout_code)
    RelativeLayout layoutCode;
    @BindView(R.id.fast_code)
    ClearEditText _fastGetCode;
    @BindView(R.id.fast_get_code)
    TextView _fastCode;
    @BindView(R.id.editPsw)
    ClearEditText _editPsw;
    @BindView(R.id.editPswAgain)
    ClearEditText _editPswAgain;
    @BindView(R.id.commit)
    AlphaTextView _commit;
    // 跳转类型
    public static final int TYPE_NO_LOGIN = 0;
    public static final int TYPE_IS_LOGIN = 1;
    /**
     * TYPE_NO_LOGIN stays when the launching intent has no "type" extra. Any value other than
     * TYPE_NO_LOGIN gets the logged-in wording in findPswCallback.
     */
    @Autowired
    protected int type = TYPE_NO_LOGIN;

    /**
     * Builds the login component with this activity passed into LoginModule, then injects this
     * activity through it.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(_topbar, "忘记密码");
        // Only these two views send their clicks to onRxClick. A view not registered here never
        // reaches that switch.
        addRxClick(_commit);
        addRxClick(_fastCode);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forget_psw;
    }

    @Override
    public void callback(BasicsResponse reGet, int requestCode, Object object) {
        try {
            // Only request code 32 is handled, which matches the code sent with GetMobileCodeRq in
            // onRxClick. Other codes, or a reply code other than 200, are ignored. Any exception,
            // such as one from a null reGet, is printed and swallowed.
            switch (requestCode) {
                case 32:
                    if (reGet.getCode() == 200) {
                        // Passes the get-code view to the presenter's codeStart, and only after
                        // the server answers 200.
                        mPresenter.codeStart(_fastCode);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerCallback(boolean isRegister) {

    }

    @Override
    public void loginCallback(User user) {

    }

    @Override
    public void findPswCallback(BasicsResponse reGet) {
        // A non-200 reply shows nothing here. For example, with type TYPE_IS_LOGIN the dialog
        // shows the short reset message and confirm label instead of the go-to-login prompt.
        // Either way, confirming finishes the activity.
        if (reGet.getCode() == 200) {
            THDDialogUtils.createMessageNegativeDialog("密码已重置！", type == TYPE_NO_LOGIN ? "密码已重置，快去登录吧！" : "密码已重置", type == TYPE_NO_LOGIN ? "去登录" : "好的", new OnCommitListener() {
                @Override
                public void onCommit(int code, Object o) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onRxClick(View view) {
        switch (view.getId()) {
            case R.id.fast_get_code:
                // The number must pass RegexUtils.isMobileSimple before any request is sent;
                // otherwise only a toast is shown.
                if (RegexUtils.isMobileSimple(_editMobile.getText().toString())) {
                    GetMobileCodeRq req = new GetMobileCodeRq(_editMobile.getText().toString());
                    mPresenter.request(req, true, 32);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }
                break;
            case R.id.commit:
                String mobile = _editMobile.getText().toString();
                String code = _fastGetCode.getText().toString();
                String password = _editPsw.getText().toString();
                String confirmPassword = _editPswAgain.getText().toString();
                // checkArgs returns a message when the arguments fail its checks and null when
                // they pass. It is called twice, once to test and once for the toast text, and the
                // early return means findPsw is never called with failing input.
                ForgetPwdRq forgetPsw = new ForgetPwdRq(mobile, code, password, confirmPassword);
                if (forgetPsw.checkArgs() != null) {
                    ToastUtils.showShort(forgetPsw.checkArgs());
                    return;
                }
                mPresenter.findPsw(forgetPsw);
                break;
        }
    }

    @Override
    public Context getContent() {
        return null;
    }

    @Override
    protected boolean useARouterInject() {
        return true;
    }
}
