/*
 * Records which chapters a user has read in a course, one row per user, course and chapter. Rows
 * are keyed by unionKey uid#course#chapter. buildReadChapter returns a filled object, and
 * updateReadChapter writes the receiver, replacing any row with the same key. getChapterStateMap
 * and getReadChapterMap query one user's rows for a course and return a map keyed by chapter ID.
 */
package com.valderia.table;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TableReadChapter extends BaseDbBean implements Serializable {

	private static final long serialVersionUID = -4698249491107313071L;

	public static final String TABLE_NAME = "jz_read_chapter";

	public static final String COLUMN_UNION_KEY = "unionKey";
	public static final String COLUMN_COURSE_ID = "strCourseID";
	public static final String COLUMN_CHAPTER_ID = "strChapterID";
	public static final String COLUMN_USER_ID = "strUid";

	/**
	 * Unique column holding uid#courseID#chapterID; it is the conflict key for the replacing
	 * insert.
	 */
	@ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
	public String unionKey = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_ID)
	public String strCourseID = "mooc";
	@ColumnAnnotation(column = COLUMN_CHAPTER_ID)
	public String strChapterID = "mooc";
	@ColumnAnnotation(column = COLUMN_USER_ID)
	public String strUid = "mooc";
	
	public String getUnionKey() {
		return unionKey;
	}

	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}
	
	public String getStrCourseID() {
		return strCourseID;
	}

	public void setCourseID(String strCourseID) {
		this.strCourseID = strCourseID;
	}
	
	public String getStrChapterID(){
		return strChapterID;
	}
	
	public void setStrChapterID(String strChapterID){
		this.strChapterID = strChapterID;
	}
	
	public String getUserID(){
		return strUid;
	}
	
	public void setUserID(String strUid){
		this.strUid = strUid;
	}
	
	@Deprecated
	/**用于获取阅读过的章节集合**/
	public HashMap<String, Boolean> getReadChapterMap(String strUid, String strCourseID){
		HashMap<String, Boolean> outMap = new HashMap<String, Boolean>();
		// The argument order, course ID then user ID, matches the order of the two placeholders in
		// the where clause.
		ArrayList<Object> list = query(null, COLUMN_COURSE_ID + " = ? and " + COLUMN_USER_ID + " = ?",
				new String[] {strCourseID, strUid}, null, null, null);
		TableReadChapter item;
		for(Object object : list){
			item = (TableReadChapter) object;
			// A chapter listed in several rows ends up as a single map key.
			outMap.put(item.strChapterID, true);
		}
		return outMap;
	}
	

	/**提供一个key/value map */
	public HashMap<String, Integer> getChapterStateMap(String strUid, String strCourseID){
		HashMap<String, Integer> outMap = new HashMap<>();
		ArrayList<Object> list = query(null, COLUMN_COURSE_ID + " = ? and " + COLUMN_USER_ID + " = ?",
				new String[] {strCourseID, strUid}, null, null, null);
		TableReadChapter item;
		for(Object object : list){
			item = (TableReadChapter) object;
			// Every chapter found maps to 1; unread chapters are absent from the map rather than
			// mapped to 0.
			outMap.put(item.strChapterID, 1);
		}
		return outMap;
	}
	
	public static TableReadChapter buildReadChapter(String strUid, String strCourseID, String strChapterID){
		TableReadChapter readChapter = new TableReadChapter();
		readChapter.setCourseID(strCourseID);
		readChapter.setStrChapterID(strChapterID);
		readChapter.setUserID(strUid);
		// For example, uid "u1", course "c1" and chapter "ch3" give "u1#c1#ch3".
		readChapter.setUnionKey(strUid + "#" + strCourseID + "#" + strChapterID);
		
		return readChapter;
	}
	
	/**更新该章节阅读标识**/
	public boolean updateReadChapter(String strUid, String strCourseID, String strChapterID) {
		// Overwrites the receiver's own fields, so this object becomes the row that is written.
		this.strChapterID = strChapterID;
		this.strCourseID = strCourseID;
		this.strUid = strUid;
		this.unionKey = strUid + "#" + strCourseID + "#" + strChapterID;
		// 主键冲突时,将数据替换
		return insert(true, COLUMN_UNION_KEY, this.unionKey);
	}

	public boolean updateReadChapter() {
		// Uses the current unionKey, so it must already be set, for example by buildReadChapter;
		// otherwise the insert uses the default "mooc".
		return insert(true, COLUMN_UNION_KEY, unionKey);
	}
}
