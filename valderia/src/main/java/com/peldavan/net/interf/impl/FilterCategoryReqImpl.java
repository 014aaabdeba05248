/*
 * Starts filter-related network requests. Each public method builds a FilterReqEngine task, sets a
 * request type code on it and executes it. The task's background step picks the RequestEngine call
 * for that type and passes it one shared callback. That callback picks the matching ParserEngine
 * routine, which reports results into the given AbsFilterReqData. Parser and JSON failures go to
 * the same AbsFilterReqData as codes 607 and 700. An optional ShowDialogInter is shown in
 * onPreExectue and dismissed in onPostExecute.
 */
package com.peldavan.net.interf.impl;

import com.peldavan.net.abs.AbsFilterReqData;
import com.peldavan.net.bean.ReqCategoryCourseListBean;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.FilterReqInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class FilterCategoryReqImpl implements FilterReqInterf {
	
	/**
	 * 请求分类筛选数据
	 */
	private static final int GET_FILTER_CATEGORY = 1;
	/**
	 * 根据sbid等筛选获取课程列表
	 */
	private static final int GET_FILTER_COURSE_LISET = 2;
	/**
	 * 获取JS分类
	 */
	private static final int GET_CATEGORY_FOLDER = 3;

	@Override
	public void getFilterData(HttpHeader header, ShowDialogInter mShowDialogInter, AbsFilterReqData filterReqData) {
		// The category request needs no reqBean, so null is passed; only the course-list request
		// reads it.
		new FilterReqEngine(header, null, mShowDialogInter, filterReqData)
		.setReqType(GET_FILTER_CATEGORY).execute();
	}

	@Override
	public void getCategoryFolder(HttpHeader header, ShowDialogInter mShowDialogInter, AbsFilterReqData filterReqData) {
		new FilterReqEngine(header, null, mShowDialogInter, filterReqData)
				.setReqType(GET_CATEGORY_FOLDER).execute();
	}

	@Override
	public void getCourseListData(HttpHeader header, ShowDialogInter mShowDialogInter, ReqCategoryCourseListBean reqBean, AbsFilterReqData filterReqData) {
		new FilterReqEngine(header, reqBean, mShowDialogInter, filterReqData)
		.setReqType(GET_FILTER_COURSE_LISET).execute();
	}
	
	/**
	 * Holds one request: the constructor arguments plus reqType. reqType must be set through
	 * setReqType before execute, because the field starts at 0, which matches no case, and then
	 * nothing would be requested.
	 */
	class FilterReqEngine extends XTAsyncTask{
		
		private int reqType;
		private ShowDialogInter mShowDialogInter;
		private AbsFilterReqData filterReqData;
		private HttpHeader header;
		private ReqCategoryCourseListBean reqBean;
		

		/**
		 * Returns this so the call can be chained straight into execute().
		 */
		public FilterReqEngine setReqType(int reqType) {
			this.reqType = reqType;
			return this;
		}
		
		public FilterReqEngine(HttpHeader header, ReqCategoryCourseListBean reqBean, ShowDialogInter mShowDialogInter, AbsFilterReqData filterReqData){
			this.mShowDialogInter = mShowDialogInter;
			this.filterReqData = filterReqData;
			this.header = header;
			this.reqBean = reqBean;
			
		}

		@Override
		protected void doInbackgroud() {
			switch (reqType) {
			case GET_FILTER_CATEGORY:
				RequestEngine.getInstance().getFilterCateogryData(header, callBack);
				break;
			case GET_FILTER_COURSE_LISET:
				RequestEngine.getInstance().getFilterCourseData(header, reqBean, callBack);
				break;
			case GET_CATEGORY_FOLDER:
				RequestEngine.getInstance().getJSCateogryFolderData(header, callBack);
				break;
			default:
				break;
			}
			
		}

		@Override
		protected void onPreExectue() {
			// A null ShowDialogInter means the request runs with no dialog.
			if (null != mShowDialogInter) {
				mShowDialogInter.show();
			}
		}

		@Override
		protected void onPostExecute() {
			if (null != mShowDialogInter) {
				mShowDialogInter.dismiss();
			}
		}
		
		/**
		 * Created by a field initializer during construction, so it exists before doInbackgroud
		 * hands it on. It reads reqType when a response arrives rather than capturing it earlier.
		 */
		NetReqCallBack callBack = new NetReqCallBack() {
			
			@Override
			public void getSuccData(int code, String data,
					String apiName) {
				try {

					// Each type has its own parser. An unknown type gets nothing on success.
					switch (reqType) {
					case GET_FILTER_CATEGORY:
						ParserEngine.getInstance().parserFilterCategoryData(data, filterReqData,apiName);
						break;
					case GET_FILTER_COURSE_LISET:
						ParserEngine.getInstance().parserFilterCourseData(data, filterReqData, apiName);
						break;
					case GET_CATEGORY_FOLDER:
						ParserEngine.getInstance().parserJWCategoryData(data, filterReqData);
						break;
					default:
						break;
					}
				} catch (ParserException e) {
					// 607 marks a ParserException and 700 a JSONException, with the exception
					// message passed as the data.
					filterReqData.getParserErrData(607, e.getMessage(), apiName);
				} catch (JSONException e) {
					filterReqData.getParserErrData(700, e.getMessage(), apiName);
				}
			}
			
			@Override
			public void getErrData(int code, String data,
					String apiName) {
				try {
					// The error body is parsed for error details first. super.getErrData still
					// runs afterwards even if that parsing failed, because both catches fall
					// through to it.
					ParserEngine.getInstance().parserErrData(data, apiName, filterReqData);
				} catch (ParserException e) {
					filterReqData.getParserErrData(607,e.getMessage(), apiName);
				} catch (JSONException e) {
					filterReqData.getParserErrData(700, e.getMessage(), apiName);
				}
				super.getErrData(code, data, apiName);
			}
		};
	}

}
