/*
 * Combines the base parser callbacks with the access-token callback interface and gives the four
 * parser callbacks empty bodies. Any access-token methods left abstract must still be written by
 * the subclass.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.BaseParserDataInterf;
import com.peldavan.net.data.interf.WeinXinAccessTokenCallbackIntef;

public abstract class WeinXinAccessTokenCallback implements BaseParserDataInterf, WeinXinAccessTokenCallbackIntef {
    @Override
    public void getErrData(int code, String msg, String bakData) {

    }

    @Override
    public void getParserErrData(int code, String msg, String bakData) {

    }

    @Override
    public void getExceptionData(int code, String msg, String bakData) {

    }

    @Override
    public void parserStatus(ParserStatusBean bean) {

    }

}
