/*
 * Serializable wrapper around a list of ReportBean results; the setter stores the given list
 * reference and toString prints that list's contents.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportLearnBean implements Serializable {

    private ArrayList<ReportBean> results;
    public ArrayList<ReportBean> getResults() {
        return results;
    }
    public void setResults(ArrayList<ReportBean> results) {
        this.results = results;
    }
    @Override
    public String toString() {
        return "ReportLearnBean{" +
            "results=" + results +
            '}';
    }
}
