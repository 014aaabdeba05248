/*
 * Stores one downloaded sequence's course id, course name, sequence id, integer status code, video
 * file size and course image, on top of the BaseDbBean base type. It is Serializable and has plain
 * accessors, except insertTime, which has none and is read and written directly as a public field.
 */
package com.valderia.bean;

import db.utils.BaseDbBean;

import java.io.Serializable;

public class DownloadTempBean extends BaseDbBean implements Serializable {
    private String strCourseID;
    private String strCourseName;
    private String strSequenceID;
    /**
     * Stored as given, with no range check.
     */
    private int intDownloadStatus;
    /**
     * Declared long, so values above Integer.MAX_VALUE (2147483647) still fit.
     */
    private long longVideoFileSize;
    private String strCourseImg;
    public long insertTime;

    public String getStrCourseID() {
        return strCourseID;
    }

    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }

    public String getStrCourseName() {
        return strCourseName;
    }

    public void setStrCourseName(String strCourseName) {
        this.strCourseName = strCourseName;
    }

    public String getStrSequenceID() {
        return strSequenceID;
    }

    public void setStrSequenceID(String strSequenceID) {
        this.strSequenceID = strSequenceID;
    }

    public int getIntDownloadStatus() {
        return intDownloadStatus;
    }

    public void setIntDownloadStatus(int intDownloadStatus) {
        this.intDownloadStatus = intDownloadStatus;
    }

    public long getLongVideoFileSize() {
        return longVideoFileSize;
    }

    public void setLongVideoFileSize(long longVideoFileSize) {
        this.longVideoFileSize = longVideoFileSize;
    }

    public String getStrCourseImg() {
        return strCourseImg;
    }

    public void setStrCourseImg(String strCourseImg) {
        this.strCourseImg = strCourseImg;
    }

    /**
     * Prints strCourseID under the label strSourseID and wraps the numeric insertTime in quotes.
     * Log searches must use those exact labels.
     */
    @Override
    public String toString() {
        return "DownloadTempBean{" +
                "strSourseID='" + strCourseID + '\'' +
                ", strCourseName='" + strCourseName + '\'' +
                ", strSequenceID='" + strSequenceID + '\'' +
                ", intDownloadStatus=" + intDownloadStatus +
                ", longVideoFileSize=" + longVideoFileSize +
                ", strCourseImg='" + strCourseImg + '\'' +
                ", insertTime='" + insertTime + '\'' +
                '}';
    }
}
