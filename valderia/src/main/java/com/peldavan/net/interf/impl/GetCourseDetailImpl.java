/*
 * Starts asynchronous course requests and routes each reply to an AbsGetCourseDetailData listener.
 * The requests are plain detail, enrollment detail, exam list or verification status. Each public
 * method builds one GetCourseDetailEngine, may set its type, and calls execute. The engine picks
 * the request in doInbackgroud from type and then isEnroll, while its callBack picks the parser
 * from type alone, so enrollment-detail and plain-detail replies share one parser. A loading
 * indicator is shown in onPreExectue and hidden in onPostExecute, through either a ShowDialogInter
 * or a CustomDialog built from a Context.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetCourseDetailData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetCourseDeatailInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 获取课程Detail的实现类
 * 
 */
public class GetCourseDetailImpl implements GetCourseDeatailInterf {

    /**
     * Type codes read by both doInbackgroud and callBack; any other value, including the engine
     * default of -1, selects a course-detail or enrollment-detail request.
     */
    private static final int EXAM = 34;
    private static final int COURSE_VERIFY = 35;

    @Override
    public void getCourseEnrollDetail(HttpHeader header, String strUserCourseID, ShowDialogInter showDialogInter,
            AbsGetCourseDetailData mAbsGetCourseDetailData) {
        // isEnroll is true, so doInbackgroud sends the enrollment-detail request, yet the reply is
        // parsed by parserCourseDetailData because type stays -1.
        new GetCourseDetailEngine(header, showDialogInter, strUserCourseID, true, mAbsGetCourseDetailData).execute();
    }

    @Override
    public void getCourseEnrollDetail(HttpHeader header, Context context, boolean isShowDialog,
            String strUserCourseID, AbsGetCourseDetailData mAbsGetCourseDetailData) {
        new GetCourseDetailEngine(header, context, isShowDialog, strUserCourseID, true, mAbsGetCourseDetailData)
                .execute();
    }

    @Override
    public void getCourseExams(HttpHeader header, ShowDialogInter showDialogInter, String strTargetCourseID,
            AbsGetCourseDetailData mAbsGetCourseDetailData) {
        // This constructor leaves isEnroll false, but a set type is checked first in doInbackgroud
        // anyway; setType returns the engine so execute can be chained.
        new GetCourseDetailEngine(header, showDialogInter, strTargetCourseID, mAbsGetCourseDetailData).setType(EXAM)
                .execute();
    }

    @Override
    public void getCourseVerifyStatus(HttpHeader header, ShowDialogInter showDialogInter,
            String strTargetCourseID, AbsGetCourseDetailData mAbsGetCourseDetailData) {
        new GetCourseDetailEngine(header, showDialogInter, strTargetCourseID, mAbsGetCourseDetailData)
                .setType(COURSE_VERIFY).execute();
    }

    @Override
    public void getCourseDetail(HttpHeader header, String strTargetCourseID,
            AbsGetCourseDetailData mAbsGetCourseDetailData) {
        // A null ShowDialogInter with isShowDialog left false means neither onPreExectue branch
        // runs, so this overload shows no loading indicator.
        new GetCourseDetailEngine(header, null, strTargetCourseID, false, mAbsGetCourseDetailData).execute();
    }

    @Override
    public void getCourseDetail(HttpHeader header, String strTargetCourseID, ShowDialogInter showDialogInter,
            AbsGetCourseDetailData mAbsGetCourseDetailData) {
        new GetCourseDetailEngine(header, showDialogInter, strTargetCourseID, false, mAbsGetCourseDetailData)
                .execute();
    }

    @Override
    public void getCourseDetail(HttpHeader header, Context context, boolean isShowDialog, String strTargetCourseID,
            AbsGetCourseDetailData mAbsGetCourseDetailData) {
        new GetCourseDetailEngine(header, context, isShowDialog, strTargetCourseID, false, mAbsGetCourseDetailData)
                .execute();
    }

    /**
     * 获取course的网络请求
     * 
     */
    class GetCourseDetailEngine extends XTAsyncTask {

        private boolean isShowDialog;
        private Context mContext;
        private String strCourseID;
        private boolean isEnroll;
        private AbsGetCourseDetailData mAbsGetCourseDetailData;
        private ShowDialogInter mShowDialogInter;
        private HttpHeader header;
        /**
         * Stays -1 unless setType is called, which means course detail, or enrollment detail when
         * isEnroll is true.
         */
        private int type = -1;

        private CustomDialog mCustomDialog;

