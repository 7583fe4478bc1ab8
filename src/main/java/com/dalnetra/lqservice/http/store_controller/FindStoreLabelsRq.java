/*
 * Parameterless request whose only behaviour is giving the store/findStoreLabels path.
 */
package com.dalnetra.lqservice.http.store_controller;

import com.taohdao.http.BasicsRequest;

public class FindStoreLabelsRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "store/findStoreLabels";
    }
}
