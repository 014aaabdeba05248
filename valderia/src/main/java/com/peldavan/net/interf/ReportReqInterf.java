/*
 * Declares course-report and learning-report requests, each with a ShowDialogInter and an
 * AbsReportReqData receiver, and the two get calls take nothing beyond these. postReportData mixes
 * String fields with the ints learner_role and ret_answer, and postReportLearnData sends an int
 * new_step_number with a notice String.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsReportReqData;

import netutils.http.HttpHeader;

public interface ReportReqInterf {
    /**
     * 获取课程下的报告
     */
    public void getReportData(HttpHeader header,ShowDialogInter showDialogInter, AbsReportReqData absReportReqData);

    /**
     * 上传课程评价
     */
    public void postReportData(HttpHeader header, String course_id, String course_status, int learner_role, String course_beneficial, String course_reason, int ret_answer, ShowDialogInter showDialogInter, AbsReportReqData absReportReqData);

    /**
     * 获取学习报告
     */
    public void getReportLearnData(HttpHeader header,ShowDialogInter showDialogInter, AbsReportReqData absReportReqData);

    /**
     * 上传台阶学习确认
     */
    public void postReportLearnData(HttpHeader header, int new_step_number, String notice, ShowDialogInter showDialogInter, AbsReportReqData absReportReqData);
}
