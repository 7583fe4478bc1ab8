/*
 * Withdrawal-history response wrapping a list of entries that hold only time, id, amount and
 * state, all as strings.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

import java.util.List;

public class TakeMoneyHistoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String createtime;
        public String id;
        public String money;
        public String state;
    }
}
