/*
 * Message list response: status code, message text and entries, each with title, creation time and
 * id.
 */
package com.dalnetra.lqservice.http.message_controller.bean;

import java.util.List;

public class SystemBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String createtime;
        public String id;
    }
}
