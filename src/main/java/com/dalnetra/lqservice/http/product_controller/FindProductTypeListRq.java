/*
 * Paged counterpart of the full product type request, aimed at findProductTypeList.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.PageRequest;

public class FindProductTypeListRq extends PageRequest {

    @Override
    public String getRequestUrl() {
        return "product/findProductTypeList";
    }
}
