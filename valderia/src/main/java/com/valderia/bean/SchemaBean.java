/*
 * Holds one resource reference as four strings: type, link, id and title. It is Serializable so it
 * can travel as a single object, and toString prints the fields starting with the id.
 */
package com.valderia.bean;

import java.io.Serializable;

public class SchemaBean implements Serializable {

    /**
     * All four fields are free text with no checks. A field that was never set reads back as null,
     * and toString prints it as resource_id='null'.
     */
    private String resource_type;
    private String resource_link;
    private String resource_id;
    private String resource_title;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_link() {
        return resource_link;
    }

    public void setResource_link(String resource_link) {
        this.resource_link = resource_link;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_title() {
        return resource_title;
    }

    public void setResource_title(String resource_title) {
        this.resource_title = resource_title;
    }

    @Override
    public String toString() {
        return "SchemaBean{" +
                "resource_id='" + resource_id + '\'' +
                ", resource_link='" + resource_link + '\'' +
                ", resource_type='" + resource_type + '\'' +
                ", resource_title='" + resource_title + '\'' +
                '}';
    }
}
