/*
 * Describes one course as a flat bean. Strings hold descriptive text, links and times; ints hold
 * codes, counts and rates; two booleans hold enrollment and favourite state; and a list holds
 * staff entries. Every one of the 42 fields has a setter, but only 16 have a getter. Fields such
 * as area, courseId or score can therefore be written and carried through Java serialization, but
 * this class's own methods cannot read them back.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseResultBean implements Serializable {
    /**
     * Field names mix snake_case and camelCase, and each accessor copies its field's spelling
     * exactly (getCourse_start_time, setCourseId), so renaming a field means renaming its
     * accessors too.
     */
    private String about;
    /**
     * Int fields default to 0 until they are set, so an unset code cannot be told apart from a
     * real 0.
     */
    private int area;
    private String chapters;
    private String courseId;
    private String courseInfoUrl;
    private int courseType;
    /**
     * All dates and times are kept as strings and are never parsed here, so any ordering or
     * formatting is up to the caller.
     */
    private String course_start_time;
    private String create_datetime;
    private int curriculum;
    private int difficulty;
    private String effort;
    private String end;
    /**
     * Both booleans default to false on a new instance, and only enrolled can be read back,
     * through isEnrolled.
     */
    private boolean enrolled;
    private int evaluatenum;
    private boolean favourite;
    private String id;
    private int isActive;
    /**
     * These are ints, not booleans, and they hold whatever value the setter receives; nothing here
     * limits them to 0 or 1.
     */
    private int is_free;
    private int is_have_exam;
    private String link;
    private String modifyDatetime;
    private String org;
    private int overallRate;
    private String picture;
    private int platform;
    private String platform_zh;
    private int practicability;
    private int score;
    private String set_resource_show_time;
    private String sort;
    /**
     * Declared as ArrayList, so setStaffsBeenList accepts only an ArrayList. The list stays null
     * until it is set.
     */
    private java.util.ArrayList<com.peldavan.net.bean.SearchResultStaffsBean> staffsBeenList;
    private String start;
    private int studentNum;
    /**
     * The three study plan fields, end time, id and name, are all strings and are each both
     * readable and writable.
     */
    private String study_plan_end_time;
    private String study_plan_id;
    private String study_plan_name;
    private int subject;
    private int teachLevel;
    private String term;
    private String title;
    private String type;
    private int verified_active;
    public String getAbout() {
        return about;
    }
    public String getCourse_start_time() {
        return course_start_time;
    }
    public String getId() {
        return id;
    }
    public int getIs_free() {
        return is_free;
    }
    public int getIs_have_exam() {
        return is_have_exam;
    }
    public String getOrg() {
        return org;
    }
    public String getPicture() {
        return picture;
    }
    public String getPlatform_zh() {
        return platform_zh;
    }
    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }
    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public java.util.ArrayList<com.peldavan.net.bean.SearchResultStaffsBean> getStaffsBeenList() {
        return staffsBeenList;
    }
    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }
    public String getStudy_plan_id() {
        return study_plan_id;
    }
    public String getStudy_plan_name() {
        return study_plan_name;
    }
    public String getTitle() {
        return title;
    }
    public int getVerified_active() {
        return verified_active;
    }
    /**
     * Uses the "is" form that JavaBeans gives boolean getters, so there is no getEnrolled.
     */
    public boolean isEnrolled() {
        return enrolled;
    }
    /**
     * From here on there is one plain assignment setter per field, in alphabetical order, each
     * storing its argument as given.
     */
    public void setAbout(String about) {
        this.about = about;
    }
    public void setArea(int area) {
        this.area = area;
    }
    public void setChapters(String chapters) {
        this.chapters = chapters;
    }
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public void setCourseInfoUrl(String courseInfoUrl) {
        this.courseInfoUrl = courseInfoUrl;
    }
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
    public void setCourse_start_time(String course_start_time) {
        this.course_start_time = course_start_time;
    }
    public void setCreate_datetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }
    public void setCurriculum(int curriculum) {
        this.curriculum = curriculum;
    }
    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }
    public void setEffort(String effort) {
        this.effort = effort;
    }
    public void setEnd(String end) {
        this.end = end;
    }
    /**
     * The setter for enrolled, which keeps whatever value it receives.
     */
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    public void setEvaluatenum(int evaluatenum) {
        this.evaluatenum = evaluatenum;
    }
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
    public void setIs_have_exam(int is_have_exam) {
        this.is_have_exam = is_have_exam;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public void setModifyDatetime(String modifyDatetime) {
        this.modifyDatetime = modifyDatetime;
    }
    public void setOrg(String org) {
        this.org = org;
    }
    public void setOverallRate(int overallRate) {
        this.overallRate = overallRate;
    }
    public void setPicture(String picture) {
        this.picture = picture;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    public void setPlatform_zh(String platform_zh) {
        this.platform_zh = platform_zh;
    }
    public void setPracticability(int practicability) {
        this.practicability = practicability;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
    }
    public void setSort(String sort) {
        this.sort = sort;
    }
    /**
     * Stores the reference that is passed in, null included; getStaffsBeenList then returns
     * exactly that reference.
     */
    public void setStaffsBeenList(java.util.ArrayList<com.peldavan.net.bean.SearchResultStaffsBean> staffsBeenList) {
        this.staffsBeenList = staffsBeenList;
    }
    public void setStart(String start) {
        this.start = start;
    }
    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }
    public void setStudy_plan_end_time(String study_plan_end_time) {
        this.study_plan_end_time = study_plan_end_time;
    }
    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }
    public void setStudy_plan_name(String study_plan_name) {
        this.study_plan_name = study_plan_name;
    }
    public void setSubject(int subject) {
        this.subject = subject;
    }
    public void setTeachLevel(int teachLevel) {
        this.teachLevel = teachLevel;
    }
    public void setTerm(String term) {
        this.term = term;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setVerified_active(int verified_active) {
        this.verified_active = verified_active;
    }
}
