/*
 * Response shape with a code and a message plus a list of entries, each holding id, title,
 * subsidiary and url strings.
 */
package com.dalnetra.lqservice.http.common_controller.bean;

import java.util.List;

public class SettingOptionBean {

    public int code;
    public String msg;
    public List<DataBean> data;
    public static class DataBean {


        public String id;
        public String title;
        public String subsidiary;
        public String url;
    }
}
