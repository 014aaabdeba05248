/*
 * Provides a no-op adapter for the points-exchange callbacks. Each method declared here has an
 * empty body, so a subclass overrides only the results it cares about. Failures pass silently
 * unless getErrData or getParserErrData is overridden.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ExchangePointBean;
import com.peldavan.net.bean.IntegralListBean;
import com.peldavan.net.bean.IntegralRecordListBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.data.interf.IntegralExchangeDataInter;

import java.util.ArrayList;

public abstract class AbsIntegralExchangeData implements IntegralExchangeDataInter {

    @Override
    public void getPrizeList(ArrayList<IntegralListBean> list, int type) {

    }

    @Override
    public void getPrizeRecordList(ArrayList<IntegralRecordListBean> list, int type) {

    }

    @Override
    public void exchangePointSuc(ExchangePointBean bean) {

    }

    @Override
    public void getErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getParserErrData(int code, String errMsg, String url) {

    }

    @Override
    public void getExceptionData(int code, String errMsg, String url) {

    }

    @Override
    public void parserStatus(ParserStatusBean statusBean) {

    }
}
