/*
 * Fetches paged daily reading lists in the background and hands the parsed reply to an
 * AbsEverydayReadData. Each public method builds an EverydayReadEngine with limit, offset and a
 * type. doInbackgroud uses the type to choose between RequestEngine.getEverydayRead and
 * getTodayRead. One shared callback parses success bodies with parserEverydayRead and error bodies
 * with parserErrData, reporting 607 for a ParserException and 700 for a JSONException. The loading
 * UI is either a caller ShowDialogInter or a CustomDialog built from a Context.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsEverydayReadData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.EverydayReadInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class EverydayReadImpl implements EverydayReadInterf {
	/**
	 * Type 1 requests the everyday reading list and type 2 today's; doInbackgroud sends nothing
	 * for any other value.
	 */
	private static final int EVERYDAY_READ = 1;
	private static final int EVERY_TODAY = 2;

	@Override
	public void getEveryDayRead(HttpHeader header, ShowDialogInter showDialog,
			int type, int limit, int offset,
			AbsEverydayReadData readResult) {
		// The five-argument constructor takes no type, so setType sets it and returns the same
		// engine for chaining.
		EverydayReadEngine mEngine = new EverydayReadEngine(header, showDialog,
				limit, offset, readResult).setType(type);
		mEngine.execute();
	}

	@Override
	public void getTodayRead(HttpHeader header, ShowDialogInter showDialog,
			int type, int limit, int offset,
			AbsEverydayReadData readResult) {
		// Built exactly like getEveryDayRead, so the type argument, not this method's name,
		// decides which request is sent; passing 1 here fetches the everyday list.
		EverydayReadEngine mEngine = new EverydayReadEngine(header, showDialog,
				limit, offset, readResult).setType(type);
		mEngine.execute();
	}

	class EverydayReadEngine extends XTAsyncTask {
		private HttpHeader header;
		private Context mContext;
		private boolean isShowDialog;
		private int limit;
		private int offset;
		private int type;
		private CustomDialog mCustomDialog;
		private ShowDialogInter mShowDialogInter;
		private AbsEverydayReadData mReadResult;
		public EverydayReadEngine setType(int type) {
			this.type = type;
			return this;
		}
		/**
		 * One callback instance serves both request kinds, since both replies go through the same
		 * parser and result object.
		 */
		NetReqCallBack callBack = new NetReqCallBack() {
			@Override
			public void getSuccData(int flag, String result, String reqType) {
				try {
					ParserEngine.getInstance().parserEverydayRead(result,
							mReadResult, reqType);
				} catch (ParserException e) {
					mReadResult.getParserErrData(607,
							e.getMessage(), reqType);
				} catch (JSONException e) {
					mReadResult.getParserErrData(
							700, e.getMessage(),
							reqType);
				}
			}

			@Override
			public void getErrData(int flag, String result, String reqType) {
				try {
					ParserEngine.getInstance().parserErrData(result, reqType,
							mReadResult);
				} catch (ParserException e) {
					mReadResult.getParserErrData(607,
							e.getMessage(), reqType);
				} catch (JSONException e) {
					mReadResult.getParserErrData(
							700, e.getMessage(),
							reqType);
				}
				// Invoked after parsing the error body, and also after a caught parse exception.
				super.getErrData(flag, result, reqType);
			}
		};

		public EverydayReadEngine(HttpHeader header,
				ShowDialogInter showDialog, int limit, int offset,
				AbsEverydayReadData readResult) {
			this.mShowDialogInter = showDialog;
			this.limit = limit;
			this.mReadResult = readResult;
			this.header = header;
			this.offset = offset;
		}

		/**
		 * Sets mContext and isShowDialog but no dialog interface, so onPreExectue creates a
		 * CustomDialog when isShowDialog is true and the context is not null.
		 */
		public EverydayReadEngine(HttpHeader header, Context context,
				boolean isShowDialog, int type, int limit, int offset,
				AbsEverydayReadData readResult) {
			this.mContext = context;
			this.isShowDialog = isShowDialog;
			this.limit = limit;
			this.mReadResult = readResult;
			this.header = header;
			this.offset = offset;
			this.type = type;
		}

		@Override
		protected void doInbackgroud() {
			switch (type) {
			case EVERYDAY_READ:
				RequestEngine.getInstance().getEverydayRead(header, limit,
						offset, callBack);
				break;
			case EVERY_TODAY:

				RequestEngine.getInstance().getTodayRead(header, limit, offset,
						callBack);
				break;
			// With an unknown type no request is made, so the result object receives no callback.
			default:
				break;
			}
		}

		@Override
		protected void onPreExectue() {
			// A given dialog interface wins, and the return keeps the CustomDialog from also being
			// created.
			if (null != mShowDialogInter) {
				mShowDialogInter.show();
				return;
			}

			if (isShowDialog && null != mContext) {
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null,
						true);
				return;
			}
		}

		@Override
		protected void onPostExecute() {
			if (null != mShowDialogInter) {
				mShowDialogInter.dismiss();
				return;
			}

			if (isShowDialog && null != mContext) {
				// Dismisses the dialog made in onPreExectue; the condition matches the one that
				// created it, since both fields are fixed after construction.
				mCustomDialog.dismiss();
				return;
			}
		}
	}
}
