/*
 * Provides a no-op adapter for report callbacks: fetching report options, posting a report, and
 * errors. Subclasses override only what they use.
 */
package com.peldavan.net.abs;

import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.ReportBean;
import com.peldavan.net.data.interf.ReportReqDataInterf;

import java.util.ArrayList;

public abstract class AbsReportReqData implements ReportReqDataInterf {

    @Override
    public void getReportData(ArrayList<ReportBean> reportBeen) {

    }

    @Override
    public void postReport(boolean status, String msg) {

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
