/*
 * Trade response nested two levels deep. DataBean holds a total amount string and a list of
 * ListBean rows, each one trade with reserveperson, phone, time, store name, id and amount.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

import java.util.List;

public class TradeBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String totalmoney;
        public List<ListBean> list;

        public static class ListBean {

            public String reserveperson;
            public String mobile;
            public String createtime;
            public String storename;
            public String id;
            public String money;
        }
    }
}
