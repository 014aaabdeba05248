/*
 * Keeps one visit record per unionKey, holding a name, a type and the last visit time in
 * milliseconds. saveOne builds a fresh row from a VisitInfoBean, stamps it with the current time
 * and inserts it, replacing any row with the same key. A later visit to the same key therefore
 * refreshes the record instead of adding a row. findByUnionKey reads a single record back by key.
 */
package com.valderia.table;

import com.valderia.bean.VisitInfoBean;

import db.utils.BaseDbBean;
import db.utils.ColumnAnnotation;

/**
 * 课程查看记录
 * 
 */
public class TableVisitRecord extends BaseDbBean {

	public static final String TABLE_NAME = "jz_visit_record";
	
	public static final String COLUMN_UNION_KEY = "unionKey";
	public static final String COLUMN_VISIT_NAME = "name";//课程名称
	public static final String COLUMN_TYPE = "type";// 类型
	public static final String COLUMN_LAST_VISIT_BY_NET = "lastVisit";// 最后一个记录访问时间
	
	/**
	 * Unique column and conflict key for the replacing insert in saveOne; its value comes from
	 * VisitInfoBean.getUnionKey.
	 */
	@ColumnAnnotation(column = COLUMN_UNION_KEY, info = "unique")
	public String unionKey = "mooc";
	@ColumnAnnotation(column = COLUMN_VISIT_NAME)
	public String name = "mooc";//课程名称
	@ColumnAnnotation(column = COLUMN_TYPE)
	public String type = "mooc";// 类型
	@ColumnAnnotation(column = COLUMN_LAST_VISIT_BY_NET, defaultValue = "-1", info = "LONG")
	public long lastVisit = -1L;// 最后一个记录访问时间

	
	public String getUnionKey() {
		return unionKey;
	}

	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the lastVisit
	 */
	public long getLastVisit() {
		return lastVisit;
	}

	/**
	 * @param lastVisit
	 *            the lastVisit to set
	 */
	public void setLastVisit(long lastVisit) {
		this.lastVisit = lastVisit;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "TableVisitRecord [unionKey=" + unionKey + ", name=" + name + ", type=" + type + ", lastVisit=" + lastVisit + "]";
	}

	/** 根据联合主键查询唯一数据 */
	public TableVisitRecord findByUnionKey(String unionKey) {
		// Also overwrites the receiver's unionKey as a side effect of the lookup.
		this.unionKey = unionKey;
		// querySingle's result is cast to this type, so the query has to run on a
		// TableVisitRecord.
		return (TableVisitRecord) querySingle(null, COLUMN_UNION_KEY + "=?", new String[]{this.unionKey}, null, null, null);
	}

	/** 存储访问记录 */
	public boolean saveOne(VisitInfoBean visitInfoBean) {
		// A new object is written, so the receiver's own fields stay unchanged.
		TableVisitRecord tableVisitRecord = new TableVisitRecord();
		tableVisitRecord.unionKey = visitInfoBean.getUnionKey();
		tableVisitRecord.name = visitInfoBean.getName();
		tableVisitRecord.type = visitInfoBean.getType();
		// Taken at save time, so each save moves lastVisit to the moment of the call.
		tableVisitRecord.lastVisit = System.currentTimeMillis();
		// true makes the insert replace a row with the same unionKey, so saving a key twice leaves
		// one row with the newer name, type and time.
		return tableVisitRecord.insert(true,COLUMN_UNION_KEY,tableVisitRecord.unionKey);
	}

}
