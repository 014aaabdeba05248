/*
 * Turns school-circle calls (feeds, follows, fans, shares, deletes, likes, reminders) into
 * background requests and parses their replies into the caller's AbSchoolCircleData. Each public
 * method builds a fresh SearchResultEngine, sets the fields its request needs through chained
 * setters, sets a request code and calls execute. The engine's doInbackgroud switches on that code
 * to pick the RequestEngine call, and passes its own callBack. The same code then picks the
 * ParserEngine method when the success reply arrives. The optional dialog is shown in onPreExectue
 * and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.SchoolCircleInter;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class SchoolCircleImpl implements SchoolCircleInter {

    /**
     * Private request codes, 1 to 10, shared by doInbackgroud and the success callback so that one
     * engine class can serve every request; a new request needs a new code, a setter chain and a
     * case in both switches.
     */
    private static final int GET_SCHOOL_CIRCLE_USER = 1;
    private static final int GET_SCHOOL_CIRCLE = 2;
    private static final int SHARE_SCHOOL_CIRCLE = 3;
    private static final int FOLLOW_SCHOOL_CIRCLE = 4;
    private static final int DEL_SCHOOL_CIRCLE = 5;
    private static final int LIKE_SCHOOL_CIRCLE = 6;
    private static final int GET_FOLLOW_LIST = 7;   //关注列表
    private static final int GET_FANS_LIST = 8;  //粉丝列表
    private static final int POST_LIKE_AND_DIS = 9;    //点赞、踩
    private static final int POST_SCHOOL_REMIND = 10;    //消息提醒

    @Override
    public void getSchoolCircle(HttpHeader header, int limit, int offset, ShowDialogInter dialog, AbSchoolCircleData responseData) {
        // Only limit and offset are set here, so userId, type and the other fields stay null or
        // zero; the GET_SCHOOL_CIRCLE case reads only header, limit and offset.
        new SearchResultEngine(header, dialog, responseData).setReqType(GET_SCHOOL_CIRCLE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getUserSchoolCircle(HttpHeader header, String user_id, ShowDialogInter dialog, AbSchoolCircleData responseData) {
        new SearchResultEngine(header, dialog, responseData).setReqType(GET_SCHOOL_CIRCLE_USER).setUserId(user_id).execute();
    }

    @Override
    public void postFollowUser(HttpHeader header, String user_id, int status, ShowDialogInter dialog, AbSchoolCircleData responseData) {
        // status is passed through unchanged to RequestEngine.postFollowUser; this class gives it
        // no meaning of its own.
        new SearchResultEngine(header, dialog, responseData).setReqType(FOLLOW_SCHOOL_CIRCLE).setUserId(user_id).setStatus(status).execute();
    }

    @Override
    public void shareSchoolCircle(HttpHeader header, String type, String resource_id, String other_data, ShowDialogInter dialog, AbSchoolCircleData responseData) {
        // All three strings feed RequestEngine.postSchoolCircle. The reply is the only one parsed
        // with parserPostSchoolCircle.
        new SearchResultEngine(header, dialog, responseData).setReqType(SHARE_SCHOOL_CIRCLE).
                setType(type).setResourceId(resource_id).setOtherData(other_data).execute();
    }

    @Override
    public void delSchoolResource(HttpHeader header, String resourceId, ShowDialogInter dialog, AbSchoolCircleData responseData) {
        new SearchResultEngine(header, dialog, responseData).setReqType(DEL_SCHOOL_CIRCLE).setResourceId(resourceId).execute();
    }

    @Override
    public void postLikeSchoolResource(HttpHeader header, String resourceId, int status, ShowDialogInter mInter, AbSchoolCircleData responseData) {
        new SearchResultEngine(header, mInter, responseData).setReqType(LIKE_SCHOOL_CIRCLE).setResourceId(resourceId).setStatus(status).execute();
    }

    @Override
    public void getFollowList(HttpHeader header, String userId, int limit, int offset, ShowDialogInter mInter, AbSchoolCircleData responseData) {
        new SearchResultEngine(header, mInter, responseData).setReqType(GET_FOLLOW_LIST).setUserId(userId).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getFansList(HttpHeader header, String userId, int limit, int offset, ShowDialogInter mInter, AbSchoolCircleData responseData) {
        new SearchResultEngine(header, mInter, responseData).setReqType(GET_FANS_LIST).setUserId(userId).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void postLikeAndDis(HttpHeader header, String resource_id, String type, ShowDialogInter mInter, AbSchoolCircleData responseData) {
        // The resource id is stored through setUserId, and the POST_LIKE_AND_DIS case in
        // doInbackgroud passes userId as the second argument of postLikeAndDis, so the value
        // reaches the request in that position.
        new SearchResultEngine(header, mInter, responseData).setReqType(POST_LIKE_AND_DIS).setUserId(resource_id).setType(type).execute();
    }

    @Override
    public void postSchoolRemind(HttpHeader header, ShowDialogInter mInter, AbSchoolCircleData responseData) {
        // Needs no field beyond the header; its reply falls to the default parserStatus branch.
        new SearchResultEngine(header, mInter, responseData).setReqType(POST_SCHOOL_REMIND).execute();
    }

    /**
     * Carries one request's inputs, its request code and its result sink. A new instance is built
     * per call, so its fields are never shared between requests.
     */
    class SearchResultEngine extends XTAsyncTask {

        private ShowDialogInter mShowDialogInter;
        private AbSchoolCircleData mSchoolResult;
        private HttpHeader header;

        private String userId;
        private String type;
        private String resource_id;
        private String other_data;
        private int limit;
        private int offset;
        private int status;
        /**
         * Defaults to 0 when setReqType is never called, and 0 matches no case, so doInbackgroud
         * would start no request and the callback would never fire.
         */
        private int reqType;

        public int getReqType() {
            return reqType;
        }

        /**
         * Each setter returns this so a caller can chain the fields one request needs before
         * execute; the setter order does not matter because nothing is read until doInbackgroud.
         */
        SearchResultEngine setLimitOffset(int limit, int offset) {
            this.limit = limit;
            this.offset = offset;
            return this;
        }

        SearchResultEngine setStatus(int status) {
            this.status = status;
            return this;
        }

        SearchResultEngine setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        SearchResultEngine setType(String type) {
            this.type = type;
            return this;
        }

        SearchResultEngine setResourceId(String resource_id) {
            this.resource_id = resource_id;
            return this;
        }

        SearchResultEngine setOtherData(String other_data) {
            this.other_data = other_data;
            return this;
        }

        SearchResultEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        /**
         * Keeps only what every request shares: the header, the optional dialog and the object
         * that receives parsed data or errors.
         */
        SearchResultEngine(HttpHeader header, ShowDialogInter dialog, AbSchoolCircleData result) {
            this.mShowDialogInter = dialog;
            this.mSchoolResult = result;
            this.header = header;
        }

        @Override
        protected void doInbackgroud() {
            // The callBack field is already initialised when this runs, because field initialisers
            // run during construction; every request hands that same callback to RequestEngine.
            switch (reqType) {
                case GET_SCHOOL_CIRCLE_USER:
                    RequestEngine.getInstance().getUserSchoolCircle(header, userId, callBack);
                    break;
                case GET_SCHOOL_CIRCLE:
                    RequestEngine.getInstance().getSchoolCircle(header, limit, offset, callBack);
                    break;
                case SHARE_SCHOOL_CIRCLE:
                    RequestEngine.getInstance().postSchoolCircle(header, type, resource_id, other_data, callBack);
                    break;
                case FOLLOW_SCHOOL_CIRCLE:
                    RequestEngine.getInstance().postFollowUser(header, userId, status, callBack);
                    break;
                case DEL_SCHOOL_CIRCLE:
                    RequestEngine.getInstance().delSchoolResource(header, resource_id, callBack);
                    break;
                case LIKE_SCHOOL_CIRCLE:
                    RequestEngine.getInstance().postLikeSchoolResource(header, resource_id, status, callBack);
                    break;
                case GET_FOLLOW_LIST:
                    RequestEngine.getInstance().getUserFollow(header, userId, limit, offset, callBack);
                    break;
                case GET_FANS_LIST:
                    RequestEngine.getInstance().getUserFans(header, userId, limit, offset, callBack);
                    break;
                case POST_LIKE_AND_DIS:
                    RequestEngine.getInstance().postLikeAndDis(header, userId, type, callBack);
                    break;
                case POST_SCHOOL_REMIND:
                    RequestEngine.getInstance().postSchoolRemind(header, callBack);
                    break;
            }
        }

        @Override
        protected void onPreExectue() {
            // A null dialog is allowed and simply skips the show; the matching null check in
            // onPostExecute keeps dismiss from being called on it.
            if (mShowDialogInter != null)
                mShowDialogInter.show();
        }

        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null)
                mShowDialogInter.dismiss();
        }

        /**
         * Created once per engine as an anonymous inner class, so it reads this engine's reqType
         * and mSchoolResult when the reply comes back.
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getErrData(int errCode, String errMsg, String requestType) {
                // Error bodies go through ParserEngine.parserErrData into the same result object
                // as successful replies, so the caller receives failures through
                // AbSchoolCircleData as well.
                try {
                    ParserEngine.getInstance().parserErrData(errMsg, requestType, mSchoolResult);
                } catch (ParserException e) {
                    // A ParserException is reported with code 607 and a JSONException with code
                    // 700, each with the exception message and the original requestType.
                    mSchoolResult.getParserErrData(607, e.getMessage(), requestType);
                } catch (JSONException e) {
                    mSchoolResult.getParserErrData(700, e.getMessage(), requestType);
                }
                // Runs after the parse attempt in every case, because both exceptions are caught
                // above.
                super.getErrData(errCode, errMsg, requestType);
            }

            @Override
            public void getSuccData(int statusCode, String responseData, String requestType) {
                try {
                    // The parser is chosen by this engine's reqType, not by the requestType string
                    // from the network layer; for example a GET_FANS_LIST call (code 8) is parsed
                    // by parserUserFollow.
                    switch (reqType) {
                        case GET_SCHOOL_CIRCLE_USER:
                        case GET_SCHOOL_CIRCLE:
                            ParserEngine.getInstance().parserUserSchoolCircle(responseData, mSchoolResult);
                            break;
                        case SHARE_SCHOOL_CIRCLE:
                            ParserEngine.getInstance().parserPostSchoolCircle(responseData, mSchoolResult);
                            break;
                        case GET_FOLLOW_LIST:
                        case GET_FANS_LIST:
                            ParserEngine.getInstance().parserUserFollow(responseData,mSchoolResult);
                            break;
                        // Follow, delete, like, like-and-dis and remind requests all land here, so
                        // their replies are parsed only for a status by parserStatus.
                        default:

                            ParserEngine.getInstance().parserStatus(responseData, mSchoolResult);
                    }
                } catch (ParserException e) {
                    mSchoolResult.getParserErrData(607, e.getMessage(), requestType);
                } catch (JSONException e) {
                    mSchoolResult.getParserErrData(700, e.getMessage(), requestType);
                }
            }
        };
    }
}
