/*
 * Withdrawal-list request on top of PageRequest; only the endpoint path is set here.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.PageRequest;

public class FindWithdrawalListRq extends PageRequest {
    @Override
    public String getRequestUrl() {
        return "memberWallet/findWithdrawalList";
    }
}
