/*
 * Reports push-channel, device and article data to the server and fetches user permission and
 * launch data, building a one-shot UploadPushEngine for each call. The engine picks a
 * RequestEngine request by reqType and routes the reply back to the caller's AbsUploadPushData.
 * The three upload overloads leave reqType at 0, which selects the push-channel request; the other
 * public methods set one of the constants below before execute(). The network callback turns error
 * bodies and parse failures into getParserErrData calls with code 607 or 700, and success bodies
 * into per-type callbacks. An optional ShowDialogInter or CustomDialog is shown in onPreExectue
 * and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.UploadPushInterf;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import java.net.HttpURLConnection;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 向服务器上报推送通道、设备信息等
 */
public class UploadPushImpl implements UploadPushInterf {

    /**
     * Request-type selectors stored in UploadPushEngine.reqType. Both doInbackgroud and the
     * success callback branch on them, so a new type needs a branch in both places. None of them
     * equals 0, the default that means a push-channel upload.
     */
    public static final int UPLOAD_DEVICE_INFO = 5;
    public static final int UPLOAD_ARTICLE_INFO = 6;
    public static final int GET_USER_PERMISSION = 7;
    public static final int GET_LAUNCH = 8;


    @Override
    public void upload(HttpHeader header, String channelId, AbsUploadPushData uploadPushData) {
        // With no dialog source, onPreExectue and onPostExecute do nothing for this request.
        // reqType stays 0, so the push-channel request is sent with channelId.
        new UploadPushEngine(header, null, channelId, uploadPushData).execute();
    }

    @Override
    public void upload(HttpHeader header, ShowDialogInter showDialogInter, String channelId, AbsUploadPushData uploadPushData) {
        new UploadPushEngine(header, showDialogInter, channelId, uploadPushData).execute();
    }

    @Override
    public void upload(HttpHeader header, Context context, boolean isShowDialog, String channelId, AbsUploadPushData uploadPushData) {
        // The loading dialog is created only when isShowDialog is true and context is non-null.
        new UploadPushEngine(header, context, isShowDialog, channelId, uploadPushData).execute();
    }

    @Override
    public void uploadDeviceInfo(HttpHeader header, String allInfo, AbsUploadPushData absUploadPushData) {
        // Only header, allInfo and the data sink are kept. On HTTP 200 the sink gets
        // postDeviceInfoSuc(true).
        new UploadPushEngine(header, allInfo, absUploadPushData).setReqType(UPLOAD_DEVICE_INFO).execute();
    }

    @Override
    public void uploadLinkArticle(HttpHeader header, String title, String link, AbsUploadPushData uploadPushData) {
        // The five-argument constructor keeps only title, link, header and the sink, so neither
        // dialog path runs for this request. On 200 the sink gets postLinkArticleSuc(true), and on
        // 201 it gets postLinkArticleSuc(false).
        new UploadPushEngine(header, title, link, true, uploadPushData).setReqType(UPLOAD_ARTICLE_INFO).execute();
    }

    @Override
    public void getUserPermission(HttpHeader header, AbsUploadPushData permissionData) {
        new UploadPushEngine(header, permissionData).setReqType(GET_USER_PERMISSION).execute();
    }

    @Override
    public void getLaunch(HttpHeader header, AbsUploadPushData launchData) {
        // On 200 the reply body goes to ParserEngine.parserLaunch. A ParserException or
        // JSONException from it becomes a 607 or 700 error on launchData.
        new UploadPushEngine(header, launchData).setReqType(GET_LAUNCH).execute();
    }


    /**
     * Each instance serves one request, and the constructor used decides which fields are filled.
     * setReqType must be called before execute() because doInbackgroud reads reqType to choose the
     * request.
     */
    class UploadPushEngine extends XTAsyncTask {
        private Context mContext;
        private CustomDialog mCustomDialog;
        private HttpHeader header;
        private boolean isShowDialog;
        private String strChannelID;
        private AbsUploadPushData mAbsUploadPushData;
        private ShowDialogInter mShowDialogInter;

        private String uid;
        private String timestamp;
        private String uuid;
        private String device_info;
        private String channel_id;

        private String allInfoJson;
        private String title;
        private String link;

        /**
         * 0 selects the push-channel upload in doInbackgroud and the generic getSuccData(url)
         * reply in the callback.
         */
        private int reqType = 0;

        public int getReqType() {
            return reqType;
        }

        public UploadPushEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        public UploadPushEngine(HttpHeader header, Context context, boolean isShowDialog, String strChannelID, AbsUploadPushData absUploadPushData) {
            this.mContext = context;
            this.isShowDialog = isShowDialog;
            this.strChannelID = strChannelID;
            this.header = header;
            this.mAbsUploadPushData = absUploadPushData;

        }

