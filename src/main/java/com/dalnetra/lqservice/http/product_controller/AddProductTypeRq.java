/*
 * Request to the addProductType endpoint carrying only a type name set in the constructor.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class AddProductTypeRq extends BasicsRequest {

    private String typename;

    public AddProductTypeRq(String typename) {
        this.typename = typename;
    }

    @Override
    public String getRequestUrl() {
        return "product/addProductType";
    }
}
