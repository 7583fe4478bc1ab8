/*
 * Parameterless request whose only behavior is returning the common/finInteractMoney endpoint
 * path.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class FinInteractMoneyRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "common/finInteractMoney";
    }
}
