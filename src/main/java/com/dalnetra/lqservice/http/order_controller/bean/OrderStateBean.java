/*
 * Order list response whose entries can also turn their orderstate into a button label and a
 * numeric id.
 */
package com.dalnetra.lqservice.http.order_controller.bean;

import android.text.TextUtils;

import com.taohdao.utils.MyStringUtils;

import java.util.List;

public class OrderStateBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String orderno;
        public String id;
        public String storeadimg;
        public String storename;
        public String reserveperson;
        public String mobile;
        public String reservenum;
        public String arrivetime;
        public String handsel;
        public String orderdesc;
        public String btnstate;
        public String orderstate;
        public DataBean() {

        }
        /**
         * Builds an entry with only order number, id and state set, leaving every display field
         * null.
         */
        public DataBean(String orderno, String id, String orderstate) {
            this.orderno = orderno;
            this.id = id;
            this.orderstate = orderstate;
        }
        /**
         * Only states "0" and "1" get a label (confirm order, confirm arrival); any other state
         * returns null, so callers must cope with a missing button text.
         */
        public String getButtonState(){
            if (TextUtils.equals(MyStringUtils.checkNull(orderstate), "0")) {
                return "确认订单";
            } else if (TextUtils.equals(MyStringUtils.checkNull(orderstate), "1")){
                return "确认到店";
            }

            return null;

        }
        // order state offset by 88; -1 when the state is not a number
        public int getButtonStateId(){
            // Example: orderstate "1" gives 89; null or "abc" makes Integer.valueOf throw
            // NumberFormatException, whose stack trace is printed before -1 is returned.
            int state;
            try {
                state = Integer.valueOf(orderstate);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
            return state + 88;
        }
    }
}
