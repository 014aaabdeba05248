/*
 * Models a response with a data payload, an int code and a msg string. The payload holds six lists
 * that all use the same item type, SpecialStatusBean. Each item reports its resource_type as its
 * view type, so items from any of the lists can be shown in one multi-type list adapter. All
 * fields are public and can be set directly, and the getters only return them.
 */
package com.peldavan.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TaskAdajustData {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean {
        public List<SpecialStatusBean> most_hot_status;
        public List<SpecialStatusBean> checkin_status;
        public List<SpecialStatusBean> colum_status;
        public List<SpecialStatusBean> studyplan_status;
        public List<SpecialStatusBean> special_status;

        public List<SpecialStatusBean> course_status;

        public List<SpecialStatusBean> getMost_hot_status() {
            return most_hot_status;
        }

        public List<SpecialStatusBean> getCheckin_status() {
            return checkin_status;
        }

        public List<SpecialStatusBean> getColum_status() {
            return colum_status;
        }

        public List<SpecialStatusBean> getStudyplan_status() {
            return studyplan_status;
        }

        public List<SpecialStatusBean> getSpecial_status() {
            return special_status;
        }

        public List<SpecialStatusBean> getCourse_status() {
            return course_status;
        }

        /**
         * course_status is the only list with a setter; the other five can be replaced only
         * through their public fields.
         */
        public void setCourse_status(List<SpecialStatusBean> course_status) {
            this.course_status = course_status;
        }

        public static class SpecialStatusBean implements MultiItemEntity{

            public String plan_name;
            public int resource_num;
            public int is_open;
            public int resource_type;
            public int resource_id;
            public String header;

            /**
             * This is the only constructor, and it sets just the type and the header text. Counts,
             * ids and names are left at 0 or null, so an item made this way carries nothing but
             * its type and header.
             */
            public SpecialStatusBean(int resource_type, String header) {
                this.resource_type = resource_type;
                this.header = header;
            }

            /**
             * Returns resource_type unchanged, so the view type an adapter sees and the resource
             * type are the same number; an item built with resource_type 2 gets view type 2.
             */
            @Override
            public int getItemType() {
                return resource_type;
            }

            public String getColum_name() {
                return colum_name;
            }

            public void setColum_name(String colum_name) {
                this.colum_name = colum_name;
            }

            /**
             * Declared below its accessors; where a field sits in the class has no effect.
             */
            public String colum_name;
            public int getResource_num() {
                return resource_num;
            }


            public int getIs_open() {
                return is_open;
            }


            public int getResource_type() {
                return resource_type;
            }

            public int getResource_id() {
                return resource_id;
            }

            public String getHeader() {
                return header;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public void setPlan_name(String plan_name) {
                this.plan_name = plan_name;
            }
        }
    }
}
