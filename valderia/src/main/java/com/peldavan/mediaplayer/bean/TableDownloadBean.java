/*
 * Holds one row of the T_DOWNLOAD table, where each annotated public field maps to the named
 * column and info tags the unique key and the INTEGER and BOOL columns. It adds a selection flag
 * with no column annotation, turns the stored integer status into a DownloadStatus, and joins
 * courseId with chapterId or sequenceId into text keys.
 */
package com.peldavan.mediaplayer.bean;

import com.peldavan.mediaplayer.utils.DownloadStatus;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;

public class TableDownloadBean extends BaseDbBean implements Serializable {

    public static final long serialVersionUID = -6472110723912362785L;

    public static final String TABLE_NAME = "T_DOWNLOAD";//表名

    public static final String UNIQUE_ID = "unique_id";//主键
    @ColumnAnnotation(column = UNIQUE_ID, info = "unique")
    public String uniqueId;

    public static final String COURSE_ID = "course_id";//课程id
    @ColumnAnnotation(column = COURSE_ID)
    public String courseId;

    public static final String COURSE_NAME = "course_name";//课程名
    @ColumnAnnotation(column = COURSE_NAME)
    public String courseName;

    public static final String CHAPTER_ID = "chapter_id";
    @ColumnAnnotation(column = CHAPTER_ID)
    public String chapterId;

    public static final String CHAPTER_NAME = "chapter_name";//章名称
    @ColumnAnnotation(column = CHAPTER_NAME)
    public String chapterName;

    public static final String CHAPTER_NUM = "chapter_num";//章序号
    @ColumnAnnotation(column = CHAPTER_NUM, info = "INTEGER")
    public int chapterNum;

    public static final String SEQ_ID = "sequence_id";
    @ColumnAnnotation(column = SEQ_ID)
    public String sequenceId;

    public static final String SEQ_NAME = "sequence_name";//节名称
    @ColumnAnnotation(column = SEQ_NAME)
    public String sequenceName;

    public static final String SEQ_NUM = "sequence_num";//节序号
    @ColumnAnnotation(column = SEQ_NUM, info = "INTEGER")
    public int sequenceNum;

    public static final String VIDEO_ID = "video_id";//视频id
    @ColumnAnnotation(column = VIDEO_ID)
    public String videoId;

    public static final String VIDEO_NUM = "video_num";//视频序号
    @ColumnAnnotation(column = VIDEO_NUM, info = "INTEGER")
    public int videoNum;

    public static final String PERCENT = "percent";//百分比
    @ColumnAnnotation(column = PERCENT, info = "INTEGER")
    public int percent;
    
    public static final String QUALITY = "quality";//码率
    @ColumnAnnotation(column = QUALITY, info = "INTEGER")
    public int quality;

    public static final String PATH = "path";//保存路径
    @ColumnAnnotation(column = PATH)
    public String path;

    public static final String CC_ID = "cc_id";
    @ColumnAnnotation(column = CC_ID)
    public String ccId;


    /**
     * Starts at -1, so a newly built bean reads as UNSTART through getDownloadStatus until another
     * code is set.
     */
    public static final String STATUS = "download_status";
    @ColumnAnnotation(column = STATUS, info = "INTEGER")
    public int downloadStatus = -1;//下载状态 参考DownloadStatus.java

    public static final String IS_WATCH = "is_watch";
    //flag是否观看过，”TRUE”为看过；"FALSE"为没有看过；null，默认为没有看过
    @ColumnAnnotation(column = IS_WATCH, info = "BOOL")
    public String isWatch;

    /**
     * Has no column annotation, unlike the fields above, and is false for each new instance.
     */
    private boolean selectStatus = false;//是否选中状态

    /**
     * 设置选中状态
     *
     * @param select
     */
    public void setSelectStatus(boolean select) {
        selectStatus = select;
    }

    /**
     * 返回选中状态
     *
     * @return 选中状态
     */
    public boolean isSelect() {
        return selectStatus;
    }

    /**
     * 获得 下载状态DownloadStatus
     *
     * @return 下载状态DownloadStatus
     */
    public DownloadStatus getDownloadStatus() {
        // Codes map as -1 UNSTART, 0 DOWNLAODING, 1 PAUSE, 2 COMPLETE, 3 INQUEUQ; any other value,
        // such as 7, matches no case and falls through to the final return, so it also reads as
        // UNSTART.
        switch (downloadStatus) {
            case -1:
                return DownloadStatus.UNSTART;
            case 0:
                return DownloadStatus.DOWNLAODING;
            case 1:
                return DownloadStatus.PAUSE;
            case 2:
                return DownloadStatus.COMPLETE;
            case 3:
                return DownloadStatus.INQUEUQ;

        }
        return DownloadStatus.UNSTART;
    }

    /**
     * 获得 课程与节的唯一标识
     *
     * @return 课程id#节id
     */
    public String getUniqueSequence() {
        // With courseId "c1" and sequenceId "s4" this gives "c1#s4"; string concatenation turns a
        // null part into the text null, as in "c1#null".
        return courseId + "#" + sequenceId;
    }
    /**
     * 获得 课程与章的唯一标识
     *
     * @return 课程id#章id
     */
    public String getUniqueChapter() {
        // Same scheme with chapterId, so chapter and sequence keys of one course share the
        // "courseId#" prefix.
        return courseId + "#" + chapterId;
    }
}
