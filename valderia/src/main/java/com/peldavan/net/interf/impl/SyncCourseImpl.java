/*
 * Sends course-sync requests and delivers the replies to an AbsSyncCourseData callback. Each of
 * the six syncCourse overloads builds a new SyncCourseEngine and executes it. The first three take
 * the ids as separate arguments and send an empty video id, an empty position and version 0; the
 * last three read every value from a SyncCourseReqBean. The engine shows a loading indicator in
 * onPreExectue, sends the request through RequestEngine in doInbackgroud and dismisses the
 * indicator in onPostExecute. Replies come back through the engine's NetReqCallBack, which hands
 * them to ParserEngine and reports parse failures on the callback as numeric codes.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsSyncCourseData;
import com.peldavan.net.bean.SyncCourseReqBean;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.SyncCourseInterf;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class SyncCourseImpl implements SyncCourseInterf {
    @Override
    public void syncCourse(HttpHeader header, String strCourseID, String strChapterID, String strSequentialID, String strTimestamp, AbsSyncCourseData callBack) {
        // With no ShowDialogInter and no Context, neither onPreExectue nor onPostExecute has
        // anything to show, so this overload runs with no loading indicator.
        new SyncCourseEngine(header, null, strCourseID, strChapterID, strSequentialID, strTimestamp, "", "", 0, callBack).execute();
    }

    @Override
    public void syncCourse(HttpHeader header, ShowDialogInter inter, String strCourseID, String strChapterID, String strSequentialID, String strTimestamp, AbsSyncCourseData callBack) {
        new SyncCourseEngine(header, inter, strCourseID, strChapterID, strSequentialID, strTimestamp, "", "", 0, callBack).execute();
    }

    @Override
    public void syncCourse(HttpHeader header, Context mContext, boolean isShowDialog, String strCourseID, String strChapterID, String strSequentialID, String strTimestamp, AbsSyncCourseData callBack) {
        // Goes through the Context constructor; a CustomDialog is created only when isShowDialog
        // is true and mContext is non-null.
        new SyncCourseEngine(header, mContext, isShowDialog, strCourseID, strChapterID, strSequentialID, strTimestamp, "", "", 0, callBack).execute();
    }

    @Override
    public void syncCourse(HttpHeader header, SyncCourseReqBean data, AbsSyncCourseData callBack) {
        // Only the bean overloads pass on the video id, the current video position and the version
        // code; data must be non-null because its getters are called directly.
        new SyncCourseEngine(header, null, data.getStrCourseID(), data.getStrChapterID(), data.getStrSequentialID(), data.getStrTimestamp(), data.getStrVideoId(), data.getStrCurrentVideoPosition(), data.getVersionCode(), callBack).execute();
    }

    @Override
    public void syncCourse(HttpHeader header, ShowDialogInter inter, SyncCourseReqBean data, AbsSyncCourseData callBack) {
        new SyncCourseEngine(header, inter, data.getStrCourseID(), data.getStrChapterID(), data.getStrSequentialID(), data.getStrTimestamp(), data.getStrVideoId(), data.getStrCurrentVideoPosition(), data.getVersionCode(), callBack).execute();
    }

    @Override
    public void syncCourse(HttpHeader header, Context mContext, boolean isShowDialog, SyncCourseReqBean data, AbsSyncCourseData callBack) {
        new SyncCourseEngine(header, mContext, isShowDialog, data.getStrCourseID(), data.getStrChapterID(), data.getStrSequentialID(), data.getStrTimestamp(), data.getStrVideoId(), data.getStrCurrentVideoPosition(), data.getVersionCode(), callBack).execute();
    }

    /**
     * 同步课程
     * */
    class SyncCourseEngine extends XTAsyncTask {

        /**
         * Read only when mShowDialogInter is null; together with mContext it decides whether
         * mCustomDialog is created.
         */
        private boolean isShowDialog;
        private HttpHeader header;
        private Context mContext;
        /**
         * Created in onPreExectue only on the Context path and dismissed in onPostExecute under
         * the same test, so the two methods must keep the same condition.
         */
        private CustomDialog mCustomDialog;
        private ShowDialogInter mShowDialogInter;
        private String strCourseID, strChapterID, strSequentialID, strTimestamp, strVideoId, strCurrentVideoPosition;
        private AbsSyncCourseData mAbsSyncCourseData;
        private int versionCode;

        /**
         * Dialog-interface variant: mContext stays null and isShowDialog stays false, so only
         * mShowDialogInter can show progress.
         */
        public SyncCourseEngine(HttpHeader header, ShowDialogInter mShowDialogInter, String strCourseID, String strChapterID, String strSequentialID,
                                String strTimestamp, String strVideoId, String strCurrentVideoPosition, int versionCode, AbsSyncCourseData mAbsSyncCourseData) {
            this.mShowDialogInter = mShowDialogInter;
            this.strCourseID = strCourseID;
            this.strChapterID = strChapterID;
            this.strSequentialID = strSequentialID;
            this.strTimestamp = strTimestamp;
            this.mAbsSyncCourseData = mAbsSyncCourseData;
            this.header = header;
            this.strVideoId = strVideoId;
            this.strCurrentVideoPosition = strCurrentVideoPosition;
            this.versionCode = versionCode;
        }

        /**
         * Context variant: mShowDialogInter stays null, so onPreExectue falls through to the
         * isShowDialog test.
         */
        public SyncCourseEngine(HttpHeader header, Context mContext, boolean isShowDialog, String strCourseID, String strChapterID, String strSequentialID,
                                String strTimestamp, String strVideoId, String strCurrentVideoPosition, int versionCode, AbsSyncCourseData mAbsSyncCourseData) {
            this.mContext = mContext;
            this.isShowDialog = isShowDialog;
            this.strCourseID = strCourseID;
            this.strChapterID = strChapterID;
            this.strSequentialID = strSequentialID;
            this.strTimestamp = strTimestamp;
            this.mAbsSyncCourseData = mAbsSyncCourseData;
            this.header = header;
            this.strVideoId = strVideoId;
            this.strCurrentVideoPosition = strCurrentVideoPosition;
            this.versionCode = versionCode;
        }

        /**
         * Receives the server reply to the request sent in doInbackgroud; every branch calls
         * mAbsSyncCourseData directly, so the engine needs a non-null callback.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getSuccData(int reqType, String result, String reqTag) {
                try {
                    // ParserEngine passes the parsed result to the callback itself. A
                    // ParserException is reported as code 607 and a JSONException as 700, each
                    // with the exception message and the same reqTag.
                    ParserEngine.getInstance().parserSyncCourseData(result, mAbsSyncCourseData, reqTag);
                } catch (ParserException e) {
                    mAbsSyncCourseData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    mAbsSyncCourseData.getParserErrData(700, e.getMessage(), reqTag);
                }
            }

            @Override
            public void getErrData(int reqType, String result, String reqTag) {
                try {
                    // Error bodies go through the shared parserErrData, and its failures use the
                    // same 607/700 mapping.
                    ParserEngine.getInstance().parserErrData(result, reqTag, mAbsSyncCourseData);
                } catch (ParserException e) {
                    mAbsSyncCourseData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    mAbsSyncCourseData.getParserErrData(700, e.getMessage(), reqTag);
                }

                // Runs after the parse attempt whether or not it threw, so the base NetReqCallBack
                // error handling always follows.
                super.getErrData(reqType, result, reqTag);
            }
        };

        @Override
        protected void doInbackgroud() {
            // Passing callBack is what routes the reply to the parsers above.
            RequestEngine.getInstance().syncCourse(header, strCourseID, strChapterID, strSequentialID, strTimestamp, strVideoId, strCurrentVideoPosition, callBack);
        }

        @Override
        protected void onPreExectue() {
            // A supplied ShowDialogInter takes precedence; the Context dialog is considered only
            // when none was given.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            } else {
                if (isShowDialog && mContext != null) {
                    mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
                }
            }
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            } else {
                if (isShowDialog && mContext != null) {
                    // Guarded by the same test that created mCustomDialog in onPreExectue, so the
                    // two conditions must change together.
                    mCustomDialog.dismiss();
                }
            }
        }
    }
}
