/*
 * Holds the descriptive fields of one resource item: title, url, source name, date, page, cover,
 * title and content urls, publisher, creator and description. It also holds an integer resource
 * type and id, a favourite flag, an enrolled flag and four study plan strings. Every member is a
 * plain field with a getter and a setter; no method derives or checks a value, and there is no
 * toString. Dates, times and pages are kept as Strings, and this class does no parsing or
 * formatting of them.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class PeriodicalBean implements Serializable{

    private String basic_source_name;
    private String title;
    private String basic_date_time;
    private String basic_page;
    private String basic_cover_url;
    /**
     * Stored as a raw int. PeriodicalPostCommitBean names the matching field resourceType, so
     * copying between the two classes goes through differently named accessors.
     */
    private int resource_type;
    private String basic_url;
    private String basic_title_url;
    private int other_resource_id;
    /**
     * A String here but an int in PeriodicalPostCommitBean, so values moving between the two
     * classes need converting.
     */
    private String source;
    //是否收藏
    private boolean favourite;
    private String basic_publisher;
    private String basic_creator;
    private String basic_description;

    /**
     * Like favourite, this defaults to false, so an instance never given a value reads as not
     * enrolled.
     */
    private boolean enrolled;

    /**
     * All four study plan values are Strings, including the end time and the show time, and none
     * is checked against the others.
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




    public String getBasic_publisher() {
        return basic_publisher;
    }

    public void setBasic_publisher(String basic_publisher) {
        this.basic_publisher = basic_publisher;
    }

    public String getBasic_creator() {
        return basic_creator;
    }

    public void setBasic_creator(String basic_creator) {
        this.basic_creator = basic_creator;
    }



    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared here after its accessors, which Java allows; the placement has no effect on access
     * or serialization.
     */
    private String url;



    public String getBasic_source_name() {
        return basic_source_name;
    }

    public void setBasic_source_name(String basic_source_name) {
        this.basic_source_name = basic_source_name;
    }

    public String getBasic_date_time() {
        return basic_date_time;
    }

    public void setBasic_date_time(String basic_date_time) {
        this.basic_date_time = basic_date_time;
    }

    /**
     * A primitive int, so if it was never set it reads as 0 rather than null.
     */
    public int getOther_resource_id() {
        return other_resource_id;
    }

    public void setOther_resource_id(int other_resource_id) {
        this.other_resource_id = other_resource_id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public String getBasic_page() {
        return basic_page;
    }

    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public String getBasic_cover_url() {
        return basic_cover_url;
    }

    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }

    public String getBasic_title_url() {
        return basic_title_url;
    }

    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }

    public String getBasic_url() {
        return basic_url;
    }

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }
}
