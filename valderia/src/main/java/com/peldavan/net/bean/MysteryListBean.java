/*
 * Pairs an integer study_medel value with a study_medal_img string. It is the element type of
 * MysteryMedalBean's list, so it must stay Serializable for that list to serialize.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class MysteryListBean implements Serializable {

    private int study_medel;
    private String study_medal_img;

    public int getStudy_medel() {
        return study_medel;
    }

    public void setStudy_medel(int study_medel) {
        this.study_medel = study_medel;
    }

    public String getStudy_medal_img() {
        return study_medal_img;
    }

    public void setStudy_medal_img(String study_medal_img) {
        this.study_medal_img = study_medal_img;
    }

    /**
     * Only the image string is quoted; an unset study_medel prints as 0.
     */
    @Override
    public String toString() {
        return "MysteryListBean{" +
                "study_medel=" + study_medel +
                ", study_medal_img='" + study_medal_img + '\'' +
                '}';
    }
}
