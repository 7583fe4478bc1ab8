/*
 * PageRequest for trade details that adds one date string, stored unchecked by the constructor,
 * alongside the endpoint path.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.PageRequest;

public class FindTradeDetailRq extends PageRequest {

    private String date;

    public FindTradeDetailRq(String date) {
        this.date = date;
    }

    @Override
    public String getRequestUrl() {
        return "memberWallet/findTradeDetail";
    }
}
