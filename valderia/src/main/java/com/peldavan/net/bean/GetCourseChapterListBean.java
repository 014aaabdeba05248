/*
 * Every field has a getter and a setter. The sequential list starts as an empty ArrayList, so a
 * new instance returns an empty list rather than null unless setShowSequentialsBean is later given
 * null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One chapter of a course's outline: id, display name and, when asked for, its sequentials
 * (parsed, and their raw JSON text).
 */
public class GetCourseChapterListBean implements Serializable {

    private String strID;
    private String strDisplayName;
    /**
     * sequenceJson and showSequentialsBean are independent fields, so setting one does not update
     * the other, and callers must keep them in step.
     */
    private String sequenceJson;
    /**
     * Initialised at construction, so getShowSequentialsBean on a fresh instance returns an empty
     * list that callers can add to directly.
     */
    private ArrayList<ShowSequentialsBean> showSequentialsBean = new ArrayList<>();

    public String getStrID() {
        return strID;
    }

    public void setStrID(String strID) {
        this.strID = strID;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public String getSequenceJson() {
        return sequenceJson;
    }

    public void setSequenceJson(String sequenceJson) {
        this.sequenceJson = sequenceJson;
    }

    /**
     * Returns the stored list itself, so any additions made through it become part of this bean.
     */
    public ArrayList<ShowSequentialsBean> getShowSequentialsBean() {
        return showSequentialsBean;
    }

    /**
     * Replaces the whole list reference, including the initial empty list, and stores null as
     * given.
     */
    public void setShowSequentialsBean(ArrayList<ShowSequentialsBean> showSequentialsBean) {
        this.showSequentialsBean = showSequentialsBean;
    }
}
