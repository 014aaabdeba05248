/*
 * Holds a link, a type string and an int resource_way that reads 0 when absent; nothing here
 * writes the fields.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemResourceBean implements Serializable {
    private String link;
    private int resource_way;
    private String type;
    public String getLink() {
        return link;
    }
    public int getResource_way() {
        return resource_way;
    }
    public String getType() {
        return type;
    }
}
