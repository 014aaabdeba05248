/*
 * Groups problems under one location, identified by course, chapter, sequence and vertical IDs
 * plus a display name. The problems themselves are held as GetProblemBean entries in listProblem.
 * Only listProblem has a getter; the other fields are written through setters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetProblemListBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.GetProblemBean> listProblem;
    private String strChapterID;
    private String strCourseID;
    private String strDisplayName;
    private String strSequenceID;
    private String strVerticalID;
    public java.util.List<com.peldavan.net.bean.GetProblemBean> getListProblem() {
        return listProblem;
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getListProblem; null stays null.
     */
    public void setListProblem(java.util.List<com.peldavan.net.bean.GetProblemBean> listProblem) {
        this.listProblem = listProblem;
    }
    public void setStrChapterID(String strChapterID) {
        this.strChapterID = strChapterID;
    }
    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }
    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }
    public void setStrSequenceID(String strSequenceID) {
        this.strSequenceID = strSequenceID;
    }
    public void setStrVerticalID(String strVerticalID) {
        this.strVerticalID = strVerticalID;
    }
}
