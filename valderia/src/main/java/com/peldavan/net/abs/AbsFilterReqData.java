/*
 * Gives empty bodies for the error, parse-status and filter result callbacks of
 * FilterReqDataInterf. A subclass overrides only what it uses, and the rest is ignored.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.JWCategoryBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.FilterReqDataInterf;

import java.util.ArrayList;

/**
 * 类描述：筛选请求返回数据类
 */
public abstract class AbsFilterReqData implements FilterReqDataInterf {
    /**
     * The JW category result comes through this separate callback rather than
     * getFilterCategoryData, so a subclass must override it to receive it.
     */
    @Override
    public void getJWCategoryBean(JWCategoryBean jwParser) {

    }

    @Override
    public void getParserErrData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void getErrData(int errId, String errData, String httpUrl) {

    }

    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void getFilterCategoryData(FilterCategoryBean categoryList, String httpUrl) {

    }

    /**
     * Receives the filtered course list together with the request URL; it is discarded unless a
     * subclass overrides this.
     */
    @Override
    public void getFilterCourseData(ArrayList<CourseDetailBean> couseList, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
