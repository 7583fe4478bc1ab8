/*
 * Response shape with a code and a message plus a list of entries, each an id and a mobile.
 */
package com.dalnetra.lqservice.http.common_controller.bean;

import java.util.List;

public class MobileListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String mobile;
    }
}
