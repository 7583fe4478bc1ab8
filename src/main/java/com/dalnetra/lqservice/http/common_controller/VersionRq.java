/*
 * Parameterless request whose only behavior is returning the common/androidModifyVersion endpoint
 * path.
 */
package com.dalnetra.lqservice.http.common_controller;

import com.taohdao.http.BasicsRequest;

public class VersionRq extends BasicsRequest {
    @Override
    public String getRequestUrl() {
        return "common/androidModifyVersion";
    }
}
