/*
 * Plain data holder for one video; DataUtils.getVideoHolder fills all but path and percent.
 */
package com.valderia.upgrade;

public class VideoHolder {

	public String videoId;
	public String displayName;
	public String source;
	public String trackEn;
	public String trackZh;
	public int videoNum;
	public String path;
	public int percent;
	public int length;

}
