/*
 * Pairs a string id with a url. Both can only be read, and either stays null if never filled.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResDataBean implements Serializable {
    private String id;
    private String url;
    public String getId() {
        return id;
    }
    public String getUrl() {
        return url;
    }
}
