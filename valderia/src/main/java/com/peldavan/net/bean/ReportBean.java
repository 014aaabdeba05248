/*
 * One report choice: a detail text and an int report_id, both read-only here, plus a selected flag
 * that stays false until setSelected changes it.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportBean implements Serializable {
    private String detail;
    private int report_id;
    private boolean selected;
    public String getDetail() {
        return detail;
    }
    public int getReport_id() {
        return report_id;
    }
    public boolean isSelected() {
        return selected;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
