/*
 * Describes one honor or credential held for a course: display name, honor type and date,
 * credential and flow status, study start and end times, thumbnail, source and download URLs, alt
 * text, issuing organisations and a course type. Fields are filled through setters. Only some can
 * be read back: the course ID, both statuses, display name, download and source URLs, honor type
 * and electricApplied.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HonorDataBean implements Serializable {
    /**
     * Primitive int, so it reads 0 until setCourseType runs; it has no getter here.
     */
    private int courseType;
    private String electricApplied;
    /**
     * Declared as ArrayList rather than List, so setHonorOrgList accepts only that class.
     */
    private java.util.ArrayList<String> honorOrgList;
    private String strAlt;
    private String strCourseID;
    private String strCredentialFlowStatus;
    private String strCredentialStatus;
    private String strDisplayName;
    private String strDownloadUrl;
    /**
     * Honor date and study times stay as raw strings and are not parsed.
     */
    private String strHonorDate;
    private String strHonorType;
    private String strSrcUrl;
    private String strStudyEndTime;
    private String strStudyStartTime;
    private String strThumbnail;
    public String getStrCourseID() {
        return strCourseID;
    }
    public String getStrCredentialFlowStatus() {
        return strCredentialFlowStatus;
    }
    public String getStrCredentialStatus() {
        return strCredentialStatus;
    }
    public String getStrDisplayName() {
        return strDisplayName;
    }
    public String getStrDownloadUrl() {
        return strDownloadUrl;
    }
    public String getStrHonorType() {
        return strHonorType;
    }
    public String getStrSrcUrl() {
        return strSrcUrl;
    }
    /**
     * Returns the stored String, not a boolean, despite the is prefix, so using it as a flag means
     * comparing text. It is null until setElectricApplied runs.
     */
    public String isElectricApplied() {
        return electricApplied;
    }
    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
    public void setElectricApplied(String electricApplied) {
        this.electricApplied = electricApplied;
    }
    /**
     * Stores the reference, so later edits to the caller's list show here.
     */
    public void setHonorOrgList(java.util.ArrayList<String> honorOrgList) {
        this.honorOrgList = honorOrgList;
    }
    public void setStrAlt(String strAlt) {
        this.strAlt = strAlt;
    }
    public void setStrCourseID(String strCourseID) {
        this.strCourseID = strCourseID;
    }
    public void setStrCredentialFlowStatus(String strCredentialFlowStatus) {
        this.strCredentialFlowStatus = strCredentialFlowStatus;
    }
    public void setStrCredentialStatus(String strCredentialStatus) {
        this.strCredentialStatus = strCredentialStatus;
    }
    public void setStrDisplayName(String strDisplayName) {
        this.strDisplayName = strDisplayName;
    }
    public void setStrDownloadUrl(String strDownloadUrl) {
        this.strDownloadUrl = strDownloadUrl;
    }
    public void setStrHonorDate(String strHonorDate) {
        this.strHonorDate = strHonorDate;
    }
    public void setStrHonorType(String strHonorType) {
        this.strHonorType = strHonorType;
    }
    public void setStrSrcUrl(String strSrcUrl) {
        this.strSrcUrl = strSrcUrl;
    }
    public void setStrStudyEndTime(String strStudyEndTime) {
        this.strStudyEndTime = strStudyEndTime;
    }
    public void setStrStudyStartTime(String strStudyStartTime) {
        this.strStudyStartTime = strStudyStartTime;
    }
    public void setStrThumbnail(String strThumbnail) {
        this.strThumbnail = strThumbnail;
    }
}
