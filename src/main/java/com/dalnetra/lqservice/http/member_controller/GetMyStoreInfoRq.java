/*
 * Parameterless request whose only behavior is returning the member/getMyStoreInfo endpoint path.
 */
package com.dalnetra.lqservice.http.member_controller;

import com.taohdao.http.BasicsRequest;

public class GetMyStoreInfoRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "member/getMyStoreInfo";
    }
}
