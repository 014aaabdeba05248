/*
 * Fetches either a sequence's problem list or a chapter's video quiz list on a background task,
 * and hands the response body to ParserEngine together with the caller's AbsGetSequenceProblemData
 * receiver. Each public overload builds a GetSequenceProblemListEngine with one of three
 * loading-indicator choices: none, a caller-supplied ShowDialogInter, or a built-in CustomDialog
 * created from a Context. The task shows the indicator in onPreExectue, issues the request through
 * RequestEngine in doInbackgroud, and dismisses the indicator in onPostExecute. ParserException
 * and JSONException in any callback are reported to the same receiver through getParserErrData
 * with codes 607 and 700.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetSequenceProblemData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetSequenceProblemListInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 获取Sequence习题列表的实现类
 * 
 */
public class GetSequenceProblemListImpl implements GetSequenceProblemListInterf {
    
    @Override
    public void getSequentialProblemList(HttpHeader header, String strUserCourseID, String strUserSequentialID,
            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        // Passes null for ShowDialogInter and leaves the Context unset, so no loading indicator is
        // shown.
        new GetSequenceProblemListEngine(header, null, strUserCourseID, strUserSequentialID,
                mAbsGetSequenceProblemData).execute();
    }
    
    /**
     * Same request as the first overload, but the caller's ShowDialogInter is shown before the
     * request and dismissed afterwards instead of no indicator.
     */
    @Override
    public void getSequentialProblemList(HttpHeader header, ShowDialogInter mShowDialogInter,
                                         String strTargetCourseID, String strTargetSequenceID,
                                         AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        // This constructor leaves mContext null and isShowDialog false, so only mShowDialogInterf
        // can drive the indicator.
        new GetSequenceProblemListEngine(header, mShowDialogInter,strTargetCourseID, strTargetSequenceID,
                                         mAbsGetSequenceProblemData).execute();
    }

    @Override
    public void getSequentialProblemList(HttpHeader header, Context context, boolean isShowDialog,
            String strUserCourseID, String strUserSequentialID,
            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        // Context-first constructors take the built-in dialog path. Their argument order differs
        // from the ShowDialogInter constructors.
        new GetSequenceProblemListEngine(context, isShowDialog, header, strUserCourseID, strUserSequentialID,
                mAbsGetSequenceProblemData).execute();
    }
    
    
    @Override
    public void getVideoQuizList(HttpHeader header, String strTargetCourseID, String strTargetChapterID,
            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        // The trailing true selects the video quiz request. The chapter ID takes the place the
        // sequence ID holds in the other overloads.
        new GetSequenceProblemListEngine(header, null, strTargetCourseID,strTargetChapterID,true,
                mAbsGetSequenceProblemData).execute();
    }
    
    /**
     * Video quiz counterpart of the ShowDialogInter sequence overload; the caller's indicator
     * wraps the request.
     */
    @Override
    public void getVideoQuizList(HttpHeader header, ShowDialogInter mShowDialogInterface, String strTargetCourseID,String strTargetChapterID,
            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        new GetSequenceProblemListEngine(header, mShowDialogInterface, strTargetCourseID,strTargetChapterID,true,
                mAbsGetSequenceProblemData).execute();
    }
    
    
    /**
     * Video quiz counterpart of the Context overload; with isShowDialog false, no dialog of any
     * kind is shown.
     */
    @Override
    public void getVideoQuizList(HttpHeader header, Context context, boolean isShowDialog,
                                                    String strTargetCourseID,String strTargetChapterID,
                                                    AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
        new GetSequenceProblemListEngine(context, isShowDialog, header, strTargetCourseID,strTargetChapterID, true,
                                         mAbsGetSequenceProblemData).execute();
    }


