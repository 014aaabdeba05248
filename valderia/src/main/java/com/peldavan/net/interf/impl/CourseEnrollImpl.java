/*
 * Sends course enrollment requests in the background and hands each reply to the caller's result
 * object. Each public method builds a new CourseEnrollEngine and calls execute on it. An integer
 * request type picks the call: 1, 2 and 3 go to RequestEngine.courseEnroll, and 4 goes to
 * courseUnEnroll with a reason, phone and action. Replies are parsed by ParserEngine straight into
 * the result object; a ParserException is reported as code 607 and a JSONException as 700. A
 * loading indicator is shown before the request and dismissed after it, either through a
 * caller-supplied ShowDialogInter or a CustomDialog built from a Context.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsCourseEnrollData;
import com.peldavan.net.data.interf.CourseEnrollDataInterf;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.CourseEnrollInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class CourseEnrollImpl implements CourseEnrollInterf {

	@Override
	public void getCourseEnroll(HttpHeader header, String strCourseID,
			AbsCourseEnrollData result) {
		// Request type 1 with no dialog interface; this constructor leaves isShowDialog false, so
		// no loading UI appears at all.
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, null,
				strCourseID, 1, result);
		mEngine.execute();
	}

	@Override
	public void getCourseEnroll(HttpHeader header, ShowDialogInter showDialog,
			String strCourseID, AbsCourseEnrollData result) {
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, showDialog,
				strCourseID, 1, result);
		mEngine.execute();
	}
	
	@Override
	public void postCourseEnroll(HttpHeader header, String strCourseID,
			AbsCourseEnrollData result) {
		// Request type 2, otherwise the same path as the get variant.
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, null,
				strCourseID, 2, result);
		mEngine.execute();
	}

	@Override
	public void postCourseEnroll(HttpHeader header, ShowDialogInter showDialog,
			String strCourseID, AbsCourseEnrollData result) {
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, showDialog,
				strCourseID, 2, result);
		mEngine.execute();
	}

	@Override
	@Deprecated
	public void deleteCourseEnroll(HttpHeader header, String strCourseID,
			AbsCourseEnrollData result) {
		// Type 3 falls into the courseEnroll branch of doInbackgroud, like types 1 and 2, with no
		// reason, phone or action.
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, null,
				strCourseID, 3, result);
		mEngine.execute();
	}

	@Override
	@Deprecated
	public void deleteCourseEnroll(HttpHeader header, ShowDialogInter showDialog,
			String strCourseID, AbsCourseEnrollData result) {
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, showDialog,
				strCourseID, 3, result);
		mEngine.execute();
	}
	
	@Override
	public void deleteCourseEnroll(HttpHeader header, ShowDialogInter showDialog,String strCourseID,String strReason,
				String strTelePhone, String strAction, AbsCourseEnrollData result){
		// Type 4 selects courseUnEnroll; the arguments go in as action, phone, reason, matching
		// the constructor's parameter order, and doInbackgroud passes them on as reason, phone,
		// action.
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, showDialog,
				strCourseID, 4,strAction,strTelePhone,strReason, result);
		mEngine.execute();
		
	}
	
	@Override
	public void deleteCourseEnroll(HttpHeader header, String strCourseID,String strReason,
				String strTelePhone, String strAction, AbsCourseEnrollData result){
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, null,
				strCourseID, 4,strAction,strTelePhone,strReason, result);
		mEngine.execute();
	}
	
	@Override
	public void deleteCourseEnroll(HttpHeader header, Context mContext,boolean showDialog,String strCourseID,String strReason,
				String strTelePhone, String strAction, AbsCourseEnrollData result){
		// With this constructor mShowDialogInter stays null, so a loading CustomDialog is shown if
		// showDialog is set and mContext is not null.
		CourseEnrollEngine mEngine = new CourseEnrollEngine(header, mContext, showDialog,
				strCourseID, 4,strAction,strTelePhone,strReason, result);
		mEngine.execute();
	}
	
	/**
	 * Holds one request's inputs and its dialog state; onPreExectue, doInbackgroud and
	 * onPostExecute all read these fields, which only the constructors set.
	 */
	class CourseEnrollEngine extends XTAsyncTask {
		private Context mContext;
		private HttpHeader header;
		private ShowDialogInter mShowDialogInter;
		private CustomDialog mCustomDialog;
		private boolean isShowDialog;
		private int reqType;
		private String strAction;
		private String strReason;
		private String strTelePhone;
		private CourseEnrollDataInterf mCourseEnrollDataInterf;
		private String strCourseID;

		/**
		 * Leaves strAction, strReason, strTelePhone and mContext null, so it suits only types 1 to
		 * 3.
		 */
		public CourseEnrollEngine(HttpHeader header,
				ShowDialogInter mShowDialogInter, String strCourseID,
				int reqType,
				CourseEnrollDataInterf mCourseEnrollDataInterf) {
			this.mShowDialogInter = mShowDialogInter;
			this.strCourseID = strCourseID;
			this.reqType = reqType;
			this.mCourseEnrollDataInterf = mCourseEnrollDataInterf;
			this.header = header;
		}
		
		public CourseEnrollEngine(HttpHeader header,
				ShowDialogInter mShowDialogInter, String strCourseID,
				int reqType,String strAction, 
				String strTelePhone,String strReason,CourseEnrollDataInterf mCourseEnrollDataInterf) {
			this.mShowDialogInter = mShowDialogInter;
			this.strCourseID = strCourseID;
			this.reqType = reqType;
			this.mCourseEnrollDataInterf = mCourseEnrollDataInterf;
			this.header = header;
			this.strAction = strAction;
			this.strReason = strReason;
			this.strTelePhone = strTelePhone;
		}
		
		/**
		 * The only constructor that sets mContext and isShowDialog; mShowDialogInter stays null so
		 * the CustomDialog path is used.
		 */
		public CourseEnrollEngine(HttpHeader header,Context mContext,
				boolean showDialog,String strCourseID,
				int reqType,String strAction, String strTelePhone,
				String strReason,CourseEnrollDataInterf mCourseEnrollDataInterf) {
			this.mContext = mContext;
			this.strCourseID = strCourseID;
			this.reqType = reqType;
			this.mCourseEnrollDataInterf = mCourseEnrollDataInterf;
			this.header = header;
			this.isShowDialog = showDialog;
			this.strAction = strAction;
			this.strReason = strReason;
			this.strTelePhone = strTelePhone;
		}

		@Override
		protected void doInbackgroud() {

			/**
			 * 取消选课
			 */
			if(reqType == 4){
				// Cancel path: the reply goes to the unenroll parser rather than the enrollment
				// parser used below.
				RequestEngine.getInstance().courseUnEnroll(header, strCourseID,strReason,strTelePhone,strAction, new NetReqCallBack() {
					@Override
					public void getSuccData(int statusCode, String strContent,
							String strRequestTag) {
						try {
							ParserEngine.getInstance().parserUnEnrollData(
									strContent, mCourseEnrollDataInterf,
									strRequestTag);
						} catch (ParserException e) {
							// 607 marks a ParserException and 700 a JSONException, the same
							// pairing used in every handler in this class.
							mCourseEnrollDataInterf.getParserErrData(
									607,
									e.getMessage(), strRequestTag);
						} catch (JSONException e) {
							mCourseEnrollDataInterf.getParserErrData(
									700,
									e.getMessage(), strRequestTag);
						}
					}
					
					@Override
					public void getErrData(int statusCode, String strContent,
							String strRequestTag) {
						try {
							ParserEngine.getInstance().parserErrData(
									strContent, strRequestTag,
									mCourseEnrollDataInterf);
						} catch (ParserException e) {
							mCourseEnrollDataInterf.getParserErrData(
									607,
									e.getMessage(), strRequestTag);
						} catch (JSONException e) {
							mCourseEnrollDataInterf.getParserErrData(
									700,
									e.getMessage(), strRequestTag);
						}
						// Runs after the local handling, even when parsing threw, because both
						// exception types are caught above.
						super.getErrData(statusCode, strContent, strRequestTag);
					}
				});
			}else{

				// reqType is passed through unchanged, so the request engine tells get, post and
				// the type 3 delete apart.
				RequestEngine.getInstance().courseEnroll(header, strCourseID,
						reqType, new NetReqCallBack() {
							@Override
							public void getSuccData(int statusCode,
									String strContent, String strRequestTag) {
								// The raw body reaches the caller flagged true before parsing, so
								// it arrives even if the parser then fails.
								mCourseEnrollDataInterf.getSuccData(true, strContent);
								try {
									ParserEngine.getInstance().parserGetCourseEnroll(
											strContent, mCourseEnrollDataInterf,
											strRequestTag);
								} catch (JSONException e) {
									mCourseEnrollDataInterf.getParserErrData(
											700,
											e.getMessage(), strRequestTag);
								} catch (ParserException e) {
									mCourseEnrollDataInterf.getParserErrData(
											607,
											e.getMessage(), strRequestTag);
								}
							}

							/**
							 * 出现错误情况
							 */
							@Override
							public void getErrData(int statusCode,
									String strContent, String strRequestTag) {
								try {
									// A 400 status is handed over as raw content flagged false and
									// then parsed by the dedicated 400 parser; any other error
									// status goes to the generic error parser.
									if (400 == statusCode) {
										mCourseEnrollDataInterf.getSuccData(false, strContent);
										ParserEngine
												.getInstance()
												.parserGetEnroll400ErrData(
														strContent,
														strRequestTag,
														mCourseEnrollDataInterf);
									} else {
										ParserEngine.getInstance()
												.parserErrData(
														strContent,
														strRequestTag,
														mCourseEnrollDataInterf);
									}
								} catch (ParserException e) {
									mCourseEnrollDataInterf.getParserErrData(
											607,
											e.getMessage(), strRequestTag);
								} catch (JSONException e) {
									mCourseEnrollDataInterf.getParserErrData(
											700,
											e.getMessage(), strRequestTag);
								}
								super.getErrData(statusCode, strContent,
										strRequestTag);
							}
						});
			
			}
		}

		@Override
		protected void onPreExectue() {
			// A caller-supplied dialog interface takes precedence; the return skips the
			// CustomDialog branch.
			if (null != mShowDialogInter) {
				mShowDialogInter.show();
				return;
			}

			if (isShowDialog && null != mContext) {
				mCustomDialog = CustomDialog.createLoadingDialog(mContext, null,
						true);
			}
		}

		@Override
		protected void onPostExecute() {
			if (null != mShowDialogInter) {
				mShowDialogInter.dismiss();
				return;
			}

			if (isShowDialog && null != mContext) {
				// Reached only under the same condition that created mCustomDialog in
				// onPreExectue, since neither field changes after construction.
				mCustomDialog.dismiss();
			}
		}
	}
}
