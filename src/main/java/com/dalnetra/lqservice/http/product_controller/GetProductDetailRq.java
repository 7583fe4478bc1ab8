/*
 * Request for one product's detail by product id, aimed at the getProductDetail endpoint path.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class GetProductDetailRq extends BasicsRequest {
    //String
    private String productid;

    public GetProductDetailRq(String productid) {
        this.productid = productid;
    }

    @Override
    public String getRequestUrl() {
        return "product/getProductDetail";
    }

}
