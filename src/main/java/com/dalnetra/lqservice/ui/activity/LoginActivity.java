/*
 * Runs the login screen, where a tab bar switches between a phone-plus-verification-code panel and
 * a username-plus-password panel. Clicks reach onRxClick. The get-code button sends a code request
 * with tag 32, and the commit button builds a code or password login request from whichever panel
 * is visible and sends it with tag 5004. The presenter answers through callback, which either
 * starts the code countdown or, after a login, waits briefly, logs into chat with the returned
 * User and closes the screen. setupActivityComponent must inject mPresenter before any of these
 * calls run.
 */
package com.dalnetra.lqservice.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.taohdao.base.LQBaseActivity;
import com.taohdao.bean.User;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.CheckArgsRequest;
import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.widget.KeyboardLayout;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.app.EaseMobHelper;
import com.dalnetra.lqservice.di.component.DaggerLoginComponent;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.http.common_controller.GetMobileCodeRq;
import com.dalnetra.lqservice.http.login_controller.UserLoginRq;
import com.dalnetra.lqservice.http.login_controller.UserSimpleLoginRq;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;
import com.dalnetra.lqservice.ui.helper.LoginHelper;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;
import com.dalnetra.lqservice.utils.arouter.NavigationCallbackImpl;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Des :登陆页面
 */
@Route(path = "/controllers/Login")
public class LoginActivity extends LQBaseActivity<LoginPresenterImpl> implements ILogin.View {

    /**
     * 主页面布局
     */
    @BindView(R.id.main_ll)
    KeyboardLayout _mainLl;

    /**
     * Scrolled by scrollToBottom whenever the soft keyboard opens, so the lower fields stay in
     * view.
     */
    @BindView(R.id.scrollView)
    ScrollView _scrollView;

    /**
     * TabSegment
     */
    @BindView(R.id.tab)
    THDTabSegment _mTabSegment;

    /**
     * 手机号
     */
    @BindView(R.id.fastMobile)
    ClearEditText _fastMobile;

    @BindView(R.id.layout_fast_mobile)
    RelativeLayout layoutFastMobile;

    @BindView(R.id.yzm_01)
    ImageView yzm01;

    /**
     * 获取验证码Button
     */
    @BindView(R.id.fast_get_code)
    TextView _fastGetCode;

    /**
     * 验证码
     */
    @BindView(R.id.fast_code)
    ClearEditText _fastCode;

    @BindView(R.id.layout_code)
    RelativeLayout layoutCode;

    /**
     * 验证码登陆
     */
    @BindView(R.id.fast_login)
    RelativeLayout _fastLogin;

    @BindView(R.id.normal_mobile)
    ImageView normalMobile;

    /**
     * 手机号或用户名
     */
    @BindView(R.id.normal_username)
    ClearEditText _normalUsername;

    @BindView(R.id.layout_normal_mobile)
    RelativeLayout layoutNormalMobile;

    @BindView(R.id.yzm_02)
    ImageView yzm02;

    @BindView(R.id.psw)
    ClearEditText _psw;

    /**
     * Password login panel. Exactly one of this and _fastLogin must be VISIBLE, and the other
     * GONE, for commit to send anything.
     */
    @BindView(R.id.normal_login)
    RelativeLayout _normalLogin;

    /**
     * 登陆状态
     */
    @BindView(R.id.layout_login_state)
    FrameLayout layoutLoginState;

    @BindView(R.id.commit)
    AlphaTextView _commit;

    @BindView(R.id.tv_register)
    TextView _tvRegister;

    @BindView(R.id.tv_forget)
    TextView _tvForget;


    /**
     * 注入P
     *
     * @param appComponent app
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Runs the base setup first, then builds the login component with this activity as the
        // module's view and injects it, which fills mPresenter.
        super.setupActivityComponent(appComponent);
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(LoginActivity.this)).build().inject(LoginActivity.this);
    }

    /**
     * init Layout
     *
     * @param savedInstanceState b
     * @return id
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Every @BindView id above must exist in this layout, because binding fails on any
        // required view that is missing.
        return R.layout.activity_login;
    }

    /**
     * init Before Immersion Bar
     *
     * @param immersionBar bar
     */
    @Override
    protected void initBeforeBar(ImmersionBar immersionBar) {
        super.initBeforeBar(immersionBar);
        // Turns on ImmersionBar's soft-keyboard handling, so the content is not left under the
        // keyboard on the immersive window.
        immersionBar.keyboardEnable(true);
    }

