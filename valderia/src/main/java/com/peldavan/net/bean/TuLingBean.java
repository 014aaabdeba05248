/*
 * Holds a question with its answer, an answer link, a source and study plan details, as eight
 * Strings with getters only. The plan id, end time and show time are Strings too, so callers must
 * null-check them and parse them before numeric or date use.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TuLingBean implements Serializable {
    private String answer;
    private String answer_link;
    private String question;
    private String set_resource_show_time;
    private String source;
    private String study_plan_end_time;
    private String study_plan_id;
    private String study_plan_name;
    public String getAnswer() {
        return answer;
    }
    public String getAnswer_link() {
        return answer_link;
    }
    public String getQuestion() {
        return question;
    }
    public String getSet_resource_show_time() {
        return set_resource_show_time;
    }
    public String getSource() {
        return source;
    }
    public String getStudy_plan_end_time() {
        return study_plan_end_time;
    }
    public String getStudy_plan_id() {
        return study_plan_id;
    }
    public String getStudy_plan_name() {
        return study_plan_name;
    }
}
