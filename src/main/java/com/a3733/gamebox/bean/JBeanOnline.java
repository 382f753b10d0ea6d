/*
 * Gson response for a page split into sections under "data": banner, discount and newest are each
 * one BeanCommon object, while type_list is an array of them.
 */
package com.a3733.gamebox.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JBeanOnline extends JBeanBase implements Serializable {
    @SerializedName("data")
    private JBeanOnline.DataBean data;

    public JBeanOnline.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Although the key is "banner_list", it maps to a single BeanCommon object rather than a
         * List.
         */
        @SerializedName("banner_list")
        private BeanCommon bannerList;
        @SerializedName("discount")
        private BeanCommon discount;
        @SerializedName("newest")
        private BeanCommon newest;
        @SerializedName("type_list")
        private List<BeanCommon> typeList;

        public BeanCommon getBannerList() {
            return bannerList;
        }

        public BeanCommon getDiscount() {
            return discount;
        }

        public BeanCommon getNewest() {
            return newest;
        }

        public List<BeanCommon> getTypeList() {
            return typeList;
        }
    }
}
