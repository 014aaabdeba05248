/*
 * Sends each recommendation-related network request as an asynchronous task and routes the
 * server's answer to the caller's AbsRecommendReqData. Every public method builds a fresh
 * RecommendReqEngine, fills in the fields its request needs, tags it with one of the integer
 * request codes and calls execute(). The engine's doInbackgroud switches on that code to pick a
 * RequestEngine call. Its NetReqCallBack switches on the same code again to pick the matching
 * ParserEngine parser, so a request code only works end to end if it appears in both switches.
 * Parse failures are reported back to the caller as code 607 or 700, and an optional
 * ShowDialogInter is shown in onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.RecommendReqInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 提供加载推荐相关数据的请求
 */
public class RecommendReqImpl implements RecommendReqInterf {

    /**
     * Request codes run from 1 through 17 and are all distinct. One code selects both the
     * RequestEngine call in doInbackgroud and the parser in callBack, so a new code needs a case
     * in both switches, or its response is requested but never parsed.
     */
    private static final int GET_BANNER_DATA = 0x01;// 获取Banner内容
    private static final int GET_RECOMMEND_CONTENT_DATA = 0x02;// 获取首页推荐内容
    private static final int GET_ITEM_MORE = 0x03; // 获取更多的网课信息
    private static final int GET_COLUMN_LIST = 0x04; // 获取专栏列表
    private static final int GET_RECOMMEND_LIST_WITH_ID = 0x05; // 根据id编号获取资源信息
    private static final int GET_EXCHANGE_RECOMMEND_LIST_WITH_ID = 0x06; // 根据id编号换一批
    private static final int GET_RECOMMEND_SETTINGS = 0x07; // 获取推荐设置
    private static final int UPDATE_RECOMMEND_SETTINGS = 0x08; // 更新推荐设置
    private static final int READ_RECOMMEND_RESOURCE = 0x09; // 更新阅读资源
    private static final int RECOMMEND_MORE_RESOURCE_TYPE = 10; // 发现更多，资源类型选择
    private static final int GET_HOT_INFO = 11; // 热点热文
    private static final int GET_NEW_ONLINE = 12; // 新上线
    private static final int GET_GUESS = 13; // 猜你喜欢
    private static final int GET_MY_ORDER = 14; // 我的订单
    private static final int ALL_COLUMN_MENU = 15; // 获取所有栏目列表
    private static final int UPLOAD_COLUMN_MENU = 16; // 上传栏目列表
    private static final int UPDATA_POINT_OF_USER = 17; // 更新用户的阅读资源
    
