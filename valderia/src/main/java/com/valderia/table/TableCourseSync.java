/*
 * Maps one row of the jz_course_sync table for one user and course: course details, the last
 * reading position (chapter, sequence, video and offset inside the video), and batch and read-time
 * stamps. Rows are tied together by unionKey, built as userID + "#" + courseID; for user "u1" and
 * course "c9" that gives "u1#c9". Server course lists become rows through
 * buildTableCourseSyncList, which gives each row a timeMark from one shared base, so the
 * timeMark-filtered queries and deletes can select or drop whole batches. Playback progress comes
 * in through updateCourseSync, which also sets the timeRead that getRecentCourseList filters and
 * sorts on. The query and delete methods work from their arguments alone, except deleteCourse,
 * which uses this instance's unionKey.
 */
package com.valderia.table;

import android.text.TextUtils;

import com.valderia.util.Utils;
import com.peldavan.net.bean.GetSelectedCourseDataBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * String fields start as "mooc" and numeric fields as -1, and the numeric columns declare -1 as
 * their default too, so a field that was never set can be told apart from a real 0.
 */
public class TableCourseSync extends BaseDbBean implements Serializable {

    private static final long serialVersionUID = -3998079655825834088L;

    public static final String TABLE_NAME = "jz_course_sync";

    /**
     * Unique column holding userID#courseID. The setup and build methods set it, and
     * updateCourseSync and deleteCourse use it to find this row.
     */
    @ColumnAnnotation(column = "unionKey", info = "unique")
    public String unionKey = "mooc";
    @ColumnAnnotation(column = "userID")
    public String userID = "mooc";
    @ColumnAnnotation(column = "courseID")
    public String courseID = "mooc";
    @ColumnAnnotation(column = "courseName")
    public String courseName = "mooc";
    @ColumnAnnotation(column = "thumbnail")
    public String thumbnail = "mooc";
    /**
     * Batch stamp. buildTableCourseSyncList sets it to the base mark plus the row's position in
     * the list, and the timeMark filters in getCourseSyncList and deleteCourseSync compare against
     * it.
     */
    @ColumnAnnotation(column = "timeMark", defaultValue = "-1", info = "long")
    public long timeMark = -1L;
    /**
     * Set to the current time in milliseconds when updateCourseSync reports playing, and to -1
     * otherwise; getRecentCourseList only returns rows where it is above 0.
     */
    @ColumnAnnotation(column = "timeRead", defaultValue = "-1", info = "long")
    public long timeRead = -1L;
    @ColumnAnnotation(column = "total_video_length", defaultValue = "-1", info = "INTEGER")
    public int totalVideoLength = -1;

    @ColumnAnnotation(column = "credential_apply_succ")
    public boolean isCredentialApplySucc;

    @ColumnAnnotation(column = "optional_course_enrolled")
    public boolean isOptionalCourseEnrolled;

    @ColumnAnnotation(column = "learned_video_length", defaultValue = "-1", info = "INTEGER")
    public int learnedVideoLength = -1;

    @ColumnAnnotation(column = "last_toast_date")
    public String lastToastDate = "mooc";

    @ColumnAnnotation(column = "courseStatus")
    public String courseStatus = "mooc";
    @ColumnAnnotation(column = "chapterID")
    public String chapterID = "mooc";
    @ColumnAnnotation(column = "chapterPosition", defaultValue = "-1", info = "INTEGER")
    public int chapterPosition = -1;
    @ColumnAnnotation(column = "sequenceID")
    public String sequenceID = "mooc";
    @ColumnAnnotation(column = "sequencePosition", defaultValue = "-1", info = "INTEGER")
    public int sequencePosition = -1;
    @ColumnAnnotation(column = "timeSync", defaultValue = "-1", info = "LONG")
    public long timeSync = -1;
    @ColumnAnnotation(column = "videoID")
    public String videoID = "mooc";
    @ColumnAnnotation(column = "videoPosition", defaultValue = "-1", info = "INTEGER")
    public int videoPosition = -1;
    @ColumnAnnotation(column = "videoPoint", defaultValue = "-1", info = "LONG")
    public long videoPoint = -1;
    @ColumnAnnotation(column = "chaptersNum", defaultValue = "-1", info = "integer")
    public int chaptersNum = -1;
    @ColumnAnnotation(column = "chaptersSync", defaultValue = "-1", info = "integer")
    public int chaptersSync = -1;
    /**
     * Sort key for the course lists. buildTableCourseSync fills it from the course's last-enter
     * date through Utils.date2timeStampNotISO8601.
     */
    @ColumnAnnotation(column = "courseOrder", defaultValue = "-1", info = "long")
    public long courseOrder = -1;
    @ColumnAnnotation(column = "mode")
    public String mode = "mooc";
    @ColumnAnnotation(column = "verified")
    public String verified = "mooc";
    @ColumnAnnotation(column = "courseType", defaultValue = "-1", info = "INTEGER")
    public int courseType = -1;
    /**
     * Boolean stored as an int: 1 or 0 once set, -1 before that. isHasVerify treats -1 the same as
     * 0.
     */
    @ColumnAnnotation(column = "hasVerify", defaultValue = "-1", info = "INTEGER")
    public int hasVerify = -1;
    /**
     * Same 1/0/-1 encoding as hasVerify; isVerifyActive is true only for 1.
     */
    @ColumnAnnotation(column = "verifyActive", defaultValue = "-1", info = "INTEGER")
    public int verifyActive = -1;
    @ColumnAnnotation(column = "courseModes")
    public String courseModes = "mooc";
    @ColumnAnnotation(column = "tagShow")
    public String tagShow = "mooc";

