/*
 * Response shape nested three levels deep: the top level carries code, message and data, and data
 * holds ordermoney and ordernum plus an orderlist of entries.
 */
package com.dalnetra.lqservice.http.home_controller.bean;

import java.util.List;

public class SHomeBean {


    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean {


        public String ordermoney;
        public String ordernum;
        public List<OrderlistBean> orderlist;


        /**
         * Each order entry keeps every value, counts and times included, as a String, so numeric
         * or time handling needs parsing first.
         */
        public static class OrderlistBean {


            public String id;
            public String orderno;
            public String orderstate;
            public String creatime;
            public String reserveperson;
            public String reservenum;
            public String mobile;
            public String arrivetime;
            public String time;
        }
    }
}
