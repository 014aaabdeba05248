/*
 * Requests activity information on an XTAsyncTask and hands the parsed result, or any parse
 * failure, to the caller's AbsActivityData. getActivityInfo builds an ActivityEngine, tags it with
 * the GET_ACTIVITY_INFO request type and runs it. doInbackgroud sends the RequestEngine call with
 * the engine's shared callBack, which passes the response to ParserEngine. The optional
 * ShowDialogInter is shown in onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsActivityData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ActivityInter;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class ActivityImpl implements ActivityInter {
    /**
     * The only request type. doInbackgroud and getSuccData act only when reqType equals it, so an
     * engine whose type was never set (still 0) sends nothing.
     */
    private static final int GET_ACTIVITY_INFO = 1;

    @Override
    public void getActivityInfo(HttpHeader header,ShowDialogInter mShowDialogInter,AbsActivityData absActivityData) {
        // setReqType returns the engine itself, so the type is in place before execute() starts
        // the task.
        new ActivityEngine(header,mShowDialogInter,absActivityData).setReqType(GET_ACTIVITY_INFO).execute();
    }

    class ActivityEngine extends XTAsyncTask {
        private ShowDialogInter mShowDialogInter;
        private AbsActivityData absActivityData;
        private int reqType;
        private HttpHeader header;
        public ActivityEngine setReqType(int reqType){
            this.reqType = reqType;
            return this;
        }
        ActivityEngine(HttpHeader header,ShowDialogInter mShowDialogInter,AbsActivityData absActivityData) {
            this.mShowDialogInter = mShowDialogInter;
            this.absActivityData = absActivityData;
            this.header = header;
        }
        /**
         * The anonymous callback reads the engine's fields when it is invoked, not when it is
         * built. It therefore sees the values the constructor assigns, even though this
         * initializer runs before the constructor body.
         */
        NetReqCallBack callBack = new NetReqCallBack(){
            @Override
            public void getErrData(int resultCode, String data, String url) {
                try {
                    ParserEngine.getInstance().parserErrData(data, url, absActivityData);
                }catch (ParserException e) {
                    // Parse failures are reported to absActivityData rather than thrown: 607 for a
                    // ParserException, 700 for a JSONException.
                    absActivityData.getParserErrData(607,e.getMessage(),url);
                }catch (JSONException e) {
                    // Unlike a ParserException, a JSON failure reports both the raw error through
                    // getErrData and a 700 parser error.
                    absActivityData.getErrData(resultCode,data, url);
                    absActivityData.getParserErrData(700,e.getMessage(),url);
                }
                // The base callback's getErrData runs after every parse outcome, whether or not
                // the parse threw.
                super.getErrData(resultCode, data, url);
            }

            @Override
            public void getSuccData(int code,String result, String url) {
                try {
                    if(reqType == GET_ACTIVITY_INFO){
                        ParserEngine.getInstance().parserActivityInfoData(result,absActivityData);
                    }

                } catch (ParserException e) {
                    absActivityData.getParserErrData(607,e.getMessage(),url);
                } catch (JSONException e) {
                    absActivityData.getParserErrData(700,e.getMessage(),url);
                }
            }
        };

        @Override
        protected void doInbackgroud() {
            if(reqType == GET_ACTIVITY_INFO){
                RequestEngine.getInstance().getActivityInfo(header,callBack);
            }

        }

        @Override
        protected void onPreExectue() {
            // A null ShowDialogInter means no dialog; onPostExecute applies the same check before
            // calling dismiss.
            if (mShowDialogInter!=null){
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter!=null){
                mShowDialogInter.dismiss();
            }
        }
    }
}
