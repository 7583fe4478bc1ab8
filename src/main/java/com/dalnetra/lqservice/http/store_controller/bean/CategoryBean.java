/*
 * Category list response whose entries implement IPickerViewData by returning typename from
 * getPickerViewText, so a picker fed these entries shows the type names.
 */
package com.dalnetra.lqservice.http.store_controller.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CategoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;


    public static class DataBean implements IPickerViewData {

        public String typeimg;
        public String id;
        public String typename;




        @Override
        public String getPickerViewText() {
            return typename;
        }
    }

}
