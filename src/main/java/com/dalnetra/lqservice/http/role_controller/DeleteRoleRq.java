/*
 * Request for the role/deleteRole path carrying only the id given to the constructor, with no
 * checkArgs of its own.
 */
package com.dalnetra.lqservice.http.role_controller;

import com.taohdao.http.BasicsRequest;

public class DeleteRoleRq extends BasicsRequest {
    private String id;

    public DeleteRoleRq(String id) {
        this.id = id;
    }

    @Override
    public String getRequestUrl() {
        return "role/deleteRole";
    }


}