        public UploadPushEngine(HttpHeader header, ShowDialogInter showDialogInter, String strChannelID, AbsUploadPushData absUploadPushData) {
            this.mShowDialogInter = showDialogInter;
            this.strChannelID = strChannelID;
            this.header = header;
            this.mAbsUploadPushData = absUploadPushData;
        }


        public UploadPushEngine(HttpHeader header, AbsUploadPushData absUploadPushData) {
            this.header = header;
            this.mAbsUploadPushData = absUploadPushData;
        }

        public UploadPushEngine(HttpHeader header, String allInfoJson, AbsUploadPushData absUploadPushData) {
            this.allInfoJson = allInfoJson;
            this.header = header;
            this.mAbsUploadPushData = absUploadPushData;
        }

        public UploadPushEngine(HttpHeader header, String title, String link, boolean isShowDialog, AbsUploadPushData absUploadPushData) {
            this.title = title;
            this.header = header;
            this.link = link;
            this.mAbsUploadPushData = absUploadPushData;
        }


        @Override
        protected void doInbackgroud() {
            // The callback is built per request and reads reqType and mAbsUploadPushData from the
            // engine, so one object handles every request type.
            NetReqCallBack netReqCallBack = new NetReqCallBack() {
                @Override
                public void getErrData(int errCode, String errData, String url) {
                    try {
                        // The error body is parsed first so the sink receives the server's error.
                        // The base NetReqCallBack handling runs only after that.
                        ParserEngine.getInstance().parserErrData(errData, url, mAbsUploadPushData);
                    } catch (ParserException e) {
                        mAbsUploadPushData.getParserErrData(607, e.getMessage(), url);
                    } catch (JSONException e) {
                        mAbsUploadPushData.getParserErrData(700, e.getMessage(), url);
                    }
                    super.getErrData(errCode, errData, url);
                }

                @Override
                public void getSuccData(int responseCode, String successData, String url) {
                    try {
                        // Success is split by HTTP status: 200 dispatches by reqType, 201 matters
                        // only for article uploads, and any other status is reported as error 607
                        // with an empty message. Example: a device-info upload answered with 200
                        // calls postDeviceInfoSuc(true), while the same upload answered with 201
                        // reaches no sink method at all.
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            if (reqType == UPLOAD_DEVICE_INFO) {
                                mAbsUploadPushData.postDeviceInfoSuc(true);
                            } else if (reqType == UPLOAD_ARTICLE_INFO) {
                                mAbsUploadPushData.postLinkArticleSuc(true);
                            } else if (reqType == GET_USER_PERMISSION) {
                                mAbsUploadPushData.getUserPermissionSuc(successData);
                            } else if (reqType == GET_LAUNCH) {
                                ParserEngine.getInstance().parserLaunch(successData, mAbsUploadPushData);
                            } else {
                                mAbsUploadPushData.getSuccData(url);
                            }
                        } else if (responseCode == 201) {
                            if (reqType == UPLOAD_ARTICLE_INFO) {
                                mAbsUploadPushData.postLinkArticleSuc(false);
                            }
                        } else {
                            mAbsUploadPushData.getParserErrData(607, "", url);
                        }
                    } catch (ParserException e) {
                        mAbsUploadPushData.getParserErrData(607, e.getMessage(), url);
                    } catch (JSONException e) {
                        mAbsUploadPushData.getParserErrData(700, e.getMessage(), url);
                    }
                }
            };
            if (reqType == UPLOAD_DEVICE_INFO) {
                RequestEngine.getInstance().postDeviceInfo(header, allInfoJson, netReqCallBack);
            } else if (reqType == UPLOAD_ARTICLE_INFO) {
                RequestEngine.getInstance().postLinkArticle(header, title, link, netReqCallBack);
            } else if (reqType == GET_USER_PERMISSION) {
                RequestEngine.getInstance().getUserPermission(header, netReqCallBack);
            } else if (reqType == GET_LAUNCH) {
                RequestEngine.getInstance().getLaunch(header, netReqCallBack);
            } else {
                RequestEngine.getInstance().postPushChannel(header, strChannelID, netReqCallBack);
            }


        }

        @Override
        protected void onPreExectue() {

            // A caller-supplied ShowDialogInter takes priority, and returning here means no
            // CustomDialog is created as well.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
                return;
            }

            if (isShowDialog && mContext != null) {
                mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
            }
        }

        @Override
        protected void onPostExecute() {
            // Mirrors onPreExectue, so the branch that showed a dialog is the one that dismisses
            // it. The early return keeps the CustomDialog path from running when ShowDialogInter
            // was used.
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
                return;
            }
            if (isShowDialog && mContext != null) {
                mCustomDialog.dismiss();
            }

        }
    }
}
