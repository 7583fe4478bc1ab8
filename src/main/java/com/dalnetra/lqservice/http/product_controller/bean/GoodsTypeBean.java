/*
 * Product type list response whose entries report their visibility flag and can be shown in a
 * picker wheel.
 */
package com.dalnetra.lqservice.http.product_controller.bean;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.taohdao.utils.MyStringUtils;

import java.util.List;

public class GoodsTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements IPickerViewData {

        public String typename;
        public String id;
        public String isshow;
        public String beforeId;
        public String nextId;

        /**
         * True only when isshow, after MyStringUtils.checkNull, equals "0"; any other value gives
         * false.
         */
        public boolean isShow(){
            if (TextUtils.equals("0", MyStringUtils.checkNull(isshow))){
                return true;
            }
            return false;

        }
        /**
         * The picker displays the type name.
         */
        @Override
        public String getPickerViewText() {
            return typename;
        }
    }
}
