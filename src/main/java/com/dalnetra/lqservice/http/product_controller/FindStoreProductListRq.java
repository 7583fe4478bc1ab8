/*
 * Paged request for the store's product list, filtered by the state string passed to the
 * constructor.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.PageRequest;

public class FindStoreProductListRq extends PageRequest{
    //String 货物上下架状态 全部传空
    private String state;

    public FindStoreProductListRq(String state) {
        this.state = state;
    }

    @Override
    public String getRequestUrl() {
        return "product/findStoreProductList";
    }

}
