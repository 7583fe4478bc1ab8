/*
 * Request for common/getItemDetail that holds a type and a state, both fixed by the constructor
 * and neither checked before use.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class GetItemDetailRq extends BasicsRequest {
    private String type;
    private String state;
    public GetItemDetailRq(String type,String state) {
        this.type = type;
        this.state = state;

    }

    @Override
    public String getRequestUrl() {
        return "common/getItemDetail";
    }
}
