/*
 * Label list response; each entry has an id and label name plus isSelect, which is false until
 * something sets it.
 */
package com.dalnetra.lqservice.http.store_controller.bean;

import java.util.List;

public class StoreTagBean {

  public int code;
  public String msg;
  public List<DataBean> data;

  public static class DataBean {

    public String id;
    public String labelname;

    public boolean isSelect=false;
  }
}
