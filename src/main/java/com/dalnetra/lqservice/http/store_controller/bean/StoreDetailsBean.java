/*
 * Store details as public fields, matching the names UpdateStoreRq sends, except that storeimgs
 * arrives as a list of id and image pairs, plus fulladdress, storeid and storeno.
 */
package com.dalnetra.lqservice.http.store_controller.bean;

import java.util.List;

public class StoreDetailsBean {

    public String endhours;
    public String starthours;
    public String fulladdress;
    public String handsel;
    public String storeimg;
    public String storename;
    public String storeadimg;
    public String labels;
    public String storeid;
    public String telephone;
    public String storeno;
    public List<StoreImgsBean> storeimgs;

    public static class StoreImgsBean {

        public String id;
        public String storeimg;
    }
}
