/*
 * Like the product order request, but for product types: two type ids sent to setProductTypeOrder.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class SetProductTypeOrderRq extends BasicsRequest {
    //String
    private String currentid;
    //String
    private String otherid;

    public SetProductTypeOrderRq(String currentid, String otherid) {
        this.currentid = currentid;
        this.otherid = otherid;
    }

    @Override
    public String getRequestUrl() {
        return "product/setProductTypeOrder";
    }

}
