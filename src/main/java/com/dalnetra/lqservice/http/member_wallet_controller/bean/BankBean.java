/*
 * Bank-list response carrying code, msg and a list of entries, each with holder name, bank name,
 * phone, id and account number.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

import java.util.List;

public class BankBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String username;
        public String bankname;
        public String mobile;
        public String id;
        public String accountno;
    }
}
