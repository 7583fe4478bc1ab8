/*
 * Request holding a single id for the memberWallet/deleteBank path; it defines no checkArgs of its
 * own.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.BasicsRequest;

public class DeleteBankRq extends BasicsRequest {

    private String id;

    public DeleteBankRq(String id) {
        this.id = id;
    }

    @Override
    public String getRequestUrl() {
        return "memberWallet/deleteBank";
    }
}
