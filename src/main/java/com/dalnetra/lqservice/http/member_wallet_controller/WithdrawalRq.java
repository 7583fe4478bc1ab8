/*
 * Withdrawal request holding amount, account number, type and pay password as strings, with two
 * constructors that differ only by username.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.BasicsRequest;

public class WithdrawalRq extends BasicsRequest {

    private String money;
    private String acountno;
    private String type;
    private String paypassword;
    private String username;

    /**
     * This form leaves username null.
     */
    public WithdrawalRq(String money, String acountno, String type, String paypassword) {
        this.money = money;
        this.acountno = acountno;
        this.type = type;
        this.paypassword = paypassword;
    }

    /**
     * Argument order differs from field order: username comes third, before type and paypassword.
     */
    public WithdrawalRq(String money, String acountno, String username, String type, String paypassword) {
        this.money = money;
        this.acountno = acountno;
        this.username = username;
        this.type = type;
        this.paypassword = paypassword;
    }

    @Override
    public String getRequestUrl() {
        return "memberWallet/withdrawal";
    }
}
