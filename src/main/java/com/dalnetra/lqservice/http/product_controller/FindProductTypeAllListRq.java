/*
 * Request for the full product type list, unpaged, with no fields beyond its endpoint path.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.BasicsRequest;

public class FindProductTypeAllListRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "product/findProductTypeAllList";
    }
}
