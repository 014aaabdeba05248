/*
 * Turns each study-status, score, medal, sign-in, ranking and today-task call into one background
 * request and routes the reply to a parser. Every public method builds a fresh
 * StudyStatusReqEngine, stores its arguments in the engine's fields, tags it with one request
 * constant through setReqType, and calls execute. The engine's doInbackgroud switches on that
 * constant to choose the RequestEngine call. The shared callBack switches on the same constant to
 * choose the ParserEngine method that fills the caller's AbsStudyStatusReqData. Parse failures are
 * reported to that object with code 607 or 700, and the optional ShowDialogInter is shown in
 * onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.StudyStatusInterf;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 *
 * 学习状态的Impl
 */
public class StudyStatusReqImpl implements StudyStatusInterf {

    // 获取学习状态的数据
    private final int GET_STUDY_STATUS_DATA = 0x01;
    // 请求选择的资源到服务端
    private final int POST_STUDY_STATUS_DATA = 0x02;
    // 获取学习积分的记录
    private final int GET_STUDY_SCORE_RECORD = 0x03;
    // 获得学习状态的积分
    private final int GET_STUDY_USER_SCORE = 0x04;
    // 获得学习积分详情
    private final int GET_STUDY_SCORE_DETAIL = 0x05;
    /**
     * These request constants are instance fields, yet they work as case labels in both switches
     * because a final field with a constant initializer is a constant variable. Dropping final
     * would stop the switches from compiling, and every value from 0x01 to 0x14 must stay distinct
     * or the case labels collide.
     */
    private final int GET_SHARE_SCORE = 0x06;
    private final int GET_MEDAL = 0x07;
    private final int GET_SPECIAL_MEDAL = 0x08;
    private final int GET_SIGN = 0x09;
    private final int POST_SIGN = 0x0a;
    private final int GET_RANK_LIST = 0x0b;
    private final int GET_ACTIVITY_RANK = 0x0c;
    private final int GET_SIGN_MEMBERS = 0x0d;
    private final int POST_SIGN_LIKE = 0x0e;
    private final int GET_USER_RANK = 0x0f;

    /**
     * 今日任务列表
     */
    private final int GET_TODAY_TASK = 0x10;
    /**
     * 获取已完成任务
     */
    private final int GET_TODAY_FINISH_TASK = 0x11;
    /**
     * 推荐任务
     */
    private final int POST_TODAY_TASK = 0x12;
    /**
     * 获取推荐来源数据
     */
    private final int GET_TODAY_SOURCE = 0x13;
    /**
     * 今日任务提醒
     */
    private final int GET_TODAY_TASK_REMIND = 0x14;


