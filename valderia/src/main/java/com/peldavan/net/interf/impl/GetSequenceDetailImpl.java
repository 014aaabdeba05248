/*
 * Starts an asynchronous request for one sequence of a course and delivers the parsed reply, or a
 * parse or server error, to an AbsGetSequenceDetailData listener. Each public overload builds one
 * GetChapterSequenceListEngine and calls execute on it. The engine sends the request from
 * doInbackgroud with a callback created there, parses successful replies with
 * parserSequenceDetail, and parses error bodies with parserErrData. A loading indicator is shown
 * in onPreExectue and hidden in onPostExecute, through a ShowDialogInter if one was given,
 * otherwise through a CustomDialog when a Context is supplied and isShowDialog is true.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetSequenceDetailData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetSequenceDetailInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 
 * 获取Sequence详情的实现类
 * 
 */
public class GetSequenceDetailImpl implements GetSequenceDetailInterf {

    @Override
    public void getSequenceDetail(HttpHeader header, String strTargetCourseID, String strTargetSequenceID,
            AbsGetSequenceDetailData mAbsGetSequenceDetailData) {
        // A null ShowDialogInter with isShowDialog left false means this overload shows no loading
        // indicator.
        new GetChapterSequenceListEngine(header, null, strTargetCourseID, strTargetSequenceID,
                mAbsGetSequenceDetailData).execute();
    }
    
    @Override
    public void getSequenceDetail(HttpHeader header, String strTargetCourseID, String strTargetSequenceID,
                                  ShowDialogInter mShowDialogInter, AbsGetSequenceDetailData mAbsGetSequenceDetailData) {
        new GetChapterSequenceListEngine(header,mShowDialogInter, strTargetCourseID, strTargetSequenceID,
                                         mAbsGetSequenceDetailData).execute();
    }
    
    @Override
    public void getSequenceDetail(HttpHeader header, Context context, boolean isShowDialog, String strTargetCourseID,
            String strTargetSequenceID, AbsGetSequenceDetailData mAbsGetSequenceDetailData) {
        new GetChapterSequenceListEngine(header, context, isShowDialog, strTargetCourseID, strTargetSequenceID,
                mAbsGetSequenceDetailData).execute();
    }

    /**
     * Issues one sequence-detail request for the stored course and sequence IDs; unlike the course
     * engine it has no type switch, so every reply goes through the same parser.
     */
    class GetChapterSequenceListEngine extends XTAsyncTask {

        private ShowDialogInter mShowDialogInter;
        private AbsGetSequenceDetailData mAbsGetSequenceDetailData;
        private String strSequenceID;
        private String strCourseID;
        private HttpHeader header;

        private CustomDialog mCustomDialog;
        private boolean isShowDialog;
        private Context mContext;

        /**
         * Leaves isShowDialog false and mContext null, so only mShowDialogInter can provide an
         * indicator.
         */
        public GetChapterSequenceListEngine(HttpHeader header, ShowDialogInter showDialogInter, String strCourseID,
                String strSequenceID, AbsGetSequenceDetailData mAbsGetSequenceDetailData) {
            super();
            mShowDialogInter = showDialogInter;
            this.strSequenceID = strSequenceID;
            this.strCourseID = strCourseID;
            this.mAbsGetSequenceDetailData = mAbsGetSequenceDetailData;
            this.header = header;
        }
        
        /**
         * Leaves mShowDialogInter null, so the CustomDialog path is taken when isShowDialog is
         * true and context is not null.
         */
        public GetChapterSequenceListEngine(HttpHeader header, Context context, boolean isShowDialog,
                String strTargetCourseID, String strTargetSequenceID,
                AbsGetSequenceDetailData mAbsGetSequenceDetailData) {
            super();
            mContext = context;
            this.isShowDialog = isShowDialog;
            strSequenceID = strTargetSequenceID;
            strCourseID = strTargetCourseID;
            this.mAbsGetSequenceDetailData = mAbsGetSequenceDetailData;
            this.header = header;
        }

        @Override
        protected void doInbackgroud() {
            // A new callback is created on each call; it reaches the listener through the
            // enclosing engine's field.
            RequestEngine.getInstance().getSequenceDetail(header, strCourseID, strSequenceID, new NetReqCallBack() {

                @Override
                public void getSuccData(int Status, String strData, String tag) {
                    try {
                        ParserEngine.getInstance().parserSequenceDetail(strData, mAbsGetSequenceDetailData, tag);
                    } catch (ParserException e) {
                        // Parse failures are reported to the listener as code 607 for
                        // ParserException or 700 for JSONException, with the message and tag.
                        mAbsGetSequenceDetailData.getParserErrData(607, e.getMessage(),
                                tag);
                    } catch (JSONException e) {
                        mAbsGetSequenceDetailData.getParserErrData(700, e.getMessage(), tag);
                    }
                }

                @Override
                public void getErrData(int Status, String strData, String tag) {
                    try {
                        // The server error body is parsed into the listener first; a failing parse
                        // reports 607 or 700, and the base NetReqCallBack handling runs afterwards
                        // either way.
                        ParserEngine.getInstance().parserErrData(strData, tag, mAbsGetSequenceDetailData);
                    } catch (ParserException e) {
                        mAbsGetSequenceDetailData.getParserErrData(607, e.getMessage(),
                                tag);
                    } catch (JSONException e) {
                        mAbsGetSequenceDetailData.getParserErrData(700, e.getMessage(), tag);
                    }
                    super.getErrData(Status, strData, tag);
                }
            });

        }

        @Override
        protected void onPreExectue() {
            // A ShowDialogInter takes precedence over the Context path; with neither usable,
            // nothing is shown.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            } else if(isShowDialog && mContext != null) {
                mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
            }
        }

        @Override
        protected void onPostExecute() {
            // Uses the same condition as onPreExectue on unchanged fields, so it hides the
            // indicator that was shown; the Context path depends on mCustomDialog having been set
            // there.
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            } else if(isShowDialog && mContext != null){
                mCustomDialog.dismiss();
            }
        }
    }

}
