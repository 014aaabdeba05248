/*
 * Sends an app ID, app secret and code through RequestEngine.getWeiXinAccessToken and lets
 * ParserEngine report the result into a WeinXinAccessTokenCallback. The two public overloads
 * choose the dialog mode: a caller-supplied ShowDialogInter, or a Context with a flag for a
 * CustomDialog. Each builds and executes a fresh GetWeinXinAccessTokenEngine. The task's hooks
 * show and dismiss the dialog, and its NetReqCallBack sends success, error and exception replies
 * to the callback.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.WeinXinAccessTokenCallback;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetWeinXinAccessTokenInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class GetWeinXinAccessTokenImpl implements GetWeinXinAccessTokenInterf {

	@Override
	public void getWeinXinAccessToken(HttpHeader header,String appID,
			String appSecret,String strCode,ShowDialogInter mShowDialogInterf,
			WeinXinAccessTokenCallback callback) {
		new GetWeinXinAccessTokenEngine(header,appID, appSecret,
				strCode,mShowDialogInterf,callback).execute();
	}

	@Override
	public void getWeinXinAccessToken(HttpHeader header,Context mContext,String appID,String appSecret,
			String strCode, boolean isShowDialog,WeinXinAccessTokenCallback callback) {
		new GetWeinXinAccessTokenEngine(header,mContext,appID, appSecret,
				strCode,isShowDialog,callback).execute();
	}

	class GetWeinXinAccessTokenEngine extends XTAsyncTask{
		private Context mContext;
		private boolean isShowDialog;
		private ShowDialogInter mShowDialogInter;
		private CustomDialog mCustomDialog;
		private WeinXinAccessTokenCallback callback;
		private String appID;
		/**
		 * Holds the strCode argument, which is sent to the request together with appID and
		 * appSecret.
		 */
		private String code;
		private String appSecret;
		private HttpHeader header;

		public GetWeinXinAccessTokenEngine(HttpHeader header,Context mContext,String appID,
				String appSecret,String strCode,boolean isShowDialog,
				WeinXinAccessTokenCallback callback) {
			super();
			this.appID = appID;
			this.appSecret = appSecret;
			this.callback = callback;
			this.isShowDialog = isShowDialog;
			this.mContext = mContext;
			this.header = header;
			this.code = strCode;
		}
		
		/**
		 * This constructor leaves mContext null and isShowDialog false, so only the interface
		 * dialog can appear.
		 */
		public GetWeinXinAccessTokenEngine(HttpHeader header,String appID,String appSecret,
				String strCode,ShowDialogInter mShowDialogInter,
				WeinXinAccessTokenCallback callback) {
			super();
			this.appID = appID;
			this.appSecret = appSecret;
			this.callback = callback;
			this.mShowDialogInter = mShowDialogInter;
			this.header = header;
			this.code = strCode;
		}
		
		@Override
		protected void doInbackgroud() {
			RequestEngine.getInstance().getWeiXinAccessToken(header,appID, appSecret, code,new NetReqCallBack(){
				
				@Override
				public void getSuccData(int resultCode, String str, String strUrl) {
					try {
						// This parser takes the URL before the response body, unlike
						// parserErrData; JSON failures map to code 700 and a ParserException to
						// 607.
						ParserEngine.getInstance().parserWeixinAccess(strUrl,str,callback);
					}catch (JSONException e) {
						callback.getParserErrData(700,e.getMessage(), strUrl);
					}catch (ParserException e) {
						callback.getParserErrData(607,e.getMessage(), strUrl);
					}
				}
				
				@Override
				public void getErrData(int resultCode, String netResult,
						String strUrl) {
					try {
						// Parse errors from the error body are caught and reported, so the
						// inherited getErrData after the try still runs.
						ParserEngine.getInstance().parserErrData(netResult, strUrl, callback);
					} catch (ParserException e) {
						callback.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						callback.getParserErrData(700,e.getMessage(), strUrl);
					}
					super.getErrData(resultCode, netResult, strUrl);
				}
				
				@Override
				public void getExceptionMsg(int resultCode,
						String exceptionMsg, String strUrl) {
					super.getExceptionMsg(resultCode, exceptionMsg, strUrl);
					// Exceptions skip the parser: the callback gets the network layer's own result
					// code and message, after the inherited handling.
					callback.getParserErrData(resultCode, exceptionMsg, strUrl);
				}
				
			});
		}

		@Override
		protected void onPreExectue() {
			// The interface dialog comes first; the CustomDialog needs both isShowDialog and a
			// non-null mContext.
			if(null != mShowDialogInter){
				mShowDialogInter.show();
			}else if(isShowDialog && null != mContext){
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
			}
		}

		@Override
		protected void onPostExecute() {
			// Same test as onPreExectue, so show and dismiss stay paired on one dialog.
			if(null != mShowDialogInter){
				mShowDialogInter.dismiss();
			}else if(isShowDialog && null != mContext){
				mCustomDialog.dismiss();
			}
		}
		
		
	}
	
}
