/*
 * Loads a slice of the honor list, given an offset and a limit, through RequestEngine, and
 * ParserEngine reports the parsed result into an AbsHonorListData. The three overloads select no
 * dialog, a caller-supplied ShowDialogInter, or a CustomDialog built from a Context and flag. Each
 * executes a new HonorListEngine task. The task's hooks manage the dialog, and its NetReqCallBack
 * sends success bodies to the list parser and error bodies to the shared error parser.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsHonorListData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.HonorListInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class HonorListImpl implements HonorListInterf {

	@Override
	public void getHonorList(HttpHeader header,int intOffset, int intLimit,AbsHonorListData mAbsHonorListData) {
		// Resolves to the five-argument ShowDialogInter constructor; passing null leaves the task
		// with no dialog at all.
		new HonorListEngine(header,null, intOffset, intLimit, mAbsHonorListData).execute();
	}

	@Override
	public void getHonorList(HttpHeader header,ShowDialogInter mShowDialogInterf, int intOffset,int intLimit,
			AbsHonorListData mAbsHonorListData) {
		new HonorListEngine(header,mShowDialogInterf, intOffset, intLimit, mAbsHonorListData).execute();
	}

	@Override
	public void getHonorList(HttpHeader header,Context mContext, boolean isShowDialog, int intOffset, int intLimit,
			AbsHonorListData mAbsHonorListData) {
		new HonorListEngine(header,mContext, isShowDialog, intOffset, intLimit, mAbsHonorListData).execute();
	}

	class HonorListEngine extends XTAsyncTask{
		private ShowDialogInter mShowDialogInterf;
		/**
		 * offset and limit are stored as given and passed to the request without range checks, so
		 * zero or negative values reach it unchanged.
		 */
		private int offset;
		private int limit;
		private AbsHonorListData mAbsHonorListData;
		private Context mContext;
		private boolean isShowDialog;
		private CustomDialog mCustomDialog;
		private HttpHeader header;

		public HonorListEngine(HttpHeader header,ShowDialogInter mShowDialogInterf, int offset,
				int limit,AbsHonorListData mAbsHonorListData) {
			super();
			this.mShowDialogInterf = mShowDialogInterf;
			this.offset = offset;
			this.limit = limit;
			this.mAbsHonorListData = mAbsHonorListData;
			this.header = header;
		}

		public HonorListEngine(HttpHeader header,Context mContext, boolean isShowDialog, int offset,
				int limit,AbsHonorListData mAbsHonorListData) {
			super();
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.offset = offset;
			this.limit = limit;
			this.mAbsHonorListData = mAbsHonorListData;
			this.header = header;
		}
		
		@Override
		protected void doInbackgroud() {
			RequestEngine.getInstance().getHonorList(header,offset, limit, new NetReqCallBack(){

				@Override
				public void getSuccData(int resultCode, String str, String strUrl) {
					try {
						// A ParserException is reported to mAbsHonorListData as code 607 and a
						// JSONException as 700, each with the request URL, so no parse failure
						// escapes the callback.
						ParserEngine.getInstance().parserHonorListData(str,mAbsHonorListData,strUrl);
					} catch (ParserException e) {
						mAbsHonorListData.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						mAbsHonorListData.getParserErrData(700,e.getMessage(), strUrl);
					}
				}

				@Override
				public void getErrData(int resultCode, String netResult,
						String strUrl) {
					try {
						// The error body is parsed first and any parse failure is reported, then
						// the inherited getErrData still runs.
						ParserEngine.getInstance().parserErrData(netResult, strUrl, mAbsHonorListData);
					} catch (ParserException e) {
						mAbsHonorListData.getParserErrData(607,e.getMessage(), strUrl);
					} catch (JSONException e) {
						mAbsHonorListData.getParserErrData(700,e.getMessage(), strUrl);
					}
					super.getErrData(resultCode, netResult, strUrl);
				}
				
			});
		}

		@Override
		protected void onPreExectue() {
			// A ShowDialogInter wins; otherwise a CustomDialog is made only when isShowDialog is
			// true and mContext is non-null.
			if(null != mShowDialogInterf){
				mShowDialogInterf.show();
			}else if(isShowDialog && null != mContext){
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null, true);
			}
		}

		@Override
		protected void onPostExecute() {
			// Same branch test as onPreExectue, so the dialog that was shown is the one dismissed.
			if(null != mShowDialogInterf){
				mShowDialogInterf.dismiss();
			}else if(isShowDialog && null != mContext){
				mCustomDialog.dismiss();
			}
		}
		
	}
	
}
