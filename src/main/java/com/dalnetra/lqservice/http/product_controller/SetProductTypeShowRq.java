/*
 * Request to setProductTypeShow with a type id and an isshow value, the same field name
 * GoodsTypeBean reads.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class SetProductTypeShowRq extends BasicsRequest {
    //String
    private String id;
    //String
    private String isshow;

    public SetProductTypeShowRq(String id, String isshow) {
        this.id = id;
        this.isshow = isshow;
    }

    @Override
    public String getRequestUrl() {
        return "product/setProductTypeShow";
    }

}
