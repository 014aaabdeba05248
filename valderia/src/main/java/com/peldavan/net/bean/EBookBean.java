/*
 * Describes one e-book through two ids, a title, description, press, link, picture, an enrollment
 * flag, a resource show time and study plan fields. Every field has both a getter and a setter, so
 * the bean can be built by hand or filled field by field, and every value can be read back.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EBookBean implements Serializable {
    /**
     * _id is a String and id is an int. They are separate fields, so setting one leaves the other
     * unchanged. Their accessors are get_id and set_id, which keep the leading underscore.
     */
    private String _id;
    private String description;
    /**
     * Defaults to false and is read through isEnrolled.
     */
    private boolean enrolled;
    /**
     * Defaults to 0, so an id that was never set reads as 0.
     */
    private int id;
    private String link;
    private String picture;
    private String press;
    /**
     * The show and end times are strings that are stored and returned without parsing.
     */
    private String set_resource_show_time;
    private String study_plan_end_time;
    /**
     * The study plan id and name are strings that stay null until they are set.
     */
    private String study_plan_id;
    private String study_plan_name;
    private String title;
    public String getDescription() {
        return description;
    }
    public int getId() {
        return id;
    }
    public String getLink() {
        return link;
    }
    public String getPicture() {
        return picture;
    }
    public String getPress() {
        return press;
    }
    public String getSet_resource_show_time() {
        return set_resource_show_time;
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
    /**
     * Returns the string id, as distinct from getId, which returns the int field.
     */
    public String get_id() {
        return _id;
    }
    public boolean isEnrolled() {
        return enrolled;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public void setPicture(String picture) {
        this.picture = picture;
    }
    public void setPress(String press) {
        this.press = press;
    }
    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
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
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Stores the argument as given, null included, and leaves the int id untouched.
     */
    public void set_id(String _id) {
        this._id = _id;
    }
}
