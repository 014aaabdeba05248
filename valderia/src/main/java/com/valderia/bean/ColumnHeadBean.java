/*
 * Carries a column header's image URL, title, detail text, integer id and subscription flag. It is
 * Serializable so it can be passed as one object, and toString prints all five fields for logging.
 */
package com.valderia.bean;

import java.io.Serializable;

public class ColumnHeadBean implements Serializable {
    private String strImgUrl;
    private String strTitle;
    private String strDetail;
    private int id;
    /**
     * False until setSubscribe is called. It is exposed as the boolean property subscribe through
     * isSubscribe and setSubscribe.
     */
    private boolean isSubscribe;

    public String getStrImgUrl() {
        return strImgUrl;
    }

    public void setStrImgUrl(String strImgUrl) {
        this.strImgUrl = strImgUrl;
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getStrDetail() {
        return strDetail;
    }

    public void setStrDetail(String strDetail) {
        this.strDetail = strDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    /**
     * The int id is printed inside single quotes like the strings, for example id='7'.
     */
    @Override
    public String toString() {
        return "ColumnHeadBean{" +
                "strImgUrl='" + strImgUrl + '\'' +
                ", strTitle='" + strTitle + '\'' +
                ", strDetail='" + strDetail + '\'' +
                ", id='" + id + '\'' +
                ", isSubscribe=" + isSubscribe +
                '}';
    }
}
