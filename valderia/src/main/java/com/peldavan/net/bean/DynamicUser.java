/*
 * Holds one user's avatar, id and name as strings, with getters and no setters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicUser implements Serializable {
    private String avatar;
    private String id;
    private String name;
    public String getAvatar() {
        return avatar;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
}