    /**
     * One task serves two requests: the problem list of a sequence and, when isVideoQuiz is true,
     * the video quiz list of a chapter.
     */
    class GetSequenceProblemListEngine extends XTAsyncTask {
        /**
         * Defaults to false, so the constructors that take a ShowDialogInter can never reach the
         * CustomDialog branch.
         */
        private boolean isShowDialog;
        /**
         * Set only by the Context-first constructors; onPreExectue and onPostExecute require it to
         * be non-null before building or dismissing the CustomDialog.
         */
        private Context mContext;
        /**
         * Receives every outcome: parsed results through the parser calls, and failure codes
         * through getParserErrData in each catch block.
         */
        private AbsGetSequenceProblemData mAbsGetSequenceProblemData;
        /**
         * Used by both request kinds and also passed to the parser, so it must match the ID sent
         * in the request.
         */
        private String strCourseID;
        private String strSequenceID;
        /**
         * Null for the overloads without an indicator, so onPreExectue falls through to the
         * isShowDialog check, which is false there, and nothing is shown.
         */
        private ShowDialogInter mShowDialogInterf;
        /**
         * Forwarded unchanged to RequestEngine for whichever request is chosen.
         */
        private HttpHeader header;

        /**
         * Stays null until onPreExectue creates it. onPostExecute dismisses this same instance
         * under the same condition, so it relies on onPreExectue having run first.
         */
        private CustomDialog mCustomDialog;

        /**
         * Only the video quiz constructors set this, and only the others set strSequenceID.
         * doInbackgroud reads just the one matching isVideoQuiz, so the other stays null.
         */
        private String strChapterID;
        /**
         * False by default, so the two constructors without an isVideoQuiz parameter always select
         * the sequence request.
         */
        private boolean isVideoQuiz = false;

        /**
         * Sequence request with an optional caller indicator; a null showDialogInter yields no
         * indicator, since isShowDialog stays false.
         */
        public GetSequenceProblemListEngine(HttpHeader header, ShowDialogInter showDialogInter, String strCourseID,
                String strSequenceID, AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
            super();
            this.header = header;
            this.mShowDialogInterf = showDialogInter;
            this.strCourseID = strCourseID;
            this.strSequenceID = strSequenceID;
            this.mAbsGetSequenceProblemData = mAbsGetSequenceProblemData;
        }

        /**
         * Sequence request with the built-in dialog; mShowDialogInterf stays null, so onPreExectue
         * goes straight to the isShowDialog check.
         */
        public GetSequenceProblemListEngine(Context context, boolean isShowDialog, HttpHeader header, String strCourseID,
                String strSequenceID, AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
            super();
            this.header = header;
            mContext = context;
            this.isShowDialog = isShowDialog;
            this.strCourseID = strCourseID;
            this.strSequenceID = strSequenceID;
            this.mAbsGetSequenceProblemData = mAbsGetSequenceProblemData;
        }

        /**
         * The parameter is named strSequenceID but is stored as strChapterID, next to isVideoQuiz.
         */
        public GetSequenceProblemListEngine(HttpHeader header, ShowDialogInter showDialogInter, String strCourseID,
                                            String strSequenceID,boolean isVideoQuiz,
                                            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
            super();
            this.header = header;
            this.mShowDialogInterf = showDialogInter;
            this.strCourseID = strCourseID;
            this.strChapterID = strSequenceID;
            this.isVideoQuiz = isVideoQuiz;
            this.mAbsGetSequenceProblemData = mAbsGetSequenceProblemData;
        }
        
        /**
         * Video quiz request with the built-in dialog; strSequenceID stays null because the quiz
         * path reads only strChapterID.
         */
        public GetSequenceProblemListEngine(Context context, boolean isShowDialog, HttpHeader header,
                                            String strCourseID,String strChapterID,boolean isVideoQuiz,
                                            AbsGetSequenceProblemData mAbsGetSequenceProblemData) {
            super();
            this.header = header;
            mContext = context;
            this.isShowDialog = isShowDialog;
            this.strCourseID = strCourseID;
            this.strChapterID = strChapterID;
            this.isVideoQuiz = isVideoQuiz;
            this.mAbsGetSequenceProblemData = mAbsGetSequenceProblemData;
        }
        

