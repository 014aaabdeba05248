/*
 * Holds a list of plan items, each with an id, a success flag, a name, start and end times and two
 * counts kept as strings.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanListBean implements Serializable {
    private java.util.List<StudyItemBean> results;
    public java.util.List<StudyItemBean> getResults() {
        return results;
    }
    public static class StudyItemBean implements Serializable {
        private int id;
        private int is_success;
        /**
         * plan_endtime is a primitive that reads 0 when absent, while plan_endtime_ts is a boxed
         * Long that stays null, so only the latter shows a missing value and it must be
         * null-checked before unboxing.
         */
        private long plan_endtime;
        private Long plan_endtime_ts;
        private String plan_name;
        private long plan_starttime;
        /**
         * source_num and user_do_num are Strings, so parse them before any arithmetic or
         * comparison by size.
         */
        private String source_num;
        private String user_do_num;
        public int getId() {
            return id;
        }
        public int getIs_success() {
            return is_success;
        }
        public long getPlan_endtime() {
            return plan_endtime;
        }
        public Long getPlan_endtime_ts() {
            return plan_endtime_ts;
        }
        public String getPlan_name() {
            return plan_name;
        }
        public long getPlan_starttime() {
            return plan_starttime;
        }
        public String getSource_num() {
            return source_num;
        }
        public String getUser_do_num() {
            return user_do_num;
        }
    }
}
