/*
 * Sends message-related HTTP requests (lists, unread count, deletes, settings, alert status and a
 * login-status check) and hands each response to a matching ParserEngine method. Every public
 * method builds a fresh MessageReqEngine, chains setters that record one request code plus the few
 * parameters that request needs, and calls execute(). doInbackgroud switches on that code to
 * choose a RequestEngine call and passes the engine's shared callBack. On success the same code
 * chooses a parser, which receives the body together with the caller's AbsMessageReqData, and
 * parse failures and server errors are routed to that same object. An optional dialog is shown in
 * onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.MessageReqInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * One MessageReqEngine is created per call. Each public method sets reqType and only the
 * parameters that request uses, so the rest keep their defaults (0, null, false).
 */
public class MessageReqImpl implements MessageReqInterf {

    /**
     * Codes must stay unique. One value selects both the request in doInbackgroud and the parser
     * in getSuccData, and adding a kind means adding a case to both switches.
     */
    private static final int GET_SYSTEM_MESSAGE = 1;
    /**
     * Only the header is sent for this code, so limit, offset, id and the flags are left at their
     * defaults and never read.
     */
    private static final int GET_UN_READ_COUNT = 2;
    private static final int GET_MY_MESSAGE = 3;
    private static final int GET_SETTING_COURSE_MESSAGE = 4;
    /**
     * Shares parserPostSettingMsg with POST_COURSE_SETTING_MESSAGE (17) on success, but the two
     * codes call different postSettingCourseMsgData overloads when sending.
     */
    private static final int POST_SETTING_MESSAGE = 5;
    private static final int GET_COURSE_DETAIL_MESSAGE = 6;
    private static final int GET_REMIND_MESSAGE = 7;
    private static final int DEL_MY_MSG = 8;
    private static final int DEL_MSG_DETAIL = 9;
    private static final int GET_COURSE_MESSAGE = 10;
    private static final int GET_ALERT_MESSAGE = 11;
    private static final int POST_ALERT_MESSAGE = 12;
    private static final int GET_INTERACTION_MESSAGE = 13;
    private static final int DEL_INTERACTION_MESSAGE = 14;
    private static final int GET_SETTING_INTERACTION_MESSAGE = 15;
    private static final int POST_SETTING_INTERACTION_MESSAGE = 16;
    /**
     * Although it belongs with the course settings, 17 comes after the interaction codes, because
     * the values only need to be distinct, not grouped or ordered.
     */
    private static final int POST_COURSE_SETTING_MESSAGE = 17;
    /**
     * Used only by getUserLoginStatus, which builds its engine without a dialog.
     */
    private static final int GET_USER_LOGIN_STATUS = 18;

    @Override
    public void getSystemMessage(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // limit and offset are passed through unchanged with no range check, so zero or negative
        // values reach RequestEngine as given.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_SYSTEM_MESSAGE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getMessageUnRead(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // Nothing but the request code is set, so the engine sends the header alone and the unread
        // count comes back through parserMessageUnRead.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_UN_READ_COUNT).execute();
    }

    @Override
    public void getMyMsg(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_MY_MESSAGE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getSettingCourseMsg(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // The settings list is fetched with the header alone, and its response is parsed by
        // parserSettingCourseMsgData.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_SETTING_COURSE_MESSAGE).execute();
    }

    @Override
    public void postSettingCourseMsg(HttpHeader header, String id, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // This overload uses POST_SETTING_MESSAGE, so status stays null and doInbackgroud picks
        // the postSettingCourseMsgData call that takes only an id.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(POST_SETTING_MESSAGE).setId(id).execute();
    }

    @Override
    public void getCourseDetailMsg(HttpHeader header, String cousreId, int limit, int offset, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // This is the only request that sends both an id and limit/offset.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_COURSE_DETAIL_MESSAGE).setId(cousreId).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getRemindMsg(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_REMIND_MESSAGE).execute();
    }

    @Override
    public void delMyMsg(HttpHeader header, String cid, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // cid is stored in the engine's single id field, which DEL_MY_MSG passes on as
        // delMyMsgData's id argument.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(DEL_MY_MSG).setId(cid).execute();
    }

    @Override
    public void delMsg(HttpHeader header, String id, String cid, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // Arguments cross here: the id parameter is stored as type and cid is stored as id.
        // delMsgDetail later receives (type, id), which is id first, then cid.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(DEL_MSG_DETAIL).setId(cid).setType(id).execute();
    }

    @Override
    public void getCourseMsg(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // Course list paging uses getCourseMsgReqData and sets no id, unlike getCourseDetailMsg,
        // which also sends a course id.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_COURSE_MESSAGE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void getAlertMsg(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // The alert list needs only the header, and its response is parsed by parserAlertMsgData.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_ALERT_MESSAGE).execute();
    }

    @Override
    public void postAlertMsg(HttpHeader header, int id, boolean isRead, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // The int id is stored as a decimal string, e.g. 42 becomes "42", because the engine keeps
        // a single String id.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(POST_ALERT_MESSAGE).setId(String.valueOf(id)).setIsRead(isRead).execute();
    }

    @Override
    public void getInteractionMsg(HttpHeader header, int limit, int offset, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_INTERACTION_MESSAGE).setLimitOffset(limit, offset).execute();
    }

