/*
 * Lists recommendation types, each a RecommendTypesBean pairing an int type_id with a type_name
 * string. The list and its entries can only be read, and an unset list is null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendResTypeBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.RecommendResTypeBean.RecommendTypesBean> recommend_types;
    public java.util.List<com.peldavan.net.bean.RecommendResTypeBean.RecommendTypesBean> getRecommend_types() {
        return recommend_types;
    }
    public static class RecommendTypesBean implements Serializable {
        private int type_id;
        private String type_name;
        public int getType_id() {
            return type_id;
        }
        public String getType_name() {
            return type_name;
        }
    }
}
