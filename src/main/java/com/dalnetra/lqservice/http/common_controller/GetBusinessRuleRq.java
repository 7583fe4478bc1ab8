/*
 * Parameterless request whose only behavior is returning the common/getBusinessRule endpoint path.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class GetBusinessRuleRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "common/getBusinessRule";
    }
}
