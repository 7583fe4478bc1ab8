/*
 * Response model for a business application, carrying code, msg and a DataBean with the submitted
 * details and review state. DataBean maps its state string to status text, a detail line, a button
 * label and an int constant, all by the same rule: "0" means under review, "1" means approved,
 * anything else means failed.
 */
package com.dalnetra.lqservice.http.member_wallet_controller.bean;

import android.text.TextUtils;

import com.taohdao.utils.MyStringUtils;

public class ApplyBusinessBean {
    // 审核状态：0 审核中，1 审核通过，其他 审核不通过
    public static final int STATUS_SH_ING = 0;
    public static final int STATUS_SH_SUCCESS = 1;
    /**
     * getState returns this for every state other than "0" and "1", so unknown codes count as
     * failures.
     */
    public static final int STATUS_SH_FAIL = 2;
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String areaid;
        public double latitude;
        public String verifyinfo;
        public String storeaddress;
        public String contact;
        public String createtime;
        public String storetypename;
        public String storeimg;
        public String fulladdress;
        public String representative;
        public String buslicense;
        public String remark;
        public String companyname;
        public String idcardf;
        public String cityid;
        public String licence;
        public String id;
        public String userid;
        public String storename;
        public String provinceid;
        public String storetypeid;
        public double longitude;
        public String idcardno;
        public String creditcode;
        public String idcardz;
        public String memberid;
        /**
         * Kept as a string and compared as text by the helpers below; for example, state "2"
         * yields the not-approved text and STATUS_SH_FAIL.
         */
        public String state;

        public String getStateDec() {
            return TextUtils.equals("0", MyStringUtils.checkNull(state)) ? "审核中" : TextUtils.equals("1", MyStringUtils.checkNull(state)) ? "审核通过" : "审核不通过";
        }

        /**
         * The failure reason comes from the vetifyInfo argument, not the verifyinfo field, so
         * callers pass the text to show; it is used only when state is neither "0" nor "1".
         */
        public String getStateDetailsDec(String vetifyInfo) {
            return TextUtils.equals("0", MyStringUtils.checkNull(state)) ?
                    "您提交的资料还在审核中，请耐心等待" : TextUtils.equals("1", MyStringUtils.checkNull(state)) ? "您提交的资料已审核通过"
                    : String.format("原因:%s", MyStringUtils.checkNull(vetifyInfo));
        }

        public String getStateBtnName() {
            return TextUtils.equals("0", MyStringUtils.checkNull(state)) ? "刷新审核状态" : TextUtils.equals("1", MyStringUtils.checkNull(state)) ? "进入APP" : "重新提交";
        }

        /**
         * Example: state "1" gives STATUS_SH_SUCCESS (1), matching the enter-app button label;
         * state "2" gives STATUS_SH_FAIL (2).
         */
        public int getState() {
            return TextUtils.equals("0", MyStringUtils.checkNull(state)) ? STATUS_SH_ING :
                    TextUtils.equals("1", MyStringUtils.checkNull(state)) ? STATUS_SH_SUCCESS : STATUS_SH_FAIL;
        }
    }
}
