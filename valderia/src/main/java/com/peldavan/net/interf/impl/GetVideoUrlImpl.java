/*
 * Requests a video URL for a video ID and minimum quality through RequestEngine, and ParserEngine
 * reports the result into an AbsGetVideoUrlData. The three public overloads differ only in dialog
 * handling: none, a CustomDialog built from a Context and flag, or a caller-supplied
 * ShowDialogInter. Each builds a new GetVideoUrlEngine and executes it. The task's hooks manage
 * the dialog, and its NetReqCallBack routes success and error replies to the parser.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetVideoUrlData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetVideoUrlInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class GetVideoUrlImpl implements GetVideoUrlInterf {

	@Override
	public void getVideoUrl(HttpHeader header,String strVideoID,int intMinQuality,
			AbsGetVideoUrlData mAbsGetVideoUrlData) {
		// The five-argument call binds the ShowDialogInter constructor, so null here means no
		// dialog: isShowDialog stays false and mContext null.
		new GetVideoUrlEngine(header,null,strVideoID,intMinQuality,mAbsGetVideoUrlData).execute();
	}

	@Override
	public void getVideoUrl(HttpHeader header,Context mContext,boolean isShowDialog,
			String strVideoID,int intMinQuality,AbsGetVideoUrlData mAbsGetVideoUrlData) {
		new GetVideoUrlEngine(header,mContext, isShowDialog, strVideoID,intMinQuality,
				mAbsGetVideoUrlData).execute();
	}

	@Override
	public void getVideoUrl(HttpHeader header,ShowDialogInter dialogInter,
			String strVideoID,int intMinQuality,AbsGetVideoUrlData mAbsGetVideoUrlData) {
		new GetVideoUrlEngine(header,dialogInter, strVideoID,intMinQuality,
				mAbsGetVideoUrlData).execute();
	}

	class GetVideoUrlEngine extends XTAsyncTask{
		private ShowDialogInter mShowDialogInter;
		private String strVideoID;
		private int intMinQuality;
		private AbsGetVideoUrlData mAbsGetVideoUrlData;
		/**
		 * Set only by onPreExectue on the Context path, and read by onPostExecute to dismiss it.
		 */
		private CustomDialog mCustomDialog;
		private Context mContext;
		private boolean isShowDialog;
		private HttpHeader header;

		public GetVideoUrlEngine(HttpHeader header,ShowDialogInter dialogInter,
				String strVideoID,int intMinQuality,AbsGetVideoUrlData mAbsGetVideoUrlData) {
			super();
			this.mShowDialogInter = dialogInter;
			this.strVideoID = strVideoID;
			this.intMinQuality = intMinQuality;
			this.mAbsGetVideoUrlData = mAbsGetVideoUrlData;
			this.header = header;
		}

		public GetVideoUrlEngine(HttpHeader header,Context mContext,boolean isShowDialog,
				String strVideoID,int intMinQuality,AbsGetVideoUrlData mAbsGetVideoUrlData) {
			super();
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.strVideoID = strVideoID;
			this.intMinQuality = intMinQuality;
			this.mAbsGetVideoUrlData = mAbsGetVideoUrlData;
			this.header = header;
		}
		
		@Override
		protected void doInbackgroud() {
			// strVideoID and intMinQuality go to the request unchanged; nothing here checks their
			// values.
			RequestEngine.getInstance().getVideoUrl(header,strVideoID, intMinQuality,new NetReqCallBack() {
				
				@Override
				public void getSuccData(int resultCode, String str, String strUrl) {
					try {
						// Parser failures do not escape: a ParserException becomes code 607 and a
						// JSONException 700, sent to mAbsGetVideoUrlData with the request URL.
						ParserEngine.getInstance().parserVideoUrl(str,mAbsGetVideoUrlData,strUrl);
					} catch (ParserException e) {
						mAbsGetVideoUrlData.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						mAbsGetVideoUrlData.getParserErrData(700,e.getMessage(), strUrl);
					}
				}
				
				@Override
				public void getErrData(int resultCode, String netResult,
						String strUrl) {
					try {
						// The error body is parsed into mAbsGetVideoUrlData before the inherited
						// getErrData runs; a parse failure is reported the same way and does not
						// stop that call.
						ParserEngine.getInstance().parserErrData(netResult, strUrl, mAbsGetVideoUrlData);
					} catch (ParserException e) {
						mAbsGetVideoUrlData.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						mAbsGetVideoUrlData.getParserErrData(700,e.getMessage(), strUrl);
					}
					super.getErrData(resultCode, netResult, strUrl);
				}
			});
		}

		@Override
		protected void onPreExectue() {
			// A ShowDialogInter takes precedence; otherwise a CustomDialog is made only if
			// isShowDialog is true and mContext is non-null.
			if(null != mShowDialogInter){
				mShowDialogInter.show();
			}else if(isShowDialog && null != mContext){
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
			}
		}

		@Override
		protected void onPostExecute() {
			// Mirrors onPreExectue's test, so the dialog that was shown is the one dismissed.
			if(null != mShowDialogInter){
				mShowDialogInter.dismiss();
			}else if(isShowDialog && null != mContext){
				mCustomDialog.dismiss();
			}
		}
		
	}
	
}
