/*
 * Gives empty bodies to the subscription callbacks it overrides: list results, read results, raw
 * success data, parser status and the three failure kinds. Callers subclass it and override only
 * the callbacks they handle.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.data.interf.SubscribeReqDataInterf;

import java.util.ArrayList;

public abstract class SubscribeCallback implements SubscribeReqDataInterf {
    @Override
    public void getSubscribeListSucc(ArrayList<RecommendContentBean.DataBean> data,int type) {

    }

    @Override
    public void getSubscribeRead(boolean isSucc) {

    }

    /**
     * Errors are swallowed here, and nothing is shown or logged unless a subclass overrides this.
     */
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

    @Override
    public void getSuccData(boolean isBase64, String data) {

    }
}
