/*
 * Request to common/getMobileCode carrying a mobile number; the field is public, so it can still
 * be changed after construction.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

/**
 * 取验证码发送验证码
 */
public class GetMobileCodeRq extends BasicsRequest {
    public String mobile;
    public GetMobileCodeRq(String mobile) {
        this.mobile=mobile;
    }

    @Override
    public String getRequestUrl() {
        return "common/getMobileCode";
    }
}
