/*
 * Gives empty bodies for the three error callbacks and parse status of
 * GetSequenceProblemDataInterf. A subclass overrides what it needs, and anything it leaves alone
 * is ignored, errors included.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.GetSequenceProblemDataInterf;

/**
 * 类描述：获取课程问题列表请求返回数据类
 */
public abstract class AbsGetSequenceProblemData implements GetSequenceProblemDataInterf {

    @Override
    public void getParserErrData(int resultId, String resultMsg, String httpUrl) {

    }

    //错误数据的回调
    @Override
    public void getErrData(int errId, String errData, String httpUrl) {

    }

    //数据异常的回调
    @Override
    public void getExceptionData(int resultId, String resultMsg, String httpUrl) {

    }

    @Override
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }
}
