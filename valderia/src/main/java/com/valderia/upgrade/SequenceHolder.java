/*
 * Plain data holder for one sequence of a chapter, filled by DataUtils.getSequenceHolder.
 */
package com.valderia.upgrade;

public class SequenceHolder {

	public String chapterId;
	public String chapterName;
	public int chapterNum;
	public int sequenceNum;

	public String sequenceId;
	public String sequenceName;
	public VideoHolder[] videos;









}
