/*
 * Password-change request for member/updatePwd; checkArgs checks completeness, then length, then
 * the match, and returns the first failure message, or null.
 */
package com.dalnetra.lqservice.http.member_controller;

import android.text.TextUtils;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class UpdatePwdRq extends CheckArgsRequest {

    private String oldpassword,password,repassword;

    public UpdatePwdRq(String oldpassword, String password, String repassword) {
        this.oldpassword = oldpassword;
        this.password = password;
        this.repassword = repassword;
    }

    @Override
    public String checkArgs() {
        // All three values go to one MyStringUtils.checkArgs call, and a false result gives the
        // single cannot-be-empty message.
        if(!MyStringUtils.checkArgs(oldpassword,password,repassword)) return "填写不能为空";
        // Only the new password is length-checked, with inclusive bounds of 6 and 15; oldpassword
        // faces no rule beyond the previous line.
        if(password.length()<6 || password.length()>15) return "密码长度为6-15个字符";
        if (!TextUtils.equals(password,repassword)) return "两次密码输入不匹配";
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "member/updatePwd";
    }
}
