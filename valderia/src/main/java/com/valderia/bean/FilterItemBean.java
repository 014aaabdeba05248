/*
 * Holds per-category result counts for a filter: an overall total plus counts for courses, other
 * courses, notes, baike, periotical, knowledge, books, articles, music, albums and tracks. It is a
 * Serializable holder of twelve int fields with plain accessors. Every count starts at 0, and
 * nothing here sums or checks them.
 */
package com.valderia.bean;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
    /**
     * Set independently of the other counts. No code here keeps it equal to their sum, so allCount
     * may stay 0 while courseCount is 5.
     */
    private int allCount;
    private int courseCount;
    private int otherCourseCount;
    private int noteCount;
    private int baikeCount;
    /**
     * The accessors keep this spelling: getPerioticalCount and setPerioticalCount.
     */
    private int perioticalCount;
    private int knowledgeCount;
    private int bookCount;
    private int articleCount;
    private int musicCount;
    private int albumCount;
    private int trackCount;

    /**
     * The accessors appear in a different order from the fields, so look each one up by name.
     */
    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getBaikeCount() {
        return baikeCount;
    }

    public void setBaikeCount(int baikeCount) {
        this.baikeCount = baikeCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public int getTrackCount() {
        return trackCount;
    }

    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public int getOtherCourseCount() {
        return otherCourseCount;
    }

    public void setOtherCourseCount(int otherCourseCount) {
        this.otherCourseCount = otherCourseCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    public void setKnowledgeCount(int knowledgeCount) {
        this.knowledgeCount = knowledgeCount;
    }

    public int getPerioticalCount() {
        return perioticalCount;
    }

    public void setPerioticalCount(int perioticalCount) {
        this.perioticalCount = perioticalCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getMusicCount() {
        return musicCount;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }
}
