/*
 * Posts an access token, open id and union id to the server as a background task and passes the
 * parsed result to a TokenNDCallback. The two postTokenFromND overloads differ in how progress is
 * shown. One takes a ShowDialogInter plus fromSplash and eventName. The other takes a Context and
 * a flag, and builds its own CustomDialog loading dialog. onPreExectue shows and onPostExecute
 * dismisses whichever dialog applies, and doInbackgroud sends the request with an inline callback
 * that routes success, error and exception replies to the same TokenNDCallback.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.data.interf.TokenNDCallback;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.PostTokenFromNDInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class PostTokenFromNDImpl implements PostTokenFromNDInterf {

    @Override
    public void postTokenFromND(HttpHeader header, String accessToken, String openID, String unionID, boolean fromSplash, String eventName, ShowDialogInter dialogInter, TokenNDCallback callback) {
        new PostTokenFromNDEngine(header, accessToken, openID, unionID, fromSplash , eventName,  dialogInter, callback).execute();
    }

    @Override
    public void postTokenFromND(HttpHeader header, Context context, String accessToken, String openID, String unionID, boolean isShowDialog, TokenNDCallback callback) {
        // This overload sends fromSplash as false and eventName as null, because its constructor
        // leaves both at their defaults.
        new PostTokenFromNDEngine(header, context, accessToken, openID, unionID, isShowDialog, callback).execute();
    }

    /**
     * The constructor used decides the dialog path. The first sets mShowDialogInter and leaves
     * mContext null and isShowDialog false. The second sets mContext and isShowDialog and leaves
     * mShowDialogInter null.
     */
    class PostTokenFromNDEngine extends XTAsyncTask{

        private HttpHeader header;
        private ShowDialogInter mShowDialogInter;
        private TokenNDCallback callback;
        private String accessToken;
        private String openID;
        private String unionID;
        private boolean fromSplash;
        private String eventName;

        public PostTokenFromNDEngine(HttpHeader header, String accessToken, String openID, String unionID, boolean fromSplash, String eventName, ShowDialogInter dialogInter, TokenNDCallback callback){
            this.accessToken = accessToken;
            this.openID= openID;
            this.unionID = unionID;
            this.callback = callback;
            this.header = header;
            this.eventName = eventName;
            this.fromSplash = fromSplash;
            this.mShowDialogInter = dialogInter;
        }


        /**
         * Only the Context constructor sets these. mCustomDialog is assigned in onPreExectue and
         * dismissed in onPostExecute.
         */
        private Context mContext;
        private CustomDialog mCustomDialog;
        private boolean isShowDialog;

        public PostTokenFromNDEngine(HttpHeader header, Context context, String accessToken, String openID, String unionID, boolean isShowDialog, TokenNDCallback callback){
            this.accessToken = accessToken;
            this.openID= openID;
            this.unionID = unionID;
            this.callback = callback;
            this.header = header;
            this.mContext = context;
            this.isShowDialog = isShowDialog;
        }

        @Override
        protected void onPreExectue() {
            if(mShowDialogInter != null){
                mShowDialogInter.show();
            }else{
                // Reached only when no ShowDialogInter was given. If isShowDialog is false or the
                // Context is null, no dialog is created.
                if(isShowDialog && mContext != null){
                    mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
                }
            }
        }

        @Override
        protected void onPostExecute() {
            if(mShowDialogInter != null){
                mShowDialogInter.dismiss();
            }else{
                // This uses the same test that guarded the dialog's creation in onPreExectue, so
                // dismiss is reached only on the path that created it.
                if(isShowDialog && mContext != null){
                    mCustomDialog.dismiss();
                }
            }
        }

        @Override
        protected void doInbackgroud() {
            RequestEngine.getInstance().postTokenFromND(header, accessToken, openID, unionID, fromSplash , eventName, new NetReqCallBack(){

                @Override
                public void getSuccData(int stausCode, String body, String receiveHeader) {
                    try {
                        // On success the reply headers and body are parsed into the callback.
                        // JSONException is reported as 700 and ParserException as 607, together
                        // with the headers.
                        ParserEngine.getInstance().parserTokenFromND(receiveHeader, body, callback);
                    } catch (JSONException e) {
                        callback.getParserErrData(700, e.getMessage(), receiveHeader);
                    } catch (ParserException e) {
                        callback.getParserErrData(607, e.getMessage(), receiveHeader);
                    }
                }

                @Override
                public void getErrData(int stausCode, String body, String receiveHeader) {
                    try {
                        ParserEngine.getInstance().parserErrData(body, receiveHeader, callback);
                    } catch (ParserException e) {
                        callback.getParserErrData(607, e.getMessage(), receiveHeader);
                    } catch (JSONException e) {
                        callback.getParserErrData(700 , e.getMessage(), receiveHeader);
                    }
                    // The superclass handler runs after the callback has received the parsed
                    // error, or the 607 or 700 code if parsing failed.
                    super.getErrData(stausCode, body, receiveHeader);
                }

                @Override
                public void getExceptionMsg(int stausCode, String exceptionMsg, String receiveHeader) {
                    // Exception replies are not parsed. After the superclass handler runs, the raw
                    // status code and exception message go straight to getParserErrData.
                    super.getExceptionMsg(stausCode, exceptionMsg, receiveHeader);
                    callback.getParserErrData(stausCode, exceptionMsg, receiveHeader);
                }
            });
        }
    }
}
