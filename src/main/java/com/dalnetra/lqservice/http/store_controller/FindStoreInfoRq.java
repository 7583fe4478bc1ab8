/*
 * Parameterless request whose only behaviour is giving the store/findStoreInfo path.
 */
package com.dalnetra.lqservice.http.store_controller;

import com.taohdao.http.BasicsRequest;

public class FindStoreInfoRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "store/findStoreInfo";
    }
}
