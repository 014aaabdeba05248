/*
 * Serializable record of one BaiKe item. It holds a title, summary, link, date, resource id,
 * enrolled and favourite flags, and the study plan the item belongs to, with the plan's end time
 * and a resource show time. Everything but the two flags is a string. The accessors store and
 * return values unchanged, with no checks.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaiKeBean implements Serializable {
    /**
     * date, resId and favourite can be set but have no getter in this class.
     */
    private String date;
    /**
     * enrolled and favourite stay false until set.
     */
    private boolean enrolled;
    private boolean favourite;
    private String link;
    private String resId;
    private String set_resource_show_time;
    /**
     * Has a getter only; nothing in this class assigns it.
     */
    private String study_plan_end_time;
    private String study_plan_id;
    private String study_plan_name;
    private String summary;
    private String title;
    public String getLink() {
        return link;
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
    public String getSummary() {
        return summary;
    }
    public String getTitle() {
        return title;
    }
    public boolean isEnrolled() {
        return enrolled;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public void setResId(String resId) {
        this.resId = resId;
    }
    public void setSet_resource_show_time(String set_resource_show_time) {
        this.set_resource_show_time = set_resource_show_time;
    }
    public void setStudy_plan_id(String study_plan_id) {
        this.study_plan_id = study_plan_id;
    }
    public void setStudy_plan_name(String study_plan_name) {
        this.study_plan_name = study_plan_name;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
