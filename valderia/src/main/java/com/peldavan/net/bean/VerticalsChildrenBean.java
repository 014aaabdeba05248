/*
 * Holds one Serializable entry made of six scalar values and a list of GetProblemBean quizzes, all
 * set and read through plain accessors with no checks.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.List;

public class VerticalsChildrenBean implements Serializable {

    /**
     * A fixed ID keeps the serialized form readable after edits to the class. Changing it makes
     * instances serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6302967256719175534L;

    /**
     * Null until setQuizs runs, and getQuizs returns the stored list itself. Serializing the entry
     * needs each GetProblemBean in the list to be serializable.
     */
    private List<GetProblemBean> quizs;

    private String strDisplayName;
    private String strSource;
    private String strTrackEN;
    private String strTrackZH;
    /**
     * Defaults to 0 when never set, and nothing here bounds it.
     */
    private int intLength;
    private String strVideoID;

    public List<GetProblemBean> getQuizs() {
        return quizs;
    }

    public void setQuizs(List<GetProblemBean> quizs) {
        this.quizs = quizs;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }

    public String getStrSource() {
        return strSource;
    }

    public void setStrSource(String strSource) {
        this.strSource = strSource;
    }

    public String getStrTrackEN() {
        return strTrackEN;
    }

    public void setStrTrackEN(String strTrackEN) {
        this.strTrackEN = strTrackEN;
    }

    public String getStrTrackZH() {
        return strTrackZH;
    }

    public void setStrTrackZH(String strTrackZH) {
        this.strTrackZH = strTrackZH;
    }

    public int getIntLength() {
        return intLength;
    }

    public void setIntLength(int intLength) {
        this.intLength = intLength;
    }

    public String getStrVideoID() {
        return strVideoID;
    }

    public void setStrVideoID(String strVideoID) {
        this.strVideoID = strVideoID;
    }

    @Override
    public String toString() {
        // quizs is left out of the text, and each unset String field prints as null.
        return "VerticalsChildrenBean [strDisplayName=" + strDisplayName
                + ", strSource=" + strSource + ", strTrackEN=" + strTrackEN
                + ", strTrackZH=" + strTrackZH + ", intLength=" + intLength
                + ", strVideoID=" + strVideoID + "]";
    }

}
