/*
 * Holds one course as a database row and converts it to and from the network beans: each annotated
 * field maps to a column of the course table, and the tri-state int and boolean flags are stored
 * alongside plain strings. Data enters through the two convertData overloads, convertEnrollData or
 * buildTableCourseList, is written by saveOne or saveAll, is read back by findById, and leaves
 * again as a GetCourseDetailDataBean via toGetCourseDetailDataBean. Chapters and Q&A are kept as
 * JSON text columns and parsed lazily into the cached lists listCourseChapter and listQas, which
 * the convert methods may also fill directly. The unique key unionKey is a copy of courseID made
 * by setUnionKey(), which the save and build paths call before the key is used.
 */
package com.valderia.table;

import android.text.TextUtils;

import com.valderia.util.Utils;
import com.peldavan.net.bean.CourseChapterBean;
import com.peldavan.net.bean.CourseQasBean;
import com.peldavan.net.bean.CoursesListBean;
import com.peldavan.net.bean.GetCourseDetailDataBean;
import com.peldavan.net.bean.GetSelectedCourseDataBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;
import db.utils.DBUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程详情表
 */

public class TableCourse extends BaseDbBean implements Serializable {
	/**
	 * Table name for this bean; the COLUMN_ constants that follow are used both in the field
	 * annotations and in hand-built query text such as the selection in findById.
	 */
	public static final String TABLE_NAME = "jz_course";

	/**
	 * Column of the unique key; saveOne and saveAll(List) pass it to the insert helpers as the key
	 * column, while saveAll(ArrayList) uses COLUMN_COURSE_ID instead.
	 */
	public static final String COLUMN_UNION_KEY = "unionKey";
	public static final String COLUMN_COURSE_ID = "courseID";
	public static final String COLUMN_ORG = "org";
	public static final String COLUMN_ORG_NAME = "orgName";
	public static final String COLUMN_NUM = "num";
	public static final String COLUMN_COURSE_NAME = "courseName";
	public static final String COLUMN_INT_SERIALIZED = "intSerialized";
	public static final String COLUMN_OWNER = "owner";
	public static final String COLUMN_START_TIME = "startTime";
	public static final String COLUMN_END_TIME = "endTime";
	public static final String COLUMN_ENROLL_START_TIME = "enrollStart";
	public static final String COLUMN_ENROLL_END_TIME = "enrollEnd";
	public static final String COLUMN_THUMBNAIL = "thumbnail";

	public static final String COLUMN_BIG_THUMBNAIL = "bigThumbnail";

	public static final String COLUMN_CHAPTER_NUM = "chapterNum";
	public static final String COLUMN_INTRO_VIDEO = "introVideo";
	public static final String COLUMN_VIDEO_THUMBNAIL = "videoThumbnail";
	public static final String COLUMN_EFFORT = "effort";
	public static final String COLUMN_INT_LENGTH = "intLength";
	public static final String COLUMN_QUIZ = "quiz";
	public static final String COLUMN_ABOUT = "about";
	public static final String COLUMN_PREQISITES = "prequisites";
	public static final String COLUMN_ENROLLMENT_NUM = "enrollNum";
	public static final String COLUMN_ENROLL_STATUS = "enrollStatus";
	public static final String COLUMN_COURSE_START_STATUS = "courseStartStatus";
	public static final String COLUMN_INTRO_VIDEO_CAPTION = "videoCaption";
	public static final String COLUMN_PAYMENT_TYPE_LIST_JSON = "paymentTypeJson";
	public static final String COLUMN_SUB_TITLE = "subTitle";
	public static final String COLUMN_CHAPTER_LIST_JSON = "chapterListJson";
	public static final String COLUMN_QUESTION_LIST_JSON = "questionListJson";
	public static final String COLUMN_RECOMMEND_MSG = "recommendMsg";

	public static final String COLUMN_COURSE_TYPE = "courseType";

	public static final String COLUMN_TOTAL_VIDEO_LENGTH = "total_video_length";
	public static final String COLUMN_LEARNED_VIDEO_LENGTH = "learned_video_length";

	public static final String	COLUMN_HAS_VERIFY  = "hasVerify";
	public static final String	COLUMN_VERIFY_ACTIVE  = "verifyActive";
	public static final String	COLUMN_COURSE_MODES="courseModes";
	public static final String	COLUMN_TAG_SHOW  = "tagShow";
	public static final String	COLUMN_ORIGINALURL = "originUrl";// : 原课程地址
	public static final String	COLUMN_CREDENTIAL_APPLY_SUCC  = "credential_apply_succ";
	public static final String	COLUMN_OPTIONAL_COURSE_ENROLLED  = "optional_course_enrolled";
	public static final String	COLUMN_PAID_ONLY  = "is_paid_only";