    /**
     * 获取Banner数据
     */
    @Override
    public void getBannerData(HttpHeader header ,ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // Takes no extra parameters: the three-argument constructor leaves the paging, id and text
        // fields at their defaults, and the banner request doesn't read them.
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_BANNER_DATA).execute();

    }

    /**
     * 获取首页推荐内容
     * @param limit
     * @param offset
     */
    @Override
    public void getRecommendContentData(HttpHeader header ,int limit, int offset, ShowDialogInter showDialog,AbsRecommendReqData reqData) {
        // limit and offset are set through setLimitOffset rather than a constructor; getHotInfo,
        // getNewOnLine, getGuess and getMyOrder follow the same pattern.
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_RECOMMEND_CONTENT_DATA).setLimitOffset(limit, offset).execute();
    }

    /**
     * 获取专栏更多网课内容
     * @param page 当前页数
     * @param pageSize 每页数量
     * @param columnEn 栏目编号
     */
    @Override
    public void getSpecialData(HttpHeader header ,int page, int pageSize, int columnEn, ShowDialogInter showDialog ,AbsRecommendReqData reqData) {
        // columnEn is stored in the engine's resId field, which doInbackgroud passes as the id
        // argument of getSpecialData.
        new RecommendReqEngine(header,page, pageSize, columnEn, showDialog, reqData).setReqType(GET_ITEM_MORE).execute();
    }

    /**
     * Uses the same constructor as getSpecialData; only the request code differs, and that code
     * routes the call to getColumnReqData and the response to parserColumnReqData.
     */
    @Override
    public void getColumnList(HttpHeader header ,int page, int pageSize, int columnId, ShowDialogInter showDialog,AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,page, pageSize, columnId, showDialog, reqData).setReqType(GET_COLUMN_LIST).execute();
    }

    /**
     * @param page 当前页数
     * @param pageSize 每页数量
     * @param columnEN 栏目编号
     * @param catEN 分类
     * @param id 排序参数
     */
    @Override
    public void getRecommendListWithId(HttpHeader header ,int page, int pageSize, int columnEN, String catEN, String id, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // catEN is stored in the engine's type field and id in its sort field; both are passed on
        // only for GET_RECOMMEND_LIST_WITH_ID.
        new RecommendReqEngine(header,page, pageSize, columnEN, catEN, id, showDialog, reqData).setReqType(GET_RECOMMEND_LIST_WITH_ID).execute();
    }

    @Override
    public void getExchangeRecommendListWithId(HttpHeader header ,int cid, ShowDialogInter showDialog,AbsRecommendReqData reqData) {
        // cid travels in resId. The response goes through parserRecommendListWithIdData, the same
        // parser as getRecommendListWithId, so one parser handles both results.
        new RecommendReqEngine(header,1,10,cid, showDialog,reqData).setReqType(GET_EXCHANGE_RECOMMEND_LIST_WITH_ID).execute();
    }

    @Override
    public void getRecommendSettings(HttpHeader header ,ShowDialogInter showDialog,AbsRecommendReqData reqData) {
        new RecommendReqEngine(header,showDialog,reqData).setReqType(GET_RECOMMEND_SETTINGS).execute();
    }

    @Override
    public void updateRecommendSettings(HttpHeader header ,RecommendSettingsBean bean, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // The settings bean is held by reference and read only when doInbackgroud runs, so any
        // change the caller makes to it before then is part of what gets sent.
        new RecommendReqEngine(header,bean, showDialog, reqData).setReqType(UPDATE_RECOMMEND_SETTINGS).execute();
    }

    @Override
    public void updateRecommendRead(HttpHeader header ,int resid, ShowDialogInter showDialog,AbsRecommendReqData reqData) {
        new RecommendReqEngine(header,0,0,resid, showDialog, reqData).setReqType(READ_RECOMMEND_RESOURCE).execute();
    }

    @Override
    public void getRecommendResTypes(HttpHeader header ,int cid, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // The id-only constructor makes cid the resId and leaves the paging fields at 0.
        new RecommendReqEngine(header,cid, showDialog, reqData).setReqType(RECOMMEND_MORE_RESOURCE_TYPE).execute();
    }


    @Override
    public void getHotInfo(HttpHeader header ,int limit, int offset, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_HOT_INFO).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getNewOnLine(HttpHeader header ,int limit, int offset, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_NEW_ONLINE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getGuess(HttpHeader header ,int limit, int offset, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_GUESS).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getMyOrder(HttpHeader header ,int limit, int offset, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(GET_MY_ORDER).setLimitOffset(limit, offset).execute();
    }

    // 获取所有栏目
    @Override
    public void getColumnMenu(HttpHeader header ,ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        new RecommendReqEngine(header ,showDialog, reqData).setReqType(ALL_COLUMN_MENU).execute();
    }

    @Override
    public void postColumnMenu(HttpHeader header ,String cids, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // cids is passed untouched as a single string to postAllColumnMenu, so the caller must
        // supply it in its final format.
        new RecommendReqEngine(header ,showDialog, reqData).setIds(cids).setReqType(UPLOAD_COLUMN_MENU).execute();
    }

    @Override
    public void upDataUserPoint(HttpHeader header ,String name ,String bnnerer_url ,String virtual_url, ShowDialogInter showDialog, AbsRecommendReqData reqData) {
        // setUpdatas reuses the engine's type, url and title fields for name, bnnerer_url and
        // virtual_url, in that order, and postUserPoint receives them in the same order.
        new RecommendReqEngine(header ,showDialog, reqData).setUpdatas(name, bnnerer_url,virtual_url).setReqType(UPDATA_POINT_OF_USER).execute();
    }

    /**
     * Carries exactly one request: the constructors and chained setters fill the fields,
     * setReqType picks the branch, and execute() runs it. Each public method creates a new
     * instance inline and never keeps it, so its fields never need resetting between requests.
     */
    class RecommendReqEngine extends XTAsyncTask {

        /**
         * 0 matches no request code, so an engine executed without setReqType sends nothing and
         * never calls back.
         */
        private int reqType = 0x00;
        private HttpHeader header;
        private AbsRecommendReqData reqData;
        private ShowDialogInter mShowDialogInter;
        /**
         * Read only by the limit/offset requests; every other request leaves them at 0.
         */
        private int limit = 0;
        private int offset = 0;
        /**
         * Set only by the two paging constructors.
         */
        private int page;
        private int pageSize;
        /**
         * A shared id slot that holds a column id, a cid or a resource id, depending on which
         * public method built the engine.
         */
        private int resId;
        /**
         * type holds either the category for GET_RECOMMEND_LIST_WITH_ID or the name from
         * setUpdatas; url and title are set only by setUpdatas.
         */
        private String type ,url, title;
        private String sort;
        private String ids;
        private RecommendSettingsBean mRecommendSettingsBean;

        /*
         * 以下构造方法与获取相应参数和数据有关
         */
        /**
         * 分页获取指定编号的内容
         * @param page
         * @param pageSize
         * @param columnId
         * @param showDialog
         * @param reqData
         */
        RecommendReqEngine(HttpHeader header ,int page, int pageSize, int columnId, ShowDialogInter showDialog, AbsRecommendReqData reqData){
            mShowDialogInter = showDialog;
            this.reqData = reqData;
            this.resId = columnId;
            this.header = header;
            this.page = page;
            this.pageSize = pageSize;
        }

        /**
         * 分页获取指定编号、分类和排序的内容
         * @param page
         * @param pageSize
         * @param columnId
         * @param catName
         * @param sort
         * @param showDialog
         * @param reqData
         */
        RecommendReqEngine(HttpHeader header ,int page, int pageSize, int columnId, String catName, String sort, ShowDialogInter showDialog,AbsRecommendReqData reqData){
            mShowDialogInter = showDialog;
            this.reqData = reqData;
            this.resId = columnId;
            this.header = header;
            this.page = page;
            this.pageSize = pageSize;
            this.type = catName;
            this.sort = sort;
        }

        /**
         * 用于获取指定编号的资源类型
         * @param resId
         * @param showDialog
         * @param reqData
         */
        RecommendReqEngine(HttpHeader header ,int resId, ShowDialogInter showDialog,AbsRecommendReqData reqData){
            mShowDialogInter = showDialog;
            this.reqData = reqData;
            this.header = header;
            this.resId = resId;
        }

        /**
         * Used only by updateRecommendSettings.
         */
        RecommendReqEngine(HttpHeader header ,RecommendSettingsBean bean, ShowDialogInter showDialog,AbsRecommendReqData reqData){
            mShowDialogInter = showDialog;
            this.reqData = reqData;
            this.header = header;
            mRecommendSettingsBean = bean;
        }

        /**
         * The minimal constructor; callers add request-specific values through setLimitOffset,
         * setIds or setUpdatas before calling execute().
         */
        RecommendReqEngine(HttpHeader header ,ShowDialogInter showDialog,AbsRecommendReqData reqData){
            mShowDialogInter = showDialog;
            this.reqData = reqData;
            this.header  = header;
        }

        /**
         * Returns this so the calls can chain. It must run before execute(), because both
         * doInbackgroud and callBack read reqType.
         */
        public RecommendReqEngine setReqType(int reqType){
            this.reqType = reqType;
            return this;
        }

        RecommendReqEngine setLimitOffset(int limit, int offset){
            this.limit = limit;
            this.offset = offset;
            return this;
        }

        // 要上传的栏目编号
        RecommendReqEngine setIds(String cids){
            this.ids = cids;
            return this;
        }

        RecommendReqEngine setUpdatas(String name ,String bnnerer_url ,String virtual_url){
            this.type = name;
            this.url = bnnerer_url;
            this.title = virtual_url;
            return this;
        }

        /**
         * Starts the request that matches reqType and hands it callBack. The result comes back
         * through callBack rather than a return value, so this method itself never touches
         * reqData.
         */
        @Override
        protected void doInbackgroud() {
            // There is no default branch, so an unknown code issues no request.
            switch (reqType){
                case GET_BANNER_DATA:
                    RequestEngine.getInstance().getBannerData(header,callBack);
                    break;
                case GET_RECOMMEND_CONTENT_DATA:
                    RequestEngine.getInstance().getRecommendContentData(header, limit, offset, callBack);
                    break;
                case GET_EXCHANGE_RECOMMEND_LIST_WITH_ID:
                    RequestEngine.getInstance().getExchangeRecommendListWithId(header, resId, callBack);
                    break;
                case GET_RECOMMEND_SETTINGS:
                    RequestEngine.getInstance().getRecommentSettings(header, callBack);
                    break;
                case UPDATE_RECOMMEND_SETTINGS:
                    RequestEngine.getInstance().updateRecommendSettings(header, mRecommendSettingsBean, callBack);
                    break;
                case GET_ITEM_MORE:
                    RequestEngine.getInstance().getSpecialData(header, page, pageSize, resId, callBack);
                    break;
                case READ_RECOMMEND_RESOURCE:
                    RequestEngine.getInstance().updateRead(header, resId, callBack);
                    break;
                case GET_COLUMN_LIST:
                    RequestEngine.getInstance().getColumnReqData(header, page, pageSize, resId, callBack);
                    break;
                case GET_RECOMMEND_LIST_WITH_ID:
                    RequestEngine.getInstance().getRecommendListWithId(header, page, pageSize, resId, type, sort, callBack);
                    break;
                case RECOMMEND_MORE_RESOURCE_TYPE:
                    RequestEngine.getInstance().getRecommendResTypes(header, resId, callBack);
                    break;
                case GET_HOT_INFO:
                    RequestEngine.getInstance().getRecommendHotInfo(header, limit, offset, callBack);
                    break;
                case GET_NEW_ONLINE:
                    RequestEngine.getInstance().getRecommendNewOnLine(header, limit, offset, callBack);
                    break;
                case GET_GUESS:
                    RequestEngine.getInstance().getRecommendGuess(header, limit, offset, callBack);
                    break;
                case GET_MY_ORDER:
                    RequestEngine.getInstance().getMyOrders(header, limit, offset, callBack);
                    break;
                case ALL_COLUMN_MENU: // 获取所有栏目
                    RequestEngine.getInstance().getAllColumnMenu(header, callBack);
                    break ;
                case UPLOAD_COLUMN_MENU: // 用户上传栏目
                    RequestEngine.getInstance().postAllColumnMenu(header,ids, callBack);
                    break ;
                case UPDATA_POINT_OF_USER:
                    RequestEngine.getInstance().postUserPoint(header,type,url,title ,callBack);
                    break;
            }
        }

        /**
         * 请求前操作
         */
        @Override
        protected void onPreExectue() {
            // A null showDialog is allowed and simply means the request runs without a dialog.
            if (mShowDialogInter != null){
                mShowDialogInter.show();
            }
        }

        /**
         * 请求后操作
         */
        @Override
        protected void onPostExecute() {
            // Guarded the same way as onPreExectue, so a null dialog is skipped here too.
            if (mShowDialogInter != null){
                mShowDialogInter.dismiss();
            }

        }

        /**
         * Created in a field initializer, once per engine. It reads reqType and reqData when a
         * response arrives, not when it is created, so it sees the values set later by the
         * constructor and setReqType.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getSuccData(int code, String result, String url) {
                try {
                    // Dispatches on the same code doInbackgroud used, and each parser is handed
                    // reqData along with the response body.
                    switch (reqType){
                        case GET_BANNER_DATA:
                            ParserEngine.getInstance().parserBannerData(result,reqData,url);
                            break;
                        case GET_RECOMMEND_CONTENT_DATA:
                            ParserEngine.getInstance().parserRecommendContentData(result, reqData, url);
                            break;
                        case GET_ITEM_MORE:
                            ParserEngine.getInstance().parserSepcialData(result, reqData ,url);
                            break;
                        case GET_COLUMN_LIST:
                            ParserEngine.getInstance().parserColumnReqData(result,reqData,url);
                            break;
                        case GET_RECOMMEND_LIST_WITH_ID:
                            ParserEngine.getInstance().parserRecommendListWithIdData(result ,reqData,url);
                            break;
                        // Shares its parser with GET_RECOMMEND_LIST_WITH_ID.
                        case GET_EXCHANGE_RECOMMEND_LIST_WITH_ID:
                            ParserEngine.getInstance().parserRecommendListWithIdData(result ,reqData,url);
                            break;
                        case GET_RECOMMEND_SETTINGS:
                            ParserEngine.getInstance().parserRecommendSettings(result, reqData, url);
                            break;
                        case UPDATE_RECOMMEND_SETTINGS:
                            ParserEngine.getInstance().parserUpdateRecommendSettings(result, reqData,url);
                            break;
                        case READ_RECOMMEND_RESOURCE:
                            ParserEngine.getInstance().parserUpdateRead(result, reqData, url);
                            break;
                        case RECOMMEND_MORE_RESOURCE_TYPE:
                            // From this case on, the parsers are no longer given the url.
                            ParserEngine.getInstance().parserRecommendResType(result, reqData);
                            break;
                        case GET_HOT_INFO:
                            ParserEngine.getInstance().parserRecommendHotInfoType(result,reqData);
                            break;
                        case GET_NEW_ONLINE:
                            ParserEngine.getInstance().parserNewOnLine(result,reqData);
                            break;
                        case GET_GUESS:
                            ParserEngine.getInstance().parserGuess(result,reqData);
                            break;
                        case GET_MY_ORDER:
                            ParserEngine.getInstance().parserMyOrders(result,reqData);
                            break;
                        case ALL_COLUMN_MENU: // 所有栏目信息
                            ParserEngine.getInstance().parserAllColumnMenu(result,reqData);
                            break ;
                        case UPLOAD_COLUMN_MENU: // 上传栏目信息
                            ParserEngine.getInstance().parserUploadColumnMenu(result,reqData);
                            break ;
                        case UPDATA_POINT_OF_USER: // 更新用户的阅读量和报名量
                            ParserEngine.getInstance().parserUploadPointOfUser(result,reqData);
                            break ;
                    }
                } catch (ParserException e) {
                    // Parse failures don't propagate: they reach the caller as a parser error with
                    // the fixed code 607 for ParserException, or 700 for JSONException, together
                    // with the request url.
                    reqData.getParserErrData(607 ,e.getMessage(),url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700 ,e.getMessage(),url);
                }
            }

            // Error responses are first parsed by parserErrData, with the same 607/700 mapping if
            // that parse fails. They are then passed to NetReqCallBack's own getErrData, and that
            // super call runs in every case because both exceptions are caught.
            @Override
            public void getErrData(int code, String result, String url) {
                try {
                    ParserEngine.getInstance().parserErrData(result, url, reqData);
                } catch (ParserException e) {
                    reqData.getParserErrData(607, e.getMessage(),url);
                } catch (JSONException e) {
                    reqData.getParserErrData(700, e.getMessage(),url);
                }
                super.getErrData(code, result, url);
            }

            // Reported exceptions skip parsing entirely and go straight to reqData.getErrData with
            // the callback's code and message.
            @Override
            public void getExceptionMsg(int code, String msg, String url) {
                reqData.getErrData(code, msg, url);
            }
        };
    }
}
