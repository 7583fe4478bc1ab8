/*
 * Flat string fields for one withdrawal record, with no envelope code or message.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

public class TakeMoneyDetailsBean {

    public String accounttype;
    public String createtime;
    public String money;
    public String accountno;
    public String type;
    public String state;
}
