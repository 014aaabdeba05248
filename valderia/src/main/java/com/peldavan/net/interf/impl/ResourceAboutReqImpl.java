/*
 * Runs search-record and resource lookup requests in the background. Each public method builds a
 * new SearchRecordReqEngine, sets a request-type code plus any url, paging values or lookup
 * fields, and calls execute. doInbackgroud switches on the code to call the matching RequestEngine
 * method with the engine's callBack. On a successful reply the callback switches on the same code
 * to pick a ParserEngine parser that fills the caller's AbsResourceAboutData. On an error reply it
 * parses the error text into that same object. Engines share no state; each holds its own fields
 * and callback.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ResourceAboutReqInter;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class ResourceAboutReqImpl implements ResourceAboutReqInter{

    /**
     * Type codes chosen by the public methods. Each must have a case in doInbackgroud and in
     * getSuccData, or the request is never sent or its reply is never parsed.
     */
    private static final int GET_SEARCH_TOTAL_COUNT = 1 ;//获取总条数
    private static final int GET_SEARCH_RECORD_DATA = 2;//获取搜索记录数据列表
    private static final int DELETE_SEARCH_RECORD_DATA = 3;//删除搜索记录
    private static final int GET_DES_ARTICLE_JSON = 4;//获取文章数据
    private static final int GET_RES_ID = 5;//根据字段获取id
    private static final int GET_RER_DESC = 6;//获取名人堂信息

    @Override
    public void getSearchTotalCount(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                                            AbsResourceAboutData dataCallback
                                                           ) {
        new SearchRecordReqEngine(mHeader,mShowDialogInter,dataCallback)
                .setReqType(GET_SEARCH_TOTAL_COUNT)
                .execute();
    }

    @Override
    public void getSearchRecordData(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                                                             int limit,int offset,
                                                             AbsResourceAboutData dataCallback) {
        // limit and offset pass through unchanged to getSearchRecordData. Other types leave them
        // at 0.
        new SearchRecordReqEngine(mHeader,mShowDialogInter,dataCallback)
                .setReqType(GET_SEARCH_RECORD_DATA)
                .setLimitOffset(limit,offset)
                .execute();
    }

    @Override
    public void deleteSearchRecordData(HttpHeader mHeader,ShowDialogInter mShowDialogInter,AbsResourceAboutData dataCallback) {
        new SearchRecordReqEngine(mHeader,mShowDialogInter,dataCallback)
                .setReqType(DELETE_SEARCH_RECORD_DATA)
                .execute();
    }

    @Override
    public void getDesArticleJson(HttpHeader mHeader,ShowDialogInter mShowDialogInter, String json,
                                  AbsResourceAboutData dataCallback) {
        // The json argument is stored as the request url and handed to getArticleDesJson.
        // getDesPerJson below uses the same field for its url.
        new SearchRecordReqEngine(mHeader,mShowDialogInter,dataCallback)
                .setReqType(GET_DES_ARTICLE_JSON)
                .setReqUrl(json)
                .execute();
    }

    @Override
    public void getResData(HttpHeader mHeader,ShowDialogInter mShowDialogInter, String title, String codeUrl, String resType, String course_id, String store_id, String origin, AbsResourceAboutData dataCallback) {
        // Arguments map onto the long constructor in order: codeUrl becomes url, course_id becomes
        // source, store_id becomes states and origin becomes others. doInbackgroud passes them to
        // getResData in that same order.
        new SearchRecordReqEngine(mHeader,mShowDialogInter,title,codeUrl,resType,course_id,store_id,origin,dataCallback)
                .setReqType(GET_RES_ID)
                .execute();
    }

    @Override
    public void getDesPerJson(HttpHeader mHeader,ShowDialogInter mShowDialogInter, String url, AbsResourceAboutData dataCallback) {
        new SearchRecordReqEngine(mHeader,mShowDialogInter,dataCallback)
                .setReqType(GET_RER_DESC)
                .setReqUrl(url)
                .execute();
    }

    /**
     * Task built once per request. reqType decides both the RequestEngine call and the parser used
     * for the reply.
     */
    class SearchRecordReqEngine extends XTAsyncTask {

        private ShowDialogInter mShowDialogInter;
        private AbsResourceAboutData dataCallback;
        /**
         * reqType defaults to 0, which no case matches. limit and offset stay 0 unless
         * setLimitOffset runs.
         */
        private int reqType,limit,offset;
        /**
         * title, resType, source, states and others are set only by the long constructor and read
         * only by the GET_RES_ID branch. url can also be set by setReqUrl.
         */
        private String title,url,resType,source,states,others;
        private HttpHeader header;

        /**
         * Setters return this for chaining and must be called before execute, since the fields are
         * read when the request and reply are handled.
         */
        SearchRecordReqEngine setReqUrl(String url) {
            this.url = url;
            return this;
        }

        SearchRecordReqEngine setReqType(int reqType){
            this.reqType = reqType;
            return this;
        }

        SearchRecordReqEngine setLimitOffset(int limit,int offset){
            this.limit = limit;
            this.offset = offset;
            return this;
        }
        SearchRecordReqEngine(HttpHeader mHeader,ShowDialogInter mShowDialogInter, AbsResourceAboutData dataCallback) {
            this.mShowDialogInter = mShowDialogInter;
            this.dataCallback = dataCallback;
            this.header = mHeader;
        }

        SearchRecordReqEngine(HttpHeader mHeader,ShowDialogInter mShowDialogInter,
                              String title,
                              String url,
                              String resType,
                              String source,
                              String states,
                              String others,
                              AbsResourceAboutData dataCallback) {
            this.mShowDialogInter = mShowDialogInter;
            this.dataCallback = dataCallback;
            this.header = mHeader;
            this.title = title;
            this.url = url;
            this.resType = resType;
            this.source = source;
            this.states = states;
            this.others = others;
        }

        @Override
        protected void doInbackgroud() {
            // Each case passes only the fields its request needs. The total-count and delete
            // requests use the header alone.
            switch (reqType) {
                case GET_SEARCH_TOTAL_COUNT :
                    RequestEngine.getInstance().getSearchTotalCount(header,callBack);
                    break;
                case GET_SEARCH_RECORD_DATA :
                    RequestEngine.getInstance().getSearchRecordData(header,limit,offset,callBack);
                    break;
                case DELETE_SEARCH_RECORD_DATA :
                    RequestEngine.getInstance().deleteSearchRecord(header, callBack);
                    break;

                case GET_DES_ARTICLE_JSON:
                    RequestEngine.getInstance().getArticleDesJson(header,url,callBack);
                    break;
                case GET_RES_ID:
                    RequestEngine.getInstance().getResData(header,title,url,resType,source,states,others,callBack);
                    break;
                case GET_RER_DESC:
                    RequestEngine.getInstance().getPerDesJson(header,url,callBack);
                    break;
            }
        }

        @Override
        protected void onPreExectue() {
            // A null ShowDialogInter skips the dialog here, and onPostExecute likewise skips
            // dismissing it.
            if(mShowDialogInter!=null){
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            if(mShowDialogInter!=null){
                mShowDialogInter.dismiss();
            }
        }

        /**
         * The callback's url parameter shadows the engine's url field. Inside both methods, url is
         * therefore the reply's url, not the one set by setReqUrl.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int code, String errData, String url) {

                try {
                    // Errors follow the same path as success parsing: a ParserException is
                    // reported as 607 and a JSONException as 700. super.getErrData runs after any
                    // of these. dataCallback is used directly in the catch branches, so it must
                    // not be null.
                    ParserEngine.getInstance().parserErrData(errData,url,dataCallback);
                } catch (ParserException e0) {
                    dataCallback.getParserErrData(607, e0.getMessage(),url);
                } catch (JSONException e0) {
                    dataCallback.getParserErrData(700, e0.getMessage(),url);
                }
                super.getErrData(code, errData, url);
            }

            @Override
            public void getSuccData(int code, String successData, String url) {

                try {
                    // An unmatched reqType leaves dataCallback untouched, so nothing is reported
                    // for that reply.
                    switch (reqType) {
                        case GET_SEARCH_TOTAL_COUNT :
                            ParserEngine.getInstance().parserSearchTotalCount(successData,dataCallback);
                            break;
                        case GET_SEARCH_RECORD_DATA :
                            ParserEngine.getInstance().parserGetSearchRecordData(successData,dataCallback);
                            break;
                        case DELETE_SEARCH_RECORD_DATA :
                            ParserEngine.getInstance().parserSearchRecordSucc(successData,dataCallback);
                            break;
                        case GET_DES_ARTICLE_JSON:
                            ParserEngine.getInstance().parserDesArticleData(successData,dataCallback);
                            break;
                        case GET_RES_ID:
                            ParserEngine.getInstance().parserResData(successData,dataCallback);
                            break;
                        case GET_RER_DESC:
                            ParserEngine.getInstance().parserDesPerData(successData,dataCallback);
                            break;
                    }

                } catch (ParserException e0) {
                    // A failure in any of the six parsers reaches the caller through
                    // getParserErrData, with the same codes as the error path.
                    dataCallback.getParserErrData(607, e0.getMessage(),url);
                } catch (JSONException e0) {
                    dataCallback.getParserErrData(700, e0.getMessage(),url);
                }
            }
        };

    }


}
