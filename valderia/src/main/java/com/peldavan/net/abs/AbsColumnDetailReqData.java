/*
 * Gives empty bodies for the three error callbacks and parse status of ColumnDetailReqDataInterf.
 * A subclass overrides what it handles, and any error it does not override is ignored.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.ColumnDetailReqDataInterf;

public abstract class AbsColumnDetailReqData implements ColumnDetailReqDataInterf {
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
}