    @Override
    public void delInteractionMsg(HttpHeader header, String cid, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // The response is parsed by parserDelMsg, the same parser used for the other two delete
        // codes.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(DEL_INTERACTION_MESSAGE).setId(cid).execute();
    }

    @Override
    public void getSettingInteractionMsg(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // The header alone is sent, and the result goes to parserSettingInteractionMsg.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(GET_SETTING_INTERACTION_MESSAGE).execute();
    }

    @Override
    public void postSettingInteractionMsg(HttpHeader header, boolean isPush, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // isPush travels in the isRead field, and POST_SETTING_INTERACTION_MESSAGE reads it from
        // there.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(POST_SETTING_INTERACTION_MESSAGE).setIsRead(isPush).execute();
    }

    @Override
    public void postSettingCourseMsg(HttpHeader header, String cid, String status, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
        // This overload sends both cid and status. The two-argument postSettingCourseMsg above
        // sends only an id and uses a different reqType.
        new MessageReqEngine(header, dialogInter, messageReqData).setReqType(POST_COURSE_SETTING_MESSAGE).setId(cid).setStatus(status).execute();
    }

    @Override
    public void getUserLoginStatus(HttpHeader header, AbsMessageReqData messageReqData) {
        // No dialog is passed, so this check runs silently. The null checks in onPreExectue and
        // onPostExecute allow that.
        new MessageReqEngine(header, null, messageReqData).setReqType(GET_USER_LOGIN_STATUS).execute();
    }

    /**
     * The state for one request. The setters return this so callers can chain them before
     * execute(), and every field must be set before execute() because doInbackgroud reads them.
     */
    class MessageReqEngine extends XTAsyncTask {

        /**
         * Passed unchanged to every RequestEngine call, whatever the request code.
         */
        private HttpHeader header;
        /**
         * May be null, since getUserLoginStatus passes none, so every use is guarded.
         */
        private ShowDialogInter mShowDialogInter;
        /**
         * Needs to be non-null for failures to be reported, because the catch blocks call
         * getParserErrData on it directly without a check.
         */
        private AbsMessageReqData messageReqData;
        /**
         * Defaults to 0, which matches no case in either switch, so an engine executed without
         * setReqType sends nothing and parses nothing.
         */
        private int reqType;
        /**
         * Read only by the paging codes 1, 3, 6, 10 and 13, and otherwise they stay 0 and are
         * ignored.
         */
        private int limit, offset;
        /**
         * Depending on reqType this holds a course id, a message cid or an alert id.
         */
        private String id;
        /**
         * This is only read by DEL_MSG_DETAIL.
         */
        private String type;
        /**
         * This also carries the push flag for POST_SETTING_INTERACTION_MESSAGE.
         */
        private boolean isRead;
        /**
         * Read only by POST_COURSE_SETTING_MESSAGE and null for every other code.
         */
        private String status;

        MessageReqEngine setStatus(String status) {
            this.status = status;
            return this;
        }

        MessageReqEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        MessageReqEngine setType(String type) {
            this.type = type;
            return this;
        }

        MessageReqEngine setId(String id) {
            this.id = id;
            return this;
        }

        MessageReqEngine setIsRead(boolean isRead) {
            this.isRead = isRead;
            return this;
        }

        /**
         * Both values are set in one call because every paging request passes them to
         * RequestEngine as a pair.
         */
        MessageReqEngine setLimitOffset(int limit, int offset) {
            this.limit = limit;
            this.offset = offset;
            return this;
        }

