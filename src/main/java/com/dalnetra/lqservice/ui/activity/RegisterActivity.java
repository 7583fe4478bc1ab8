/*
 * Registration screen backed by a LoginPresenterImpl that Dagger builds with this activity as its
 * view. Clicks on four views reach onRxClick, which either requests a mobile verification code
 * (reply id 32), validates and submits a RegisterRq through the presenter (result in
 * registerCallback), or fetches the registration agreement (reply id 262144) and opens it on the
 * H5 route. callback matches each reply to its request by these ids, and a keyboard listener
 * scrolls the form up while the keyboard is open.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.taohdao.base.LQBaseActivity;
import com.taohdao.bean.User;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.widget.KeyboardLayout;
import com.taohdao.utils.MyStringUtils;
import com.taohdao.utils.THDDialogUtils;
import com.taohdao.widget.OnCommitListener;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.di.component.DaggerLoginComponent;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.http.common_controller.GetItemDetailRq;
import com.dalnetra.lqservice.http.common_controller.GetMobileCodeRq;
import com.dalnetra.lqservice.http.member_controller.RegisterRq;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/controllers/Register")
public class RegisterActivity extends LQBaseActivity<LoginPresenterImpl> implements ILogin.View {


    @BindView(R.id.scrollView)
    ScrollView _scrollView;
    @BindView(R.id.commit)
    AlphaTextView _commit;
    @BindView(R.id.layout_login_state)
    FrameLayout layoutLoginState;
    @BindView(R.id.main_ll)
    KeyboardLayout _mainLl;
    @BindView(R.id.editMobile)
    ClearEditText _editMobile;
    @BindView(R.id.editPsw)
    ClearEditText _editPsw;
    @BindView(R.id.editPswAgain)
    ClearEditText _editPswAgain;
    @BindView(R.id.fast_code)
    ClearEditText _fastCode;
    @BindView(R.id.fast_get_code)
    TextView _fastGetCode;
    @BindView(R.id.tv_check1)
    TextView _tvCheck1;
    @BindView(R.id.tv_check2)
    LabelView _tvCheck2;

    @Override
    protected void initBeforeBar(ImmersionBar mImmersionBar) {
        super.initBeforeBar(mImmersionBar);
        mImmersionBar.keyboardEnable(true);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // The component injects mPresenter, which every click branch and the callbacks rely on.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build().inject(RegisterActivity.this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addLayoutListener();
        // Only these four views are routed to onRxClick; its switch has one case per view id.
        addRxClick(_fastGetCode);
        addRxClick(_commit);
        addRxClick(_tvCheck1);
        addRxClick(_tvCheck2);
    }

    @Override
    public void onRxClick(View view) {
        switch (view.getId()) {
            case R.id.fast_get_code:

                // Only a number matching the simple mobile pattern is sent; id 32 makes callback
                // start the countdown on this button once the server answers with code 200.
                if (RegexUtils.isMobileSimple(_editMobile.getText().toString())) {
                    GetMobileCodeRq codeRq = new GetMobileCodeRq(_editMobile.getText().toString());
                    mPresenter.request(codeRq, true, 32);
                } else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }

                break;
            case R.id.commit:
                String mobile = _editMobile.getText().toString();
                String verifyCode = _fastCode.getText().toString();
                String psw = _editPsw.getText().toString();
                String pswAgain = _editPswAgain.getText().toString();

                RegisterRq rq = new RegisterRq(mobile, verifyCode,
                        psw, pswAgain);


                // A non-null message means validation failed: it is shown and no request is sent.
                String errorMsg = rq.checkArgs();
                if (errorMsg != null) {
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                mPresenter.register(rq);
                break;

            // Both agreement labels fetch the same item; the reply under id 262144 supplies the
            // URL opened in callback.
            case R.id.tv_check1:
            case R.id.tv_check2:

                mPresenter.get(new GetItemDetailRq("1", "2"), true, 262144);
                break;
        }
    }


    public void addLayoutListener() {
        _mainLl.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    scrollToBottom();
                }
            }
        });
    }

    private void scrollToBottom() {
        // The 100 ms delay lets the layout settle after the keyboard opens before getBottom is
        // read.
        _scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Target is the scroll view's bottom plus the status bar height minus 350
                // converted by AutoSize from mm; e.g. bottom 1800, status bar 60 and 350 mapping
                // to 700 px give an offset of 1160.
                int offset = _scrollView.getBottom() + ImmersionBar.getStatusBarHeight(RegisterActivity.this) - AutoSizeUtils.mm2px(RegisterActivity.this, 350);
                _scrollView.smoothScrollTo(0, offset);
            }
        }, 100);

    }


    @Override
    public void loginCallback(User user) {

    }

    @Override
    public void findPswCallback(BasicsResponse bean) {

    }

    @Override
    public void registerCallback(boolean isSucceed) {
        // A failed registration shows nothing here; on success the dialog's button finishes this
        // screen.
        if (isSucceed) {
            THDDialogUtils.createMessageNegativeDialog("注册成功！", "恭喜成功注册，快去登录吧！", "去登录", new OnCommitListener() {
                @Override
                public void onCommit(int callServiceId, Object data) {
                    finish();
                }
            }).show();
        }
    }

    @Override
    public Context getContent() {
        return RegisterActivity.this;
    }


    @Override
    public void callback(BasicsResponse response, int callServiceId, Object data) {
        try {
            switch (callServiceId) {
                case 32:
                    // The countdown starts only on code 200, so a rejected code request leaves the
                    // button as it was.
                    if (response.getCode() == 200) {
                        mPresenter.codeStart(_fastGetCode);
                    }
                    break;
                case 262144:
                    if (response.isSucceed()) {
                        // The response data, passed through checkNull, becomes the url shown on
                        // the H5 route under the title "注册协议"; nothing opens unless the reply
                        // succeeded.
                        ARouterUtils.navigation("/controllers/H5", new ARouterUtils.Builder().put("title", "注册协议").put("url", MyStringUtils.checkNull(response.getData()))
                                .build(), false);
                    }
                    break;

            }
        } catch (Exception e) {
            // Exceptions from either branch are only printed, so a failed reply leaves the screen
            // unchanged.
            e.printStackTrace();

        }

    }

}
