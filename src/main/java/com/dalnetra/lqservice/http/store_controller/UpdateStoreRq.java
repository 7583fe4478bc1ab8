/*
 * Describes the store update request, assembled through a fluent Builder that holds the same ten
 * string fields. Callers get a Builder from newUpdateStoreRq, chain setters in any order, and call
 * build, which hands the builder to the private constructor to copy every field across. Later
 * builder changes do not reach a request already built. checkArgs validates a subset of the fields
 * and getRequestUrl gives store/updateStore.
 */
package com.dalnetra.lqservice.http.store_controller;

import com.taohdao.http.CheckArgsRequest;
import com.taohdao.utils.MyStringUtils;

public class UpdateStoreRq extends CheckArgsRequest {
    private String id;
    private String storeimg;
    private String storename;
    private String storeadimg;
    private String starthours;
    private String endhours;
    private String handsel;
    private String telephone;
    private String labels;


    /**
     * Private, so build is the only way in; any field not set on the builder stays null here.
     */
    private  UpdateStoreRq(Builder builder){
      this.id=builder.id;
      this.storeimg=builder.storeimg;
      this.storename=builder.storename;
      this.storeadimg=builder.storeadimg;
      this.starthours=builder.starthours;
      this.endhours=builder.endhours;
      this.handsel=builder.handsel;
      this.telephone=builder.telephone;
      this.labels=builder.labels;
      this.storeimgs=builder.storeimgs;
    }





    /**
     * Checks seven fields with MyStringUtils.checkArgs; id, storename and storeimgs are not part
     * of the check. Null means it passed.
     */
    @Override
    public String checkArgs() {
        if (!MyStringUtils.checkArgs(storeimg,storeadimg,starthours,endhours,handsel,telephone,labels))
            return "填写不全";
        return null;
    }

    @Override
    public String getRequestUrl() {
        return "store/updateStore";
    }

    /**
     * Public, unlike the other fields, and a single string here, while StoreDetailsBean receives
     * storeimgs as a list of objects.
     */
    public String storeimgs;

    public static Builder newUpdateStoreRq() {
        return new Builder();
    }



    /**
     * Each setter overwrites one field and returns this for chaining; build can be called again
     * and gives a new request each time.
     */
    public static final class Builder {
        private String id;
        private String storeimg;
        private String storename;
        private String storeadimg;
        private String starthours;
        private String endhours;
        private String handsel;
        private String telephone;
        private String labels;
        private String storeimgs;

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder storeimg(String val) {
            storeimg = val;
            return this;
        }

        public Builder storename(String val) {
            storename = val;
            return this;
        }

        public Builder storeadimg(String val) {
            storeadimg = val;
            return this;
        }

        public Builder starthours(String val) {
            starthours = val;
            return this;
        }

        public Builder endhours(String val) {
            endhours = val;
            return this;
        }

        public Builder handsel(String val) {
            handsel = val;
            return this;
        }

        public Builder telephone(String val) {
            telephone = val;
            return this;
        }

        public Builder labels(String val) {
            labels = val;
            return this;
        }

        public Builder storeimgs(String val) {
            storeimgs = val;
            return this;
        }

        public UpdateStoreRq build() {
            return new UpdateStoreRq(this);
        }
    }
}
