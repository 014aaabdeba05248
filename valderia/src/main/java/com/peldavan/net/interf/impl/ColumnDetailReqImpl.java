/*
 * Loads the detail data for one column, identified by resId, on an XTAsyncTask and passes the
 * parsed result to the caller's AbsColumnDetailReqData. getColumnDetail constructs a
 * ColumnDetailReqEngine and executes it. doInbackgroud sends the request with the engine's
 * callBack field, whose success path uses ParserEngine.getColumnDetailReqData and whose error path
 * uses parserErrData. An optional ShowDialogInter is shown before the request and dismissed after
 * it.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsColumnDetailReqData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ColumnDetailReqInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class ColumnDetailReqImpl implements ColumnDetailReqInterf {
    @Override
    public void getColumnDetail(HttpHeader header,String resId,ShowDialogInter show, AbsColumnDetailReqData mColumnDetailReqData) {
        new ColumnDetailReqEngine(header, resId, show,mColumnDetailReqData).execute();
    }

    class ColumnDetailReqEngine extends XTAsyncTask {

        private HttpHeader header;
                private ShowDialogInter mShowDialogInter;
        private AbsColumnDetailReqData reqData;
        private String resId;

        public ColumnDetailReqEngine(HttpHeader header, String resId, ShowDialogInter show, AbsColumnDetailReqData reqData) {
            this.mShowDialogInter = show;
            this.reqData = reqData;
            this.resId = resId;
            this.header = header;
        }

        /**
         * Created as a field initializer, but it reads reqData only when a response arrives, by
         * which point the constructor has set the field.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int resultCode, String data, String url) {
                try {
                    ParserEngine.getInstance().parserErrData(data, url, reqData);
                } catch (ParserException e) {
                    // Parse failures are reported to reqData instead of thrown: 607 for a
                    // ParserException, 700 for a JSONException.
                    reqData.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700, e.getMessage(), url);
                }
                // Runs after the parse attempt whether or not it threw.
                super.getErrData(resultCode, data, url);
            }

            @Override
            public void getSuccData(int code, String result, String url) {
                try {
                    // Unlike the error path, the success path does not call the base getSuccData.
                    ParserEngine.getInstance().getColumnDetailReqData(result, reqData,url);
                } catch (ParserException e) {
                    reqData.getParserErrData(607, e.getMessage(), url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700, e.getMessage(), url);
                }
            }
        };

        @Override
        protected void doInbackgroud() {
            RequestEngine.getInstance().getColumnDetailReqData(header,resId, callBack);
        }

        @Override
        protected void onPreExectue() {
            // With a null ShowDialogInter, both hooks do nothing; the else-return adds no
            // behavior.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            } else {
                return;
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            } else {
                return;
            }
        }
    }
}
