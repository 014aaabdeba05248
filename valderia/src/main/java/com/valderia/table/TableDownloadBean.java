/*
 * Maps one downloaded video to a row of the download table: its course, sequence, chapter and
 * video identity, storage path, progress, state, watch flag, size, length, quality and insert
 * time. BaseDbBean maps each field through its ColumnAnnotation. Either convertData overload fills
 * the identity fields from a video bean, a chapter source and a sub-chapter bean, and derives
 * uniqueId as courseId#ccId. getDownloadStatus turns the stored status integer into a
 * DownloadStatus value. getUniqueSequence and getUniqueChapter build courseId-prefixed keys for
 * grouping.
 */
package com.valderia.table;

import com.valderia.bean.ChapterBean;
import com.valderia.util.DownloadStatus;
import com.peldavan.mediaplayer.bean.SubChapterBean;
import com.peldavan.net.bean.VerticalsChildrenBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;

public class TableDownloadBean extends BaseDbBean implements Serializable{
	
	public static final long serialVersionUID = -6472110723912362785L;
	//此处为数据库表名
	public static final String TABLE_NAME = "T_DOWNLOAD";
	
	/**
	 * These constants are the column names given to ColumnAnnotation below, so changing one
	 * changes which column its field maps to.
	 */
	public static final String CC_ID = "cc_id";//ccid
	
	public static final String COURSE_ID = "course_id";//课程id
	
	public static final String COURSE_NAME = "course_name";//课程名字
	
	public static final String SEQ_ID = "sequence_id";//列表id
	
	public static final String SEQ_NAME = "sequence_name";//列表标题
	
	public static final String SEQ_NUM = "sequence_num";//列表所在课程顺序
	
	public static final String CHAPTER_ID = "chapter_id";//章节id
	
	public static final String CHAPTER_NAME = "chapter_name";//章节标题
	
	public static final String CHAPTER_NUM = "chapter_num";//章节所在课程顺序
	
	public static final String VIDEO_ID = "video_id";//视频id
	
	public static final String VIDEO_NUM = "video_num";//视频所在课程顺序
	
	public static final String PATH = "path";//视频储存路径
	
	public static final String PERCENT = "percent";//视频下载百分比
	
	public static final String STATUS = "download_status";//下载状态
	
	public static final String IS_WATCH = "is_watch";//观看状态
	
	public static final String UNIQUE_ID = "unique_id";
	
	public static final String VIDEO_LENGTH = "video_length";
	
	public static final String VIDEO_FILE_SIZE = "video_file_size";
	
	public static final String QUALITY = "quality";
	
	public static final String INSERT_TIME = "insert_time";
	
	/**
	 * String columns start as the literal "mooc" and most numeric ones as -1 until they are
	 * assigned.
	 */
	@ColumnAnnotation(column = CC_ID)
	public  String ccId = "mooc";
	
	@ColumnAnnotation(column = COURSE_ID)
	public  String courseId = "mooc";
	
	@ColumnAnnotation(column = COURSE_NAME)
	public  String courseName = "mooc";
	
	@ColumnAnnotation(column = SEQ_ID)
	public  String sequenceId = "mooc";
	
	@ColumnAnnotation(column = SEQ_NAME)
	public  String sequenceName = "mooc";
	
	@ColumnAnnotation(column = SEQ_NUM, defaultValue = "-1", info = "INTEGER")
	public  int sequenceNum = -1;
	
	@ColumnAnnotation(column = CHAPTER_ID)
	public  String chapterId = "mooc";
	
	@ColumnAnnotation(column = CHAPTER_NAME)
	public  String chapterName = "mooc";
	
	@ColumnAnnotation(column = CHAPTER_NUM, defaultValue = "-1", info = "INTEGER")
	public  int chapterNum = -1;
	
	@ColumnAnnotation(column = VIDEO_ID)
	public  String videoId = "mooc";
	
	@ColumnAnnotation(column = VIDEO_NUM, defaultValue = "-1", info = "INTEGER")
	public  int videoNum = -1;
	
	/**
	 * path has no initializer, so unlike the other String fields it is null until assigned.
	 */
	@ColumnAnnotation(column = PATH)
	public  String path;
	
	@ColumnAnnotation(column = PERCENT, defaultValue = "-1", info = "INTEGER")
	public  int percent = -1;
	
	/**
	 * The column default is -100 while a new object starts at -1; getDownloadStatus maps both to
	 * UNSTART.
	 */
	@ColumnAnnotation(column = STATUS , defaultValue = "-100", info = "INTEGER")
	public  int downloadStatus = -1;
	
