/*
 * Request to setProductOrder naming two product ids, the current one and the other one, both fixed
 * at construction.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class SetProductOrderRq extends BasicsRequest {
    //String
    private String currentid;
    //String
    private String otherid;

    public SetProductOrderRq(String currentid, String otherid) {
        this.currentid = currentid;
        this.otherid = otherid;
    }

    @Override
    public String getRequestUrl() {
        return "product/setProductOrder";
    }

}
