/*
 * Response shape with a code, a message and one data object holding id, title and content strings.
 */
package com.dalnetra.lqservice.http.common_controller.bean;

public class BusinessRuleBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String content;
        public String id;
        public String title;
    }
}
