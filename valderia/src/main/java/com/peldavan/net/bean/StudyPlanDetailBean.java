/*
 * Wraps one StudyPlan with an int join flag, a refresh flag and a start-user flag. Only is_join
 * has a setter, so callers can change it on this object without replacing the plan.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanDetailBean implements Serializable {
    private boolean _start_user;
    private int is_join;
    private boolean refresh;
    private com.peldavan.net.bean.StudyPlan study_plan;
    public int getIs_join() {
        return is_join;
    }
    public com.peldavan.net.bean.StudyPlan getStudy_plan() {
        return study_plan;
    }
    public boolean isRefresh() {
        return refresh;
    }
    public boolean is_start_user() {
        return _start_user;
    }
    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }
}
