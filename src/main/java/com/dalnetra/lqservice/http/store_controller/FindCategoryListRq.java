/*
 * Parameterless request whose only behaviour is giving the store/findCategoryList path.
 */
package com.dalnetra.lqservice.http.store_controller;

import com.taohdao.http.BasicsRequest;

public class FindCategoryListRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "store/findCategoryList";
    }
}
