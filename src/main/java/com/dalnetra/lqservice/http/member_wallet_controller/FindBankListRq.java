/*
 * Bank-list request built on PageRequest that adds only its endpoint path and no fields.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.PageRequest;

public class FindBankListRq extends PageRequest {
    @Override
    public String getRequestUrl() {
        return "memberWallet/findBankList";
    }
}
