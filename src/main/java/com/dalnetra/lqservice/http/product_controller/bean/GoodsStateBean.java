/*
 * Product list response; each entry carries name, unit price, image, ids and beforeId and nextId
 * fields next to its typename.
 */
package com.dalnetra.lqservice.http.product_controller.bean;

import java.util.List;

public class GoodsStateBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String productname;
        public String unitprice;
        public String productimg;
        public String id;
        public String productid;
        public String beforeId;
        public String nextId;
        public String typename;


    }
}
