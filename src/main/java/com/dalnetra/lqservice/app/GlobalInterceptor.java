/*
 * Checks before each ARouter navigation that a user is signed in. If none is, it signs out of
 * chat, stops the navigation and opens the login screen instead.
 */
package com.dalnetra.lqservice.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.taohdao.bean.LQUser;
import com.dalnetra.lqservice.utils.arouter.ARouterUtils;

@Interceptor(name = "登录拦截器", priority = 99)
public class GlobalInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (LQUser.getUser() == null) {
            //退出聊天
            EaseMobHelper.getInstance().logout(false,null);
            // onInterrupt ends the requested navigation, so login is the only screen opened.
            callback.onInterrupt(null);
            ARouterUtils.navigation(ActivityPath.A_LOGIN, null, false);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        //1、不能做耗时的 UI 操作
        //2、如果要使用 Context，这里不要使用 Activity，否则会风险内存泄漏
    }
}
