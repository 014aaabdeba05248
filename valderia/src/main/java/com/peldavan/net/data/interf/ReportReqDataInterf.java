/*
 * Report callbacks: a success flag with a tag for a posted report, and the list of report beans.
 */
package com.peldavan.net.data.interf;

import com.peldavan.net.bean.ReportBean;

import java.util.ArrayList;

public interface ReportReqDataInterf extends BaseParserDataInterf {

    void postReport(boolean isSuccess, String tag);
    void getReportData(ArrayList<ReportBean> list);

}
