/*
 * Holds one chapter of a course outline as a Serializable bean: its id, its title and a list of
 * section strings.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 封装课程目录信息
 * 
 */
public class CourseChapterBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets serialized instances still load after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String chapterId; //章Id
	private String strChapterTitle;  //章节题目
	private ArrayList<String> sequentialsList;  //小节列表
	
	
	public String getChapterId() {
		return chapterId;
	}
	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}
	public String getStrChapterTitle() {
		return strChapterTitle;
	}
	public void setStrChapterTitle(String strChapterTitle) {
		this.strChapterTitle = strChapterTitle;
	}
	public ArrayList<String> getSequentialsList() {
		return sequentialsList;
	}
	public void setSequentialsList(ArrayList<String> sequentialsList) {
		this.sequentialsList = sequentialsList;
	}
	
	@Override
	public String toString() {
		// Leaves out chapterId, so two chapters with the same title and sections print alike.
		return "CourseChapter [strChapterTitle=" + strChapterTitle
				+ ", sequentialsList=" + sequentialsList + "]";
	}

}
