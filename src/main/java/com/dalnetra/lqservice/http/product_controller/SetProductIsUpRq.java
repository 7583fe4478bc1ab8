/*
 * Request to setProductIsUp with a product id and the flag value, both fixed at construction.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class SetProductIsUpRq extends BasicsRequest {
    //String
    private String id;
    //String    0上架	1下架
    private String isup;

    public SetProductIsUpRq(String id, String isup) {
        this.id = id;
        this.isup = isup;
    }

    @Override
    public String getRequestUrl() {
        return "product/setProductIsUp";
    }
}
