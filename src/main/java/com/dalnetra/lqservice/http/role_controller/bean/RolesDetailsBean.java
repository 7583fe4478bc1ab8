/*
 * Flat holder of one role's details as public string fields, including the mobile, auth and roleno
 * values that the add and update requests send.
 */
package com.dalnetra.lqservice.http.role_controller.bean;

public class RolesDetailsBean {

    public String hxuser;
    public String remark;
    public String mobile;
    public String rolename;
    public String id;
    public String auth;
    public String storeid;
    public String roleno;
    public String memberid;
}
