/*
 * Wraps a single StudyDynamic, which stays null unless filled by reflection or deserialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudyPlanSign implements Serializable {
    private com.peldavan.net.bean.StudyDynamic study_activity;
    public com.peldavan.net.bean.StudyDynamic getStudy_activity() {
        return study_activity;
    }
}
