/*
 * Password login request for login/memberLogin that refuses to proceed when either credential is
 * empty.
 */
package com.dalnetra.lqservice.http.login_controller;

import android.text.TextUtils;

import com.taohdao.http.CheckArgsRequest;

public class UserLoginRq extends CheckArgsRequest {
    private String mobile,password;

    public UserLoginRq(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public String checkArgs() {
        // TextUtils.isEmpty treats null and "" alike, so one shared message covers a missing
        // mobile, a missing password, or both.
        return TextUtils.isEmpty(mobile)||TextUtils.isEmpty(password)?"手机或密码不能为空":null;
    }

    @Override
    public String getRequestUrl() {
        return "login/memberLogin";
    }
}
