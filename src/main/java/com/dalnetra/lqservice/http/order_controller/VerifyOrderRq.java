/*
 * Request to the verifyOrder endpoint carrying an order id, a detail text and a state, all set
 * once in the constructor.
 */
package com.dalnetra.lqservice.http.order_controller;

import com.taohdao.http.BasicsRequest;

public class VerifyOrderRq extends BasicsRequest {
    private String id;
    private String detail;
    private String state;

    public VerifyOrderRq(String id, String detail, String state) {
        this.id = id;
        this.detail = detail;
        this.state = state;
    }

    @Override
    public String getRequestUrl() {
        return "order/verifyOrder";
    }

}