	@ColumnAnnotation(column = IS_WATCH, info = "BOOL")
	public  boolean isWatch;
	
	/**
	 * Marked unique; convertData sets it to courseId#ccId, so one course holds at most one row per
	 * ccId.
	 */
	@ColumnAnnotation(column = UNIQUE_ID, info = "unique")
	public  String uniqueId = "mooc";
	
	/**
	 * The field starts at 0 even though the column default is -1; the same holds for videoLength
	 * and insertTime.
	 */
	@ColumnAnnotation(column = VIDEO_FILE_SIZE, defaultValue = "-1", info = "LONG")
	public  long videoFileSize;
	
	@ColumnAnnotation(column = VIDEO_LENGTH, defaultValue = "-1", info = "INTEGER")
	public  int videoLength;
	
	@ColumnAnnotation(column = QUALITY, defaultValue = "-1", info = "INTEGER")
	public  int quality = -1;
	
	@ColumnAnnotation(column = INSERT_TIME, defaultValue = "-1", info = "LONG")
	public  long insertTime;
	
	/**
	 * Carries no ColumnAnnotation; it is a selection flag on this object, set by setSelectStatus
	 * and read by isSelect.
	 */
	private boolean selectStatus = false;
	
	public void setSelectStatus(boolean selectStatus){
		this.selectStatus =  selectStatus;
	}
	
	public boolean isSelect(){
		return selectStatus;
	}
	
	public DownloadStatus getDownloadStatus(){
		// 0 gives DOWNLAODING, 1 PAUSE, 2 COMPLETE and 3 INQUEUQ; -1 and any other value, such as
		// the column default -100, fall through to UNSTART.
		switch(downloadStatus){
			case 0:
				return  DownloadStatus.DOWNLAODING;
			case 1:
				return DownloadStatus.PAUSE;
			case 2:
				return DownloadStatus.COMPLETE;
			case 3:
				return DownloadStatus.INQUEUQ;
			case -1:
			default:
				return DownloadStatus.UNSTART;
		}
	};

	public long getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(long insertTime) {
		this.insertTime = insertTime;
	}
	
	/**
	 * For example, courseId "c1" and sequenceId "s2" give "c1#s2", which keeps equal sequence IDs
	 * from different courses apart.
	 */
	public String getUniqueSequence(){
		return courseId + "#" + sequenceId;
	}
	
	public String getUniqueChapter(){
		return courseId + "#" + chapterId;
	}
	
	@Deprecated
	/***转换老版依赖于ChapterBean***/
	public void convertData(VerticalsChildrenBean videoBean, ChapterBean chapterBean, 
			SubChapterBean subChapterBean, String title){
		// The chapter ID, chapter name and course ID come from the ChapterBean getters, and the
		// sequence ID and name come from the SubChapterBean.
		this.ccId = videoBean.getStrSource();
		this.chapterId = chapterBean.getChapterID();
		this.sequenceId = subChapterBean.getSubChapterID();
		this.chapterName = chapterBean.getName();
		this.sequenceName = subChapterBean.getName();
		this.courseId = chapterBean.getCourseID();
		this.videoId = videoBean.getStrVideoID();
		this.courseName = title;
		// This has to run after courseId and ccId are assigned above; moved earlier, it would
		// combine the previous values or the "mooc" defaults.
		this.uniqueId = this.courseId + "#" + this.ccId;
		this.videoLength = videoBean.getIntLength();
	}
	
	/***转换为新版依赖于TableChapter***/
	public void convertData(VerticalsChildrenBean videoBean, TableChapter chapterBean, 
			SubChapterBean subChapterBean, String title){
		// Same mapping as the ChapterBean overload, except that chapter ID, chapter name and
		// course ID come from TableChapter's getters.
		this.ccId = videoBean.getStrSource();
		this.chapterId = chapterBean.getStrChapterID();
		this.sequenceId = subChapterBean.getSubChapterID();
		this.chapterName = chapterBean.getStrChapterName();
		this.sequenceName = subChapterBean.getName();
		this.courseId = chapterBean.getStrCourseID();
		this.videoId = videoBean.getStrVideoID();
		this.courseName = title;
		// Built after courseId is set, for the same reason as in the other overload.
		this.uniqueId = this.courseId + "#" + this.ccId;
		this.videoLength = videoBean.getIntLength();
	}
}
