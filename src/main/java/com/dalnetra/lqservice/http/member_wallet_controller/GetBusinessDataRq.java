/*
 * Parameterless request whose path sits under member/ rather than under memberWallet/ like its
 * neighbours.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.taohdao.http.BasicsRequest;

public class GetBusinessDataRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "member/getBusinessData";
    }
}
