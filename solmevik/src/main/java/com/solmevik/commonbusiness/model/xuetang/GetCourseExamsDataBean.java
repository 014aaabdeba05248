/*
 * Holds one course's score summary: the overall course score, exam and homework points gained and
 * their totals, a passed flag and the passing score. Every field is read and written through plain
 * getters and setters with no checks or derived values, so the ints stay 0 and the flag false
 * until set. Being Serializable, a whole instance can be carried by Java serialization.
 */
package com.solmevik.commonbusiness.model.xuetang;

import java.io.Serializable;

/**
 * @description 课程考试信息
 */
public class GetCourseExamsDataBean implements Serializable {

    /**
     * 课程总成绩
     */
    private int course_point;

    /**
     * 考试已得分
     */
    private int exam_gained_point;

    /**
     * 考试总分
     */
    private int exam_total_point;

    /**
     * 作业已得分
     */
    private int homework_gained_point;

    /**
     * 作业总分
     */
    private int homework_total_point;

    /**
     * 是否已经通过
     */
    private boolean is_passed;

    /**
     * 通过的总分
     */
    private int passed_point;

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

    /**
     * The passing score is stored on its own; nothing here compares it with the course score to
     * decide the passed flag.
     */
    public int getPassed_point() {
        return passed_point;
    }

    /**
     * The boolean field is named is_passed, so bean naming yields isIs_passed here and
     * setIs_passed below.
     */
    public boolean isIs_passed() {
        return is_passed;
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
}