    /**
     * Column names for use in SQL clauses. Each must match the column given in the field's
     * annotation, because the sort clauses below build on COLUMN_VERIFIED, COLUMN_ORDER and
     * COLUMN_TIME_READ.
     */
    public static final String COLUMN_UNION_KEY = "unionKey";
    public static final String COLUMN_USER_ID = "userID";
    public static final String COLUMN_COURSE_ID = "courseID";
    public static final String COLUMN_COURSE_NAME = "courseName";
    public static final String COLUMN_THUMBNAIL = "thumbnail";
    public static final String COLUMN_CHAPTERS_NUM = "chaptersNum";
    public static final String COLUMN_CHAPTERS_SYNC = "chaptersSync";
    public static final String COLUMN_COURSE_MODES = "courseModes";
    public static final String COLUMN_CHAPTER_POSITION = "chapterPosition";
    public static final String COLUMN_CHAPTER_ID = "chapterID";
    public static final String COLUMN_SEQUENCE_POSITION = "sequencePosition";
    public static final String COLUMN_SEQUENCE_ID = "sequenceID";
    public static final String COLUMN_VIDEO_POSITION = "videoPosition";
    public static final String COLUMN_VIDEO_ID = "videoID";
    public static final String COLUMN_VIDEO_POINT = "videoPoint";
    public static final String COLUMN_ORDER = "courseOrder";
    public static final String COLUMN_COURSE_STATUS = "courseStatus";
    public static final String COLUMN_MARK = "timeMark";
    public static final String COLUMN_TIME_SYNCHRONIZE = "timeSync";
    public static final String COLUMN_TIME_READ = "timeRead";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_VERIFIED = "verified";
    public static final String COLUMN_COURSE_TYPE = "courseType";
    public static final String COLUMN_HAS_VERIFY = "hasVerify";
    public static final String COLUMN_TAG_SHOW = "tagShow";
    public static final String COLUMN_VERIFY_ACTIVE = "verifyActive";
    public static final String COLUMN_CREDENTIAL_APPLY_SUCC = "credential_apply_succ";
    public static final String COLUMN_OPTIONAL_COURSE_ENROLLED = "optional_course_enrolled";
    public static final String COLUMN_TOTAL_VIDEO_LENGTH = "total_video_length";
    public static final String COLUMN_LEARNED_VIDEO_LENGTH = "learned_video_length";
    public static final String COLUMN_LAST_TOAST_DATE = "last_toast_date";

    public boolean getIsCredentialApplySucc() {
        return isCredentialApplySucc;
    }

    public void setIsCredentialApplySucc(boolean credentialApplySucc) {
        this.isCredentialApplySucc = credentialApplySucc;
    }

    public boolean isOptionalCourseEnrolled() {
        return isOptionalCourseEnrolled;
    }

    public void setOptionalCourseEnrolled(boolean optionalCourseEnrolled) {
        isOptionalCourseEnrolled = optionalCourseEnrolled;
    }

    public String getStrMode() {
        return mode;
    }

    public int getHasVerify() {
        return hasVerify;
    }

    public void setHasVerify(int hasVerify) {
        this.hasVerify = hasVerify;
    }

