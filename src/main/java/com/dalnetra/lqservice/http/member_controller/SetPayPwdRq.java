/*
 * Payment-password request for member/setPayPwd that checks the mobile format, that all fields are
 * filled, and that the passwords match.
 */
package com.dalnetra.lqservice.http.member_controller;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.taohdao.http.CheckArgsRequest;

public class SetPayPwdRq extends CheckArgsRequest {
    private String mobile,code,password,repassword;

    public SetPayPwdRq( String mobile, String code, String password, String repassword) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.repassword = repassword;
    }

    @Override
    public String checkArgs() {
        if (!RegexUtils.isMobileSimple(mobile)) return "手机格式不正确";
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) return "填写不完整";
        // No length rule applies here, so a one-character password equal to its repeat passes and
        // yields null.
        if (!TextUtils.equals(password, repassword)) return "两次密码不一致";
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "member/setPayPwd";
    }
}
