/*
 * Describes one course as a card in a download listing: its image, its name, the size as text, a
 * completion flag, how many items are downloaded out of a total, a sequence count, the
 * downloader's DownloadInfo and an insert timestamp. It is a plain Serializable holder with
 * getters and setters. Nothing here computes one field from another, so callers must keep the
 * counts, the isDownloaded flag and the size text consistent themselves.
 */
package com.valderia.bean;

import com.ixuea.android.downloader.domain.DownloadInfo;

import java.io.Serializable;

public class DownloadCardBean implements Serializable {
    private String courseImg;
    private String courseName;
    /**
     * Kept as already formatted text rather than a byte count, so it cannot be summed without
     * parsing.
     */
    private String downloadedFileSize;
    private boolean isDownloaded;
    /**
     * Read together with downloadTotalCount: values of 3 and 10 mean three of ten items are done.
     * Neither setter checks that this count stays within the total.
     */
    private int downloadedCount;
    private int downloadTotalCount;
    private String courseID;
    private int sequenceTotalNum;
    /**
     * State object from the downloader library, stored by reference exactly as given to the
     * setter.
     */
    private DownloadInfo businessInfo;
    /**
     * Stays 0 until setLastInsertTime is called.
     */
    private long lastInsertTime = 0;//插入数据库的时间

    public DownloadInfo getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(DownloadInfo businessInfo) {
        this.businessInfo = businessInfo;
    }

    public long getLastInsertTime() {
        return lastInsertTime;
    }

    public void setLastInsertTime(long lastInsertTime) {
        this.lastInsertTime = lastInsertTime;
    }

    public int getSequenceTotalNum() {
        return sequenceTotalNum;
    }

    public void setSequenceTotalNum(int sequenceTotalNum) {
        this.sequenceTotalNum = sequenceTotalNum;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public void setCourseImg(String courseImg) {
        this.courseImg = courseImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getDownloadedFileSize() {
        return downloadedFileSize;
    }

    public void setDownloadedFileSize(String downloadedFileSize) {
        this.downloadedFileSize = downloadedFileSize;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public int getDownloadedCount() {
        return downloadedCount;
    }

    public void setDownloadedCount(int downloadedCount) {
        this.downloadedCount = downloadedCount;
    }

    public int getDownloadTotalCount() {
        return downloadTotalCount;
    }

    public void setDownloadTotalCount(int downloadTotalCount) {
        this.downloadTotalCount = downloadTotalCount;
    }

    /**
     * Leaves businessInfo and lastInsertTime out of the output.
     */
    @Override
    public String toString() {
        return "DownloadCardBean{" +
                "courseImg='" + courseImg + '\'' +
                ", courseName='" + courseName + '\'' +
                ", downloadedFileSize='" + downloadedFileSize + '\'' +
                ", isDownloaded=" + isDownloaded +
                ", downloadedCount=" + downloadedCount +
                ", downloadTotalCount=" + downloadTotalCount +
                ", courseID='" + courseID + '\'' +
                ", sequenceTotalNum=" + sequenceTotalNum +
                '}';
    }
}