        public GetCourseDetailEngine(HttpHeader header, Context context, boolean isShowDialog, String strTargetCourseID,
                boolean isEnroll, AbsGetCourseDetailData mAbsGetCourseDetailData) {
            super();
            mContext = context;
            this.isShowDialog = isShowDialog;
            strCourseID = strTargetCourseID;
            this.mAbsGetCourseDetailData = mAbsGetCourseDetailData;
            this.header = header;
            this.isEnroll = isEnroll;
        }

        /**
         * Used for exam and verification requests; isEnroll and isShowDialog keep their default
         * false.
         */
        public GetCourseDetailEngine(HttpHeader header, ShowDialogInter showDialogInter, String strCourseID,
                AbsGetCourseDetailData mAbsGetCourseDetailData) {
            super();
            mShowDialogInter = showDialogInter;
            this.strCourseID = strCourseID;
            this.mAbsGetCourseDetailData = mAbsGetCourseDetailData;
            this.header = header;
        }

        public GetCourseDetailEngine(HttpHeader header, ShowDialogInter showDialogInter, String strCourseID,
                boolean isEnroll, AbsGetCourseDetailData mAbsGetCourseDetailData) {
            super();
            mShowDialogInter = showDialogInter;
            this.strCourseID = strCourseID;
            this.mAbsGetCourseDetailData = mAbsGetCourseDetailData;
            this.header = header;
            this.isEnroll = isEnroll;
        }

        /**
         * Must be called before execute, because doInbackgroud reads type to choose the request.
         */
        public GetCourseDetailEngine setType(int i) {
            type = i;
            return this;
        }

        /**
         * Built as a field initializer, before the constructor body runs, but it reads type and
         * mAbsGetCourseDetailData only when a reply arrives, so values set later by the
         * constructor or setType are seen.
         */
        NetReqCallBack callBack = new NetReqCallBack() {

            @Override
            public void getSuccData(int Status, String strData, String tag) {
                try {
                    if (type == EXAM) {
                        ParserEngine.getInstance().parserCourseExamsData(strData, mAbsGetCourseDetailData, tag);
                    } else if (type == COURSE_VERIFY) {
                        ParserEngine.getInstance().parserCourseVerifyData(strData, mAbsGetCourseDetailData, tag);
                    } else {
                        ParserEngine.getInstance().parserCourseDetailData(strData, mAbsGetCourseDetailData, tag);
                    }
                } catch (ParserException e) {
                    // Parse failures reach the same listener as code 607 for ParserException or
                    // 700 for JSONException, with the exception message and request tag.
                    mAbsGetCourseDetailData.getParserErrData(607, e.getMessage(), tag);
                } catch (JSONException e) {
                    mAbsGetCourseDetailData.getParserErrData(700, e.getMessage(), tag);
                }
            }

            @Override
            public void getErrData(int Status, String strData, String tag) {
                try {
                    // The error body is parsed into the listener first; if that parse fails, the
                    // same 607 and 700 codes are used, and the base NetReqCallBack handling runs
                    // afterwards in every case.
                    ParserEngine.getInstance().parserErrData(strData, tag, mAbsGetCourseDetailData);
                } catch (ParserException e) {
                    mAbsGetCourseDetailData.getParserErrData(607, e.getMessage(), tag);
                } catch (JSONException e) {
                    mAbsGetCourseDetailData.getParserErrData(700, e.getMessage(), tag);
                }
                super.getErrData(Status, strData, tag);
            }
        };

        @Override
        protected void doInbackgroud() {
            // type is checked before isEnroll, so an engine with a type set ignores isEnroll.
            if (type == EXAM) {
                RequestEngine.getInstance().getCourseExamsData(header, strCourseID, callBack);
            } else if (type == COURSE_VERIFY) {
                RequestEngine.getInstance().getCourseVerifyData(header, strCourseID, callBack);
            } else if (isEnroll) {
                RequestEngine.getInstance().getCourseEnrollDetail(header, strCourseID, callBack);
            } else {
                RequestEngine.getInstance().getCourseDetail(header, strCourseID, callBack);
            }
        }

        @Override
        protected void onPreExectue() {
            // A ShowDialogInter takes precedence over the Context path; if neither is usable, no
            // indicator is shown.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            } else if (isShowDialog && mContext != null) {
                mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
            }
        }

        @Override
        protected void onPostExecute() {
            // Repeats the onPreExectue condition on fields that do not change, so it hides the
            // indicator that was shown; on the Context path it relies on mCustomDialog stored
            // there.
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            } else if (isShowDialog && mContext != null) {
                mCustomDialog.dismiss();
            }
        }
    }
}
