/*
 * Loads one page of a course's community posts, given courseId, limit and offset, on an
 * XTAsyncTask and reports the parsed page or any parse failure to AbsCommunityData. The three
 * getCourseCommunity overloads differ only in how a loading dialog is chosen: none at all, a
 * caller-supplied ShowDialogInter, or a CustomDialog built from a Context when isShowDialog is
 * true. doInbackgroud sends the request with an inline callback that runs
 * ParserEngine.parserCourseCommunity on success and parserErrData on error.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsCommunityData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.CourseCommunityInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class CourseCommunityImpl implements CourseCommunityInterf {
	@Override
	public void getCourseCommunity(HttpHeader header,String courseId, int limit,int offset, AbsCommunityData communityData) {
		// The six-argument call resolves to the ShowDialogInter constructor with null.
		// isShowDialog therefore stays false, and neither hook shows a dialog.
		new CourseCommunityEngine(header,null, courseId, limit, offset, communityData).execute();
	}

	@Override
	public void getCourseCommunity(HttpHeader header,ShowDialogInter mShowDialogInter, String courseId,int limit, int offset,AbsCommunityData communityData) {
		new CourseCommunityEngine(header,mShowDialogInter, courseId, limit, offset,
				communityData).execute();
	}

	@Override
	public void getCourseCommunity(HttpHeader header,Context mContext, boolean isShowDialog,
			String courseId,int limit, int offset, AbsCommunityData communityData) {
		new CourseCommunityEngine(header,mContext, isShowDialog, courseId, limit, offset,
				communityData).execute();
	}

	/**
	 * Each constructor fills one dialog source: either the ShowDialogInter, or the Context
	 * together with the isShowDialog flag. The other source stays null or false.
	 */
	class CourseCommunityEngine extends XTAsyncTask {
		private CustomDialog mCustomDialog;
		private ShowDialogInter mShowDialogInter;
		private Context mContext;
		private boolean isShowDialog;
		private String courseId;
		private int limit;
		private int offset;
		AbsCommunityData absCommunityData;
		private HttpHeader header;
		public CourseCommunityEngine(HttpHeader header,Context mContext,
				boolean isShowDialog, String courseId,int limit, int offset,
				AbsCommunityData absCommunityData) {
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.header = header;
			this.courseId = courseId;
			this.absCommunityData = absCommunityData;
			this.header = header;
			this.limit = limit;
			this.offset = offset;
		}

		public CourseCommunityEngine(HttpHeader header,ShowDialogInter mShowDialogInter,
				String courseId,int limit, int offset,
				AbsCommunityData absCommunityData) {
			this.mShowDialogInter = mShowDialogInter;
			this.courseId = courseId;
			this.absCommunityData = absCommunityData;
			this.header = header;
			this.limit = limit;
			this.offset = offset;
		}

		@Override
		protected void doInbackgroud() {
			// courseId, limit and offset are passed through to RequestEngine unchanged.
			RequestEngine.getInstance().getCourseCommunity(header, courseId, limit, offset,
					new NetReqCallBack() {
						@Override
						public void getErrData(int resultCode, String data, String url) {
							try {
								ParserEngine.getInstance().parserErrData(data, url, absCommunityData);
							}catch (ParserException e) {
								// 607 is reported for a ParserException and 700 for a
								// JSONException; the base getErrData still runs afterwards.
								absCommunityData.getParserErrData(607,e.getMessage(),url);
							}catch (JSONException e) {
								absCommunityData.getParserErrData(700,e.getMessage(),url);
							}
							super.getErrData(resultCode, data, url);
						}
						@Override
						public void getSuccData(int code,String result, String url) {
							try {
								ParserEngine.getInstance().parserCourseCommunity(result,
										absCommunityData,url);
							} catch (ParserException e) {
								absCommunityData.getParserErrData(607,e.getMessage(),url);
							} catch (JSONException e) {
								absCommunityData.getParserErrData(700,e.getMessage(),url);
							}
						}
					});
		}

		@Override
		protected void onPreExectue() {
			// A ShowDialogInter takes precedence. The CustomDialog is built only when the
			// ShowDialogInter is null, isShowDialog is true and a Context exists.
			if (mShowDialogInter != null) {
				mShowDialogInter.show();
			} else {
				if (isShowDialog) {
					if (mContext != null) {
						mCustomDialog = CustomDialog.createLoadingDialog(
								mContext, null, true);
					}
				}
			}
		}

		@Override
		protected void onPostExecute() {
			if (mShowDialogInter != null) {
				mShowDialogInter.dismiss();
			} else {
				// These checks mirror the ones in onPreExectue, so dismiss is reached only on the
				// path where the loading dialog was created.
				if (isShowDialog) {
					if (mContext != null) {
						mCustomDialog.dismiss();
					}
				}
			}
		}
	}
}