    /**
     * Passes empty strings for strType and strResUrl because this request needs only the header.
     * Most methods below reuse the same five-argument constructor and fill unused string slots
     * with "".
     */
    @Override
    public void getStudyStatusData(HttpHeader header, ShowDialogInter
            showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_STUDY_STATUS_DATA)
                .execute();
    }

    @Override
    public void getStudyUserScore(HttpHeader header, ShowDialogInter
            showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_STUDY_USER_SCORE)
                .execute();
    }

    /**
     * Only this method calls setTitle, so strTitle is set only for POST_STUDY_STATUS_DATA. Every
     * other request leaves it null, and only this request's branch in doInbackgroud reads it.
     */
    @Override
    public void postSelectedResource(HttpHeader header, ShowDialogInter
            showDialogInter, String strType, String strResUrl, String strTitle, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, strType, strResUrl, showDialogInter, studyStatusReqData)
                .setReqType(POST_STUDY_STATUS_DATA)
                .setTitle(strTitle)
                .execute();
    }

    /**
     * Unlike the other methods, strType and strResUrl come before showDialogInter here. Both
     * strings reach RequestEngine.getStudyScoreRecord unchanged.
     */
    @Override
    public void getStudyScoreRecord(HttpHeader header, String strType, String
            strResUrl, ShowDialogInter showDialogInter, AbsStudyStatusReqData
            studyStatusReqData) {
        new StudyStatusReqEngine(header, strType, strResUrl, showDialogInter,
                studyStatusReqData)
                .setReqType(GET_STUDY_SCORE_RECORD)
                .execute();
    }

    @Override
    public void getStudyScoreDetail(HttpHeader header, ShowDialogInter showDialogInter
            , AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_STUDY_SCORE_DETAIL)
                .execute();
    }

    /**
     * The share id travels in the engine's strType slot, and the GET_SHARE_SCORE branch reads
     * strType back as that id, so the two must stay paired if the constructor's parameter order
     * changes.
     */
    @Override
    public void getShareScore(HttpHeader header, String strId, ShowDialogInter
            showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, strId, "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_SHARE_SCORE)
                .execute();
    }

    @Override
    public void getMedalData(HttpHeader header, ShowDialogInter showDialogInter
            , AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_MEDAL)
                .execute();
    }

    @Override
    public void getSpecialMedal(HttpHeader header, ShowDialogInter showDialogInter
            , AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter,
                studyStatusReqData)
                .setReqType(GET_SPECIAL_MEDAL)
                .execute();
    }

    @Override
    public void getSign(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter, studyStatusReqData)
                .setReqType(GET_SIGN)
                .execute();
    }

    @Override
    public void postSign(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter, studyStatusReqData)
                .setReqType(POST_SIGN)
                .execute();
    }

    /**
     * resId goes into strType and the paging values into limit and offset. setLimitOffset must run
     * before execute, otherwise the request is sent with the default 0 for both. On success,
     * GET_RANK_LIST also hands strType to its parser.
     */
    @Override
    public void getStudyUserRank(HttpHeader header, String resId, int limit, int offset, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, resId, "", showDialogInter, studyStatusReqData)
                .setReqType(GET_RANK_LIST)
                .setLimitOffset(limit, offset)
                .execute();
    }

    /**
     * Uses the same id-in-strType convention as getStudyUserRank but without paging, so limit and
     * offset stay 0 and the GET_USER_RANK branch does not read them.
     */
    @Override
    public void getUserRank(HttpHeader header, String resId, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, resId, "", showDialogInter, studyStatusReqData)
                .setReqType(GET_USER_RANK)
                .execute();
    }

    /**
     * Passes "" as strType, and the GET_ACTIVITY_RANK branch forwards strType to
     * RequestEngine.getActivityRank, so this request always carries an empty string there.
     */
    @Override
    public void getActivityRank(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter, studyStatusReqData)
                .setReqType(GET_ACTIVITY_RANK)
                .execute();
    }

    @Override
    public void getSignMembers(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", "", showDialogInter, studyStatusReqData)
                .setReqType(GET_SIGN_MEMBERS)
                .execute();
    }

    /**
     * The url is placed in the strResUrl slot with strType left empty, and the POST_SIGN_LIKE
     * branch reads only strResUrl.
     */
    @Override
    public void postLikeMembers(HttpHeader header, String url, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, "", url, showDialogInter, studyStatusReqData)
                .setReqType(POST_SIGN_LIKE)
                .execute();
    }

    /**
     * 获取今日任务的数据
     *
     * @param header              请求头
     * @param showDialogInter     显示加载动画的接口
     * @param studyStatusReqData  结果回调
     */
    @Override
    public void getTodayTask(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        // Uses the three-argument constructor, so strType, strResUrl, todayTask and strTitle all
        // stay null. None of the today-task read branches use them.
        new StudyStatusReqEngine(header, showDialogInter, studyStatusReqData)
                .setReqType(GET_TODAY_TASK)
                .execute();
    }

    @Override
    public void getTodayFinishTask(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, showDialogInter, studyStatusReqData)
                .setReqType(GET_TODAY_FINISH_TASK)
                .execute();
    }

    /**
     * The four-argument constructor stores the string in todayTask, which only the POST_TODAY_TASK
     * branch forwards. strType and strResUrl stay null for this request.
     */
    @Override
    public void postTodayTask(HttpHeader header, String todayTask, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, todayTask, showDialogInter, studyStatusReqData)
                .setReqType(POST_TODAY_TASK).execute();
    }

    @Override
    public void getTodaySource(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, showDialogInter, studyStatusReqData)
                .setReqType(GET_TODAY_SOURCE).execute();
    }

    @Override
    public void getTodayTaskRemind(HttpHeader header, ShowDialogInter showDialogInter, AbsStudyStatusReqData studyStatusReqData) {
        new StudyStatusReqEngine(header, showDialogInter, studyStatusReqData)
                .setReqType(GET_TODAY_TASK_REMIND).execute();

    }

    /**
     * 异步请求
     */
    class StudyStatusReqEngine extends XTAsyncTask {

        /**
         * Optional loading hook. onPreExectue and onPostExecute both check it for null before use.
         */
        private ShowDialogInter mShowDialogInter;
        /**
         * Result sink for every path: the parser on success, parserErrData on a server error, and
         * getParserErrData on a parse failure. The catch blocks call it directly, so a null here
         * would throw.
         */
        private AbsStudyStatusReqData studyStatusReqData;
        /**
         * Selects the branch in both doInbackgroud and getSuccData. The default 0 matches no
         * constant, so an engine executed without setReqType sends nothing.
         */
        private int reqType;
        private String strResUrl;
        /**
         * Besides a type string, strType also holds an id: the share id for GET_SHARE_SCORE and
         * the resource id for the rank requests.
         */
        private String strType;
        private String todayTask;
        private String strTitle;
        private HttpHeader header;
        /**
         * Paging for GET_RANK_LIST only; it stays 0 unless setLimitOffset is called.
         */
        private int limit;
        private int offset;

        /**
         * Returns this so calls chain as new engine, then setReqType, then execute. It must be
         * called before execute because the type is read later, when the background step and the
         * callback run.
         */
        public StudyStatusReqEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        public StudyStatusReqEngine setTitle(String title) {
            this.strTitle = title;
            return this;
        }

        /**
         * Package-private, unlike setReqType and setTitle; getStudyUserRank is its only caller.
         */
        StudyStatusReqEngine setLimitOffset(int limit, int offset) {
            this.limit = limit;
            this.offset = offset;
            return this;
        }

        /**
         * Five-argument form for requests that use strType or strResUrl. It leaves todayTask,
         * strTitle, reqType, limit and offset at their defaults.
         */
        StudyStatusReqEngine(HttpHeader h, String strType, String strResUrl, ShowDialogInter mShowDialogInter, AbsStudyStatusReqData studyStatusReqData) {
            this.mShowDialogInter = mShowDialogInter;
            this.studyStatusReqData = studyStatusReqData;
            this.header = h;
            this.strResUrl = strResUrl;
            this.strType = strType;
        }

        /**
         * Four-argument form, used only by postTodayTask. Its arity separates it from the
         * five-argument form, and it leaves strType and strResUrl null.
         */
        StudyStatusReqEngine(HttpHeader h, String todayTask, ShowDialogInter mShowDialogInter, AbsStudyStatusReqData studyStatusReqData) {
            this.mShowDialogInter = mShowDialogInter;
            this.studyStatusReqData = studyStatusReqData;
            this.header = h;
            this.todayTask = todayTask;
        }

        /**
         * Header-only form, used by the today-task read requests.
         */
        StudyStatusReqEngine(HttpHeader h, ShowDialogInter mShowDialogInter, AbsStudyStatusReqData studyStatusReqData) {
            this.mShowDialogInter = mShowDialogInter;
            this.studyStatusReqData = studyStatusReqData;
            this.header = h;
        }

        // 异步任务的内容
        @Override
        protected void doInbackgroud() {
            // Each branch starts a RequestEngine call with the shared callBack, so the reply lands
            // in this same engine's getSuccData or getErrData. A reqType with no case falls
            // through, and callBack is never handed out.
            switch (reqType) {
                case GET_STUDY_STATUS_DATA:
                    RequestEngine.getInstance().getStudyStatusData(header,
                            callBack);
                    break;
                case POST_STUDY_STATUS_DATA:
                    RequestEngine.getInstance().postStudyStatusData(header,
                            strType, strResUrl, strTitle, callBack);
                    break;
                case GET_STUDY_SCORE_RECORD://积分记录
                    RequestEngine.getInstance().getStudyScoreRecord(header,
                            strType, strResUrl, callBack);
                    break;
                case GET_STUDY_USER_SCORE:// 获得学习积分分数
                    RequestEngine.getInstance().getStudyUserScore(header,
                            callBack);
                    break;
                case GET_STUDY_SCORE_DETAIL:
                    RequestEngine.getInstance().getStudyScoreDetail(header,
                            callBack);
                    break;
                // For GET_SHARE_SCORE, strType carries the share id set by getShareScore.
                case GET_SHARE_SCORE:
                    RequestEngine.getInstance().getShareScore(header, strType,
                            callBack);
                    break;
                case GET_MEDAL:
                    RequestEngine.getInstance().getMedalData(header,
                            callBack);
                    break;
                case GET_SPECIAL_MEDAL:
                    RequestEngine.getInstance().getSpecialMedal(header,
                            callBack);
                    break;
                case GET_SIGN:
                    RequestEngine.getInstance().getSign(header,
                            callBack);
                    break;
                case POST_SIGN:
                    RequestEngine.getInstance().postSign(header,
                            callBack);
                    break;
                // Example: getStudyUserRank(h, "12", 20, 40, ...) stores "12" in strType, 20 in
                // limit and 40 in offset, and this call receives exactly those values.
                case GET_RANK_LIST:
                    RequestEngine.getInstance().getStudyUserRank(header,
                            strType, limit, offset, callBack);
                    break;
                // strType is always "" here, because getActivityRank is the only method that sets
                // GET_ACTIVITY_RANK.
                case GET_ACTIVITY_RANK:
                    RequestEngine.getInstance().getActivityRank(header,
                            strType, callBack);
                    break;
                case GET_SIGN_MEMBERS:
                    RequestEngine.getInstance().getSignMebmersJson(header,
                            callBack);
                    break;
                // Only strResUrl is sent; it holds the url passed to postLikeMembers.
                case POST_SIGN_LIKE:
                    RequestEngine.getInstance().postSignLikeJson(header,
                            strResUrl, callBack);
                    break;
                case GET_USER_RANK:
                    RequestEngine.getInstance().getUserRank(header,
                            strType, callBack);
                    break;
                case GET_TODAY_TASK:
                    RequestEngine.getInstance().getTodayTask(header,
                            callBack);
                    break;
                case GET_TODAY_FINISH_TASK:
                    RequestEngine.getInstance().getTodayFinishTask(header,
                            callBack);
                    break;
                // todayTask is set only by the four-argument constructor, which postTodayTask
                // uses.
                case POST_TODAY_TASK:
                    RequestEngine.getInstance().postTodayTask(header,
                            todayTask, callBack);
                    break;
                case GET_TODAY_SOURCE:
                    RequestEngine.getInstance().getTodaySource(header,
                            callBack);
                    break;
                case GET_TODAY_TASK_REMIND:
                    RequestEngine.getInstance().getTodayTaskRemind(header,
                            callBack);
                    break;
            }
        }

        // 异步加载前异步调用执行的方法
        @Override
        protected void onPreExectue() {
            // Shows the dialog before the request; a null hook skips this step.
            if (mShowDialogInter != null)
                mShowDialogInter.show();
        }

        // 请求后处理的操作
        @Override
        protected void onPostExecute() {
            // Dismisses the dialog shown in onPreExectue, behind the same null check.
            if (mShowDialogInter != null)
                mShowDialogInter.dismiss();

        }

        /**
         * Created as a field initializer when the engine is built, but it reads reqType, strType
         * and studyStatusReqData only when a reply arrives. It therefore sees the type set later
         * by setReqType.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int stateCode, String errDet, String
                    errMsg) {
                // Hands the raw error body and message to parserErrData, which reports into
                // studyStatusReqData. If that parsing fails, the catch blocks report the exception
                // message together with errMsg instead.
                try {
                    ParserEngine.getInstance().parserErrData(errDet, errMsg,
                            studyStatusReqData);
                } catch (ParserException e) {
                    // 607 marks a ParserException and 700 a JSONException, the same pair
                    // getSuccData uses, so the receiver can tell which kind of parse failure
                    // occurred.
                    studyStatusReqData.getParserErrData(607, e.getMessage(), errMsg);
                } catch (JSONException e) {
                    studyStatusReqData.getParserErrData(700, e.getMessage(), errMsg);
                }
                // Runs after the try in both outcomes, so the base NetReqCallBack handling happens
                // whether or not the error body parsed. getSuccData makes no matching super call.
                super.getErrData(stateCode, errDet, errMsg);
            }

            @Override
            public void getSuccData(int stateCode, String succDet, String
                    succdMsg) {
                // Chooses one parser per request type, each writing into studyStatusReqData.
                // succDet is the body that gets parsed, and succdMsg is passed on only if parsing
                // fails.
                try {
                    switch (reqType) {
                        case GET_STUDY_STATUS_DATA:
                            ParserEngine.getInstance().parserStudyStatusData(
                                    succDet, studyStatusReqData);
                            break;
                        case POST_STUDY_STATUS_DATA:
                            ParserEngine.getInstance().parserStatistic(
                                    succDet, studyStatusReqData);
                            break;
                        case GET_STUDY_SCORE_RECORD:
                            ParserEngine.getInstance().parserScoreRecordData(
                                    succDet, studyStatusReqData);
                            break;
                        case GET_STUDY_USER_SCORE:
                            ParserEngine.getInstance()
                                    .parserStudyUserScoreData(succDet,
                                            studyStatusReqData);
                            break;
                        case GET_STUDY_SCORE_DETAIL:
                            ParserEngine.getInstance().parserStudyScoreDetail
                                    (succDet, studyStatusReqData);
                            break;
                        case GET_SHARE_SCORE:
                            ParserEngine.getInstance().parserShareScore
                                    (succDet, studyStatusReqData);
                            break;
                        case GET_MEDAL:
                            ParserEngine.getInstance().parserMedalData
                                    (succDet, studyStatusReqData);
                            break;
                        case GET_SPECIAL_MEDAL:
                            ParserEngine.getInstance().parserSpecialMedalData(succDet, studyStatusReqData);
                            break;
                        case GET_SIGN:
                            ParserEngine.getInstance().parserSignInfo(succDet, studyStatusReqData);
                            break;
                        case POST_SIGN:
                            ParserEngine.getInstance().parserSign(succDet, studyStatusReqData);
                            break;
                        // The rank parser also receives strType, the resource id the request was
                        // made for.
                        case GET_RANK_LIST:
                            ParserEngine.getInstance().parserStudyUserRankData(succDet, strType, studyStatusReqData);
                            break;
                        case GET_ACTIVITY_RANK:
                            ParserEngine.getInstance().parserActivityRank(succDet, studyStatusReqData);
                            break;
                        case GET_SIGN_MEMBERS:
                            ParserEngine.getInstance().parserSignMembersData(succDet, studyStatusReqData);
                            break;
                        case POST_SIGN_LIKE:
                            ParserEngine.getInstance().parserSignLikeData(succDet, studyStatusReqData);
                            break;
                        case GET_USER_RANK:
                            ParserEngine.getInstance().parserMyRank(succDet, studyStatusReqData);
                            break;
                        case GET_TODAY_TASK:
                            ParserEngine.getInstance().parserTodayTask(succDet, studyStatusReqData);
                            break;
                        case GET_TODAY_FINISH_TASK:
                            ParserEngine.getInstance().parserTodayFinishTask(succDet, studyStatusReqData);
                            break;
                        case POST_TODAY_TASK:
                            ParserEngine.getInstance().parserPostTodayTask(succDet, studyStatusReqData);
                            break;
                        case GET_TODAY_SOURCE:
                            ParserEngine.getInstance().parserTodaySource(succDet, studyStatusReqData);
                            break;
                        case GET_TODAY_TASK_REMIND:
                            ParserEngine.getInstance().parserTodayRemind(succDet, studyStatusReqData);
                            break;
                    }
                } catch (ParserException e) {
                    // Exceptions other than these two types are not caught here and propagate out
                    // of the callback.
                    studyStatusReqData.getParserErrData(607, e.getMessage(), succdMsg);
                } catch (JSONException e) {
                    studyStatusReqData.getParserErrData(700, e.getMessage(), succdMsg);
                }

            }

        };


    }
}
