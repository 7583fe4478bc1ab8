/*
 * Password-reset request for member/forgetPwd; checkArgs returns the message of the first rule
 * that fails, or null once every rule passes.
 */
package com.dalnetra.lqservice.http.member_controller;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.taohdao.http.CheckArgsRequest;

public class ForgetPwdRq extends CheckArgsRequest {

    private String mobile,code,password,repassword;

    public ForgetPwdRq( String mobile, String code, String password, String repassword) {
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.repassword = repassword;
    }

    @Override
    public String checkArgs() {
        // The format check runs before the emptiness checks, so a badly formed number is reported
        // even when every other field is blank.
        if(!RegexUtils.isMobileSimple(mobile)) return "手机格式不正确";
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) return "填写不完整";
        // The emptiness check above keeps password non-null here; lengths 6 to 15 pass, so 5 or 16
        // characters fail.
        if(password.length()<6 || password.length()>15) return "密码长度为6-15个字符";
        // Repassword needs no length check of its own, because it must equal a password that
        // already passed.
        if (!TextUtils.equals(password,repassword)) return "两次密码不一致";
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "member/forgetPwd";
    }
}
