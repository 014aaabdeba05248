/*
 * Runs two network requests for task-adjust data: fetching the list, and posting one
 * SpecialStatusBean. Each public method builds a TaskAdajustEngine, tags it with a request type
 * through setReqType and executes it. In the engine, doInbackgroud picks the RequestEngine call by
 * that type, and the NetReqCallBack parses replies with ParserEngine and turns parse failures into
 * error codes on the AbsTaskAdajustData callback. A ShowDialogInter, when given, is shown in
 * onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsTaskAdajustData;
import com.peldavan.net.bean.TaskAdajustData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.TaskAdajustInterf;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class TaskAdajustImpl implements TaskAdajustInterf{

    /**
     * Request-type codes held in TaskAdajustEngine.reqType; doInbackgroud and getSuccData both
     * switch on them.
     */
    private static final int GET_TASK_ADAJUST_LIST = 1;
    private static final int POST_TASK_ADAJUST_DATA = 2;
    private AbsTaskAdajustData mAbsTaskAdajustData;

    @Override
    public void getTaskAdajustList(HttpHeader header, ShowDialogInter inter, AbsTaskAdajustData callback) {
        new TaskAdajustEngine(header, inter, callback).setReqType(GET_TASK_ADAJUST_LIST).execute();
    }

    @Override
    public void postTaskAdajustList(HttpHeader header, TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean, ShowDialogInter inter, AbsTaskAdajustData callback) {
        // The posting constructor stores specialStatusBean, which doInbackgroud sends only for
        // POST_TASK_ADAJUST_DATA.
        new TaskAdajustEngine(header, specialStatusBean, inter, callback).setReqType(POST_TASK_ADAJUST_DATA).execute();
    }

    /**
     * 课程表调整任务异步类
     */
    class TaskAdajustEngine extends XTAsyncTask {
        private int reqType;
        private HttpHeader header;
        private ShowDialogInter mShowDialogInter;
        private AbsTaskAdajustData mAbsTaskAdajustData;
        private TaskAdajustData.DataBean.SpecialStatusBean mSpecialStatusBean;

        /**
         * List-fetch constructor; mSpecialStatusBean stays null because the GET request does not
         * use it.
         */
        private TaskAdajustEngine(HttpHeader header,ShowDialogInter mShowDialogInter, AbsTaskAdajustData mAbsTaskAdajustData) {
            this.mShowDialogInter = mShowDialogInter;
            this.mAbsTaskAdajustData = mAbsTaskAdajustData;
            this.header = header;
        }

        private TaskAdajustEngine(HttpHeader header, TaskAdajustData.DataBean.SpecialStatusBean specialStatusBean, ShowDialogInter mShowDialogInter, AbsTaskAdajustData mAbsTaskAdajustData) {
            this.mShowDialogInter = mShowDialogInter;
            this.mSpecialStatusBean = specialStatusBean;
            this.mAbsTaskAdajustData = mAbsTaskAdajustData;
            this.header = header;
        }

        /**
         * Returns this so the type can be set between construction and execute in one chain. If it
         * is never called, reqType stays 0, matches no case in doInbackgroud, and no request is
         * sent.
         */
        public TaskAdajustEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getSuccData(int reqType, String result, String reqTag) {
                try {
                    // Switches on the engine's own type rather than the reqType argument, which
                    // comes from the network layer. Both request types share
                    // parserTaskAdajustData.
                    switch (TaskAdajustEngine.this.reqType) {
                        case GET_TASK_ADAJUST_LIST:
                            ParserEngine.getInstance().parserTaskAdajustData(result, mAbsTaskAdajustData, reqTag);
                            break;
                        case POST_TASK_ADAJUST_DATA:
                            ParserEngine.getInstance().parserTaskAdajustData(result, mAbsTaskAdajustData, reqTag);
                            break;
                    }
                } catch (ParserException e) {
                    // Parse failures reach the callback as 607 for ParserException and 700 for
                    // JSONException, with the exception message and reqTag.
                    mAbsTaskAdajustData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    mAbsTaskAdajustData.getParserErrData(700, e.getMessage(), reqTag);
                }

            }

            @Override
            public void getErrData(int reqType, String result, String reqTag) {
                try {
                    ParserEngine.getInstance().parserErrData(result, reqTag, mAbsTaskAdajustData);
                } catch (ParserException e) {
                    mAbsTaskAdajustData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    mAbsTaskAdajustData.getParserErrData(700, e.getMessage(), reqTag);
                }
                // Called after the parse attempt in every case, so the base handler still sees the
                // error.
                super.getErrData(reqType, result, reqTag);
            }

            @Override
            public void getExceptionMsg(int reqType, String result, String reqTag) {
                // Exception messages go to the callback's getErrData with reqType, result and
                // reqTag unchanged and are then passed to the base handler; unlike the other two
                // paths, there is no parsing here.
                mAbsTaskAdajustData.getErrData(reqType, result, reqTag);
                super.getExceptionMsg(reqType, result, reqTag);
            }
        };


        @Override
        protected void doInbackgroud() {
            switch (reqType) {
                case GET_TASK_ADAJUST_LIST:
                    RequestEngine.getInstance().getTaskAdajustList(header, callBack);
                    break;
                case POST_TASK_ADAJUST_DATA:
                    RequestEngine.getInstance().updateTaskAdajustData(header, mSpecialStatusBean, callBack);

                    break;
            }
        }

        @Override
        protected void onPostExecute() {
            // Only a non-null ShowDialogInter is dismissed; with null the request runs without an
            // indicator.
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }
        }

        @Override
        protected void onPreExectue() {
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }
    }
}
