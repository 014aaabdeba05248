/*
 * Describes one problem entry: a done counter, its position, a quiz flag, an ID, a display name
 * and a problem URL. GetProblemListBean keeps these in its listProblem list. The quiz flag and
 * strID have setters but no getters here.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetProblemBean implements Serializable {
    private int intProblemDone;
    private int position;
    private boolean quiz;
    private String strDisplayName;
    private String strID;
    private String strProblemUrl;
    public int getIntProblemDone() {
        return intProblemDone;
    }
    /**
     * Returns the int field widened to long; setPosition still takes an int, so the value never
     * goes beyond int range.
     */
    public long getPosition() {
        return position;
    }
    public String getStrDisplayName() {
        return strDisplayName;
    }
    public String getStrProblemUrl() {
        return strProblemUrl;
    }
    public void setIntProblemDone(int intProblemDone) {
        this.intProblemDone = intProblemDone;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }
    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }
    public void setStrID(String strID) {
        this.strID = strID;
    }
    public void setStrProblemUrl(String strProblemUrl) {
        this.strProblemUrl = strProblemUrl;
    }
}
