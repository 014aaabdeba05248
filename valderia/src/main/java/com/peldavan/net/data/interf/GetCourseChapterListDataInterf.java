/*
 * Callback contract delivering a list of chapter beans together with a message string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.GetCourseChapterListBean;

import java.util.ArrayList;

public interface GetCourseChapterListDataInterf extends BaseParserDataInterf {

    void getSuccData(ArrayList<GetCourseChapterListBean> chapterList, String errMsg);

}
