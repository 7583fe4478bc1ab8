/*
 * Flat field set for one order's detail; unlike the list beans it has no code or message wrapper,
 * and every value, times and counts included, is kept as a String.
 */
package com.dalnetra.lqservice.http.order_controller.bean;

public class OrderDetailsBean {

    public String orderno;
    public String storeadimg;
    public String storename;
    public String reserveperson;
    public String mobile;
    public String reservenum;
    public String arrivetime;
    public String creatime;
    public String paytime;
    public String handsel;
    public String orderdesc;
    public String remark;
    public String arrivalstate;
    public String dealtime;
    public String verfydate;
    public String verifyinfo;
    public String btnstate;
    public String fulladdress;
}
