/*
 * Paged request for the order comment list; it carries no fields beyond its endpoint path.
 */
package com.dalnetra.lqservice.http.order_controller;

import com.taohdao.http.PageRequest;

public class FindOrderCommentListRq extends PageRequest {
    @Override
    public String getRequestUrl() {
        return "order/findOrderCommentList";
    }


}
