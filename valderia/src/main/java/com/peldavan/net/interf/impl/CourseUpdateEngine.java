/*
 * Runs one course update request in the background and hands its reply to an
 * AbsGetCourseUpdateData. doInbackgroud sends the course ID and timestamp through
 * RequestEngine.getCourseUpdateData. A success body goes to parserCourseUpdateData and an error
 * body to parserErrData. A ParserException is reported as 607 and a JSONException as 700.
 * onPreExectue shows the caller's ShowDialogInter, and onPostExecute dismisses it.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsGetCourseUpdateData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

/**
 * 课程升级异步提交
 * 
 */
class CourseUpdateEngine extends XTAsyncTask {
	/**
	 * 系统上下文
	 */
	private Context mContext;
	/**
	 * The only constructor sets neither this nor mContext, so they stay false and null and the
	 * CustomDialog branches never run; loading UI comes only from mShowDialogInterf.
	 */
	private boolean isShowDialog;
	/**
	 * 加载对话框{@link CustomDialog}
	 */
	private CustomDialog mCustomDialog;
	/**
	 * 对话框处理接口
	 */
	private ShowDialogInter mShowDialogInterf;
	/**
	 * 课程升级的时间戳
	 */
	private String timestamp;
	/**
	 * 课程升级的接口
	 */
	private AbsGetCourseUpdateData mAbsGetCourseUpdateData;
	private String strCourseID;
	private HttpHeader header;

	/**
	 * 
	 * @param header
	 *            头信息
	 * @param mShowDialogInterf
	 *            对话框处理接口{@link ShowDialogInter}
	 * @param strCourseID
	 *            课程号
	 * @param timestamp
	 *            课程升级的时间戳
	 * @param mAbsGetCourseUpdateData
	 *            课程升级的接口{@link AbsGetCourseUpdateData}
	 */
	public CourseUpdateEngine(HttpHeader header,
			ShowDialogInter mShowDialogInterf, String strCourseID,
			String timestamp, AbsGetCourseUpdateData mAbsGetCourseUpdateData) {
		this.mShowDialogInterf = mShowDialogInterf;
		this.timestamp = timestamp;
		this.mAbsGetCourseUpdateData = mAbsGetCourseUpdateData;
		this.header = header;
		this.strCourseID = strCourseID;
	}

	@Override
	protected void doInbackgroud() {
		// The timestamp is sent together with the course ID, and the anonymous callback below
		// receives the reply.
		RequestEngine.getInstance().getCourseUpdateData(header, strCourseID,
				timestamp, new NetReqCallBack() {

					/**
					 * 回调函数
					 */
					@Override
					public void getSuccData(int statusCode, String strContent,
							String strRequestTag) {
						try {
							ParserEngine.getInstance().parserCourseUpdateData(
									strContent, mAbsGetCourseUpdateData,
									strRequestTag);
						} catch (ParserException e) {
							// Parse failures go back through the same result object, with 607 for
							// a ParserException and 700 for a JSONException below.
							mAbsGetCourseUpdateData.getParserErrData(
									607,
									e.getMessage(), strRequestTag);
						} catch (JSONException e) {
							mAbsGetCourseUpdateData.getParserErrData(
									700,
									e.getMessage(), strRequestTag);
						}
					}

					/**
					 * 出现错误情况
					 */
					@Override
					public void getErrData(int statusCode, String strContent,
							String strRequestTag) {
						try {
							ParserEngine.getInstance().parserErrData(
									strContent, strRequestTag,
									mAbsGetCourseUpdateData);
						} catch (ParserException e) {
							mAbsGetCourseUpdateData.getParserErrData(
									607,
									e.getMessage(), strRequestTag);
						} catch (JSONException e) {
							mAbsGetCourseUpdateData.getParserErrData(
									700,
									e.getMessage(), strRequestTag);
						}
						// Called after the local error handling, including after a caught parse
						// exception.
						super.getErrData(statusCode, strContent, strRequestTag);
					}
				});
	}

	@Override
	protected void onPreExectue() {
		// When an interface is given it is shown and the method returns, skipping the CustomDialog
		// check.
		if (null != mShowDialogInterf) {
			mShowDialogInterf.show();
			return;
		}

		if (isShowDialog && null != mContext) {
			mCustomDialog = CustomDialog.createLoadingDialog(mContext, null,
					true);
		}
	}

	@Override
	protected void onPostExecute() {
		if (null != mShowDialogInterf) {
			mShowDialogInterf.dismiss();
			return;
		}

		if (isShowDialog && null != mContext) {
			mCustomDialog.dismiss();
		}
	}
}
