/*
 * Wraps a list of ReportBean entries under report_choices as a Serializable value. toString prints
 * the list through ArrayList.toString, so each entry appears as its own toString result.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName: ReportChoicesBean
 * @Description: (举报的实体类)
 */

public class ReportChoicesBean implements Serializable{

    private ArrayList<ReportBean> report_choices;

    public ArrayList<ReportBean> getReport_choices() {
        return report_choices;
    }

    public void setReport_choices(ArrayList<ReportBean> report_choices) {
        this.report_choices = report_choices;
    }

    @Override
    public String toString() {
        return "ReportChoicesBean{" +
                "report_choices=" + report_choices +
                '}';
    }
}
