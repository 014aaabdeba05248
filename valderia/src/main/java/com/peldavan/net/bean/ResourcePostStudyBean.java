/*
 * Gathers the fields of one study resource. These include a group of basic_ text fields (cover
 * url, creator, date time, description, page, publisher, source name, title url, url), a column id
 * and title, content, cover image, description, enroll count, note id, another resource id, title
 * and url. Three int codes for resource type and source sit alongside them. Every field has a
 * setter, so the bean can be filled one field at a time before it is passed on.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourcePostStudyBean implements Serializable {
    /**
     * The basic_ fields are kept apart from the plain ones: basic_url beside url,
     * basic_description beside desc, basic_title_url beside title. Setting one does not change the
     * other.
     */
    private String basic_cover_url;
    private String basic_creator;
    private String basic_date_time;
    private String basic_description;
    private String basic_page;
    private String basic_publisher;
    private String basic_source_name;
    private String basic_title_url;
    private String basic_url;
    private String column_id;
    private String column_title;
    private String content;
    private String cover_image;
    private String desc;
    /**
     * enroll_num is held as a string, not a count, so code that adds to it must parse and format
     * it itself.
     */
    private String enroll_num;
    private boolean enrolled;
    /**
     * note_id, column_id and other_resource_id are string ids. Nothing here checks that they are
     * set or well formed.
     */
    private String note_id;
    private String other_resource_id;
    /**
     * resourceType, source and source_resource_type are int codes that stay 0 until set. source is
     * an int, while basic_source_name is a separate string.
     */
    private int resourceType;
    private int source;
    private int source_resource_type;
    private String title;
    private String url;
    public String getBasic_cover_url() {
        return basic_cover_url;
    }
    public String getBasic_creator() {
        return basic_creator;
    }
    /**
     * basic_date_time is a raw string that the bean neither parses nor checks.
     */
    public String getBasic_date_time() {
        return basic_date_time;
    }
    public String getBasic_description() {
        return basic_description;
    }
    public String getBasic_page() {
        return basic_page;
    }
    public String getBasic_publisher() {
        return basic_publisher;
    }
    public String getBasic_source_name() {
        return basic_source_name;
    }
    public String getBasic_title_url() {
        return basic_title_url;
    }
    public String getBasic_url() {
        return basic_url;
    }
    public String getColumn_id() {
        return column_id;
    }
    public String getColumn_title() {
        return column_title;
    }
    public String getContent() {
        return content;
    }
    public String getCover_image() {
        return cover_image;
    }
    public String getDesc() {
        return desc;
    }
    public String getEnroll_num() {
        return enroll_num;
    }
    public String getNote_id() {
        return note_id;
    }
    public String getOther_resource_id() {
        return other_resource_id;
    }
    public int getResourceType() {
        return resourceType;
    }
    public int getSource() {
        return source;
    }
    public int getSource_resource_type() {
        return source_resource_type;
    }
    public String getTitle() {
        return title;
    }
    public String getUrl() {
        return url;
    }
    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }
    public void setBasic_creator(String basic_creator) {
        this.basic_creator = basic_creator;
    }
    public void setBasic_date_time(String basic_date_time) {
        this.basic_date_time = basic_date_time;
    }
    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }
    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }
    public void setBasic_publisher(String basic_publisher) {
        this.basic_publisher = basic_publisher;
    }
    public void setBasic_source_name(String basic_source_name) {
        this.basic_source_name = basic_source_name;
    }
    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }
    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }
    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }
    public void setColumn_title(String column_title) {
        this.column_title = column_title;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setEnroll_num(String enroll_num) {
        this.enroll_num = enroll_num;
    }
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }
    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }
    public void setOther_resource_id(String other_resource_id) {
        this.other_resource_id = other_resource_id;
    }
    /**
     * setResourceType and setSource_resource_type write two separate fields, so setting one type
     * code does not update the other.
     */
    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
    public void setSource(int source) {
        this.source = source;
    }
    public void setSource_resource_type(int source_resource_type) {
        this.source_resource_type = source_resource_type;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
