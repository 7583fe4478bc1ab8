/*
 * Holds five public string fields describing a store, with no logic of its own.
 */
package com.dalnetra.lqservice.http.member_controller.bean;

public class MyStoreBean {

    public String start;
    public String colcount;
    public String storeimg;
    public String storename;
    public String isbus;
}
