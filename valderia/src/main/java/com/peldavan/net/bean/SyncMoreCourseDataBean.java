/*
 * Mutable holder of chapter and sequential positions and ids, a course id, a last-enter value and
 * a last-modified value. Every field has a setter and every field except strCourseID has a getter,
 * so strCourseID can be written but can only be read back through reflection or serialization.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncMoreCourseDataBean implements Serializable {
    /**
     * The two position ints read 0 until set, which cannot be told apart from an explicit position
     * 0.
     */
    private int intChapterPosition;
    private int intSequentialPosition;
    /**
     * A String despite its prefix, so a numeric time must be converted with Long.parseLong or
     * similar after reading, and it can be null when never set.
     */
    private String longLastModify;
    private String strChapterID;
    private String strCourseID;
    private String strLastEnter;
    private String strSequentialID;
    public int getIntChapterPosition() {
        return intChapterPosition;
    }
    public int getIntSequentialPosition() {
        return intSequentialPosition;
    }
    public String getLongLastModify() {
        return longLastModify;
    }
    public String getStrChapterID() {
        return strChapterID;
    }
    public String getStrLastEnter() {
        return strLastEnter;
    }
    public String getStrSequentialID() {
        return strSequentialID;
    }
    public void setIntChapterPosition(int intChapterPosition) {
        this.intChapterPosition = intChapterPosition;
    }
    public void setIntSequentialPosition(int intSequentialPosition) {
        this.intSequentialPosition = intSequentialPosition;
    }
    public void setLongLastModify(String longLastModify) {
        this.longLastModify = longLastModify;
    }
    public void setStrChapterID(String strChapterID) {
        this.strChapterID = strChapterID;
    }
    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }
    public void setStrLastEnter(String strLastEnter) {
        this.strLastEnter = strLastEnter;
    }
    public void setStrSequentialID(String strSequentialID) {
        this.strSequentialID = strSequentialID;
    }
}
