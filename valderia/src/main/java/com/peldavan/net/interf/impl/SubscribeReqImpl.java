/*
 * Runs the subscription-list, subscribe, unsubscribe and mark-read requests as background tasks
 * and passes each reply to a parser. Each public method builds a new SubscribeEngine with page,
 * pageSize and subscribeId set to 0 where unused, tags it with a request constant, and executes
 * it. doInbackgroud picks the RequestEngine call from that constant, and the shared callBack picks
 * the matching ParserEngine method. Results go to the caller's SubscribeCallback, with code 607 or
 * 700 when parsing fails.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.SubscribeCallback;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.SubscribeReqInterf;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 *
 * 订阅请求的Impl
 */
public class SubscribeReqImpl implements SubscribeReqInterf {

    /**
     * These final fields with constant initializers are constant variables, which lets them label
     * switch cases. The values 1 to 4 must stay distinct.
     */
    private final int GET_SUBSCRIBE_LIST_REQ = 1;

    private final int POST_SUBSCRIBE_REQ = 2;

    private final int DELETE_SUBSCRIBE_REQ = 3;

    /**
     * 标为已读
     */
    private final int GET_SUBSCRIBE_READ = 4;

    // 获取订阅列表的json数据
    @Override
    public void getSubscribeListData(HttpHeader header, int page, int pageSize, ShowDialogInter showDialogInter, SubscribeCallback dataCallback) {
        // Only the list request uses page and pageSize; subscribeId is 0 because this branch does
        // not read it.
        new SubscribeEngine(header, showDialogInter, page, pageSize, 0, dataCallback)
                .setReqType(GET_SUBSCRIBE_LIST_REQ).execute();
    }

    @Override
    public void postSubscribeReq(HttpHeader header, int subscribelId, ShowDialogInter showDialogInter, SubscribeCallback dataCallback) {
        // The id goes into subscribeId and paging is 0; deleteSubscribeReq below builds its engine
        // the same way.
        new SubscribeEngine(header, showDialogInter, 0, 0, subscribelId, dataCallback)
                .setReqType(POST_SUBSCRIBE_REQ).execute();
    }

    @Override
    public void deleteSubscribeReq(HttpHeader header, int subscribelId, ShowDialogInter showDialogInter, SubscribeCallback dataCallback) {
        new SubscribeEngine(header, showDialogInter, 0, 0, subscribelId, dataCallback)
                .setReqType(DELETE_SUBSCRIBE_REQ).execute();
    }

    @Override
    public void getSubscribeRead(HttpHeader header, ShowDialogInter showDialogInter, SubscribeCallback dataCallback) {
        // Mark-read sends only the header, so all three numbers are 0.
        new SubscribeEngine(header, showDialogInter, 0, 0, 0, dataCallback)
                .setReqType(GET_SUBSCRIBE_READ).execute();
    }



    /**
     * 异步请求
     */
    class SubscribeEngine extends XTAsyncTask {

        private ShowDialogInter mShowDialogInter;
        private int subscribeId;
        private SubscribeCallback dataCallback;
        /**
         * Both switches read this value. An engine executed without setReqType keeps 0, matches no
         * case and sends nothing.
         */
        private int reqType;
        private int page;
        private int pageSize;
        private HttpHeader header;

        /**
         * Returns this for chaining. It must be called before execute, since both switches read
         * reqType afterwards.
         */
        public SubscribeEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        public SubscribeEngine(HttpHeader h, ShowDialogInter mShowDialogInter, int page, int pageSize,
                               int subscribeId, SubscribeCallback dataCallback) {
            this.mShowDialogInter = mShowDialogInter;
            this.page = page;
            this.pageSize = pageSize;
            this.subscribeId = subscribeId;
            this.dataCallback = dataCallback;
            this.header = h;
        }

        // 异步任务的内容
        @Override
        protected void doInbackgroud() {
            // Every branch passes the shared callBack, so the reply returns to this engine's
            // getSuccData or getErrData.
            switch (reqType) {
                case GET_SUBSCRIBE_LIST_REQ:
                    // 请求最新的订阅列表
                    RequestEngine.getInstance().getSubscribeListData(header,
                            page, pageSize, callBack);
                    break;
                case POST_SUBSCRIBE_REQ:
                    // 提交订阅
                    RequestEngine.getInstance().postSubscribeReq(header, subscribeId, callBack);
                    break;
                case DELETE_SUBSCRIBE_REQ:
                    // 取消订阅
                    RequestEngine.getInstance().deleteSubscribeReq(header, subscribeId, callBack);
                    break;
                case GET_SUBSCRIBE_READ:
                    // 标为已读
                    RequestEngine.getInstance().getSubscribeRead(header, callBack);
                    break;
            }
        }

        // 异步加载前异步调用执行的方法
        @Override
        protected void onPreExectue() {
            if (mShowDialogInter != null)
                mShowDialogInter.show();
        }

        // 请求后处理的操作
        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null)
                mShowDialogInter.dismiss();

        }

        /**
         * Field initializer whose methods read reqType and dataCallback when a reply arrives, not
         * at construction, so they see the type set after the constructor runs.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int stateCode, String errDet, String errMsg) {
                // Parses the error body into dataCallback. On a parse failure it reports 607 for a
                // ParserException or 700 for a JSONException with errMsg, and in every case it
                // then calls the base getErrData.
                try {
                    ParserEngine.getInstance().parserErrData(errDet, errMsg,
                            dataCallback);
                } catch (ParserException e) {
                    dataCallback.getParserErrData(607, e.getMessage(), errMsg);
                } catch (JSONException e) {
                    dataCallback.getParserErrData(700, e.getMessage(), errMsg);
                }
                super.getErrData(stateCode, errDet, errMsg);
            }

            @Override
            public void getSuccData(int stateCode, String succDet, String succdMsg) {
                try {
                    switch (reqType) {
                        case GET_SUBSCRIBE_LIST_REQ:
                            ParserEngine.getInstance().parserSubscribeData(succDet, dataCallback);
                            break;
                        // Replies to both subscribe and unsubscribe requests go through the same
                        // parserSubscribeReq.
                        case POST_SUBSCRIBE_REQ:
                            ParserEngine.getInstance().parserSubscribeReq(succDet, dataCallback);
                            break;
                        case DELETE_SUBSCRIBE_REQ:
                            ParserEngine.getInstance().parserSubscribeReq(succDet, dataCallback);
                            break;
                        case GET_SUBSCRIBE_READ:
                            ParserEngine.getInstance().parserSubscribeRead(succDet, dataCallback);
                            break;
                    }
                } catch (ParserException e) {
                    // On failure the message passed along is succdMsg, not the body. Exceptions of
                    // other types are not caught here.
                    dataCallback.getParserErrData(607, e.getMessage(), succdMsg);
                } catch (JSONException e) {
                    dataCallback.getParserErrData(700, e.getMessage(), succdMsg);
                }

            }

        };
    }

}
