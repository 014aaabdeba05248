/*
 * Holds two integer flags about a check-in activity. Any field missing from the data keeps the int
 * default of 0.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class SourceCurrentBean implements Serializable{
    /**
     * has_checkin_activity : 1
     * checkin_activity_status: 0
     */

    private int has_checkin_activity;
    /**
     * Kept as an int, not a boolean. The bean gives no meaning to any value.
     */
    private int checkin_activity_status;

    public int getHas_checkin_activity() {
        return has_checkin_activity;
    }

    public void setHas_checkin_activity(int has_checkin_activity) {
        this.has_checkin_activity = has_checkin_activity;
    }

    public int getCheckin_activity_status() {
        return checkin_activity_status;
    }

    public void setCheckin_activity_status(int checkin_activity_status) {
        this.checkin_activity_status = checkin_activity_status;
    }
}
