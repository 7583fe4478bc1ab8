/*
 * Describes the role update request: the same six fields as the add request plus an id, sent to
 * role/updateRole.
 */
package com.dalnetra.lqservice.http.role_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class UpdateRoleRq extends CheckArgsRequest {

    private  String id;
    private String roleno;
    private String rolename;
    private String mobile;
    private String password;
    private String auth;
    private String remark;

    public UpdateRoleRq(String id,String roleno, String rolename, String mobile, String password, String auth, String remark) {
        this.id=id;
        this.roleno = roleno;
        this.rolename = rolename;
        this.mobile = mobile;
        this.password = password;
        this.auth = auth;
        this.remark = remark;
    }

    /**
     * Checks the six role fields with MyStringUtils.checkArgs but not id, so this check never
     * rejects a missing id; null means it passed, otherwise a fixed message is returned.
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
        return "role/updateRole";
    }
}