	/**
	 * Marked unique and, on every save path, filled from courseID by setUnionKey(), so two rows
	 * with the same courseID share one key.
	 */
	@ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
	public String unionKey = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_ID)
	public String courseID = "mooc";
	@ColumnAnnotation(column = COLUMN_ORG)
	public String org = "mooc";
	@ColumnAnnotation(column = COLUMN_ORG_NAME)
	public String orgName = "mooc";
	@ColumnAnnotation(column = COLUMN_NUM)
	public String num = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_NAME)
	public String courseName = "mooc";
	/**
	 * Each INTEGER column declares a default of -1 that matches its field initializer, so -1 reads
	 * as "not yet filled" both for a fresh object and for a row written without the value.
	 */
	@ColumnAnnotation(column = COLUMN_INT_SERIALIZED, defaultValue = "-1", info = "INTEGER")
	public int intSerialized = -1;
	@ColumnAnnotation(column = COLUMN_OWNER)
	public String owner = "mooc";
	@ColumnAnnotation(column = COLUMN_START_TIME)
	public String startTime = "mooc";
	@ColumnAnnotation(column = COLUMN_END_TIME)
	public String endTime = "mooc";
	@ColumnAnnotation(column = COLUMN_ENROLL_START_TIME)
	public String enrollStart = "mooc";
	@ColumnAnnotation(column = COLUMN_ENROLL_END_TIME)
	public String enrollEnd = "mooc";
	@ColumnAnnotation(column = COLUMN_THUMBNAIL)
	public String thumbnail = "mooc";
	@ColumnAnnotation(column = COLUMN_BIG_THUMBNAIL)
	public String bigThumbnail = "mooc";
	@ColumnAnnotation(column = COLUMN_CHAPTER_NUM)
	public String chapterNum;
	@ColumnAnnotation(column = COLUMN_INTRO_VIDEO)
	public String introVideo = "mooc";
	@ColumnAnnotation(column = COLUMN_VIDEO_THUMBNAIL)
	public String videoThumbnail = "mooc";
	@ColumnAnnotation(column = COLUMN_EFFORT)
	public String effort = "mooc";
	@ColumnAnnotation(column = COLUMN_INT_LENGTH, defaultValue = "-1", info = "INTEGER")
	public int intLength = -1;
	@ColumnAnnotation(column = COLUMN_QUIZ)
	public String quiz = "mooc";
	@ColumnAnnotation(column = COLUMN_ABOUT)
	public String about = "mooc";
	@ColumnAnnotation(column = COLUMN_PREQISITES)
	public String prequisites = "mooc";
	@ColumnAnnotation(column = COLUMN_ENROLLMENT_NUM, defaultValue = "-1", info = "INTEGER")
	public int enrollNum = -1;
	@ColumnAnnotation(column = COLUMN_ENROLL_STATUS)
	public String enrollStatus = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_START_STATUS)
	public String courseStartStatus = "mooc";
	@ColumnAnnotation(column = COLUMN_INTRO_VIDEO_CAPTION)
	public String videoCaption = "mooc";
	@ColumnAnnotation(column = COLUMN_PAYMENT_TYPE_LIST_JSON)
	public String paymentTypeJson = "mooc";
	@ColumnAnnotation(column = COLUMN_SUB_TITLE)
	public String subTitle = "mooc";
	@ColumnAnnotation(column = COLUMN_CHAPTER_LIST_JSON)
	public String chapterListJson = "mooc";
	@ColumnAnnotation(column = COLUMN_QUESTION_LIST_JSON)
	public String questionListJson = "mooc";
	@ColumnAnnotation(column = COLUMN_RECOMMEND_MSG)
	public String recommendMsg = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_TYPE, defaultValue = "-1", info = "INTEGER")
	public int courseType = -1;

	@ColumnAnnotation(column = COLUMN_TOTAL_VIDEO_LENGTH, defaultValue = "-1", info = "INTEGER")
	public int totalVideoLength  = -1;
	@ColumnAnnotation(column = COLUMN_LEARNED_VIDEO_LENGTH, defaultValue = "-1", info = "INTEGER")
	public int learnedVideoLength = -1;

	// 1 = true, 0 = false, -1 = not set
	@ColumnAnnotation(column = COLUMN_HAS_VERIFY, defaultValue = "-1", info = "INTEGER")
	public int	hasVerify  = -1;
	/**
	 * Uses the same 1 / 0 / -1 encoding as hasVerify; the convert methods only ever write 1 or 0,
	 * so -1 survives only while no bean has been converted.
	 */
	@ColumnAnnotation(column = COLUMN_VERIFY_ACTIVE, defaultValue = "-1", info = "INTEGER")
	public int	verifyActive  = -1;

	@ColumnAnnotation(column = COLUMN_COURSE_MODES)
	public String courseModes="mooc";
	@ColumnAnnotation(column = COLUMN_TAG_SHOW)
	public String	tagShow  = "mooc";
	@ColumnAnnotation(column = COLUMN_ORIGINALURL)
	public String originUrl = "mooc";// : 原课程地址

	/**
	 * The three boolean columns carry no default in their annotations and start as false in Java;
	 * only convertEnrollData sets isCredentialApplySucc, and isOptionalCourseEnrolled is set only
	 * by convertEnrollData and buildTableCourse.
	 */
	@ColumnAnnotation(column = COLUMN_CREDENTIAL_APPLY_SUCC )
	public boolean	isCredentialApplySucc ;

	@ColumnAnnotation(column = COLUMN_OPTIONAL_COURSE_ENROLLED )
	public boolean isOptionalCourseEnrolled ;

	@ColumnAnnotation(column = COLUMN_PAID_ONLY )
	public boolean isPaidOnly ;



	public boolean isPaidOnly() {
		return isPaidOnly;
	}

	public void setPaidOnly(boolean paidOnly) {
		isPaidOnly = paidOnly;
	}

	public boolean isOptionalCourseEnrolled() {
		return isOptionalCourseEnrolled;
	}

	public void setOptionalCourseEnrolled(boolean optionalCourseEnrolled) {
		isOptionalCourseEnrolled = optionalCourseEnrolled;
	}

	public boolean getIsCredentialApplySucc() {
		return isCredentialApplySucc;
	}

	public void setIsCredentialApplySucc(boolean credentialApplySucc) {
		isCredentialApplySucc = credentialApplySucc;
	}


	public String getOriginUrl() {
		return originUrl;
	}

	public void setOriginUrl(String originUrl) {
		this.originUrl = originUrl;
	}

	public int getCourseType() {
		return courseType;
	}

	public int getHasVerify() {
		return hasVerify;
	}

	public void setHasVerify(int hasVerify) {
		this.hasVerify = hasVerify;
	}

	/**
	 * True only when hasVerify is exactly 1, so both 0 and the unset value -1 read as false.
	 */
	public boolean isHasVerify() {
		return hasVerify == 1;
	}

	/**
	 * Collapses the flag to 1 or 0; use setHasVerify(int) to put a row back to the unset value -1.
	 */
	public void setHasVerify(boolean hasVerify) {
		this.hasVerify = hasVerify ? 1 : 0;
	}

	public int getVerifyActive() {
		return verifyActive;
	}

	public void setVerifyActive(int verifyActive) {
		this.verifyActive = verifyActive;
	}

	/**
	 * True only for 1, so an unset verifyActive of -1 reads as false, just as it does when
	 * toGetCourseDetailDataBean copies it.
	 */
	public boolean isVerifyActive() {
		return verifyActive == 1;
	}

	public void setVerifyActive(boolean verifyActive) {
		this.verifyActive = verifyActive ? 1 : 0;
	}

	public String getCourseModes() {
		return courseModes;
	}

	public void setCourseModes(String courseModes) {
		this.courseModes = courseModes;
	}

	public String getTagShow() {
		return tagShow;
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

	public void setTagShow(String tagShow) {
		this.tagShow = tagShow;
	}

	public void setCourseType(int courseType) {
		this.courseType = courseType;
	}

	public String getUnionKey() {
		return unionKey;
	}

	/**
	 * Copies the current courseID into unionKey, so it must run after courseID is final; saveOne,
	 * convertData(CoursesListBean) and buildTableCourse call it for that reason.
	 */
	public void setUnionKey() {
		unionKey = courseID;
	}

	/**
	 * Sets the key directly, but saveOne overwrites whatever is set here with courseID before
	 * inserting.
	 */
	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}

	public String getCourseID() {
		return courseID;
	}

	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}

	public String getOrg() {
		return org;
	}

	public String getRecommendMsg() {
		return recommendMsg;
	}

	public void setRecommendMsg(String recommendMsg) {
		this.recommendMsg = recommendMsg;
	}

	public String getBigThumbnail() {
		return bigThumbnail;
	}

	public void setBigThumbnail(String bigThumbnail) {
		this.bigThumbnail = bigThumbnail;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public int getIntSerialized() {
		return intSerialized;
	}

	public void setIntSerialized(int intSerialized) {
		this.intSerialized = intSerialized;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEnrollStart() {
		return enrollStart;
	}

	public void setEnrollStart(String enrollStart) {
		this.enrollStart = enrollStart;
	}

	public String getEnrollEnd() {
		return enrollEnd;
	}

	public void setEnrollEnd(String enrollEnd) {
		this.enrollEnd = enrollEnd;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getChapterNum() {
		return chapterNum;
	}

	public void setChapterNum(String chapterNum) {
		this.chapterNum = chapterNum;
	}

	public String getIntroVideo() {
		return introVideo;
	}

	public void setIntroVideo(String introVideo) {
		this.introVideo = introVideo;
	}

	public String getVideoThumbnail() {
		return videoThumbnail;
	}

	public void setVideoThumbnail(String videoThumbnail) {
		this.videoThumbnail = videoThumbnail;
	}

	public String getEffort() {
		return effort;
	}

	public void setEffort(String effort) {
		this.effort = effort;
	}

	public int getIntLength() {
		return intLength;
	}

	public void setIntLength(int intLength) {
		this.intLength = intLength;
	}

	public String getQuiz() {
		return quiz;
	}

	public void setQuiz(String quiz) {
		this.quiz = quiz;
	}

	public String getAbout() {
		return about;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public String getPrequisites() {
		return prequisites;
	}

	public void setPrequisites(String prequisites) {
		this.prequisites = prequisites;
	}

	public String getEnrollStatus() {
		return enrollStatus;
	}

	public int getEnrollNum() {
		return enrollNum;
	}

	public void setEnrollNum(int enrollNum) {
		this.enrollNum = enrollNum;
	}

	public void setEnrollStatus(String enrollStatus) {
		this.enrollStatus = enrollStatus;
	}

	public String getCourseStartStatus() {
		return courseStartStatus;
	}

	public void setCourseStartStatus(String courseStartStatus) {
		this.courseStartStatus = courseStartStatus;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getChapterListJson() {
		return chapterListJson;
	}

	/**
	 * Parses chapterListJson only while listCourseChapter is null and returns the cached list
	 * afterwards; a list assigned by convertData or convertEnrollData is returned as is, without
	 * parsing.
	 */
	public ArrayList<CourseChapterBean> getChapterList() {
		if (listCourseChapter == null) {
			listCourseChapter = parseChapterList(chapterListJson);
		}
		return listCourseChapter;
	}

	/** 解析课程章节列表数据 */
	private ArrayList<CourseChapterBean> parseChapterList(String chapterListJSON) {

		// The list is created before the try, so every failure path still returns a non-null list.
		ArrayList<CourseChapterBean> list = new ArrayList<CourseChapterBean>();
		try {

			// A null or empty column yields an empty list without attempting to parse.
			if (TextUtils.isEmpty(chapterListJSON)) {
				return list;
			}

			// Text that is not a JSON array throws here and the catch below returns the empty
			// list; a row that still holds the default "mooc" takes this path.
			JSONArray jsAry = new JSONArray(chapterListJSON);
			if (chapterListJSON.length() != 0) {

				for (int i = 0; i < jsAry.length(); i++) {
					// optJSONObject gives null for an element that is not an object, and
					// optJSONArray gives null when "sequentials" is missing; the exception that
					// follows is caught, parsing stops, and only the chapters added before it are
					// returned.
					JSONObject jsObj = jsAry.optJSONObject(i);
					CourseChapterBean tmp = new CourseChapterBean();
					// optString returns an empty string when "title" is absent, so a chapter
					// without a title still gets a non-null name.
					tmp.setStrChapterTitle(jsObj.optString("title"));
					JSONArray temp = jsObj.optJSONArray("sequentials");
					ArrayList<String> tempList = new ArrayList<String>();
					for (int j = 0; j < temp.length(); j++) {
						tempList.add(temp.optString(j));
					}

					tmp.setSequentialsList(tempList);
					list.add(tmp);
				}
			}
		} catch (Exception e) {
			// Errors are only printed to the console; callers cannot tell a failed parse from a
			// course with no chapters.
			e.printStackTrace();
		}
		return list;
	}

	public void setChapterListJson(String chapterListJson) {
		this.chapterListJson = chapterListJson;
	}

	public String getQuestionListJson() {
		return questionListJson;
	}

	/**
	 * Same lazy pattern as getChapterList: parses questionListJson only while listQas is null,
	 * then keeps returning the cached list.
	 */
	public ArrayList<CourseQasBean> getQuestionList() {
		if (listQas == null) {
			listQas = parseQasList(questionListJson);
		}
		return listQas;
	}

	/** 解析课程问题与回答列表 */
	private ArrayList<CourseQasBean> parseQasList(String qasListJSON) {
		ArrayList<CourseQasBean> list = new ArrayList<CourseQasBean>();
		try {

			// Null or empty input returns an empty list, and malformed text, including the default
			// "mooc", ends in the catch with an empty list.
			if (TextUtils.isEmpty(qasListJSON)) {
				return list;
			}

			JSONArray jsAry = new JSONArray(qasListJSON);

			if (jsAry.length() != 0) {

				for (int i = 0; i < jsAry.length(); i++) {
					CourseQasBean tmp = new CourseQasBean();
					// A non-object element makes jsObj null; the resulting exception stops the
					// loop and keeps only the pairs already added.
					JSONObject jsObj = jsAry.optJSONObject(i);
					tmp.setStrAnswer(jsObj.optString("answer"));
					tmp.setStrQuestion(jsObj.optString("question"));
					list.add(tmp);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	public void setQuestionListJson(String questionListJson) {
		this.questionListJson = questionListJson;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getVideoCaption() {
		return videoCaption;
	}

	public void setVideoCaption(String videoCaption) {
		this.videoCaption = videoCaption;
	}

	public String getPaymentTypeJson() {
		return paymentTypeJson;
	}

	public ArrayList<String> getPaymentType() {
		return new ArrayList<>();

	}

	public void setPaymentTypeJson(String paymentTypeJson) {
		this.paymentTypeJson = paymentTypeJson;
	}

	@Override
	public String toString() {
		// The cached lists print as null until getChapterList, getQuestionList, findById or a
		// convert method has filled them.
		return "TableCourse{" +
				"unionKey='" + unionKey + '\'' +
				", courseID='" + courseID + '\'' +
				", org='" + org + '\'' +
				", orgName='" + orgName + '\'' +
				", num='" + num + '\'' +
				", courseName='" + courseName + '\'' +
				", intSerialized=" + intSerialized +
				", owner='" + owner + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", enrollStart='" + enrollStart + '\'' +
				", enrollEnd='" + enrollEnd + '\'' +
				", thumbnail='" + thumbnail + '\'' +
				", bigThumbnail='" + bigThumbnail + '\'' +
				", chapterNum='" + chapterNum + '\'' +
				", introVideo='" + introVideo + '\'' +
				", videoThumbnail='" + videoThumbnail + '\'' +
				", effort='" + effort + '\'' +
				", intLength=" + intLength +
				", quiz='" + quiz + '\'' +
				", about='" + about + '\'' +
				", prequisites='" + prequisites + '\'' +
				", enrollNum=" + enrollNum +
				", enrollStatus='" + enrollStatus + '\'' +
				", courseStartStatus='" + courseStartStatus + '\'' +
				", videoCaption='" + videoCaption + '\'' +
				", paymentTypeJson='" + paymentTypeJson + '\'' +
				", subTitle='" + subTitle + '\'' +
				", chapterListJson='" + chapterListJson + '\'' +
				", questionListJson='" + questionListJson + '\'' +
				", recommendMsg='" + recommendMsg + '\'' +
				", courseType=" + courseType +
				", totalVideoLength=" + totalVideoLength +
				", learnedVideoLength=" + learnedVideoLength +
				", hasVerify=" + hasVerify +
				", verifyActive=" + verifyActive +
				", courseModes='" + courseModes + '\'' +
				", tagShow='" + tagShow + '\'' +
				", originUrl='" + originUrl + '\'' +
				", isCredentialApplySucc=" + isCredentialApplySucc +
				", isOptionalCourseEnrolled=" + isOptionalCourseEnrolled +
				", isPaidOnly=" + isPaidOnly +
				", listCourseChapter=" + listCourseChapter +
				", listQas=" + listQas +
				'}';
	}

	/**
	 * Merges a list-item bean into this object: the guarded string fields replace stored values
	 * only when the bean supplies a value, so fields the list item lacks keep their earlier
	 * contents. temp must not be null.
	 */
	public void convertData(CoursesListBean temp) {
		if (!Utils.isNullString(temp.getStrCourseID()))
			courseID = temp.getStrCourseID();
		if (!Utils.isNullString(temp.getStrOrg()))
			org = temp.getStrOrg();
		if (!Utils.isNullString(temp.getStrCourseNum()))
			num = temp.getStrCourseNum();
		if (!Utils.isNullString(temp.getStrCourseName()))
			courseName = temp.getStrCourseName();
		if (!Utils.isNullString(temp.getStrOwner()))
			owner = temp.getStrOwner();
		// Checked like its neighbours, so a blank start time from the source keeps the stored one.
		if (!Utils.isNullString(temp.getStrStartTime()))
			startTime = temp.getStrStartTime();
		if (!Utils.isNullString(temp.getStrEndTime()))
			endTime = temp.getStrEndTime();
		if (!Utils.isNullString(temp.getStrEnrollmentStartTime()))
			enrollStart = temp.getStrEnrollmentStartTime();
		if (!Utils.isNullString(temp.getStrEnrollmentEndTime()))
			enrollEnd = temp.getStrEnrollmentEndTime();
		if (!Utils.isNullString(temp.getStrThumbnail()))
			thumbnail = temp.getStrThumbnail();
		if (!Utils.isNullString(temp.getStrBigThumbnail()))
			bigThumbnail = temp.getStrBigThumbnail();
		if (!Utils.isNullString(temp.getStrOrgName()))
			orgName = temp.getStrOrgName();
		if (!Utils.isNullString(temp.getStrEnrollStatus()))
			enrollStatus = temp.getStrEnrollStatus();
		if (!Utils.isNullString(temp.getStrCourseStartStatus()))
			courseStartStatus = temp.getStrCourseStartStatus();
		if(!Utils.isNullString(temp.getStrRecommendMsg()))
			recommendMsg = temp.getStrRecommendMsg();
		// From here on every field is assigned without a check, so whatever the bean returns
		// replaces the stored value; the two flags become 1 or 0, never -1.
		courseType = temp.getIntCourseType();
		courseModes = temp.getStrCourseModes();
		originUrl = temp.getStrOriginUrl();
		hasVerify = temp.isHasVerifyMode() ? 1: 0 ;
		tagShow = temp.getStrTagShow() ;
		verifyActive = temp.isVerifyActive() ? 1: 0 ;
		enrollNum = temp.getIntEnrollments();
		intSerialized = temp.getIntSerialized();

		// Runs last so that unionKey follows a courseID that the bean may just have replaced.
		setUnionKey();

	}

	/**
	 * Hands the list straight to DBUtils.insertAll keyed on the unionKey column, with no empty
	 * check. Overload choice depends on the declared type: a variable declared as List comes here,
	 * and one declared as ArrayList goes to the next method.
	 */
	public long saveAll(List<TableCourse> list) {
		return DBUtils.insertAll(list, COLUMN_UNION_KEY);
	}

	/**
	 * 作用：保存表数据
	 */
	public long saveAll(ArrayList<TableCourse> list) {
		// A null or empty list returns -1 without touching the database; otherwise the rows are
		// inserted keyed on courseID rather than unionKey.
		if (list == null || list.size() == 0) {
			return -1;
		}
		return DBUtils.insertAll(list, COLUMN_COURSE_ID);
	}
	/**
	 * Overwrites the course from a detail bean without null checks, except bigThumbnail, which
	 * keeps its stored value when the bean has none. Unlike convertData(GetCourseDetailDataBean),
	 * it also copies the credential and optional-enrollment flags and both video lengths. It does
	 * not update unionKey; saveOne does that later.
	 */
	public void convertEnrollData(GetCourseDetailDataBean temp)
	{
		isPaidOnly = temp.isPaidOnly();
		courseID = temp.getStrID();
		 org = temp.getStrORG();
		 num = temp.getStrCourseNum();
		courseName = temp.getStrName();
		intSerialized = temp.getIntSerialized();
		owner = temp.getStrOwner();
		startTime = temp.getStrStartTime();
		endTime = temp.getStrEndTime();
		enrollStart = temp.getStrEnrollmentStartTime();
		enrollEnd = temp.getStrEnrollmentEndTime();
		thumbnail = temp.getStrThumbnail();
		subTitle = temp.getStrSubtitle();
		introVideo = temp.getStrIntroVideo();
		// Requires a non-null chapter list; the count is stored as text, so 12 chapters become
		// "12".
		chapterNum = temp.getChaptersList().size() + "";
		videoCaption = temp.getStrIntroVideoCaption();
		videoThumbnail = temp.getStrVideoThumbnail();
		effort = temp.getStrEffort();
		intLength = temp.getIntLength();
		quiz = temp.getStrQuiz();
		prequisites = temp.getStrPrequisites();
		about = temp.getStrAbout();
		enrollStatus = temp.getStrEnrollStatus();
		courseStartStatus = temp.getStrCourseStartStatus();
		enrollNum = temp.getIntEnrollments();
		chapterListJson = temp.getStrChapterListJson();
		questionListJson = temp.getQasListJson();
		paymentTypeJson = temp.getPaymentTypeListJson();
		// Fills the caches directly from the bean, so later getChapterList and getQuestionList
		// calls return these lists instead of parsing the JSON columns.
		listCourseChapter = temp.getChaptersList();
		listQas = temp.getQasList();
		if(!Utils.isNullString(temp.getStrBigThumbnail()))
			 bigThumbnail = temp.getStrBigThumbnail();
		courseType =temp.getIntCourseType();
		courseModes = temp.getStrCourseModes();
		hasVerify = temp.isHasVerifyMode() ? 1: 0 ;
		tagShow = temp.getStrTagShow() ;
		originUrl = temp.getStrOriginUrl();
		verifyActive = temp.isVerifyActive() ? 1: 0 ;
		isCredentialApplySucc =  temp.isCredentialApplySucc();
		isOptionalCourseEnrolled = temp.isOptionalCourseEnrolled();
		learnedVideoLength = temp.getLearnedVideoLength();
		totalVideoLength = temp.getTotalVideoLength();
	}


	/**
	 * Same overwrite as convertEnrollData but leaves isCredentialApplySucc,
	 * isOptionalCourseEnrolled, learnedVideoLength, totalVideoLength and unionKey untouched.
	 */
	public void convertData(GetCourseDetailDataBean temp) {
		isPaidOnly = temp.isPaidOnly();
		courseID = temp.getStrID();
		org = temp.getStrORG();
		num = temp.getStrCourseNum();
		courseName = temp.getStrName();
		intSerialized = temp.getIntSerialized();
		owner = temp.getStrOwner();
		startTime = temp.getStrStartTime();
		endTime = temp.getStrEndTime();
		enrollStart = temp.getStrEnrollmentStartTime();
		enrollEnd = temp.getStrEnrollmentEndTime();
		thumbnail = temp.getStrThumbnail();
		subTitle = temp.getStrSubtitle();
		introVideo = temp.getStrIntroVideo();
		// The chapter list from the bean must not be null, since size() is called on it; for
		// example, 5 chapters give chapterNum "5".
		chapterNum = temp.getChaptersList().size() + "";
		videoCaption = temp.getStrIntroVideoCaption();
		videoThumbnail = temp.getStrVideoThumbnail();
		effort = temp.getStrEffort();
		intLength = temp.getIntLength();
		quiz = temp.getStrQuiz();
		prequisites = temp.getStrPrequisites();
		about = temp.getStrAbout();
		enrollStatus = temp.getStrEnrollStatus();
		courseStartStatus = temp.getStrCourseStartStatus();
		enrollNum = temp.getIntEnrollments();
		chapterListJson = temp.getStrChapterListJson();
		questionListJson = temp.getQasListJson();
		paymentTypeJson = temp.getPaymentTypeListJson();
		listCourseChapter = temp.getChaptersList();
		listQas = temp.getQasList();
		if(!Utils.isNullString(temp.getStrBigThumbnail()))
			bigThumbnail = temp.getStrBigThumbnail();
		courseType =temp.getIntCourseType();
		courseModes = temp.getStrCourseModes();
		hasVerify = temp.isHasVerifyMode() ? 1: 0 ;
		tagShow = temp.getStrTagShow() ;
		originUrl = temp.getStrOriginUrl();
		verifyActive = temp.isVerifyActive() ? 1: 0 ;
	}

	/**
	 * Re-derives unionKey from courseID before the insert, so the key sent to insert always equals
	 * the current courseID.
	 */
	public boolean saveOne() {
		setUnionKey();
		return insert(true, COLUMN_UNION_KEY, unionKey);
	}

	/**
	 * Looks up a row by the courseID column, not unionKey; this object's own fields are not read,
	 * and the result is a separate object or null.
	 */
	public TableCourse findById(String strCourseId) {

		TableCourse table = (TableCourse) querySingle(null, COLUMN_COURSE_ID + "=?", new String[] { strCourseId }, null, null, null);
		if (table == null) {
			return null;
		} else {
			// Both getters are called for their side effect: they parse the JSON columns into
			// listCourseChapter and listQas so the returned object already holds its lists.
			table.getChapterList();
			table.getQuestionList();
			return table;
		}
	}


	/**
	 * The input must not be null; the output has one course per bean, in the same order, and a
	 * duplicate bean gives a duplicate course.
	 */
	public static List<TableCourse> buildTableCourseList(List<GetSelectedCourseDataBean>  list) {
		List<TableCourse> tableCoursesList = new ArrayList<>();
		for(GetSelectedCourseDataBean coursesListBean : list){
			tableCoursesList.add(buildTableCourse(coursesListBean));
		}
		return tableCoursesList;
	}
	/**
	 * Builds a course from a selected-course bean; fields that bean does not carry, such as
	 * subTitle, about or recommendMsg, keep their "mooc" defaults.
	 */
	private static TableCourse buildTableCourse(GetSelectedCourseDataBean temp) {
		TableCourse tableCourse = new TableCourse();
		// The int chapter count is stored as text, so 8 becomes "8".
		tableCourse.setChapterNum(temp.getIntChapterNum()+"");
		tableCourse.setEnrollNum(temp.getIntEnrollments());
		tableCourse.setIntSerialized(temp.getIntSerialized());
		tableCourse.setNum(temp.getStrCourseNum());
		tableCourse.setCourseStartStatus(temp.getStrCourseStartStatus());
		tableCourse.setEndTime(temp.getStrEndTime());
		tableCourse.setEnrollEnd(temp.getStrEnrollmentEndTime());
		tableCourse.setStartTime(temp.getStrStartTime());
		tableCourse.setEnrollStart(temp.getStrEnrollmentStartTime());
		tableCourse.setCourseID(temp.getStrID());
		tableCourse.setCourseName(temp.getStrName());
		tableCourse.setOrg(temp.getStrORG());
		tableCourse.setOrgName(temp.getStrOrgName());
		tableCourse.setOwner(temp.getStrOwner());
		tableCourse.setThumbnail(temp.getStrThumbnail());
		tableCourse.setBigThumbnail(temp.getStrBigThumbnail());
		// Placed after setCourseID so that unionKey takes the bean's id rather than the "mooc"
		// default.
		tableCourse.setUnionKey();
		tableCourse.setCourseType(temp.getIntCourseType());

		tableCourse.setTotalVideoLength(temp.getTotalVideoLength());
		tableCourse.setLearnedVideoLength(temp.getLearnedVideoLength());
		tableCourse.courseModes = temp.getStrCourseModes();
		// Flags are written as 1 or 0, so a built course never keeps the unset value -1.
		tableCourse.hasVerify = temp.isHasVerifyMode() ? 1: 0 ;
		tableCourse.tagShow = temp.getStrTagShow() ;
		tableCourse.verifyActive = temp.isVerifyActive() ? 1: 0 ;
		tableCourse.originUrl = temp.getStrOriginUrl();
		tableCourse.isOptionalCourseEnrolled = temp.isOptionalCourseEnrolled();

		return tableCourse;
	}

	/**
	 * Builds a detail bean from the stored fields and the parsed lists; the two flags are true
	 * only when stored as 1. orgName, recommendMsg, originUrl, isPaidOnly, isCredentialApplySucc
	 * and isOptionalCourseEnrolled are not set on the returned bean.
	 */
	public GetCourseDetailDataBean toGetCourseDetailDataBean() {
		GetCourseDetailDataBean temp = new GetCourseDetailDataBean();
		temp.setStrID(courseID );
		temp.setStrORG(org );
		temp.setStrCourseNum(num );
		temp.setStrName(courseName );
		temp.setIntSerialized(intSerialized );
		temp.setStrOwner(owner );
		temp.setStrStartTime(startTime );
		temp.setStrEndTime(endTime );
		temp.setStrEnrollmentStartTime(enrollStart );
		temp.setStrEnrollmentEndTime(enrollEnd );
		temp.setStrThumbnail(thumbnail );
		temp.setStrSubtitle(subTitle );
		temp.setStrIntroVideo(introVideo );
		temp.setStrVideoThumbnail(videoThumbnail );
		temp.setStrEffort(effort );
		temp.setIntLength(intLength );
		temp.setStrQuiz(quiz );
		temp.setStrPrequisites(prequisites );
		temp.setStrAbout(about );
		temp.setStrEnrollStatus(enrollStatus );
		temp.setStrCourseStartStatus(courseStartStatus );
		temp.setStrIntroVideoCaption(videoCaption );
		temp.setStrBigThumbnail(bigThumbnail );
		temp.setIntEnrollments(enrollNum );
		temp.setPaymentTypeList(getPaymentType() );
		// These getters may parse the JSON columns and fill the caches on this object as a side
		// effect.
		temp.setChaptersList(getChapterList() );
		temp.setQasList(getQuestionList());
		temp.setIntCourseType(courseType);
		temp.setStrCourseModes(courseModes);
		temp.setHasVerifyMode(hasVerify ==1);
		temp.setVerifyActive(verifyActive ==1);
		temp.setStrTagShow(tagShow);
		temp.setLearnedVideoLength(learnedVideoLength);
		temp.setTotalVideoLength(totalVideoLength);
		return temp;
	}


	/**
	 * Creates an empty course whose fields keep the initializers above, "mooc" for most strings
	 * and -1 for the INTEGER columns.
	 */
	public TableCourse() {
		super();
	}

	/**
	 * Parsed caches for the chapter and Q&A JSON columns; both stay null until a getter parses
	 * them or a convert method assigns them, and because they are public, code may also replace
	 * them directly.
	 */
	public ArrayList<CourseChapterBean> listCourseChapter;
	public ArrayList<CourseQasBean> listQas;
}
