/*
 * Filtering callbacks: category data and a list of CourseDetailBean results, each with a type
 * string, and a JWCategoryBean on its own.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.JWCategoryBean;

import java.util.ArrayList;

public interface FilterReqDataInterf extends BaseParserDataInterf {

    void getFilterCategoryData(FilterCategoryBean bean, String type);

    void getFilterCourseData(ArrayList<CourseDetailBean> list, String type);

    void getJWCategoryBean(JWCategoryBean bean);
}
