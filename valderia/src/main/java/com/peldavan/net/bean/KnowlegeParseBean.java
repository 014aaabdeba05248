/*
 * Holds a parsed knowledge item's title, description and cover image string, all read-only through
 * getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowlegeParseBean implements Serializable {
    private String cover_image;
    private String desc;
    private String title;
    public String getCover_image() {
        return cover_image;
    }
    public String getDesc() {
        return desc;
    }
    public String getTitle() {
        return title;
    }
}
