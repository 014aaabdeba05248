/*
 * Gives empty bodies for the error, parse-status and success callbacks of CourseDetailDataInterf,
 * including the chapter and exam results. A subclass overrides only what it uses, and any other
 * event is dropped.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ZHSChapterBean;
import com.peldavan.net.bean.ZHSExamBean;
import com.peldavan.net.data.interf.CourseDetailDataInterf;

public abstract class AbsCourseDetailData implements CourseDetailDataInterf{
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
    public void getSuccData(CourseDetailBean categoryList, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }

    /**
     * Chapter and exam results arrive through their own callbacks, separate from getSuccData, so a
     * subclass must override each one it needs.
     */
    @Override
    public void getZHSChaptersSuc(ZHSChapterBean zhsChapterBean) {

    }

    @Override
    public void getZHSExamSuc(ZHSExamBean zhsExamBean) {

    }
}
