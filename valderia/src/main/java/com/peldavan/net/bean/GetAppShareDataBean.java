/*
 * Holds a join-days value and a share title. Both are strings with getters and no setters, so
 * join_days is text rather than a number.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetAppShareDataBean implements Serializable {
    private String join_days;
    private String share_title;
    public String getJoin_days() {
        return join_days;
    }
    public String getShare_title() {
        return share_title;
    }
}
