package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCourseExamsDataBean implements Serializable {
    private java.util.ArrayList<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> chapters;
    private int course_point;
    private int exam_gained_point;
    private int exam_total_point;
    private int homework_gained_point;
    private int homework_total_point;
    private boolean is_passed;
    private int passed_point;
    public java.util.List<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> getChapters() {
        return chapters;
    }
    public int getCourse_point() {
        return course_point;
    }
    public int getExam_gained_point() {
        return exam_gained_point;
    }
    public int getExam_total_point() {
        return exam_total_point;
    }
    public int getHomework_gained_point() {
        return homework_gained_point;
    }
    public int getHomework_total_point() {
        return homework_total_point;
    }
    public int getPassed_point() {
        return passed_point;
    }
    public boolean isIs_passed() {
        return is_passed;
    }
    public void setChapters(java.util.ArrayList<com.peldavan.net.bean.GetCourseExamsDataBean.ChaptersBean> chapters) {
        this.chapters = chapters;
    }
    public void setCourse_point(int course_point) {
        this.course_point = course_point;
    }
    public void setExam_gained_point(int exam_gained_point) {
        this.exam_gained_point = exam_gained_point;
    }
    public void setExam_total_point(int exam_total_point) {
        this.exam_total_point = exam_total_point;
    }
    public void setHomework_gained_point(int homework_gained_point) {
        this.homework_gained_point = homework_gained_point;
    }
    public void setHomework_total_point(int homework_total_point) {
        this.homework_total_point = homework_total_point;
    }
    public void setIs_passed(boolean is_passed) {
        this.is_passed = is_passed;
    }
    public void setPassed_point(int passed_point) {
        this.passed_point = passed_point;
    }
    public static class ChaptersBean implements Serializable {
        private String display_name;
        private String id;
        private java.util.ArrayList<Object> sequentials;
        public String getDisplay_name() {
            return display_name;
        }
        public String getId() {
            return id;
        }
        public java.util.ArrayList<Object> getSequentials() {
            return sequentials;
        }
        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }
        public void setId(String id) {
            this.id = id;
        }
    }
}