        /**
         * Only the collaborators are taken here. The request code and its parameters come from the
         * setters, so a freshly built engine has reqType 0 until setReqType runs.
         */
        MessageReqEngine(HttpHeader header, ShowDialogInter dialogInter, AbsMessageReqData messageReqData) {
            this.mShowDialogInter = dialogInter;
            this.messageReqData = messageReqData;
            this.header = header;
        }

        /**
         * reqType is read at response time, so the setters only need to run before execute().
         */
        NetReqCallBack callBack = new NetReqCallBack() {
            // On success reqType picks the parser. For example, an engine built by getAlertMsg has
            // code 11 and hands body to parserAlertMsgData. stausCode is not read on this path.
            @Override
            public void getSuccData(int stausCode, String body, String receiveHeader) {
                try {
                    // Each of the 18 codes has a case here, so every request that doInbackgroud
                    // can send has a parser for its success response.
                    switch (reqType) {
                        case GET_SYSTEM_MESSAGE:
                            ParserEngine.getInstance().parserSystemMsgData(body, messageReqData);
                            break;
                        case GET_UN_READ_COUNT:
                            ParserEngine.getInstance().parserMessageUnRead(body, messageReqData);
                            break;
                        case GET_MY_MESSAGE:
                            ParserEngine.getInstance().parserMyMsgData(body, messageReqData);
                            break;
                        case GET_COURSE_DETAIL_MESSAGE:
                            ParserEngine.getInstance().parserCourseDetailMsgData(body, messageReqData);
                            break;
                        case GET_REMIND_MESSAGE:
                            ParserEngine.getInstance().parserRemindMsgData(body, messageReqData);
                            break;
                        case GET_SETTING_COURSE_MESSAGE:
                            ParserEngine.getInstance().parserSettingCourseMsgData(body, messageReqData);
                            break;
                        // The three delete requests share one parser for their responses.
                        case DEL_MSG_DETAIL:
                        case DEL_MY_MSG:
                        case DEL_INTERACTION_MESSAGE:
                            ParserEngine.getInstance().parserDelMsg(body, messageReqData);
                            break;
                        case POST_SETTING_MESSAGE:
                        case POST_COURSE_SETTING_MESSAGE:
                            ParserEngine.getInstance().parserPostSettingMsg(body, messageReqData);
                            break;
                        case GET_COURSE_MESSAGE:
                            ParserEngine.getInstance().parserCourseMsgData(body, messageReqData);
                            break;
                        case GET_ALERT_MESSAGE:
                            ParserEngine.getInstance().parserAlertMsgData(body, messageReqData);
                            break;
                        case GET_INTERACTION_MESSAGE:
                            ParserEngine.getInstance().parserInteractionMsgData(body, messageReqData);
                            break;
                        // Both POST_ALERT_MESSAGE and POST_SETTING_INTERACTION_MESSAGE are parsed
                        // only for their status.
                        case POST_ALERT_MESSAGE:
                            ParserEngine.getInstance().parserStatus(body, messageReqData);
                            break;
                        case GET_SETTING_INTERACTION_MESSAGE:
                            ParserEngine.getInstance().parserSettingInteractionMsg(body, messageReqData);
                            break;
                        case POST_SETTING_INTERACTION_MESSAGE:
                            ParserEngine.getInstance().parserStatus(body, messageReqData);
                            break;
                        case GET_USER_LOGIN_STATUS:
                            ParserEngine.getInstance().parserUserLoginStatus(body, messageReqData);
                            break;
                    }
                } catch (ParserException e) {
                    // Parser failures are reported as 607 and JSON failures as 700, with the
                    // received header passed through.
                    messageReqData.getParserErrData(607, e.getMessage(), receiveHeader);
                } catch (JSONException e) {
                    messageReqData.getParserErrData(700, e.getMessage(), receiveHeader);
                }
            }

            // Unlike getSuccData, error bodies take one path whatever the reqType. parserErrData
            // gets both the body and receiveHeader, and if it fails, the same 607 and 700 codes
            // used for success parsing are reported.
            @Override
            public void getErrData(int stausCode, String body, String receiveHeader) {
                try {
                    // The received header is passed to the parser here, whereas on the success
                    // path it is only forwarded when parsing fails.
                    ParserEngine.getInstance().parserErrData(body, receiveHeader, messageReqData);
                } catch (ParserException e) {
                    messageReqData.getParserErrData(607, e.getMessage(), receiveHeader);
                } catch (JSONException e) {
                    messageReqData.getParserErrData(700, e.getMessage(), receiveHeader);
                }
                // The parsed error is delivered to messageReqData before the base handler runs.
                super.getErrData(stausCode, body, receiveHeader);
            }
        };

