/*
 * Holds one knowledge item's display and enrollment data, plus four study-plan fields, as plain
 * getters and setters with no logic. It implements Serializable without declaring
 * serialVersionUID, so Java derives the identifier from the class structure. Adding or removing a
 * field therefore makes earlier serialized copies unreadable. No toString is defined, so printing
 * an instance shows only the class name and hash.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class KnowledgeBean implements Serializable {

    private String knowledge_id;
    private String cover_image;
    private String title;
    private String desc;
    private String url;
    private int other_resource_id;
    private String course_id;
    private boolean enrolled;
    private boolean favourite;
    /**
     * Stored as an int with no range check; it reads 0 until setSerialized is called.
     */
    private int serialized;
    /**
     * A double with no bounds applied; an unset score reads 0.0, which cannot be told apart from a
     * real zero.
     */
    private double score;
    /**
     * Held as a String rather than a boolean, so callers compare its text; it is null until set.
     */
    private String hasTA;
    private String last_chapter;

    /**
     * The study-plan fields are all strings, including set_resource_show_time and
     * study_plan_end_time, and none is parsed or checked against the others.
     */
    private String study_plan_id;
    private String set_resource_show_time;
    private String study_plan_name;
    private String study_plan_end_time;

    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }

    public void setStudy_plan_end_time(String study_plan_end_time) {
        this.study_plan_end_time = study_plan_end_time;
    }

    public String getStudy_plan_name() {
        return study_plan_name;
    }

    public void setStudy_plan_name(String study_plan_name) {
        this.study_plan_name = study_plan_name;
    }

    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }

    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
    }

    public String getStudy_plan_id() {
        return study_plan_id;
    }

    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }

    public String getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    /**
     * The boolean accessors use the is-prefix, giving the bean properties enrolled and favourite.
     */
    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public int getSerialized() {
        return serialized;
    }

    public void setSerialized(int serialized) {
        this.serialized = serialized;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOther_resource_id() {
        return other_resource_id;
    }

    public void setOther_resource_id(int other_resource_id) {
        this.other_resource_id = other_resource_id;
    }

    public String getHasTA() {
        return hasTA;
    }

    public void setHasTA(String hasTA) {
        this.hasTA = hasTA;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLast_chapter() {
        return last_chapter;
    }

    public void setLast_chapter(String last_chapter) {
        this.last_chapter = last_chapter;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
