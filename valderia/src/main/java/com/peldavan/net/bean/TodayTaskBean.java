/*
 * Groups six lists of task status items, each with its own element type, behind plain getters and
 * setters that store and return the list object as given. The nested CheckinStatusBean holds a
 * streak count and a checked-in flag, and can build itself from JSON with Gson.
 */
package com.peldavan.net.bean;

import com.google.gson.Gson;

import java.util.List;

public class TodayTaskBean {


    /**
     * All six lists start as null and stay null until a setter or a parser assigns them, so
     * iterating an unset list throws NullPointerException.
     */
    private List<CheckinStatusBean> checkin_status;
    private List<ColumnStatusBean> colum_status;
    private List<StudyplanStatusBean> studyplan_status;
    private List<SpecialStatusBean> special_status;
    private List<MostHotStatusBean> most_hot_status;
    private List<CourseStatusBean> course_status;


    public List<CheckinStatusBean> getCheckin_status() {
        return checkin_status;
    }

    public void setCheckin_status(List<CheckinStatusBean> checkin_status) {
        this.checkin_status = checkin_status;
    }

    public List<ColumnStatusBean> getColum_status() {
        return colum_status;
    }

    public void setColum_status(List<ColumnStatusBean> colum_status) {
        this.colum_status = colum_status;
    }

    public List<StudyplanStatusBean> getStudyplan_status() {
        return studyplan_status;
    }

    public void setStudyplan_status(List<StudyplanStatusBean> studyplan_status) {
        this.studyplan_status = studyplan_status;
    }

    public List<SpecialStatusBean> getSpecial_status() {
        return special_status;
    }

    public void setSpecial_status(List<SpecialStatusBean> special_status) {
        this.special_status = special_status;
    }

    public List<MostHotStatusBean> getMost_hot_status() {
        return most_hot_status;
    }

    public void setMost_hot_status(List<MostHotStatusBean> most_hot_status) {
        this.most_hot_status = most_hot_status;
    }

    public List<CourseStatusBean> getCourse_status() {
        return course_status;
    }

    public void setCourse_status(List<CourseStatusBean> course_status) {
        this.course_status = course_status;
    }


    public static class CheckinStatusBean {

        private int continues_days;
        private boolean has_checkin;

        /**
         * Gson fills continues_days and has_checkin from JSON keys spelled exactly like the field
         * names. A missing key leaves the field at 0 or false, and malformed input makes Gson
         * throw.
         */
        public static CheckinStatusBean objectFromData(String str) {

            return new Gson().fromJson(str, CheckinStatusBean.class);
        }


        public int getContinues_days() {
            return continues_days;
        }

        public void setContinues_days(int continues_days) {
            this.continues_days = continues_days;
        }

        public boolean isHas_checkin() {
            return has_checkin;
        }

        public void setHas_checkin(boolean has_checkin) {
            this.has_checkin = has_checkin;
        }
    }


}
