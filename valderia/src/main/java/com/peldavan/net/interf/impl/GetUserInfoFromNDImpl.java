/*
 * Fetches user information for a token through RequestEngine and passes the reply to ParserEngine,
 * which reports into a UserCallback. Each public call builds a fresh GetUserInfoFromEngine task
 * and executes it at once. The task's hooks show and dismiss a loading dialog, and its
 * NetReqCallBack routes success, error and exception replies to the callback.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.data.interf.UserCallback;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetUserInfoFromNDInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class GetUserInfoFromNDImpl implements GetUserInfoFromNDInterf{

	@Override
	public void getUserInfoFromND(HttpHeader header,Context mContext,String token,
			boolean isShowDialog, UserCallback callback) {
		new GetUserInfoFromEngine(header,mContext, token, isShowDialog, callback).execute();
	}

	@Override
	public void getUserInfoFromND(HttpHeader header,String token,
			ShowDialogInter mShowDialogInter, UserCallback callback) {
		new GetUserInfoFromEngine(header,token, mShowDialogInter, callback).execute();
	}

	/**
	 * One task per request: each constructor picks one dialog mode, either a Context plus flag or
	 * a ShowDialogInter, and leaves the other mode's fields at null or false.
	 */
	class GetUserInfoFromEngine extends XTAsyncTask{
		private Context mContext;
		private String token;
		private boolean isShowDialog;
		private UserCallback callback;
		private ShowDialogInter mShowDialogInter;
		private CustomDialog mCustomDialog;
		private HttpHeader header;
		public GetUserInfoFromEngine(HttpHeader header,Context mContext, String token,
				boolean isShowDialog, UserCallback callback) {
			super();
			this.token = token;
			this.callback = callback;
			this.header = header;
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
		}

		public GetUserInfoFromEngine(HttpHeader header,String token,
				ShowDialogInter mShowDialogInter, UserCallback callback) {
			super();
			this.token = token;
			this.callback = callback;
			this.header = header;
			this.mShowDialogInter = mShowDialogInter;
		}

		@Override
		protected void onPreExectue() {
			// A ShowDialogInter wins over the flag; after the Context constructor it is null, so a
			// CustomDialog is made only when isShowDialog is true and mContext is non-null.
			if(null != mShowDialogInter){
				mShowDialogInter.show();
			}else if(isShowDialog && null != mContext){
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
			}
		}

		@Override
		protected void onPostExecute() {
			// Uses the same branch test as onPreExectue, so the dialog that was shown is the one
			// dismissed.
			if(null != mShowDialogInter){
				mShowDialogInter.dismiss();
			}else if(isShowDialog && null != mContext){
				mCustomDialog.dismiss();
			}
		}

		@Override
		protected void doInbackgroud() {
			RequestEngine.getInstance().getUserInfoFromND(header,token, new NetReqCallBack(){

				@Override
				public void getSuccData(int resultCode, String netResult,
						String strUrl) {
					try {
						// The token goes to the parser along with the URL and body; a
						// ParserException is reported as code 607 and a JSONException as 700, both
						// with the request URL.
						ParserEngine.getInstance().parserUserInfoInND(strUrl,token, netResult, callback);
					} catch (ParserException e) {
						callback.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						callback.getParserErrData(700,e.getMessage(), strUrl);
					}
				}

				@Override
				public void getErrData(int resultCode, String netResult,
						String strUrl) {
					try {
						// The error body is parsed into the callback first, and the inherited
						// handling runs after it, even when parsing failed.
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
					// No parsing here: the network layer's result code and message pass straight
					// to the callback after the inherited handling.
					callback.getParserErrData(resultCode, exceptionMsg, strUrl);
				}
				
			});
		}
		
	}

}
