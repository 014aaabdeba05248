/*
 * Holds a list of StudyDynamic results and a string named next, read-only from outside; each stays
 * null unless filled by reflection or deserialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyActivityBean implements Serializable {
    private String next;
    private java.util.ArrayList<com.peldavan.net.bean.StudyDynamic> results;
    public String getNext() {
        return next;
    }
    public java.util.ArrayList<com.peldavan.net.bean.StudyDynamic> getResults() {
        return results;
    }
}
