/*
 * Course detail and exam callbacks. The two getSuccData overloads differ only in their bean type,
 * so a literal null first argument needs a cast.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.CourseVerifyStatus;
import com.peldavan.net.bean.GetCourseDetailDataBean;
import com.peldavan.net.bean.GetCourseExamsDataBean;

public interface GetCourseDetailDataInterf extends BaseParserDataInterf {

    void getSuccData(GetCourseDetailDataBean bean, String errMsg);

    void getSuccData(GetCourseExamsDataBean bean, String errMsg);

    void getCourseVerifySuccData(CourseVerifyStatus bean, String type);
}
