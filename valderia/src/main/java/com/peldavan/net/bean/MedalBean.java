/*
 * Groups medals into check, share, special and study lists of MedalDataBean, each an ArrayList
 * with a getter. The check, share and special lists each have a matching count field with a getter
 * and setter. The study list has no count, and studyplan_medal_count has no list of its own.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedalBean implements Serializable {
    /**
     * The counts are separate ints with setters, so they can differ from the list sizes; nothing
     * here keeps them in step.
     */
    private int check_medal_count;
    private java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> check_medal_list;
    private int share_medal_count;
    private java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> share_medal_list;
    private int special_medal_count;
    private java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> special_medal_list;
    /**
     * Read-only like the other lists, and null unless filled, since no list has a setter.
     */
    private java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> study_medal_list;
    private int studyplan_medal_count;
    public int getCheck_medal_count() {
        return check_medal_count;
    }
    public java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> getCheck_medal_list() {
        return check_medal_list;
    }
    public int getShare_medal_count() {
        return share_medal_count;
    }
    public java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> getShare_medal_list() {
        return share_medal_list;
    }
    public int getSpecial_medal_count() {
        return special_medal_count;
    }
    public java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> getSpecial_medal_list() {
        return special_medal_list;
    }
    public java.util.ArrayList<com.peldavan.net.bean.MedalDataBean> getStudy_medal_list() {
        return study_medal_list;
    }
    /**
     * Stands alone: the class holds no studyplan list for this count to match.
     */
    public int getStudyplan_medal_count() {
        return studyplan_medal_count;
    }
    public void setCheck_medal_count(int check_medal_count) {
        this.check_medal_count = check_medal_count;
    }
    public void setShare_medal_count(int share_medal_count) {
        this.share_medal_count = share_medal_count;
    }
    public void setSpecial_medal_count(int special_medal_count) {
        this.special_medal_count = special_medal_count;
    }
    public void setStudyplan_medal_count(int studyplan_medal_count) {
        this.studyplan_medal_count = studyplan_medal_count;
    }
}
