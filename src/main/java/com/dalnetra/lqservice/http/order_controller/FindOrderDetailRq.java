/*
 * Request for one order's detail, keyed by the order number and aimed at the findOrderDetail
 * endpoint.
 */
package com.dalnetra.lqservice.http.order_controller;

import com.taohdao.http.BasicsRequest;

public class FindOrderDetailRq extends BasicsRequest {
    private String orderno;

    public FindOrderDetailRq(String orderno) {
        this.orderno = orderno;
    }

    @Override
    public String getRequestUrl() {
        return "order/findOrderDetail";
    }

}
