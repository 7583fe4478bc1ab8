/*
 * Request with no fields of its own that only names the memberWallet/getMemberWallet path.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.BasicsRequest;

public class GetMemberWalletRq extends BasicsRequest {

    @Override
    public String getRequestUrl() {
        return "memberWallet/getMemberWallet";
    }
}
