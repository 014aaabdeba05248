/*
 * Wraps an ArrayList of Notice results. getResults returns that same list, not a copy, or null if
 * none was set.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeBean implements Serializable {
    private java.util.ArrayList<com.peldavan.net.bean.Notice> results;
    public java.util.ArrayList<com.peldavan.net.bean.Notice> getResults() {
        return results;
    }
}
