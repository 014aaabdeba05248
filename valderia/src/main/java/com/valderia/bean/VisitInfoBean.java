/*
 * Describes one kind of visited content, keyed by unionKey, and decides from the stored visit
 * record whether that kind should be reloaded. needRefresh compares the time since the last
 * recorded visit with refreshInterval.
 */
package com.valderia.bean;

import com.valderia.table.TableVisitRecord;

/**
 * 访问记录的 bean 对象
 */
public class VisitInfoBean {

	/**
	 * 数据类型，如帖子，讨论等
	 */
	private String type;

	/**
	 * 类型的唯一标识，用于判断是否需要刷新请求新数据及显示小红点使用
	 */
	private String unionKey;
	/**
	 * 数据类型名称，用于显示在小红点上
	 */
	private String name;
	/**
	 * 小红点判断刷新间隔时间（ms）
	 */
	private long refreshInterval;

	public VisitInfoBean() {
	}

	/**
	 * Leaves refreshInterval at 0, so unless setRefreshInterval is called, needRefresh is true
	 * once any millisecond has passed since the last visit.
	 */
	public VisitInfoBean(String unionKey, String name, String type) {
		this.unionKey = unionKey;
		this.name = name;
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnionKey() {
		return unionKey;
	}

	public void setUnionKey(String unionKey) {
		this.unionKey = unionKey;
	}

	public long getRefreshInterval() {
		return refreshInterval;
	}

	public void setRefreshInterval(long refreshInterval) {
		this.refreshInterval = refreshInterval;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean needRefresh() {
		// Looks up the visit record on every call; no record means never visited, so it refreshes.
		TableVisitRecord data = new TableVisitRecord().findByUnionKey(unionKey);
		if (data == null) {
			return true;
		}

		// With refreshInterval 60000, a visit 30000 ms ago returns false and one 90000 ms ago
		// returns true; exactly 60000 ms still returns false.
		if (System.currentTimeMillis() - data.getLastVisit() <= refreshInterval) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "VisitInfoBean [unionKey=" + unionKey + ", name=" + name + ", refreshInterval=" + refreshInterval
				+ ", type=" + type + "]";
	}
}
