/*
 * Product detail response whose photo objects can be flattened into a list of their paths.
 */
package com.dalnetra.lqservice.http.product_controller.bean;

import com.taohdao.library.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsBean {

    public String typename;
    public String productname;
    public String preic;
    public String productdtail;
    public String productid;
    public String typeid;
    public List<ProductphotoBean> productphoto;
    public List<String> banner;

    /**
     * Passes productphoto through CommonUtils.transform, then copies each photo's path in order
     * into a new list, dropping width and height.
     */
    public List<String> getProductList(){
        List<String> list = new ArrayList<>();
        List<ProductphotoBean> productList = CommonUtils.transform(this.productphoto);
        for (ProductphotoBean productphotoBean : productList) {
            list.add(productphotoBean.path);
        }
        return list;
    }
    public static class ProductphotoBean {

        public String path;
        public int width;
        public int height;
    }
}
