/*
 * Request carrying one id for the memberWallet/withdrawalDetail path, with no checkArgs of its
 * own.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.BasicsRequest;

public class WithdrawalDetailRq extends BasicsRequest {

    private String id;

    public WithdrawalDetailRq(String id) {
        this.id = id;
    }

    @Override
    public String getRequestUrl() {
        return "memberWallet/withdrawalDetail";
    }
}
