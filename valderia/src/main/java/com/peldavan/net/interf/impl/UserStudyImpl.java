/*
 * Fetches a user's study data through RequestEngine.getUserStudyData on a one-shot UserStudyEngine
 * task and hands the reply to the caller's AbsUserStudyData. The caller's req_type goes both to
 * the request and to ParserEngine.parserUserStudyData, so one value selects what is fetched and
 * how the body is parsed. An optional ShowDialogInter is shown before the request and dismissed
 * afterwards.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsUserStudyData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.UserStudyInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class UserStudyImpl implements UserStudyInter {
    @Override
    public void getUserStudyData(HttpHeader header, int req_type, ShowDialogInter showDialog, AbsUserStudyData studyData) {
        new UserStudyEngine(header, showDialog, req_type, studyData).execute();
    }

    class UserStudyEngine extends XTAsyncTask {

        AbsUserStudyData mStudyData;
        private ShowDialogInter mShowDialogInter;
        private int req_type;
        private HttpHeader header;

        UserStudyEngine(HttpHeader header, ShowDialogInter mShowDialogInter, int req_type, AbsUserStudyData mStudyData) {
            this.mShowDialogInter = mShowDialogInter;
            this.mStudyData = mStudyData;
            this.header = header;
            this.req_type = req_type;
        }

        @Override
        protected void doInbackgroud() {
            // Success bodies are parsed without checking responseCode. Parse failures reach the
            // sink as 607 for ParserException or 700 for JSONException, together with the
            // exception message and the url.
            RequestEngine.getInstance().getUserStudyData(header, req_type, new NetReqCallBack() {
                @Override
                public void getErrData(int errCode, String errData, String url) {
                    // The error body is parsed into mStudyData before the base NetReqCallBack
                    // handling runs, so the sink sees the server's error first.
                    try {
                        ParserEngine.getInstance().parserErrData(errData, url, mStudyData);
                    } catch (ParserException e) {
                        mStudyData.getParserErrData(607, e.getMessage(), url);
                    } catch (JSONException e) {
                        mStudyData.getParserErrData(700, e.getMessage(), url);
                    }
                    super.getErrData(errCode, errData, url);
                }

                @Override
                public void getSuccData(int responseCode, String successData, String url) {
                    try {
                        ParserEngine.getInstance().parserUserStudyData(req_type, successData, mStudyData, url);
                    } catch (ParserException e) {
                        mStudyData.getParserErrData(607, e.getMessage(), url);
                    } catch (JSONException e) {
                        mStudyData.getParserErrData(700, e.getMessage(), url);
                    }
                }
            });
        }


        @Override
        protected void onPreExectue() {
            // A null ShowDialogInter means the request runs with no dialog. onPostExecute makes
            // the same check, so show and dismiss stay paired.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }
        }
    }
}
