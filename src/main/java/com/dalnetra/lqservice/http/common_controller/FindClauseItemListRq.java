/*
 * Request for the common/findClauseItemList endpoint that holds a single type value, fixed at
 * construction and never validated.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class FindClauseItemListRq extends BasicsRequest {

    private String type;
    public FindClauseItemListRq(String type) {
        this.type = type;
    }

    @Override
    public String getRequestUrl() {
        return "common/findClauseItemList";
    }
}
