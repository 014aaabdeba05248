/*
 * Holds one activity ranking entry's link, image and name strings. It has only getters, so the
 * fields are filled when the object is deserialised.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRankBean implements Serializable {
    private String activity_url;
    private String img;
    private String name;
    public String getActivity_url() {
        return activity_url;
    }
    public String getImg() {
        return img;
    }
    public String getName() {
        return name;
    }
}
