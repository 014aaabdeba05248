/*
 * Callback contract delivering a list of course update beans together with a message string.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.GetCourseUpdateDataBean;

import java.util.ArrayList;

public interface GetCourseUpdateDataInterf extends BaseParserDataInterf {

    void getSuccData(ArrayList<GetCourseUpdateDataBean> dataList, String errMsg);

}
