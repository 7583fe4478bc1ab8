/*
 * Paged request for the store's order list, filtered by state and, with the two-argument
 * constructor, also by a keyword.
 */
package com.dalnetra.lqservice.http.order_controller;

import com.taohdao.http.PageRequest;

public class FindStoreOrderListRq extends PageRequest {
    //String
    private String keyword;
    //String
    private String state;

    public FindStoreOrderListRq(String keyword, String state) {
        this.keyword = keyword;
        this.state = state;
    }

    /**
     * Leaves keyword null, for filtering by state alone.
     */
    public FindStoreOrderListRq(String state) {
        this.state = state;
    }

    @Override
    public String getRequestUrl() {
        return "order/findStoreOrderList";
    }
}
