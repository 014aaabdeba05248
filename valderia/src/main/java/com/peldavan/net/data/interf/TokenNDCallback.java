/*
 * Adapter that gives empty bodies to the four BaseParserDataInterf methods, so a subclass only
 * needs to implement getSuccData(token, maturity). Status and error reports are dropped unless the
 * subclass overrides them.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ParserStatusBean;

public abstract class TokenNDCallback implements BaseParserDataInterf,TokenNDCallbackInterf  {
    @Override
    public void parserStatus(ParserStatusBean bean) {

    }

    @Override
    public void getParserErrData(int response_code, String state, String TAG) {

    }

    @Override
    public void getErrData(int response_code, String state, String TAG) {

    }

    @Override
    public void getExceptionData(int StatusCode, String state, String TAG) {

    }
}
