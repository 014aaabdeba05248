/*
 * Mutable holder of chapter, course, sequential and video ids, a current video position, a
 * timestamp and a version code; every field has both a getter and a setter. All values but
 * versionCode are Strings, so a caller formats a position or timestamp into text before setting it
 * and parses it after reading. Each String stays null until set.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyncCourseReqBean implements Serializable {
    private String strChapterID;
    private String strCourseID;
    private String strCurrentVideoPosition;
    private String strSequentialID;
    private String strTimestamp;
    private String strVideoId;
    /**
     * An int that reads 0 until setVersionCode is called, which cannot be told apart from an
     * explicit 0.
     */
    private int versionCode;
    public String getStrChapterID() {
        return strChapterID;
    }
    public String getStrCourseID() {
        return strCourseID;
    }
    public String getStrCurrentVideoPosition() {
        return strCurrentVideoPosition;
    }
    public String getStrSequentialID() {
        return strSequentialID;
    }
    public String getStrTimestamp() {
        return strTimestamp;
    }
    public String getStrVideoId() {
        return strVideoId;
    }
    public int getVersionCode() {
        return versionCode;
    }
    public void setStrChapterID(String strChapterID) {
        this.strChapterID = strChapterID;
    }
    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }
    public void setStrCurrentVideoPosition(String strCurrentVideoPosition) {
        this.strCurrentVideoPosition = strCurrentVideoPosition;
    }
    public void setStrSequentialID(String strSequentialID) {
        this.strSequentialID = strSequentialID;
    }
    public void setStrTimestamp(String strTimestamp) {
        this.strTimestamp = strTimestamp;
    }
    public void setStrVideoId(String strVideoId) {
        this.strVideoId = strVideoId;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
