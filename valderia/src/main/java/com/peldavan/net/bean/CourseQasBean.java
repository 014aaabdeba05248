/*
 * Holds one question text and one answer text. Both can be set through the methods shown here but
 * not read back.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseQasBean implements Serializable {
    private String strAnswer;
    private String strQuestion;
    public void setStrAnswer(String strAnswer) {
        this.strAnswer = strAnswer;
    }
    public void setStrQuestion(String strQuestion) {
        this.strQuestion = strQuestion;
    }
}
