/*
 * Order comment list response: code, message text and entries with nickname, headphoto,
 * startnumber and createtime fields.
 */
package com.dalnetra.lqservice.http.order_controller.bean;

import java.util.List;

public class OrderCommentListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String nickname;
        public String headphoto;
        public String startnumber;
        public String createtime;
    }
}