        /**
         * Each branch passes only the fields its request uses. For example, code 6 sends id, limit
         * and offset, while code 7 sends just the header, so fields that a code does not read can
         * be left unset.
         */
        @Override
        protected void doInbackgroud() {
            // There is no default branch, so an unset or unknown reqType sends no request.
            switch (reqType) {
                case GET_SYSTEM_MESSAGE:
                    RequestEngine.getInstance().getSystemMsgReqData(header, limit, offset, callBack);
                    break;
                case GET_UN_READ_COUNT:
                    RequestEngine.getInstance().getMessageUnRead(header, callBack);
                    break;
                case GET_MY_MESSAGE:
                    RequestEngine.getInstance().getMyMsgData(header, limit, offset, callBack);
                    break;
                case GET_COURSE_DETAIL_MESSAGE:
                    // id here is the course id given to getCourseDetailMsg, and it is sent
                    // together with the paging values.
                    RequestEngine.getInstance().getCourseMsgDetailData(header, id, limit, offset, callBack);
                    break;
                case GET_REMIND_MESSAGE:
                    RequestEngine.getInstance().getRemindMsgData(header, callBack);
                    break;
                case GET_SETTING_COURSE_MESSAGE:
                    RequestEngine.getInstance().getSettingCourseMsgData(header, callBack);
                    break;
                case DEL_MSG_DETAIL:
                    // The order is type then id, i.e. the caller's id then cid.
                    RequestEngine.getInstance().delMsgDetail(header, type, id, callBack);
                    break;
                case DEL_MY_MSG:
                    // id holds the cid that was passed to delMyMsg.
                    RequestEngine.getInstance().delMyMsgData(header, id, callBack);
                    break;
                case POST_SETTING_MESSAGE:
                    // This call takes only id, while POST_COURSE_SETTING_MESSAGE below also passes
                    // status.
                    RequestEngine.getInstance().postSettingCourseMsgData(header, id, callBack);
                    break;
                case GET_COURSE_MESSAGE:
                    RequestEngine.getInstance().getCourseMsgReqData(header, limit, offset, callBack);
                    break;
                case GET_ALERT_MESSAGE:
                    RequestEngine.getInstance().getAlertMsgReqData(header, callBack);
                    break;
                case GET_INTERACTION_MESSAGE:
                    RequestEngine.getInstance().getInteractionMsgData(header, limit, offset, callBack);
                    break;
                case POST_ALERT_MESSAGE:
                    // id is the decimal string made in postAlertMsg, and isRead is that method's
                    // flag, both read back from the engine's fields.
                    RequestEngine.getInstance().postAlertMsgReqData(header, id, isRead, callBack);
                    break;
                case DEL_INTERACTION_MESSAGE:
                    // id holds the cid given to delInteractionMsg, which this call receives as its
                    // only parameter besides the header.
                    RequestEngine.getInstance().delInteractionMsgData(header, id, callBack);
                    break;
                case GET_SETTING_INTERACTION_MESSAGE:
                    RequestEngine.getInstance().getSettingInteractionMsgData(header, callBack);
                    break;
                case POST_SETTING_INTERACTION_MESSAGE:
                    RequestEngine.getInstance().postSettingInteractionMsgData(header, isRead, callBack);
                    break;
                case POST_COURSE_SETTING_MESSAGE:
                    // This overload receives both id (the caller's cid) and status, which only
                    // this code sets.
                    RequestEngine.getInstance().postSettingCourseMsgData(header, id, status, callBack);
                    break;
                case GET_USER_LOGIN_STATUS:
                    // Only the header goes with this request, and the result is parsed by
                    // parserUserLoginStatus.
                    RequestEngine.getInstance().getUserLoginSatus(header, callBack);
                    break;
            }
        }

        /**
         * Shows the dialog only when one was given. It pairs with onPostExecute, which is guarded
         * the same way, so a request without a dialog touches neither.
         */
        @Override
        protected void onPreExectue() {
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }

        /**
         * Dismisses the same dialog instance that onPreExectue showed. It is skipped when none was
         * supplied.
         */
        @Override
        protected void onPostExecute() {
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }
        }
    }
}
