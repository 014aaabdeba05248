/*
 * Sends user-profile requests and delivers the replies to an AbsUpdateUserInfoData callback. Three
 * requests fetch data (user info, share data and activity-join data), and four send updates
 * (avatar image, sign text, nickname and a study-room-as-home-page flag). Each public method
 * builds a UserInfoEngine holding only the inputs its request needs, sets one of seven
 * request-type codes and executes it. doInbackgroud chooses the RequestEngine call by that code,
 * and the shared NetReqCallBack chooses the parser by the same code, so the two must stay in step.
 * A non-null ShowDialogInter is shown in onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.UpdateUserInfoInterf;
import com.peldavan.utils.XTAsyncTask;

import java.io.File;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class UpdateUserInfoImpl implements UpdateUserInfoInterf {

    /**
     * Request-type codes held in UserInfoEngine.reqType; each one needs a case in doInbackgroud
     * and a matching parser choice in getSuccData.
     */
    private static final int UPDATE_HEAD_IMAGE_REQ = 1;
    private static final int GET_USER_INFO_REQ = 2;
    private static final int UPDATE_USER_SIGN_REQ = 3;
    private static final int UPDATE_USER_NICKNAME_REQ = 4;
    private static final int UPDATE_STUDYROOM_TO_HOMEPAGE_REQ = 5;
    private static final int GET_APP_SAHRE_DATA = 6;
    private static final int GET_ACTIVITY_JOIN = 7;

    @Override
    public void getUserInfoData(HttpHeader header, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // Passes empty content and a false flag because the info fetch sends only the header.
        new UserInfoEngine(header, mShowDialogInter, "", false, mUpdateUserInfoData).setReqType(GET_USER_INFO_REQ).execute();
    }

    @Override
    public void updateStudyRoom2HomePage(HttpHeader header, boolean isHomePage, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // Content is empty here; only isHomePage is sent.
        new UserInfoEngine(header, mShowDialogInter, "", isHomePage, mUpdateUserInfoData).setReqType(UPDATE_STUDYROOM_TO_HOMEPAGE_REQ).execute();
    }

    @Override
    public void updateUserSign(HttpHeader header, String strSignText, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // The sign text travels in the content field, which postUpdateUserSign sends.
        new UserInfoEngine(header, mShowDialogInter, strSignText, false, mUpdateUserInfoData).setReqType(UPDATE_USER_SIGN_REQ).execute();
    }

    @Override
    public void updateUserNickname(HttpHeader header, String strNickName, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // The nickname uses the same content field as the sign text; only the request type tells
        // the two apart.
        new UserInfoEngine(header, mShowDialogInter, strNickName, false, mUpdateUserInfoData).setReqType(UPDATE_USER_NICKNAME_REQ).execute();
    }

    @Override
    public void uploadHeadImage(HttpHeader header, String fileName, File file, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // Uses the file constructor, so content stays null and isHomePage stays false.
        new UserInfoEngine(header, mShowDialogInter, fileName, file, mUpdateUserInfoData).setReqType(UPDATE_HEAD_IMAGE_REQ).execute();
    }

    @Override
    public void getAppShareData(HttpHeader header, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        // Header-only constructor: content, strFileName and file all stay null because these
        // fetches send only the header.
        new UserInfoEngine(header, mShowDialogInter,mUpdateUserInfoData).setReqType(GET_APP_SAHRE_DATA).execute();
    }

    @Override
    public void getActivityUserJoin(HttpHeader header, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData mUpdateUserInfoData) {
        new UserInfoEngine(header, mShowDialogInter,mUpdateUserInfoData).setReqType(GET_ACTIVITY_JOIN).execute();
    }

    /**
     * 获取用户信息：修改头像、昵称，个性签名等
     */
    class UserInfoEngine extends XTAsyncTask {

        private File file;
        private HttpHeader header;
        private ShowDialogInter mShowDialogInter;
        private AbsUpdateUserInfoData updateUserInfoData;
        /**
         * content carries the sign or nickname text; strFileName and file are read only for the
         * avatar upload.
         */
        private String strFileName, content;
        /**
         * Sent only for UPDATE_STUDYROOM_TO_HOMEPAGE_REQ.
         */
        private boolean isHomePage;
        private int reqType;

        /**
         * Returns this so the type can be set in the same chain as execute. If it is left unset,
         * reqType is 0 and neither doInbackgroud nor the parser switch sends or parses anything
         * specific.
         */
        public UserInfoEngine setReqType(int reqType) {
            this.reqType = reqType;
            return this;
        }

        public UserInfoEngine(HttpHeader header, ShowDialogInter mShowDialogInter, String content, boolean isHomePage, AbsUpdateUserInfoData updateUserInfoData) {
            this.mShowDialogInter = mShowDialogInter;
            this.content = content;
            this.isHomePage = isHomePage;
            this.updateUserInfoData = updateUserInfoData;
            this.header = header;
        }

        public UserInfoEngine(HttpHeader header, ShowDialogInter mShowDialogInter, String fileName, File file, AbsUpdateUserInfoData updateUserInfoData) {
            this.mShowDialogInter = mShowDialogInter;
            this.strFileName = fileName;
            this.file = file;
            this.updateUserInfoData = updateUserInfoData;
            this.header = header;
        }

        public UserInfoEngine(HttpHeader header, ShowDialogInter mShowDialogInter, AbsUpdateUserInfoData updateUserInfoData) {
            this.mShowDialogInter = mShowDialogInter;
            this.updateUserInfoData = updateUserInfoData;
            this.header = header;
        }

        public UserInfoEngine(HttpHeader header, boolean isHomePage,  AbsUpdateUserInfoData updateUserInfoData) {
            this.isHomePage = isHomePage;
            this.updateUserInfoData = updateUserInfoData;
            this.header = header;
        }

        NetReqCallBack callBack = new NetReqCallBack() {
            @Override
            public void getSuccData(int reqType, String result, String reqTag) {
                try {
                    // Picks the parser by request type. The avatar upload, info fetch, share data
                    // and activity join each have their own parser. The sign, nickname and
                    // study-room updates all fall through to the final else and share
                    // parserUpdateUserInfoData. Only the avatar parser receives reqTag.
                    if (UserInfoEngine.this.reqType == UPDATE_HEAD_IMAGE_REQ) {
                        ParserEngine.getInstance().parserUploadHeadImgData(result, updateUserInfoData, reqTag);
                    } else if (UserInfoEngine.this.reqType == GET_USER_INFO_REQ) {
                        ParserEngine.getInstance().parserUserInfoData(result, updateUserInfoData);
                    } else if (UserInfoEngine.this.reqType == GET_APP_SAHRE_DATA){
                        ParserEngine.getInstance().parserAppShareData(result, updateUserInfoData);
                    } else if (UserInfoEngine.this.reqType == GET_ACTIVITY_JOIN) {
                        ParserEngine.getInstance().parserActivityJoinData(result, updateUserInfoData);
                    }
                    else {
                        ParserEngine.getInstance().parserUpdateUserInfoData(result, updateUserInfoData);
                    }
                } catch (ParserException e) {
                    // Parse failures are reported as 607 for ParserException and 700 for
                    // JSONException, with the exception message and reqTag.
                    updateUserInfoData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    updateUserInfoData.getParserErrData(700, e.getMessage(), reqTag);
                }

            }

            @Override
            public void getErrData(int reqType, String result, String reqTag) {
                try {
                    // Error bodies from every request type use the same parserErrData, whatever
                    // reqType is.
                    ParserEngine.getInstance().parserErrData(result, reqTag, updateUserInfoData);
                } catch (ParserException e) {
                    updateUserInfoData.getParserErrData(607, e.getMessage(), reqTag);
                } catch (JSONException e) {
                    updateUserInfoData.getParserErrData(700, e.getMessage(), reqTag);
                }
                // Runs after the parse attempt whether or not it threw, so the base NetReqCallBack
                // handling still happens.
                super.getErrData(reqType, result, reqTag);
            }
        };

        @Override
        protected void doInbackgroud() {
            // Each case reads only the fields its constructor filled; for example, the nickname
            // case sends content and the avatar case sends strFileName and file.
            switch (reqType) {
                case UPDATE_HEAD_IMAGE_REQ:
                    RequestEngine.getInstance().postAvaterImageFile(header,strFileName, file, callBack);
                    break;
                case GET_USER_INFO_REQ:
                    RequestEngine.getInstance().getUserInfoData(header, callBack);
                    break;
                case UPDATE_USER_SIGN_REQ:
                    RequestEngine.getInstance().postUpdateUserSign(header, content, callBack);
                    break;
                case UPDATE_USER_NICKNAME_REQ:
                    RequestEngine.getInstance().postUpdateUserNickname(header, content, callBack);
                    break;
                case UPDATE_STUDYROOM_TO_HOMEPAGE_REQ:
                    // isHomePage defaults to false, so it is meaningful only when set through the
                    // flag-taking constructor.
                    RequestEngine.getInstance().postUpdateStudyRoom2HomePage(header, isHomePage, callBack);
                    break;
                case GET_APP_SAHRE_DATA:
                    RequestEngine.getInstance().getAppShareData(header, callBack);
                    break;
                case GET_ACTIVITY_JOIN:
                    RequestEngine.getInstance().getActivityJoin(header, callBack);
                    break;
            }

        }

        @Override
        protected void onPreExectue() {
            // Shows progress only when a ShowDialogInter was supplied; with null the request runs
            // without an indicator.
            if (mShowDialogInter != null) {
                mShowDialogInter.show();
            }
        }

        @Override
        protected void onPostExecute() {
            // Mirrors onPreExectue, so an indicator that was shown is also dismissed.
            if (mShowDialogInter != null) {
                mShowDialogInter.dismiss();
            }
        }
    }
}
