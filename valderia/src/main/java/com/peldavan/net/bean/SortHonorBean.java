/*
 * Holds a total count and a list of ResultsBean entries. Each entry mixes several shapes in one
 * type: question and answer text, a plan name with a success count, a title, and a parent id and
 * parent type. It also carries a nested list of RecommendContentBean.DataBean items and a list of
 * UserComplateInfoBean users, each with an avatar, name and id. Only itemType and type can be
 * changed after an entry is built.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortHonorBean implements Serializable {
    /**
     * count is its own field, so it can differ from the size of results.
     */
    private int count;
    private java.util.List<ResultsBean> results;
    public int getCount() {
        return count;
    }
    public java.util.List<ResultsBean> getResults() {
        return results;
    }
    public static class ResultsBean implements Serializable {
        public static class UserComplateInfoBean implements Serializable {
            private String avatar;
            private String name;
            private int user_id;
            public String getAvatar() {
                return avatar;
            }
            public String getName() {
                return name;
            }
            public int getUser_id() {
                return user_id;
            }
        }
        private String answer_content;
        private java.util.List<com.peldavan.net.bean.RecommendContentBean.DataBean> data;
        private int id;
        /**
         * itemType and type are separate ints: getItemType returns itemType, while setType writes
         * type, so setting one leaves the other unchanged.
         */
        private int itemType;
        private String parent_id;
        private int parent_type;
        private String plan_name;
        private String question_content;
        /**
         * success_nums is a string, so code that compares or sums it must parse it first.
         */
        private String success_nums;
        private String title;
        private int type;
        private java.util.List<com.peldavan.net.bean.SortHonorBean.ResultsBean.UserComplateInfoBean> user_complate_info;
        public String getAnswer_content() {
            return answer_content;
        }
        public java.util.List<com.peldavan.net.bean.RecommendContentBean.DataBean> getData() {
            return data;
        }
        public int getId() {
            return id;
        }
        /**
         * ResultsBean does not implement MultiItemEntity, so this is a plain getter that returns 0
         * until setItemType is called.
         */
        public int getItemType() {
            return itemType;
        }
        public String getParent_id() {
            return parent_id;
        }
        public int getParent_type() {
            return parent_type;
        }
        public String getPlan_name() {
            return plan_name;
        }
        public String getQuestion_content() {
            return question_content;
        }
        public String getSuccess_nums() {
            return success_nums;
        }
        public String getTitle() {
            return title;
        }
        public java.util.List<com.peldavan.net.bean.SortHonorBean.ResultsBean.UserComplateInfoBean> getUser_complate_info() {
            return user_complate_info;
        }
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        public void setType(int type) {
            this.type = type;
        }
    }
}
