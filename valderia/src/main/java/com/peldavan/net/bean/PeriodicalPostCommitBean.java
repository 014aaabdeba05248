/*
 * Holds a resource's descriptive fields as a Serializable value with getters and setters only:
 * title, url, source, type, date, creator, page, cover url, description, source name and
 * publisher. Most field names match PeriodicalBean's, but source is an int here, and the type
 * field is the camelCase resourceType.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class PeriodicalPostCommitBean implements Serializable{

    private String title;
    private String url;
    private int source;
    private int resourceType;/*资源的类型*/
    /**
     * Date, creator, page, cover and description are Strings that this class never parses or
     * checks; any that was not set is null.
     */
    private String basic_date_time;
    private String basic_creator;
    private String basic_page;
    private String basic_cover_url;
    private String basic_description;

    /**
     * These two carry text alongside the int source field, and none of the three is checked
     * against another.
     */
    private String basic_source_name;
    private String basic_publisher;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when source was never set, since it is a primitive int; the same holds for
     * getResourceType.
     */
    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getBasic_publisher() {
        return basic_publisher;
    }

    public void setBasic_publisher(String basic_publisher) {
        this.basic_publisher = basic_publisher;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBasic_source_name() {
        return basic_source_name;
    }

    public void setBasic_source_name(String basic_source_name) {
        this.basic_source_name = basic_source_name;
    }

    public String getBasic_page() {
        return basic_page;
    }

    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }

    public String getBasic_creator() {
        return basic_creator;
    }

    public void setBasic_creator(String basic_creator) {
        this.basic_creator = basic_creator;
    }

    public String getBasic_cover_url() {
        return basic_cover_url;
    }

    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }

    public String getBasic_date_time() {
        return basic_date_time;
    }

    public void setBasic_date_time(String basic_date_time) {
        this.basic_date_time = basic_date_time;
    }

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }
}
