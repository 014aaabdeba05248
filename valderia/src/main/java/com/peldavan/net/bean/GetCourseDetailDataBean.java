/*
 * Holds one course's detail record as plain fields with getters and setters, and has no logic
 * beyond formatting itself in toString. Chapters, Q&As and payment types each exist twice: once as
 * an ArrayList and once as a JSON string. The two forms are set by separate calls, so nothing here
 * keeps them matching. Teachers have only the list form. No constructor or initializer assigns the
 * fields, so unset numbers read as 0, unset booleans as false and unset references as null.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCourseDetailDataBean implements Serializable{
	/**
	 * Fixed stream identifier for Java serialization. Keeping it unchanged lets previously
	 * serialized instances still be read after compatible field changes. Changing it makes them
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 6847416240708640840L;
	private String strID;
	private String strORG;
	private String strCourseNum;
	private String strName;
	
	private int intSerialized;
	private boolean isPaidOnly;
	private String strOwner;
	/**
	 * The start, end and enrollment-window times are stored as strings and never parsed or
	 * compared here, so their format is whatever the setter received.
	 */
	private String strStartTime;
	private String strEndTime;
	private String strEnrollmentStartTime;
	private String strEnrollmentEndTime;
	private String strThumbnail;
	private String strBigThumbnail;
	private String strSubtitle;
	private String strIntroVideo;
	private String strVideoThumbnail;
	private String strEffort;
	private int intLength;
	private String strQuiz;
	private String strPrequisites;
	private String strAbout;
	/**
	 * The enrollment and course-start states are free strings, and this class gives no meaning to
	 * any of their values.
	 */
	private String strEnrollStatus;
	private String strCourseStartStatus;
	private String strIntroVideoCaption;
	/**
	 * Serializing this bean also serializes the elements of each list. CourseChapterBean,
	 * CourseQasBean and GetCourseTeachersBean must therefore be Serializable, or writeObject
	 * throws NotSerializableException once their list holds an element.
	 */
	private ArrayList<CourseChapterBean> chaptersList;
	/**
	 * The raw JSON form of the chapter data. setStrChapterListJson does not parse it into
	 * chaptersList, and setChaptersList does not refresh it.
	 */
	private String strChapterListJson;
	private ArrayList<CourseQasBean> qasList;
	private String qasListJson;
	private int intEnrollments;
	/**
	 * Its elements are plain strings, unlike the other lists, and paymentTypeListJson below is its
	 * separately set JSON counterpart.
	 */
	private ArrayList<String> paymentTypeList;
	private String paymentTypeListJson;
	private ArrayList<GetCourseTeachersBean> teachersList;
	/**
	 * Kept alongside strID; the two are set independently and this class never compares them.
	 */
	private String course_id;
	/**
	 * Integer course type with no allowed range checked here; it stays 0 until setIntCourseType is
	 * called.
	 */
	private int intCourseType;
	
	private boolean isOptionalCourseEnrolled;
	private boolean isCredentialApplySucc;
	private boolean hasVerifyMode;
	private boolean isVerifyActive;
	private String strTagShow;
	
	private String strCourseModes;
	
	private String strOriginUrl;
	
	/**
	 * The two video lengths are set independently and no relation between them is checked, so
	 * learnedVideoLength can exceed totalVideoLength. A caller computing a share such as 1800 of
	 * 3600 = 0.5 must guard against a total of 0, its value until set.
	 */
	private int totalVideoLength;//视频的总时长
	private int learnedVideoLength;//视频已学习的时长
	
	
	/**
	 * Boolean properties use is-getters, so bean-style tools see this pair as the property
	 * paidOnly. isHasVerifyMode and setHasVerifyMode below likewise form the property
	 * hasVerifyMode.
	 */
	public boolean isPaidOnly() {
		return isPaidOnly;
	}
	public void setPaidOnly(boolean isPaidOnly) {
		this.isPaidOnly = isPaidOnly;
	}
	public boolean isOptionalCourseEnrolled() {
		return isOptionalCourseEnrolled;
	}
	public void setOptionalCourseEnrolled(boolean isOptionalCourseEnrolled) {
		this.isOptionalCourseEnrolled = isOptionalCourseEnrolled;
	}
	public boolean isCredentialApplySucc() {
		return isCredentialApplySucc;
	}
	public void setCredentialApplySucc(boolean isCredentialApplySucc) {
		this.isCredentialApplySucc = isCredentialApplySucc;
	}
	public boolean isHasVerifyMode() {
		return hasVerifyMode;
	}
	public void setHasVerifyMode(boolean hasVerifyMode) {
		this.hasVerifyMode = hasVerifyMode;
	}
	public boolean isVerifyActive() {
		return isVerifyActive;
	}
	public void setVerifyActive(boolean isVerifyActive) {
		this.isVerifyActive = isVerifyActive;
	}
	public String getStrTagShow() {
		return strTagShow;
	}
	public void setStrTagShow(String strTagShow) {
		this.strTagShow = strTagShow;
	}
	public String getStrCourseModes() {
		return strCourseModes;
	}
	public void setStrCourseModes(String strCourseModes) {
		this.strCourseModes = strCourseModes;
	}
	public int getIntCourseType() {
		return intCourseType;
	}
	public void setIntCourseType(int intCourseType) {
		this.intCourseType = intCourseType;
	}
	/**
	 * Returns the JSON text as last set, without validating it, so an empty or malformed string
	 * comes back unchanged.
	 */
	public String getStrChapterListJson() {
		return strChapterListJson;
	}
	public void setStrChapterListJson(String strChapterListJson) {
		this.strChapterListJson = strChapterListJson;
	}

	public String getCourse_id() {
		return course_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public String getQasListJson() {
		return qasListJson;
	}
	public void setQasListJson(String qasListJson) {
		this.qasListJson = qasListJson;
	}
	public String getPaymentTypeListJson() {
		return paymentTypeListJson;
	}
	public void setPaymentTypeListJson(String paymentTypeListJson) {
		this.paymentTypeListJson = paymentTypeListJson;
	}
	public String getStrIntroVideoCaption() {
		return strIntroVideoCaption;
	}
	public void setStrIntroVideoCaption(String strIntroVideoCaption) {
		this.strIntroVideoCaption = strIntroVideoCaption;
	}
	public String getStrName() {
		return strName;
	}
	public void setStrName(String strName) {
		this.strName = strName;
	}
	
	public String getStrID() {
		return strID;
	}
	public void setStrID(String strID) {
		this.strID = strID;
	}
	public String getStrORG() {
		return strORG;
	}
	public void setStrORG(String strORG) {
		this.strORG = strORG;
	}
	public String getStrCourseNum() {
		return strCourseNum;
	}
	public void setStrCourseNum(String strCourseNum) {
		this.strCourseNum = strCourseNum;
	}
	public int getIntSerialized() {
		return intSerialized;
	}
	public void setIntSerialized(int intSerialized) {
		this.intSerialized = intSerialized;
	}
	public String getStrOwner() {
		return strOwner;
	}
	public void setStrOwner(String strOwner) {
		this.strOwner = strOwner;
	}
	public String getStrStartTime() {
		return strStartTime;
	}
	public void setStrStartTime(String strStartTime) {
		this.strStartTime = strStartTime;
	}

	public String getStrEndTime() {
		return strEndTime;
	}
	public void setStrEndTime(String strEndTime) {
		this.strEndTime = strEndTime;
	}
	public String getStrEnrollmentStartTime() {
		return strEnrollmentStartTime;
	}
	public void setStrEnrollmentStartTime(String strEnrollmentStartTime) {
		this.strEnrollmentStartTime = strEnrollmentStartTime;
	}
	public String getStrEnrollmentEndTime() {
		return strEnrollmentEndTime;
	}
	public void setStrEnrollmentEndTime(String strEnrollmentEndTime) {
		this.strEnrollmentEndTime = strEnrollmentEndTime;
	}
	public String getStrThumbnail() {
		return strThumbnail;
	}
	public void setStrThumbnail(String strThumbnail) {
		this.strThumbnail = strThumbnail;
	}
	
	public String getStrBigThumbnail() {
		return strBigThumbnail;
	}
	public void setStrBigThumbnail(String strBigThumbnail) {
		this.strBigThumbnail = strBigThumbnail;
	}
	public String getStrSubtitle() {
		return strSubtitle;
	}
	public void setStrSubtitle(String strSubtitle) {
		this.strSubtitle = strSubtitle;
	}

	public String getStrIntroVideo() {
		return strIntroVideo;
	}
	public void setStrIntroVideo(String strIntroVideo) {
		this.strIntroVideo = strIntroVideo;
	}
	public String getStrVideoThumbnail() {
		return strVideoThumbnail;
	}
	public void setStrVideoThumbnail(String strVideoThumbnail) {
		this.strVideoThumbnail = strVideoThumbnail;
	}
	public String getStrEffort() {
		return strEffort;
	}
	public void setStrEffort(String strEffort) {
		this.strEffort = strEffort;
	}
	public int getIntLength() {
		return intLength;
	}
	public void setIntLength(int intLength) {
		this.intLength = intLength;
	}
	public String getStrQuiz() {
		return strQuiz;
	}
	public void setStrQuiz(String strQuiz) {
		this.strQuiz = strQuiz;
	}
	public String getStrPrequisites() {
		return strPrequisites;
	}
	public void setStrPrequisites(String strPrequisites) {
		this.strPrequisites = strPrequisites;
	}
	public String getStrAbout() {
		return strAbout;
	}
	public void setStrAbout(String strAbout) {
		this.strAbout = strAbout;
	}

	public String getStrEnrollStatus() {
		return strEnrollStatus;
	}
	public void setStrEnrollStatus(String strEnrollStatus) {
		this.strEnrollStatus = strEnrollStatus;
	}
	public String getStrCourseStartStatus() {
		return strCourseStartStatus;
	}
	public void setStrCourseStartStatus(String strCourseStartStatus) {
		this.strCourseStartStatus = strCourseStartStatus;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing chapters through the
	 * result changes this bean. The same applies to every list getter here, and each list setter
	 * stores the caller's list in the same way.
	 */
	public ArrayList<CourseChapterBean> getChaptersList() {
		return chaptersList;
	}
	public void setChaptersList(ArrayList<CourseChapterBean> chaptersList) {
		this.chaptersList = chaptersList;
	}
	
	public ArrayList<CourseQasBean> getQasList() {
		return qasList;
	}
	public ArrayList<GetCourseTeachersBean> getTeachersList() {
		return teachersList;
	}
	public void setTeachersList(ArrayList<GetCourseTeachersBean> teachersList) {
		this.teachersList = teachersList;
	}
	public void setQasList(ArrayList<CourseQasBean> qasList) {
		this.qasList = qasList;
	}
	
	public int getIntEnrollments() {
		return intEnrollments;
	}
	public void setIntEnrollments(int intEnrollments) {
		this.intEnrollments = intEnrollments;
	}
	public ArrayList<String> getPaymentTypeList() {
		return paymentTypeList;
	}
	public void setPaymentTypeList(ArrayList<String> paymentTypeList) {
		this.paymentTypeList = paymentTypeList;
	}
	
	public int getTotalVideoLength() {
		return totalVideoLength;
	}
	public void setTotalVideoLength(int totalVideoLength) {
		this.totalVideoLength = totalVideoLength;
	}
	public int getLearnedVideoLength() {
		return learnedVideoLength;
	}
	public void setLearnedVideoLength(int learnedVideoLength) {
		this.learnedVideoLength = learnedVideoLength;
	}
	public String getStrOriginUrl() {
		return strOriginUrl;
	}
	public void setStrOriginUrl(String strOriginUrl) {
		this.strOriginUrl = strOriginUrl;
	}
	/**
	 * Builds a one-line dump. String fields appear in single quotes, numbers and booleans appear
	 * bare, and lists go through ArrayList.toString, which calls each element's toString. A null
	 * string field prints as 'null' inside quotes, while a null list prints as null. course_id and
	 * serialVersionUID are not included.
	 */
	@Override
	public String toString() {
		return "GetCourseDetailDataBean{" +
				"strID='" + strID + '\'' +
				", strORG='" + strORG + '\'' +
				", strCourseNum='" + strCourseNum + '\'' +
				", strName='" + strName + '\'' +
				", intSerialized=" + intSerialized +
				", isPaidOnly=" + isPaidOnly +
				", strOwner='" + strOwner + '\'' +
				", strStartTime='" + strStartTime + '\'' +
				", strEndTime='" + strEndTime + '\'' +
				", strEnrollmentStartTime='" + strEnrollmentStartTime + '\'' +
				", strEnrollmentEndTime='" + strEnrollmentEndTime + '\'' +
				", strThumbnail='" + strThumbnail + '\'' +
				", strBigThumbnail='" + strBigThumbnail + '\'' +
				", strSubtitle='" + strSubtitle + '\'' +
				", strIntroVideo='" + strIntroVideo + '\'' +
				", strVideoThumbnail='" + strVideoThumbnail + '\'' +
				", strEffort='" + strEffort + '\'' +
				", intLength=" + intLength +
				", strQuiz='" + strQuiz + '\'' +
				", strPrequisites='" + strPrequisites + '\'' +
				", strAbout='" + strAbout + '\'' +
				", strEnrollStatus='" + strEnrollStatus + '\'' +
				", strCourseStartStatus='" + strCourseStartStatus + '\'' +
				", strIntroVideoCaption='" + strIntroVideoCaption + '\'' +
				", chaptersList=" + chaptersList +
				", strChapterListJson='" + strChapterListJson + '\'' +
				", qasList=" + qasList +
				", qasListJson='" + qasListJson + '\'' +
				", intEnrollments=" + intEnrollments +
				", paymentTypeList=" + paymentTypeList +
				", paymentTypeListJson='" + paymentTypeListJson + '\'' +
				", teachersList=" + teachersList +
				", intCourseType=" + intCourseType +
				", isOptionalCourseEnrolled=" + isOptionalCourseEnrolled +
				", isCredentialApplySucc=" + isCredentialApplySucc +
				", hasVerifyMode=" + hasVerifyMode +
				", isVerifyActive=" + isVerifyActive +
				", strTagShow='" + strTagShow + '\'' +
				", strCourseModes='" + strCourseModes + '\'' +
				", strOriginUrl='" + strOriginUrl + '\'' +
				", totalVideoLength=" + totalVideoLength +
				", learnedVideoLength=" + learnedVideoLength +
				'}';
	}
	/**
	 * Static accessor for the serialization constant; it reads no instance state and gives the
	 * same value for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