        @Override
        protected void doInbackgroud() {
            // The parser gets the course and chapter IDs along with the response body.
            if(isVideoQuiz){
                // The anonymous callbacks read the engine's fields when they fire, so the IDs and
                // receiver they use are the values the task holds at that time.
                RequestEngine.getInstance().getVideoQuizList(header, strCourseID,strChapterID, new NetReqCallBack() {

                    @Override
                    public void getSuccData(int Status, String strData, String tag) {
                        try {
                            // Passes the raw body, both IDs, the receiver and the request tag, so
                            // the parser reports results to the receiver itself. This callback
                            // returns nothing.
                            ParserEngine.getInstance().parserVideoQuizListData(strData, strCourseID,strChapterID, mAbsGetSequenceProblemData, tag);
                        } catch (ParserException e) {
                            // Code 607 marks a ParserException and 700 a JSONException; all four
                            // try blocks in doInbackgroud use this same mapping.
                            mAbsGetSequenceProblemData.getParserErrData(607, e.getMessage(), tag);
                        } catch (JSONException e) {
                            mAbsGetSequenceProblemData.getParserErrData(700, e.getMessage(), tag);
                        }
                    }

                    @Override
                    public void getErrData(int Status, String strData, String tag) {
                        try {
                            // A failed request's body is parsed as an error payload, and the
                            // receiver is passed along so the parser can report it.
                            ParserEngine.getInstance().parserErrData(strData, tag, mAbsGetSequenceProblemData);
                        } catch (ParserException e) {
                            mAbsGetSequenceProblemData.getParserErrData(607,
                                    e.getMessage(), tag);
                        } catch (JSONException e) {
                            mAbsGetSequenceProblemData.getParserErrData(700, e.getMessage(), tag);
                        }
                        // super.getErrData runs after the receiver has been handed the parsed
                        // error, even when that parsing threw.
                        super.getErrData(Status, strData, tag);
                    }
                    
                });
            }else{
                // This path reads strSequenceID, which only the constructors without isVideoQuiz
                // set.
                RequestEngine.getInstance().getSequenceProblemList(header, strCourseID, strSequenceID,
                        new NetReqCallBack() {
    
                            @Override
                            public void getSuccData(int Status, String strData, String tag) {
                                try {
                                    // Sequence counterpart of the quiz parse: strSequenceID
                                    // replaces strChapterID, and the same receiver and tag are
                                    // handed on.
                                    ParserEngine.getInstance().parserSequenceProblemListData(strData, strCourseID,
                                            strSequenceID, mAbsGetSequenceProblemData, tag);
                                } catch (ParserException e) {
                                    mAbsGetSequenceProblemData.getParserErrData(607,
                                            e.getMessage(), tag);
                                } catch (JSONException e) {
                                    mAbsGetSequenceProblemData
                                            .getParserErrData(700, e.getMessage(), tag);
                                }
                            }
    
                            @Override
                            public void getErrData(int Status, String strData, String tag) {
                                try {
                                    ParserEngine.getInstance().parserErrData(strData, tag, mAbsGetSequenceProblemData);
                                } catch (ParserException e) {
                                    mAbsGetSequenceProblemData.getParserErrData(607,
                                            e.getMessage(), tag);
                                } catch (JSONException e) {
                                    mAbsGetSequenceProblemData.getParserErrData(700,
                                            e.getMessage(), tag);
                                }
                                // Same order as in the quiz branch: error parsing first, then the
                                // base NetReqCallBack handling, whichever catch ran.
                                super.getErrData(Status, strData, tag);
                            }
    
                        });
            }
        }

        @Override
        protected void onPreExectue() {
            // The constructors never set both an interface and a Context, so at most one branch
            // applies. For example, a Context constructor with isShowDialog false matches neither
            // branch, and no dialog appears.
            if (mShowDialogInterf != null) {
                mShowDialogInterf.show();
            } else if (isShowDialog && mContext != null) {
                // The dialog is kept in mCustomDialog so that onPostExecute dismisses the instance
                // created here.
                mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
            }
        }

        @Override
        protected void onPostExecute() {
            // Mirrors onPreExectue branch for branch, so whichever indicator was shown is the one
            // dismissed.
            if (mShowDialogInterf != null) {
                mShowDialogInterf.dismiss();
            } else if (isShowDialog && mContext != null) {
                // Reached only when the same condition held in onPreExectue, which assigned
                // mCustomDialog. Changing either condition alone could leave it null here.
                mCustomDialog.dismiss();
            }
        }
    }
}
