/*
 * Holds a study-completion response: a result code, an is_pop flag and a list of StudyPlan
 * entries. It is Serializable, so StudyPlan must be Serializable too for writing it out to
 * succeed.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class StudyCompletion implements Serializable {

    /**
     * code : 0
     * is_pop : 1
     * message : [{"study_progress":1,"pk_id":8,"course_name":"Mock考试（译文无价值）"}]
     */

    private int code;
    private int is_pop;
    /**
     * Despite its name, this holds a list of StudyPlan objects, one per course entry as in the
     * sample above, not text. It is null until set.
     */
    private ArrayList<StudyPlan> message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(int is_pop) {
        this.is_pop = is_pop;
    }

    public ArrayList<StudyPlan> getMessage() {
        return message;
    }

    public void setMessage(ArrayList<StudyPlan> message) {
        this.message = message;
    }

    /**
     * Prints the list through its own toString, so each StudyPlan shows in its own format.
     */
    @Override
    public String toString() {
        return "StudyCompletion{" +
                "code=" + code +
                ", is_pop=" + is_pop +
                ", message=" + message +
                '}';
    }


}
