/*
 * Product request built through a nested builder, with a check on required fields and an endpoint
 * path read from the public requestUrl field instead of a constant.
 */
package com.dalnetra.lqservice.http.product_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class AddProductRq extends CheckArgsRequest {
    /**
     * The builder never sets this, so a caller must assign it after build() or getRequestUrl
     * returns null.
     */
    public String requestUrl;
    public String productid;
    public String productname;
    public String typeid;
    public String preic;
    public String images;
    public String introduce;
    public String photo;




    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * Returns null when MyStringUtils.checkArgs accepts productname, typeid, preic and introduce,
     * otherwise the incomplete-input message; productid, images and photo are not checked.
     */
    @Override
    public String checkArgs() {
        if (MyStringUtils.checkArgs(productname, typeid, preic, introduce)) {
            return null;
        }
        return "填写不全";

    }





    /**
     * Entry point for the builder; the constructor is private, so instances come only from
     * Builder.build().
     */
    public static Builder newAddProductRq() {
        return new Builder();
    }

    /**
     * Copies each builder field across; requestUrl is left untouched.
     */
    private AddProductRq(Builder builder) {
        productid = builder.productid;
        productname = builder.productname;
        typeid = builder.typeid;
        preic = builder.preic;
        images = builder.images;
        introduce = builder.introduce;
        photo = builder.photo;
    }

    /**
     * Each setter returns the same builder so calls chain, e.g.
     * newAddProductRq().productname(n).typeid(t).build().
     */
    public static final class Builder {
        private String productid;
        private String productname;
        private String typeid;
        private String preic;
        private String images;
        private String introduce;
        private String photo;

        public AddProductRq build() {
            return new AddProductRq(this);
        }

        public Builder productid(String productid) {
            this.productid = productid;
            return this;
        }

        public Builder productname(String productname) {
            this.productname = productname;
            return this;
        }

        public Builder typeid(String typeid) {
            this.typeid = typeid;
            return this;
        }

        public Builder preic(String preic) {
            this.preic = preic;
            return this;
        }

        public Builder images(String images) {
            this.images = images;
            return this;
        }

        public Builder introduce(String introduce) {
            this.introduce = introduce;
            return this;
        }

        public Builder photo(String photo) {
            this.photo = photo;
            return this;
        }
    }
}
