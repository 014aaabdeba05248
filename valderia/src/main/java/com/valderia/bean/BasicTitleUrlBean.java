/*
 * Holds thirteen text attributes for one titled, linked item: publisher, creator, title, several
 * URLs, source name, date-time, description, page, resource type and cover URL. Every field is a
 * String with a plain getter and setter, and nothing is checked or derived, so an attribute that
 * was never set reads back as null. Values such as the date-time and the page are kept as text
 * exactly as given, and callers must parse them themselves.
 */
package com.valderia.bean;

/**
 * Accessor names keep the fields' underscores, for example basic_title_url pairs with
 * getBasic_title_url and setBasic_title_url.
 */
public class BasicTitleUrlBean {
    private String basic_publisher;
    private String basic_creator;
    private String title;
    /**
     * Four separate link fields exist: basic_title_url, basic_url, url and basic_cover_url. No
     * code here relates them, so each must be set on its own.
     */
    private String basic_title_url;
    private String basic_source_name;
    private String basic_date_time;
    private String basic_url;
    private String url;
    private String basic_description;

    /**
     * source and basic_source_name are independent fields, and setting one leaves the other
     * untouched.
     */
    private String source;
    /**
     * Stored as a String, so a page number such as 12 is held as the text "12".
     */
    private String basic_page;
    private String resource_type;
    private String basic_cover_url;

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

    public String getBasic_title_url() {
        return basic_title_url;
    }

    public void setBasic_title_url(String basic_title_url) {
        this.basic_title_url = basic_title_url;
    }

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

    public String getBasic_url() {
        return basic_url;
    }

    public void setBasic_url(String basic_url) {
        this.basic_url = basic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBasic_page() {
        return basic_page;
    }

    public void setBasic_page(String basic_page) {
        this.basic_page = basic_page;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getBasic_cover_url() {
        return basic_cover_url;
    }

    public void setBasic_cover_url(String basic_cover_url) {
        this.basic_cover_url = basic_cover_url;
    }
}
