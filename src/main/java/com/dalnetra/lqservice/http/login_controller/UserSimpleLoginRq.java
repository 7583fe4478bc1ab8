/*
 * Code-based login request for login/memberSimpleLogin that checks the mobile and the verification
 * code separately.
 */
package com.dalnetra.lqservice.http.login_controller;

import android.text.TextUtils;

import com.taohdao.http.CheckArgsRequest;

public class UserSimpleLoginRq extends CheckArgsRequest {
    private String mobile,code;


    public UserSimpleLoginRq(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
    @Override
    public String checkArgs() {
        // The mobile is checked first, so when both fields are empty only the mobile message is
        // returned; null means both are present.
        if (TextUtils.isEmpty(mobile)) return "手机号码不能为空";
        if (TextUtils.isEmpty(code)) return "验证码不能为空";
        return null;
    }
    @Override
    public String getRequestUrl() {
        return "login/memberSimpleLogin";
    }
}
