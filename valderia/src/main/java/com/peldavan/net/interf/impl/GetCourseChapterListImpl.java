/*
 * Fetches a course's chapter list. Every overload builds a GetCourseChapterListEngine and executes
 * it, and show_sequentials defaults to true where the caller gives none. The task's background
 * step calls RequestEngine.getCourseChapterList with an anonymous callback. That callback sends
 * success data to parserCourseChapterListData and error bodies to parserErrData, and both report
 * into the caller's AbsGetCourseChapterListData. Loading feedback comes either from a
 * ShowDialogInter the caller supplies or, when isShowDialog is set and a Context is given, from a
 * CustomDialog the task creates and later dismisses.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetCourseChapterListData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.GetCourseChapterListInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class GetCourseChapterListImpl implements GetCourseChapterListInterf {

	@Override
	public void getCourseChapterList(HttpHeader header, String strCourseID,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		// No dialog here: ShowDialogInter is null and this constructor leaves isShowDialog false,
		// so onPreExectue shows nothing.
		new GetCourseChapterListEngine(header, null, strCourseID, true, absGetCourseChapterListData).execute();
	}

	@Override
	public void getCourseChapterList(HttpHeader header, String strCourseID,
			ShowDialogInter mShowDialogInter,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		new GetCourseChapterListEngine(header, mShowDialogInter, strCourseID, true, absGetCourseChapterListData).execute();
	}

	@Override
	public void getCourseChapterList(HttpHeader header, Context context,
			boolean isShowDialog, String strCourseID,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		// On the Context path the task makes its own loading dialog only when isShowDialog is true
		// and context is non-null.
		new GetCourseChapterListEngine(header, context, isShowDialog, strCourseID, true, absGetCourseChapterListData).execute();
	}

	@Override
	public void getCourseChapterList(HttpHeader header, String strCourseID,
			boolean show_sequentials,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		new GetCourseChapterListEngine(header, null, strCourseID, show_sequentials, absGetCourseChapterListData).execute();
	}

	@Override
	public void getCourseChapterList(HttpHeader header, String strCourseID,
			boolean show_sequentials, ShowDialogInter mShowDialogInter,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		new GetCourseChapterListEngine(header, mShowDialogInter, strCourseID, show_sequentials, absGetCourseChapterListData).execute();
	}

	@Override
	public void getCourseChapterList(HttpHeader header, Context context,
			boolean isShowDialog, String strCourseID, boolean show_sequentials,
			AbsGetCourseChapterListData absGetCourseChapterListData) {
		new GetCourseChapterListEngine(header, context, isShowDialog, strCourseID, show_sequentials, absGetCourseChapterListData).execute();
		
	}
	
	/**
	 * The two constructors fill separate dialog fields. The first sets only mShowDialogInter, the
	 * second only mContext and isShowDialog, and whichever fields are not set stay null or false.
	 */
	class GetCourseChapterListEngine extends XTAsyncTask {

		private Context mContext;
		private ShowDialogInter mShowDialogInter;

		private AbsGetCourseChapterListData mAbsGetCourseChapterListData;

		private boolean isShowDialog, show_sequentials;
		private String strCourseID;
		/**
		 * Assigned only in onPreExectue on the Context path; onPostExecute dismisses it under the
		 * same condition.
		 */
		private CustomDialog mCustomDialog;
		private HttpHeader header;

		public GetCourseChapterListEngine(HttpHeader header, ShowDialogInter mShowDialogInter,
				String strCourseID, boolean show_sequentials,
				AbsGetCourseChapterListData mAbsGetCourseChapterListData) {
			this.mShowDialogInter = mShowDialogInter;
			this.strCourseID = strCourseID;
			this.show_sequentials = show_sequentials;
			this.mAbsGetCourseChapterListData = mAbsGetCourseChapterListData;
			this.header = header;
		}

		public GetCourseChapterListEngine(HttpHeader header, Context mContext,
				boolean isShowDialog, String strCourseID,
				boolean show_sequentials,
				AbsGetCourseChapterListData mAbsGetCourseChapterListData) {

			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.strCourseID = strCourseID;
			this.show_sequentials = show_sequentials;
			this.mAbsGetCourseChapterListData = mAbsGetCourseChapterListData;
			this.header = header;

		}

		@Override
		protected void doInbackgroud() {

			// The same show_sequentials value goes to the request and, in getSuccData, to the
			// parser, so both use one setting.
			RequestEngine.getInstance().getCourseChapterList(header ,strCourseID,
					show_sequentials, new NetReqCallBack() {

						@Override
						public void getErrData(int code, String data,
								String apiName) {
							// If the error body itself fails to parse, the failure is reported as
							// 607 for a ParserException or 700 for a JSONException.
							// super.getErrData runs in every case.
							try {
								ParserEngine.getInstance().parserErrData(data,
										apiName, mAbsGetCourseChapterListData);
							} catch (ParserException e) {
								mAbsGetCourseChapterListData
										.getParserErrData(
												607,
												e.getMessage(), apiName);
							} catch (JSONException e) {
								mAbsGetCourseChapterListData.getParserErrData(
										700,
										e.getMessage(), apiName);
							}
							super.getErrData(code, data, apiName);
						}

						@Override
						public void getSuccData(int code, String data,
								String apiName) {

							try {
								ParserEngine.getInstance()
										.parserCourseChapterListData(data,
												show_sequentials,
												mAbsGetCourseChapterListData,
												apiName);
							} catch (ParserException e) {
								mAbsGetCourseChapterListData
										.getParserErrData(
												607,
												e.getMessage(), apiName);
							} catch (JSONException e) {
								mAbsGetCourseChapterListData.getParserErrData(
										700,
										e.getMessage(), apiName);
							}
						}
					});
		}

		@Override
		protected void onPreExectue() {
			// A supplied ShowDialogInter takes precedence over the Context path, so when one is
			// given, mCustomDialog is never created.
			if (null != mShowDialogInter) {
				mShowDialogInter.show();
			} else if (isShowDialog && mContext != null) {
				mCustomDialog = CustomDialog.createLoadingDialog(mContext,
						null,true);
			}

		}

		@Override
		protected void onPostExecute() {
			if (null != mShowDialogInter) {
				mShowDialogInter.dismiss();
			} else if (isShowDialog && null != mContext) {
				// This branch runs only when onPreExectue took the matching branch, because
				// mShowDialogInter, isShowDialog and mContext do not change after construction.
				// mCustomDialog was therefore assigned there.
				mCustomDialog.dismiss();
			}

		}
	}

}