    /**
     * init Data
     *
     * @param savedInstanceState s
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Tab index 0 passes the code panel first and the password panel second to the animation,
        // and any other index swaps them. The panel visibility this leaves behind is what the
        // commit handler later reads.
        LoginHelper.initQMUITabSegment(_mTabSegment, new THDTabSegment.OnTabSelectedListener() {

            @Override
            public void onTabSelected(int index) {
                _mTabSegment.hideSignCountView(index);
                LoginHelper.starAnim(_mTabSegment,
                        index == 0 ? _fastLogin : _normalLogin,
                        index == 0 ? _normalLogin : _fastLogin);
            }

            @Override
            public void onTabReselected(int index) {
                _mTabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }
        });

        // All four registered views are handled by id in onRxClick. A view added here also needs a
        // case there, or its clicks are ignored.
        addRxClick(_tvRegister);
        addRxClick(_tvForget);
        addRxClick(_fastGetCode);
        addRxClick(_commit);
        addLayoutListener();
    }

    /**
     * 点击事件
     *
     * @param view v
     */
    @Override
    public void onRxClick(View view) {
        switch (view.getId()) {
            case R.id.fast_get_code://获取验证码

                // Only a number passing the simple mobile check is sent. Anything else shows a
                // toast and sends no request.
                if (RegexUtils.isMobileSimple(_fastMobile.getText().toString()))
                {
                    GetMobileCodeRq getMobileCode=new GetMobileCodeRq(_fastMobile.getText().toString());

                    // Tag 32 matches the case in callback that starts the resend countdown when
                    // the reply code is 200.
                    mPresenter.request(getMobileCode,true,32);
                }
                else {
                    ToastUtils.showShort("请输入正确的手机号码");
                }

                break;

            case R.id.tv_register://注册

                ARouterUtils.navigation("/controllers/Register",null,false);
                    break;

            case R.id.commit:// 登陆按钮
                int fastVisibility = _fastLogin.getVisibility();
                int normalVisibility = _normalLogin.getVisibility();
                // request stays null only on the branch that breaks out of the switch, so the
                // checkArgs call below always has a request.
                CheckArgsRequest request=null;
                if (fastVisibility == View.VISIBLE && normalVisibility == View.GONE) {//验证码登陆
                    request = new UserSimpleLoginRq(
                            _fastMobile.getText().toString(),
                            _fastCode.getText().toString());
                } else if (normalVisibility == View.VISIBLE && fastVisibility == View.GONE) {//密码登陆
                    String userName= _normalUsername.getText().toString();
                    String psw= _psw.getText().toString();
                    request = new UserLoginRq(userName,psw);

                } else {// Mid-switch both panels show or both hide, so nothing is sent.
                    break;
                }

                // checkArgs returns null when the arguments are valid, and otherwise a message
                // that is shown as a toast. It is called a second time to get that message.
                if (request.checkArgs()==null)
                {
                    // Tag 5004 routes the reply to the login case in callback.
                    mPresenter.request(request,true,5004);
                }
                else {
                    ToastUtils.showShort(request.checkArgs());
                }

                break;

            case R.id.tv_forget:

                ARouterUtils.navigation("/controllers/ForgetPsw",null,false);

                break;
        }
    }

    /**
     * 获取网络回调方法
     *
     * @param response 返回值
     * @param msg      信息
     * @param code     状态码
     */
    @Override
    public void callback(BasicsResponse response, final int code, Object msg) {
        // A null response returns early without hiding any loading indicator.
        if (response == null) {
            return;
        }
        try {
            switch (code) {
                case 32://获取验证码

                    // Any reply code other than 200 is ignored without a message, so the button
                    // stays available for another try.
                    if (response.getCode()==200)
                    {
                        mPresenter.codeStart(_fastGetCode);
                    }

                    break;

                case 5004:

                    // If getBean throws here, the outer catch hides loading and toasts the
                    // exception message.
                    final User userBean =response.getBean(User.class,false);
                    // The chat login is posted 500 ms later on the commit button's handler, so it
                    // runs on the UI thread after callback has already returned. Exceptions inside
                    // it are caught only by its own inner catch.
                    _commit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();

                            try {

                                // getContent supplies this activity as the context. The activity
                                // finishes whether navigation arrives or is interrupted, and
                                // loading is hidden in both cases.
                                EaseMobHelper.loginChat(getContent(), userBean, new NavigationCallbackImpl() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        hideLoading();
                                        finish();
                                    }

                                    @Override
                                    public void onInterrupt(Postcard postcard) {
                                        super.onInterrupt(postcard);
                                        hideLoading();
                                        finish();
                                    }

                                });
                            } catch (Exception e) {
                                // A failure toast is shown only when the user has no hxuser value.
                                // Any other failure just hides loading and leaves the screen open.
                                hideLoading();
                                e.printStackTrace();
                                if (TextUtils.isEmpty(userBean.hxuser)) {
                                    ToastUtils.showShort("登录失败...请联系管理员");
                                }
                            }
                        }
                    }, 500);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            ToastUtils.showShort(e.getMessage());
        }
    }

    public void addLayoutListener() {

        // Only keyboard-shown events act. Hiding the keyboard leaves the scroll position where it
        // is.
        _mainLl.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {//键盘显示
                    scrollToBottom();
                }
            }
        });
    }

    private void scrollToBottom() {
        // The 100 ms delay runs the scroll after the keyboard change has been reported, when the
        // view has its new bounds.
        _scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Target = view bottom + status bar height − 450 converted by mm2px. For example,
                // with a bottom of 2000, a status bar of 60 and 450 converting to 900, it scrolls
                // to y = 1160.
                int h = _scrollView.getBottom() + ImmersionBar.getStatusBarHeight(LoginActivity.this) - AutoSizeUtils.mm2px(LoginActivity.this,450);
                _scrollView.smoothScrollTo(0, h);
            }
        }, 100);
    }

    /**
     * 找回密码回调
     *
     * @param response 返回值
     */
    @Override
    public void findPswCallback(BasicsResponse response) {

    }

    /**
     * 用户注册回调
     *
     * @param success 成功
     */
    @Override
    public void registerCallback(boolean success) {

    }

    /**
     * 用户登陆回调
     *
     * @param user 用户信息
     */
    @Override
    public void loginCallback(User user) {

    }

    /**
     * Content
     *
     * @return 一个Context
     */
    @Override
    public Context getContent() {
        // Returns the activity itself, which the chat login uses as its Context.
        return this;
    }

}
