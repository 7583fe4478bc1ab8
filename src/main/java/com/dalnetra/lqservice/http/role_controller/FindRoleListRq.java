/*
 * Paged request for role/findRoleList that adds no fields beyond what PageRequest gives it.
 */
package com.dalnetra.lqservice.http.role_controller;

import com.taohdao.http.PageRequest;

public class FindRoleListRq extends PageRequest {

    @Override
    public String getRequestUrl() {
        return "role/findRoleList";
    }
}
