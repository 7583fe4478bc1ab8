/*
 * Gathers a business application through the nested Builder and then fixes the values in private
 * fields. Callers get a Builder from newBecomeBusinessDataRq or its public constructor and chain
 * setters, each of which returns the same Builder. They then call build, which copies every
 * Builder field into the request. checkArgs vets the result in two ordered stages, presence of
 * thirteen text fields and then the ID number's format, and returns the first failing message or
 * null.
 */
package com.dalnetra.lqservice.http.member_wallet_controller;

import com.blankj.utilcode.util.RegexUtils;
import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class UploadBusinessDataRq extends CheckArgsRequest {

    private String companyname;
    private String creditcode;
    private String representative;
    private String contact;
    private String idcardno;
    private String idcardz;
    private String idcardf;
    private String storeimg;
    private String storename;
    private String storetypeid;
    private String storeaddress;
    private String fulladdress;
    private String buslicense;
    /**
     * Coordinates are boxed Doubles, so they stay null when the Builder never sets them; checkArgs
     * does not look at them.
     */
    private Double longitude;
    private Double latitude;
    /**
     * licence and remark are left out of checkArgs, so they may be empty or null.
     */
    private String licence;
    private String remark;

    /**
     * Private, so instances come only through Builder.build. Each Builder field is copied one to
     * one, so a field added to one class must also be added and copied in the other.
     */
    private UploadBusinessDataRq(Builder builder) {
        companyname = builder.companyname;
        creditcode = builder.creditcode;
        representative = builder.representative;
        contact = builder.contact;
        idcardno = builder.idcardno;
        idcardz = builder.idcardz;
        idcardf = builder.idcardf;
        storeimg = builder.storeimg;
        storename = builder.storename;
        storetypeid = builder.storetypeid;
        storeaddress = builder.storeaddress;
        fulladdress = builder.fulladdress;
        buslicense = builder.buslicense;
        longitude = builder.longitude;
        latitude = builder.latitude;
        licence = builder.licence;
        remark = builder.remark;
    }

    /**
     * Returns a fresh Builder on each call, the same as new Builder().
     */
    public static Builder newBecomeBusinessDataRq() {
        return new Builder();
    }

    /**
     * The presence check runs first, so a form missing any required field reports the
     * incompleteness message even when the ID number is also malformed.
     */
    @Override
    public String checkArgs() {
        //校验非空
        if (!MyStringUtils.checkArgs(companyname, creditcode, representative
                , contact, idcardno, idcardz, idcardf, storeimg
                , storename, storetypeid, storeaddress, fulladdress, buslicense)) {
            return "填写不全";
        }
        //校验身份证
        if (!RegexUtils.isIDCard18(idcardno)) {
            return "身份证格式不正确";
        }
        // Null signals that every check passed.
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "member/uploadBusinessData";
    }

    /**
     * Each build call copies the Builder's current values into a new request, so one Builder can
     * produce several requests, and later setter calls leave requests already built unchanged.
     */
    public static final class Builder {
        private String companyname;
        private String creditcode;
        private String representative;
        private String contact;
        private String idcardno;
        private String idcardz;
        private String idcardf;
        private String storeimg;
        private String storename;
        private String storetypeid;
        private String storeaddress;
        private String fulladdress;
        private String buslicense;
        private Double longitude;
        private Double latitude;
        private String licence;
        private String remark;

        public Builder() {
        }

        public UploadBusinessDataRq build() {
            return new UploadBusinessDataRq(this);
        }

        /**
         * Each setter stores its value unchecked and returns this for chaining; a missing value
         * only surfaces later in checkArgs, and only for the thirteen checked fields.
         */
        public Builder companyname(String companyname) {
            this.companyname = companyname;
            return this;
        }

        public Builder creditcode(String creditcode) {
            this.creditcode = creditcode;
            return this;
        }

        public Builder representative(String representative) {
            this.representative = representative;
            return this;
        }

        public Builder contact(String contact) {
            this.contact = contact;
            return this;
        }


        public Builder idcardno(String idcardno) {
            this.idcardno = idcardno;
            return this;
        }

        public Builder idcardz(String idcardz) {
            this.idcardz = idcardz;
            return this;
        }

        public Builder idcardf(String idcardf) {
            this.idcardf = idcardf;
            return this;
        }

        public Builder storeimg(String storeimg) {
            this.storeimg = storeimg;
            return this;
        }

        public Builder storename(String storename) {
            this.storename = storename;
            return this;
        }

        public Builder storetypeid(String storetypeid) {
            this.storetypeid = storetypeid;
            return this;
        }

        public Builder storeaddress(String storeaddress) {
            this.storeaddress = storeaddress;
            return this;
        }

        public Builder fulladdress(String fulladdress) {
            this.fulladdress = fulladdress;
            return this;
        }

        public Builder buslicense(String buslicense) {
            this.buslicense = buslicense;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder licence(String licence) {
            this.licence = licence;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }
    }
}
