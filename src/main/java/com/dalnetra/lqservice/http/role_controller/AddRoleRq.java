/*
 * Describes the request that creates a role: the constructor stores six strings, and getRequestUrl
 * gives the path role/addRole that LoginPresenterImpl sends together with getMapParams.
 */
package com.dalnetra.lqservice.http.role_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class AddRoleRq extends CheckArgsRequest {
    private String roleno;
    private String rolename;
    private String mobile;
    private String password;
    private String auth;
    private String remark;


    public AddRoleRq(String roleno, String rolename, String mobile, String password, String auth, String remark) {
        this.roleno = roleno;
        this.rolename = rolename;
        this.mobile = mobile;
        this.password = password;
        this.auth = auth;
        this.remark = remark;
    }

    /**
     * Returns null when MyStringUtils.checkArgs accepts all six fields, otherwise a fixed message
     * string, so null means the check passed.
     */
    @Override
    public String checkArgs() {
        if (!MyStringUtils.checkArgs(roleno,rolename,mobile,password,auth,remark)){
            return "填写不全";
        }
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "role/addRole";
    }
}
