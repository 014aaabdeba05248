/*
 * Course detail callbacks: chapter and exam results arrive as single beans without a type string,
 * unlike getSuccData, which carries one.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.ZHSChapterBean;
import com.peldavan.net.bean.ZHSExamBean;

public interface CourseDetailDataInterf extends BaseParserDataInterf {

    void getZHSChaptersSuc(ZHSChapterBean bean);
    void getZHSExamSuc(ZHSExamBean bean);
    void getSuccData(CourseDetailBean dataList, String type);
}
