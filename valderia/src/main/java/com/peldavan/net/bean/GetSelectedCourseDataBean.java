/*
 * Describes one selected course: identity and names, organisation, thumbnails, schedule and
 * enrollment windows, mode and verification flags, enrollment count, chapter count, and watched
 * versus total video length. Every member shown is a getter, with no setters or constructor
 * arguments. Each field therefore keeps its Java default (null, 0 or false) unless it is written
 * by other means. Dates and times are kept as raw strings and are not parsed here.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetSelectedCourseDataBean implements Serializable {
    /**
     * Defaults to false; it is read through isHasVerifyMode, whose name keeps the field's has
     * prefix.
     */
    private boolean hasVerifyMode;
    private int intChapterNum;
    private int intCourseType;
    private int intEnrollments;
    private int intSerialized;
    /**
     * Paired with totalVideoLength; both are ints, and no ratio is computed here. A total of 0 is
     * possible, since 0 is the default when the field is never filled.
     */
    private int learnedVideoLength;
    private boolean optionalCourseEnrolled;
    private String strBigThumbnail;
    private String strCourseModes;
    private String strCourseNum;
    private String strCourseStartStatus;
    /**
     * Start, end and enrollment times are raw strings, so comparing them needs parsing outside
     * this class.
     */
    private String strEndTime;
    private String strEnrollmentEndTime;
    private String strEnrollmentStartTime;
    private String strID;
    private String strLastEnter;
    private String strMode;
    private String strName;
    private String strORG;
    private String strOrgName;
    private String strOriginUrl;
    private String strOwner;
    private String strStartTime;
    private String strTagShow;
    private String strThumbnail;
    /**
     * A String, while hasVerifyMode and verifyActive are booleans; nothing here links or converts
     * between them.
     */
    private String strVerified;
    private int totalVideoLength;
    private boolean verifyActive;
    public int getIntChapterNum() {
        return intChapterNum;
    }
    public int getIntCourseType() {
        return intCourseType;
    }
    public int getIntEnrollments() {
        return intEnrollments;
    }
    public int getIntSerialized() {
        return intSerialized;
    }
    public int getLearnedVideoLength() {
        return learnedVideoLength;
    }
    public String getStrBigThumbnail() {
        return strBigThumbnail;
    }
    public String getStrCourseModes() {
        return strCourseModes;
    }
    public String getStrCourseNum() {
        return strCourseNum;
    }
    public String getStrCourseStartStatus() {
        return strCourseStartStatus;
    }
    public String getStrEndTime() {
        return strEndTime;
    }
    public String getStrEnrollmentEndTime() {
        return strEnrollmentEndTime;
    }
    public String getStrEnrollmentStartTime() {
        return strEnrollmentStartTime;
    }
    public String getStrID() {
        return strID;
    }
    public String getStrLastEnter() {
        return strLastEnter;
    }
    public String getStrMode() {
        return strMode;
    }
    public String getStrName() {
        return strName;
    }
    public String getStrORG() {
        return strORG;
    }
    public String getStrOrgName() {
        return strOrgName;
    }
    public String getStrOriginUrl() {
        return strOriginUrl;
    }
    public String getStrOwner() {
        return strOwner;
    }
    public String getStrStartTime() {
        return strStartTime;
    }
    public String getStrTagShow() {
        return strTagShow;
    }
    public String getStrThumbnail() {
        return strThumbnail;
    }
    public String getStrVerified() {
        return strVerified;
    }
    public int getTotalVideoLength() {
        return totalVideoLength;
    }
    public boolean isHasVerifyMode() {
        return hasVerifyMode;
    }
    public boolean isOptionalCourseEnrolled() {
        return optionalCourseEnrolled;
    }
    public boolean isVerifyActive() {
        return verifyActive;
    }
}
