/*
 * Course enrollment callbacks. getSuccData has three overloads, and a call like
 * getSuccData(someString, null) is ambiguous between the last two unless the null is cast.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.GetCourseEnrollDataBean;

public interface CourseEnrollDataInterf extends BaseParserDataInterf {

    void getEnroll400ErrorData(int errCode, String errMsg, String type, boolean isApple);

    void getSuccData(boolean isSignin, String type);

    void getSuccData(String errMsg, GetCourseEnrollDataBean bean);

    void getSuccData(String type,  String errMsg);
}
