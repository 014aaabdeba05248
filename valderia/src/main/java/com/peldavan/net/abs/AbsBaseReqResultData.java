/*
 * Gives empty bodies for the error, parse-status, result-message and success callbacks of
 * ReqResultDataInterf. A subclass picks the callbacks it needs, and anything it does not override,
 * errors included, is ignored.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.ResultMsgBean;
import com.peldavan.net.data.interf.ReqResultDataInterf;

/**
 * 类描述：基础请求返回数据类
 */
public abstract class AbsBaseReqResultData implements ReqResultDataInterf {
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
    public void parserStatus(ParserStatusBean parserStatusBean) {

    }

    @Override
    public void resultBack(ResultMsgBean resultMsgBean) {

    }

    /**
     * Receives the parsed ReqResultBean together with the request URL, so one handler can tell
     * apart several requests.
     */
    @Override
    public void getSuccData(ReqResultBean reqVersionBean, String httpUrl) {

    }
}
