/*
 * Holds a list response: a numeric code, a message, and entries carrying remark, role name and id
 * as public fields.
 */
package com.dalnetra.lqservice.http.role_controller.bean;

import java.util.List;

public class RolesBean {

    public int code;
    public String msg;
    public  List<DataBean> data;

    public static class DataBean {

        public String remark;
        public String rolename;
        public String id;
    }
}
