/*
 * Request aimed at the deleteOrder endpoint, carrying the order number given to the constructor.
 */
package com.dalnetra.lqservice.http.order_controller;

import com.taohdao.http.BasicsRequest;

public class DeleteOrderRq extends BasicsRequest {
    //String
    public String orderno;

    public DeleteOrderRq(String orderno) {
        this.orderno = orderno;
    }

    @Override
    public String getRequestUrl() {
        return "order/deleteOrder";
    }


}
