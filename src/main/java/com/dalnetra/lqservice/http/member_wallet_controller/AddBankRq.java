/*
 * Request for adding a bank entry. The constructor stores three strings, checkArgs vets them
 * before sending, and getRequestUrl names the relative endpoint path.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class AddBankRq extends CheckArgsRequest {
    private String username;
    private String bankno;
    private String mobile;

    public AddBankRq(String username, String bankno, String mobile) {
        this.username = username;
        this.bankno = bankno;
        this.mobile = mobile;
    }

    @Override
    public String checkArgs() {
        // The three values are checked together, so one rejected value fails the whole request
        // with a single message.
        if (!MyStringUtils.checkArgs(username, bankno, mobile)) {
            return "填写内容不能为空";
        }
        // Null signals that the arguments passed.
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "memberWallet/addBank";
    }
}
