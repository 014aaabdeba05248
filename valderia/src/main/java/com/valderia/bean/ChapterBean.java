/*
 * Holds a chapter id, its course id and a name, read through getters only; no code here assigns
 * the fields.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterBean implements Serializable {
    private String chapterID;
    private String courseID;
    private String name;
    public String getChapterID() {
        return chapterID;
    }
    public String getCourseID() {
        return courseID;
    }
    public String getName() {
        return name;
    }
}