    /**
     * True only for exactly 1, so both the -1 default and 0 read as false.
     */
    public boolean isHasVerify() {
        return hasVerify == 1;
    }

    public void setHasVerify(boolean hasVerify) {
        this.hasVerify = hasVerify ? 1 : 0;
    }

    public int getVerifyActive() {
        return verifyActive;
    }

    public void setVerifyActive(int verifyActive) {
        this.verifyActive = verifyActive;
    }

    public boolean isVerifyActive() {
        return verifyActive == 1;
    }

    public void setVerifyActive(boolean verifyActive) {
        this.verifyActive = verifyActive ? 1 : 0;
    }

    public String getCourseModes() {
        return courseModes;
    }

    public void setCourseModes(String courses) {
        this.courseModes = courses;
    }

    public String getTagShow() {
        return tagShow;
    }

    public void setTagShow(String tagShow) {
        this.tagShow = tagShow;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * Stores the text "true" or "false". The verified-first sort in getCourseSyncList orders by
     * this text.
     */
    public void setVerified(boolean verified) {
        this.verified = Boolean.toString(verified);
    }

    public void setStrMode(String mode) {
        this.mode = mode;
    }

    public String getUnionKey() {
        return unionKey;
    }

    public String getLastToastDate() {
        return lastToastDate;
    }

    public void setLastToastDate(String lastToastDate) {
        this.lastToastDate = lastToastDate;
    }

    public void setUnionKey(String unionKey) {
        this.unionKey = unionKey;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public long getTimeSync() {
        return timeSync;
    }

    public void setTimeSync(long timeSync) {
        this.timeSync = timeSync;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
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

    public long getVideoPoint() {
        return videoPoint;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public int getSequencePosition() {
        return sequencePosition;
    }

    public void setSequencePosition(int sequencePosition) {
        this.sequencePosition = sequencePosition;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public void setVideoPoint(long videoPoint) {
        this.videoPoint = videoPoint;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getChapterSync() {
        return chaptersSync;
    }

    public void setChapterSync(int chapterSync) {
        this.chaptersSync = chapterSync;
    }

    public int getChapterNum() {
        return chaptersNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chaptersNum = chapterNum;
    }

    public long getTimeRead() {
        return timeRead;
    }

    public void setTimeRead(long timeRead) {
        this.timeRead = timeRead;
    }

    /**
     * Lists the identity, position and video-length fields only; flags, stamps, mode and order are
     * left out.
     */
    @Override
    public String toString() {
        return "TableCourseEnroll [unionKey=" + unionKey + ", userID=" + userID + ", courseID=" + courseID
                + ", courseName=" + courseName + ", thumbnail=" + thumbnail + ", courseStatus=" + courseStatus
                + ", chapterID=" + chapterID + ", chapterPosition=" + chapterPosition + ", sequenceID=" + sequenceID
                + ", sequencePosition=" + sequencePosition + ", timeSync=" + timeSync + ", videoID=" + videoID
                + ", videoPosition=" + videoPosition + ", videoPoint=" + videoPoint + ", totalVideoLength="
                + totalVideoLength + ", learnedVideoLength=" + learnedVideoLength + "]";
    }

    /**
     * 取課程已綁定的同步資料
     *
     * @param createDefaultWhenNotFound 如果找不到，是否需要建立預設的資料
     */
    public static TableCourseSync getTableCourseSync(final String userID, final String courseID, final boolean createDefaultWhenNotFound) {
        // Starts as a fresh instance. It is either filled in as a default row or replaced by the
        // row that was found.
        TableCourseSync sync = new TableCourseSync();

        BaseDbBean dbBean = sync.querySingle(null, "courseID = ? and userID = ?",
                new String[]{courseID, userID}, null, null, null);
        // No row for this user and course exists yet.
        if (dbBean == null) {
            if (!createDefaultWhenNotFound) {
                return null;
            } else {
                // The default row gets real ids, a matching unionKey, zero positions and empty
                // ids. It is not written here, so it stays in memory until something like
                // updateCourseSync saves it.
                sync.userID = userID;
                sync.courseID = courseID;
                sync.unionKey = userID + "#" + courseID;
                sync.chapterPosition = 0;
                sync.sequencePosition = 0;
                sync.timeSync = 0;
                sync.videoPoint = 0;
                sync.videoPosition = 0;

                sync.chapterID = "";
                sync.sequenceID = "";
                sync.courseType = 0;
            }
        } else {
            // A stored row may still hold -1 in its position fields, for example when it came from
            // buildTableCourseSync, which never sets them. Clamping to 0 below and replacing a
            // null sequenceID with "" gives callers usable start values: a videoPoint of -1 comes
            // back as 0.
            sync = (TableCourseSync) dbBean;
            if (sync.sequenceID == null) {
                sync.sequenceID = "";
            }
            if (sync.videoPoint < 0) {
                sync.videoPoint = 0;
            }
            if (sync.videoPosition < 0) {
                sync.videoPosition = 0;
            }
            if (sync.chapterPosition < 0) {
                sync.chapterPosition = 0;
            }
            if (sync.sequencePosition < 0) {
                sync.sequencePosition = 0;
            }
        }
        return sync;
    }

    /**
     * Resets this instance to the start of the given course for userID: course details and verify
     * flags are copied, every position, count and id goes to 0 or "", and unionKey is rebuilt.
     * Nothing is written to the database.
     */
    public void initData(TableCourse course, String userID) {
        this.userID = userID;
        courseID = course.getCourseID();

        courseName = course.getCourseName();
        thumbnail = course.getThumbnail();

        chapterPosition = 0;
        chapterID = "";
        chaptersNum = 0;

        sequenceID = "";
        sequencePosition = 0;

        videoID = "";
        videoPosition = 0;
        videoPoint = 0;

        courseType = course.courseType;
        courseModes = course.getCourseModes();
        hasVerify = course.getHasVerify();
        tagShow = course.getTagShow();
        verifyActive = course.getVerifyActive();

        unionKey = userID + "#" + course.getCourseID();
    }

    /**
     * Copies the other row's fields into this one, unionKey included. timeRead, lastToastDate,
     * isCredentialApplySucc and isOptionalCourseEnrolled are not copied, so they keep this
     * instance's values.
     */
    public void convert(TableCourseSync tableCourseSync) {
        userID = tableCourseSync.getUserID();
        courseID = tableCourseSync.getCourseID();

        courseName = tableCourseSync.getCourseName();
        thumbnail = tableCourseSync.getThumbnail();

        chapterPosition = tableCourseSync.getChapterPosition();
        chapterID = tableCourseSync.getChapterID();
        chaptersNum = tableCourseSync.getChapterNum();

        sequenceID = tableCourseSync.getSequenceID();
        sequencePosition = tableCourseSync.getSequencePosition();

        videoID = tableCourseSync.getVideoID();
        videoPosition = tableCourseSync.getVideoPosition();
        videoPoint = tableCourseSync.getVideoPoint();

        unionKey = tableCourseSync.getUnionKey();

        courseOrder = tableCourseSync.courseOrder;
        courseStatus = tableCourseSync.getCourseStatus();
        timeMark = tableCourseSync.timeMark;
        timeSync = tableCourseSync.timeSync;
        mode = tableCourseSync.mode;
        verified = tableCourseSync.verified;
        courseType = tableCourseSync.courseType;
        courseModes = tableCourseSync.getCourseModes();
        hasVerify = tableCourseSync.getHasVerify();
        tagShow = tableCourseSync.getTagShow();
        verifyActive = tableCourseSync.getVerifyActive();
        chaptersSync = tableCourseSync.getChapterSync();
        totalVideoLength = tableCourseSync.getTotalVideoLength();
        learnedVideoLength = tableCourseSync.getLearnedVideoLength();
    }

    /**
     * Refreshes course details from a TableCourse. unionKey, timeMark, timeRead and all position
     * fields are left as they are, so reading progress survives the refresh.
     */
    public void convert(TableCourse course, String userID) {
        this.userID = userID;
        courseID = course.getCourseID();
        courseName = course.getCourseName();
        thumbnail = course.getThumbnail();
        courseStatus = course.getCourseStartStatus();
        chaptersSync = course.getIntSerialized();
        courseType = course.getCourseType();
        courseModes = course.getCourseModes();
        hasVerify = course.getHasVerify();
        tagShow = course.getTagShow();
        verifyActive = course.getVerifyActive();


        // getChapterNum gives a value to parse. If parsing fails, the exception is dropped and
        // chaptersNum keeps its previous value.
        try {
            chaptersNum = Integer.valueOf(course.getChapterNum());
        } catch (Exception e) {
        }

    }

    /**
     * Returns 1 when a matching row was found and its delete() reported success, and 0 when there
     * was no row or the delete failed.
     */
    public int deleteCourseSync(final String userID, final String courseID) {
        final String whereClause = "userID = ? and courseID = ? ";
        final String[] whereArgs = new String[]{userID, courseID};

        BaseDbBean dbBean = querySingle(null, whereClause, whereArgs, null, null, null);
        if (dbBean == null) {
            return 0;
        }
        return dbBean.delete() ? 1 : 0;
    }

    /**
     * 設定課程的sync內容以便更新同步
     */
    public void setCouseSync(final String userID, final String courseThumbnail,
                             final String courseName, final String courseID) {
        // Sets only identity and display fields, plus the unionKey that updateCourseSync needs
        // before it writes. Position fields are untouched.
        this.userID = userID;
        this.courseID = courseID;
        this.unionKey = userID + "#" + courseID;
        this.courseName = courseName;
        this.thumbnail = courseThumbnail;
    }

    /**
     * 更新同步資料
     */
    public boolean updateCourseSync(boolean videoStartPlayOrPause, int intCurrentSerialized,
                                    final String strChapterID, final int intChapterPosition,
                                    String strSequenceID, int intSequencePosition,
                                    String strVideoID, final int intVideoPosition,
                                    long currentPosition) {

        // Position values are stored as passed, with no range check. The negative values that
        // getTableCourseSync clamps on read can therefore still be saved from here.
        chapterID = strChapterID;
        chapterPosition = intChapterPosition;

        sequenceID = strSequenceID;
        sequencePosition = intSequencePosition;

        videoID = strVideoID;
        videoPoint = currentPosition;
        videoPosition = intVideoPosition;

        // When playback is not starting, timeRead becomes -1, and getRecentCourseList then leaves
        // this course out until the next update that reports playing.
        if (videoStartPlayOrPause) {
            timeRead = System.currentTimeMillis();
        } else {
            timeRead = -1;
        }


        // Zero or negative counts are ignored, so a caller without a chapter count keeps the
        // stored chaptersSync.
        if (intCurrentSerialized > 0) {
            chaptersSync = intCurrentSerialized;
        }

        // Writes the row through insert, passing unionKey as the key column and value, and returns
        // insert's result. If unionKey was never set, it is still "mooc".
        return this.insert(true, "unionKey", unionKey);
    }

    /**
     * Numbers the courses in list order. With timeMark 1000 and startOrder 5, three items get
     * timeMarks 1005, 1006 and 1007. An empty list gives an empty result; a null list throws
     * NullPointerException in the for-each loop.
     */
    public static List<TableCourseSync> buildTableCourseSyncList(List<GetSelectedCourseDataBean> list, String userID, long timeMark, int startOrder) {
        List<TableCourseSync> result = new ArrayList<>();
        for (GetSelectedCourseDataBean item : list) {
            result.add(buildTableCourseSync(item, userID, timeMark + startOrder, startOrder));
            startOrder++;
        }
        return result;
    }

    /**
     * Position and id fields are never set here and stay at -1 or "mooc". Only identity, course
     * details, counts and flags come from the server bean.
     */
    private static TableCourseSync buildTableCourseSync(GetSelectedCourseDataBean origin, String userID, long timeMark, int order) {
        TableCourseSync sync = new TableCourseSync();
        sync.setCourseStatus(origin.getStrCourseStartStatus());
        sync.setCourseID(origin.getStrID());
        sync.setCourseName(origin.getStrName());
        sync.setThumbnail(origin.getStrThumbnail());
        sync.setUserID(userID);
        sync.setChapterSync(origin.getIntSerialized());
        sync.setChapterNum(origin.getIntChapterNum());
        sync.setUnionKey(userID + "#" + origin.getStrID());
        sync.setTotalVideoLength(origin.getTotalVideoLength());
        sync.setLearnedVideoLength(origin.getLearnedVideoLength());

        sync.timeMark = timeMark;
        sync.courseOrder = Utils.date2timeStampNotISO8601(origin.getStrLastEnter());
        sync.mode = origin.getStrMode();
        sync.verified = origin.getStrVerified();
        sync.courseType = origin.getIntCourseType();
        sync.courseModes = origin.getStrCourseModes();
        // The bean's booleans are turned into the 1/0 ints used by the hasVerify and verifyActive
        // columns.
        sync.hasVerify = origin.isHasVerifyMode() ? 1 : 0;
        sync.tagShow = origin.getStrTagShow();
        sync.verifyActive = origin.isVerifyActive() ? 1 : 0;

        // Only the enroll flag is carried over. isCredentialApplySucc and lastToastDate keep their
        // defaults.
        sync.isOptionalCourseEnrolled = origin.isOptionalCourseEnrolled();
        sync.learnedVideoLength = origin.getLearnedVideoLength();
        sync.totalVideoLength = origin.getTotalVideoLength();

        return sync;
    }

    /**
     * A null or empty status drops the status filter. With status "open" only rows with that
     * courseStatus are returned. Rows are sorted by verified, then by courseOrder, both
     * descending; with verified stored as "true" or "false" text, "true" rows come first.
     */
    public ArrayList<TableCourseSync> getCourseSyncList(String userID, String status, int intCourseType) {
        if (!TextUtils.isEmpty(status)) {
            return query(null, "userID = ? and courseStatus = ? and courseType = ?",
                    new String[]{userID, status, intCourseType + ""}, null, null,
                    COLUMN_VERIFIED + " DESC, " + COLUMN_ORDER + " DESC");
        }
        return query(null, "userID = ? and courseType = ?", new String[]{userID, intCourseType + ""},
                null, null, COLUMN_VERIFIED + " DESC, " + COLUMN_ORDER + " DESC");
    }

    /**
     * Same as the three-argument version but also keeps only rows with timeMark at or above the
     * given mark. With mark 1005, rows stamped 1005 to 1007 are returned and a row stamped 1000 is
     * not.
     */
    public ArrayList<TableCourseSync> getCourseSyncList(final String userID, final String status,
                                                        final int intCourseType, final long timeMark) {
        if (!TextUtils.isEmpty(status)) {
            final String whereClause = "userID = ? and courseStatus = ? and " +
                    "courseType = ? and timeMark >= ?";
            return query(null, whereClause,
                    new String[]{userID, status, intCourseType + "", timeMark + ""},
                    null, null, COLUMN_VERIFIED + " desc, " + COLUMN_ORDER + " desc");
        }
        final String whereClause = "userID = ? and courseType = ? and timeMark >= ?";
        return query(null, whereClause,
                new String[]{userID, intCourseType + "", timeMark + ""},
                null, null, COLUMN_VERIFIED + " desc, " + COLUMN_ORDER + " desc");
    }

    /**
     * Filters on user and course type only, and sorts by courseOrder ascending, the opposite
     * direction from the other list queries.
     */
    public ArrayList<TableCourseSync> getCourseSyncList(String userID, int intCourseType) {
        return query(null, "userID = ? and courseType = ?",
                new String[]{userID, intCourseType + ""}, null, null,
                COLUMN_ORDER);
    }

    /**
     * The LIMIT is added through the order-by text, so a limitCount of 5 gives "timeRead desc
     * limit 5". Rows with timeRead -1, meaning not playing at the last update, are excluded by
     * timeRead > 0.
     */
    public ArrayList<TableCourseSync> getRecentCourseList(String userID, int limitCount) {
        return query(null, "userID = ? and timeRead > ?",
                new String[]{userID, "0"}, null, null, COLUMN_TIME_READ + " desc limit " + limitCount);
    }

    /**
     * Mirror of the timeMark-filtered getCourseSyncList: deletes this user's rows of the given
     * type, and status if one is given, whose timeMark is below the mark. Passing 1005 removes a
     * row stamped 1000 and keeps 1005 and later. Returns rawDelete's count.
     */
    public int deleteCourseSync(long timeMark, final String userID, final String status, final int intCourseType) {
        if (!TextUtils.isEmpty(status)) {
            return rawDelete("timeMark < ? and userID = ? and courseType = ? and courseStatus = ? ",
                    new String[]{timeMark + "", userID, intCourseType + "", status});
        }
        final String whereClause = "timeMark < ? and userID = ? and courseType = ?";
        return rawDelete(whereClause, new String[]{timeMark + "", userID, intCourseType + ""});
    }

    @Deprecated
    public int deleteCourseSync(long timeMark, String userID) {
        // Deletes every row of the user whose timeMark differs from the given one, across all
        // course types and statuses.
        return rawDelete("timeMark <> ? and userID = ?", new String[]{timeMark + "", userID});
    }

    /**
     * Deletes by this instance's unionKey, so it must be set first, for example by
     * getTableCourseSync, initData or setCouseSync.
     */
    public int deleteCourse() {
        return rawDelete("unionKey = ?", new String[]{unionKey});
    }

}
