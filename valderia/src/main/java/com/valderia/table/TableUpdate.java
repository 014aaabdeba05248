/*
 * Stores course update notices, one row per course and update ID, keyed by
 * strCourseID#intUpdateID. Each row also holds content, date, a timestamp and a read flag kept as
 * text. buildUpdate converts one network bean into an unread row, and buildUpdateList does the
 * same for a list, giving every row the same timestamp. queryUpdateList reads a course's rows
 * back. isExpand has no column annotation and is only a flag on the object.
 */
package com.valderia.table;

import com.peldavan.net.bean.GetCourseUpdateDataBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TableUpdate extends BaseDbBean implements Serializable {

	private static final long serialVersionUID = 9034456931479976191L;

	public static final String TABLE_NAME = "xt_update";

	public static final String COLUMN_UNION_KEY = "unionKey";
	public static final String COLUMN_COURSE_ID = "strCourseID";
	public static final String COLUMN_UPDATE_ID = "intUpdateID";
	public static final String COLUMN_CONTENT = "strContent";
	public static final String COLUMN_DATE = "strDate";
	public static final String COLUMN_TIMESTAMP = "lTimeStamp";
	public static final String COLUMN_ISREAD = "isRead";

	@ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
	public String unionKey = "mooc";
	@ColumnAnnotation(column = COLUMN_COURSE_ID)
	public String strCourseID = "mooc";
	@ColumnAnnotation(column = COLUMN_UPDATE_ID, defaultValue = "-1", info = "Integer")
	public int intUpdateID = -1;
	@ColumnAnnotation(column = COLUMN_CONTENT)
	public String strContent = "mooc";
	@ColumnAnnotation(column = COLUMN_DATE)
	public String strDate = "mooc";
	@ColumnAnnotation(column = COLUMN_TIMESTAMP, defaultValue = "-1", info = "Long")
	public long lTimeStamp = -1L;
	/**
	 * Holds "true" or "false" as text, written by setRead; a new object holds "mooc".
	 */
	@ColumnAnnotation(column = COLUMN_ISREAD)
	public String isRead = "mooc";

	/**
	 * Not annotated, so it is not mapped to a column; isExpand and setExpand read and write it.
	 */
	private boolean isExpand = false;

	public String getUnionKey() {
		return unionKey;
	}

	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}

	public String getStrCourseID() {
		return strCourseID;
	}

	public void setStrCourseID(String strCourseID) {
		this.strCourseID = strCourseID;
	}

	public int getIntUpdateID() {
		return intUpdateID;
	}

	public void setIntUpdateID(int intUpdateID) {
		this.intUpdateID = intUpdateID;
	}

	public void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	public String getStrContent() {
		return strContent;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setTimeStamp(long lTimeStamp) {
		this.lTimeStamp = lTimeStamp;
	}

	public long getTimeStamp() {
		return lTimeStamp;
	}

	public boolean isRead() {
		// Lowercased before parsing, so "TRUE" reads as true, while "mooc" or any other text reads
		// as false.
		return Boolean.parseBoolean(isRead.toLowerCase());
	}

	public void setRead(boolean isRead) {
		// String.valueOf stores exactly "true" or "false", which isRead parses back.
		this.isRead = String.valueOf(isRead);
	}

	public boolean isExpand() {
		return this.isExpand;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	/**
	 * Does the same conversion as buildUpdate, but fills the receiver instead of a new object.
	 */
	private void convertData(GetCourseUpdateDataBean updateBean, long lTimeStamp) {
		this.strContent = updateBean.getStrContent();
		this.strDate = updateBean.getStrDate();
		this.strCourseID = updateBean.getStrCourseID();
		this.intUpdateID = updateBean.getIntID();
		// Built after intUpdateID is assigned; for example, course "c1" and update 7 give "c1#7".
		this.unionKey = strCourseID + "#" + intUpdateID;
		setRead(false);
		this.lTimeStamp = lTimeStamp;
	}

	public static TableUpdate buildUpdate(GetCourseUpdateDataBean updateBean, long lTimeStamp) {
		TableUpdate update = new TableUpdate();
		update.strContent = updateBean.getStrContent();
		update.strDate = updateBean.getStrDate();
		update.strCourseID = updateBean.getStrCourseID();
		update.intUpdateID = updateBean.getIntID();
		// Same key as in convertData; two network beans with the same course and ID produce rows
		// with equal keys.
		update.unionKey = update.strCourseID + "#" + update.intUpdateID;
		update.setRead(false);
		update.lTimeStamp = lTimeStamp;

		return update;
	}

	/**
	 * An empty input list gives an empty result, with one row per bean in input order.
	 */
	public static List<TableUpdate> buildUpdateList(List<GetCourseUpdateDataBean> netBeanList, long lTimeStamp) {
		List<TableUpdate> tableUpdateList = new ArrayList<>();
		TableUpdate tableUpdate;
		for (GetCourseUpdateDataBean netBean : netBeanList) {
			// Every row gets the same lTimeStamp, so the timestamp marks the batch rather than
			// each update.
			tableUpdate = buildUpdate(netBean, lTimeStamp);
			tableUpdateList.add(tableUpdate);
		}
		return tableUpdateList;
	}

	/** 根据课程ID获取数据库中存在的该课程的更新记录，按更新ID降序 */
	@SuppressWarnings("unchecked")
	public ArrayList<TableUpdate> queryUpdateList(String strCourseID) {
		// The rows come back as TableUpdate objects; newest update IDs come first.
		return query(null, COLUMN_COURSE_ID + "=?", new String[] { strCourseID }, null, null,
				COLUMN_UPDATE_ID + " desc");
	}
}
