/*
 * Request for role/getRoleInfo carrying the id given to the constructor, with no argument check of
 * its own.
 */
package com.dalnetra.lqservice.http.role_controller;

import com.taohdao.http.BasicsRequest;

public class GetRoleInfoRq extends BasicsRequest {
    private String id;

    public GetRoleInfoRq(String id) {
        this.id = id;
    }

    @Override
    public String getRequestUrl() {
        return "role/getRoleInfo";
    }

}
