/*
 * Message detail response: status code, message text and entries carrying content and photo.
 */
package com.dalnetra.lqservice.http.message_controller.bean;

import java.util.List;

public class SystemDetailsBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String content;
        public String photo;
    }
}
