/*
 * Node in a download tree: a chapter can hold child nodes in section_list and leaf_list, and each
 * node carries a mutable download state and progress that callers set and read.
 */
package com.solmevik.course.model;

import java.util.List;

public class XtCourseDownloadBean {
    public String id;
    public String name;
    public boolean isChapter;
    public boolean spaceShow;//是否显示间隔View
    public List<XtCourseDownloadBean> section_list;
    public List<XtCourseDownloadBean> leaf_list;

    /**
     * Starts at 0; the setter takes any value without checking it.
     */
    private long progress = 0;

    /**
     * Starts at 0; this class gives no meaning to any state value.
     */
    private int downloadState = 0;

    public int getDownloadState() {
        return downloadState;
    }

    public long getProgress() {
        return progress;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
