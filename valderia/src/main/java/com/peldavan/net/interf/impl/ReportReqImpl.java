/*
 * Sends report requests as asynchronous tasks and routes the responses to the caller's
 * AbsReportReqData. Each public method builds a ReportReqEngine, sets the fields its request
 * needs, tags it with one of four request codes and calls execute(). doInbackgroud picks the
 * RequestEngine call by that code, and callBack uses the same code to pick the matching
 * ParserEngine parser. Parse failures come back through getParserErrData as code 607 or 700.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsReportReqData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ReportReqInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 提供报告内容的基本操作
 */
public class ReportReqImpl implements ReportReqInterf {
    /**
     * Codes 1 to 4. Each one must appear in both switches of ReportReqEngine, and an engine left
     * at the default reqType of 0 sends nothing.
     */
    private static final int GET_REPORT_DATA = 0x01;
    private static final int POST_REPORT_DATA = 0x02 ;
    private static final int GET_REPORT_LEARN_DATA = 0x03;
    private static final int POST_REPORT_LEARN_DATA = 0x04;

    @Override
    public void getReportData(HttpHeader header ,ShowDialogInter showDialog, AbsReportReqData reqData) {
        new ReportReqEngine(header ,showDialog, reqData).setReqType(GET_REPORT_DATA).execute();
    }

    @Override
    public void postReportData(HttpHeader header ,String imgurl,String tost,int reportId,String avator_url,String share_url,int emblem_type_id,ShowDialogInter showDialog, AbsReportReqData reqData) {
        // Arguments map to engine fields by position, not by name: imgurl becomes content, tost
        // becomes list, avator_url becomes resourceId, share_url becomes title and emblem_type_id
        // becomes type. doInbackgroud passes them to postReportData in that same order.
        new ReportReqEngine(header,imgurl, tost, reportId,avator_url,share_url,emblem_type_id,showDialog, reqData).setReqType(POST_REPORT_DATA).execute();
    }

    @Override
    public void getReportLearnData(HttpHeader header ,ShowDialogInter showDialog, AbsReportReqData reqData) {
        new ReportReqEngine(header ,showDialog, reqData).setReqType(GET_REPORT_LEARN_DATA).execute();
    }

    @Override
    public void postReportLearnData(HttpHeader header ,int reportId, String type, ShowDialogInter showDialog, AbsReportReqData reqData) {
        // The String type argument is stored in resourceId through setResourceId, and is sent
        // together with reportId to postReportLearnData.
        new ReportReqEngine(header ,showDialog, reqData).setReportId(reportId).setResourceId(type).setReqType(POST_REPORT_LEARN_DATA).execute();
    }

    private class ReportReqEngine extends XTAsyncTask{

        private HttpHeader header;
        private ShowDialogInter mShowDialog;
        private AbsReportReqData reqData;
        private int type;
        private int reqType = 0x00;
        private String resourceId, content, list, title;
        private int reportId;

        ReportReqEngine(HttpHeader header ,ShowDialogInter showDialog, AbsReportReqData mReqData){
            this.mShowDialog = showDialog;
            this.reqData = mReqData;
            this.header = header;
        }

        ReportReqEngine(HttpHeader header ,String content, String list,int reportId,String resourceId,String title , int type, ShowDialogInter showDialog, AbsReportReqData mReqData){
            this.mShowDialog = showDialog;
            this.reqData = mReqData;
            this.reportId = reportId;
            this.header = header;
            this.title = title;
            this.resourceId = resourceId;
            this.type = type;
            this.content = content;
            this.list = list;
        }

        public ReportReqEngine setReqType(int type){
            this.reqType = type;
            return this;
        }

        ReportReqEngine setResourceId(String type) {
            this.resourceId = type;
            return this;
        }

        ReportReqEngine setReportId(int reportId) {
            this.reportId = reportId;
            return this;
        }

        @Override
        protected void doInbackgroud() {
            switch (reqType){
                case GET_REPORT_DATA: RequestEngine.getInstance().getReportData(header,callBack); break;
                case POST_REPORT_DATA: RequestEngine.getInstance().postReportData(header,content, list,reportId,resourceId,title,type,callBack);break;
                case GET_REPORT_LEARN_DATA: RequestEngine.getInstance().getReportLearnData(header,callBack);break;
                case POST_REPORT_LEARN_DATA: RequestEngine.getInstance().postReportLearnData(header,reportId, resourceId,callBack); break;
            }
        }

        /**
         * A null showDialog skips both the show here and the dismiss in onPostExecute.
         */
        @Override
        protected void onPreExectue() {
            if (mShowDialog != null){
                mShowDialog.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialog != null){
                mShowDialog.dismiss();
            }
        }

        /**
         * Field-initialized once per engine, and reads reqType only when a response arrives.
         * getExceptionMsg is not overridden here, so NetReqCallBack's inherited version handles
         * any reported exceptions.
         */
        NetReqCallBack callBack = new NetReqCallBack(){
            @Override
            public void getSuccData(int code, String result, String url) {
                try {
                    switch (reqType){
                        case GET_REPORT_DATA: ParserEngine.getInstance().parserGetReportData(result,reqData); break;
                        case GET_REPORT_LEARN_DATA: ParserEngine.getInstance().parserReportLearnData(result, reqData); break;
                        case POST_REPORT_DATA: ParserEngine.getInstance().parserPostReportData(result,reqData);break;
                        // Only the learn-data post uses the generic parserStatus.
                        case POST_REPORT_LEARN_DATA: ParserEngine.getInstance().parserStatus(result, reqData);   break;
                    }
                } catch (ParserException e) {
                    reqData.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700, e.getMessage(), url);
                }
            }



            @Override
            public void getErrData(int code, String result, String url) {
                try {
                    // The response code is handed to parserReportErrData along with the body and
                    // url. A failure there maps to 607 or 700, and the super call still runs
                    // afterwards either way.
                    ParserEngine.getInstance().parserReportErrData(result,url,code, reqData);


                } catch (ParserException e) {
                    reqData.getParserErrData(607, e.getMessage(),url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700, e.getMessage(),url);
                }
                super.getErrData(code, result, url);
            }
        };
    }
}
