/*
 * Holds four strings, desc, imgUrl, link and title, each behind a getter with no setter, so no
 * code here ever assigns them.
 */
package com.valderia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SplashShareData implements Serializable {
    private String desc;
    private String imgUrl;
    private String link;
    private String title;
    public String getDesc() {
        return desc;
    }
    public String getImgUrl() {
        return imgUrl;
    }
    public String getLink() {
        return link;
    }
    public String getTitle() {
        return title;
    }
}
