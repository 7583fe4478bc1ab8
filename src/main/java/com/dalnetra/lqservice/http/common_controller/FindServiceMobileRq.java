/*
 * Parameterless request whose only behavior is returning the common/findServiceMobile endpoint
 * path.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class FindServiceMobileRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "common/findServiceMobile";
    }
}
