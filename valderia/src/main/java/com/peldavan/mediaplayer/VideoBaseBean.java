/*
 * Serializable holder for one video's source, Chinese and English tracks, display name, length and
 * id, with an attached quiz list and a lookup for the first quiz whose position falls inside a
 * time range.
 */
package com.peldavan.mediaplayer;

import com.peldavan.net.bean.GetProblemBean;

import java.io.Serializable;
import java.util.List;

public class VideoBaseBean implements Serializable{

	private static final long serialVersionUID = 980539493961933418L;

	private String strSource;

	private String strTrackZH;

	private String strTrackEN;

	private String strDisplayName;

	private int intLength;

	private String strVideoID;

	public List<GetProblemBean> getQuizs() {
		return quizs;
	}

	public void setQuizs(List<GetProblemBean> quizs) {
		this.quizs = quizs;
	}

	/**
	 * Must be non-null before isContainsQuiz is called, since that method reads its size directly.
	 */
	private List<GetProblemBean> quizs;

	/**
	 * @return -1 not contains <br>
	 * 	 >=0 position for quizs
	 */
	public int isContainsQuiz(long before, long after){
		for(int i=0; i < quizs.size(); i++){
			// Each quiz position is multiplied by 1000 before comparing with before and after; for
			// example, position 12 becomes 12000, which lies within before=11500 and after=12300,
			// so its index is returned. Negative positions are skipped, and the first match in
			// list order wins.
			long position = quizs.get(i).getPosition()*1000;
			if((position>=0 && before<=position && after>=position)){
				return i;
			}
		}
		return -1;
	}

	public String getStrSource() {
		return strSource;
	}

	public void setStrSource(String strSource) {
		this.strSource = strSource;
	}

	public String getStrTrackZH() {
		return strTrackZH;
	}

	public void setStrTrackZH(String strTrackZH) {
		this.strTrackZH = strTrackZH;
	}

	public String getStrTrackEN() {
		return strTrackEN;
	}

	public void setStrTrackEN(String strTrackEN) {
		this.strTrackEN = strTrackEN;
	}

	public String getStrDisplayName() {
		return strDisplayName;
	}

	public void setStrDisplayName(String strDisplayName) {
		this.strDisplayName = strDisplayName;
	}

	public int getIntLength() {
		return intLength;
	}

	public void setIntLength(int intLength) {
		this.intLength = intLength;
	}

	public String getStrVideoID() {
		return strVideoID;
	}

	public void setStrVideoID(String strVideoID) {
		this.strVideoID = strVideoID;
	}

	@Override
	public String toString() {
		// The quiz list is left out of this text.
		return "VideoBaseBean [strSource=" + strSource + ", strTrackZH="
				+ strTrackZH + ", strTrackEN=" + strTrackEN
				+ ", strDisplayName=" + strDisplayName + ", intLength="
				+ intLength + ", strVideoID=" + strVideoID + "]";
	}

}
