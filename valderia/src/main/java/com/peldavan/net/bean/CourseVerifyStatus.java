/*
 * Wraps a single ZHSChapterBean.ChapterBean under data, with a getter and no setter.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseVerifyStatus implements Serializable {
    private com.peldavan.net.bean.ZHSChapterBean.ChapterBean data;
    public com.peldavan.net.bean.ZHSChapterBean.ChapterBean getData() {
        return data;
    }
}
