/*
 * Fetches course data for a courseId on an XTAsyncTask in one of three forms: course detail, ZHS
 * chapters or ZHS exams. It reports the parsed result, or any parse failure, to
 * AbsCourseDetailData. Each public method builds a CourseDetailEngine; getZHSChapter and
 * getZHSExam also tag it with setType, while the course-detail overloads leave the type at -1.
 * doInbackgroud picks the RequestEngine call and the matching ParserEngine method from that type,
 * and every branch handles errors the same way. Dialogs use the same choice as the other engines
 * here: a ShowDialogInter, or else a CustomDialog.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.CourseDetailInterf;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

public class CourseDetailImpl implements CourseDetailInterf {
	/**
	 * Request-type tags checked in doInbackgroud. Any other value, including the default -1,
	 * selects the plain course-detail request.
	 */
	private final int TYPE_ZHS_CHAPTER = 4;
	private final int TYPE_ZHS_EXAM = 5;
	
	@Override
	public void getCourseDetail(HttpHeader header,String courseId,
			AbsCourseDetailData mAbsCourseDetailData) {
		// Passing null picks the ShowDialogInter constructor, because null cannot match the
		// boolean parameter of the other four-argument constructor. The engine then shows no
		// dialog.
		new CourseDetailEngine(header,null, courseId,
				mAbsCourseDetailData).execute();
	}

	@Override
	public void getCourseDetail(HttpHeader header,ShowDialogInter mShowDialogInter,
			String courseId, AbsCourseDetailData mAbsCourseDetailData) {
		new CourseDetailEngine(header,mShowDialogInter, courseId,
				mAbsCourseDetailData).execute();
	}

	@Override
	public void getCourseDetail(HttpHeader header,Context mContext, boolean isShowDialog,
			String courseId, AbsCourseDetailData mAbsCourseDetailData) {
		new CourseDetailEngine(header,mContext, isShowDialog, courseId,
				mAbsCourseDetailData).execute();
	}
	
	@Override
	public void getZHSChapter(HttpHeader header,boolean isShowDialog,
			String courseId, AbsCourseDetailData absCourseDetailData) {
		// setType returns the engine, so the tag is set before execute() runs.
		new CourseDetailEngine(header,isShowDialog, 
				courseId, absCourseDetailData).setType(TYPE_ZHS_CHAPTER).execute();
	}

	@Override
	public void getZHSExam(HttpHeader header, boolean isShowDialog,
			String courseId, AbsCourseDetailData absCourseDetailData) {
		new CourseDetailEngine(header,isShowDialog, 
				courseId, absCourseDetailData).setType(TYPE_ZHS_EXAM).execute();
	}

	class CourseDetailEngine extends XTAsyncTask {
		private CustomDialog mCustomDialog;
		private ShowDialogInter mShowDialogInter;
		private Context mContext;
		private boolean isShowDialog;
		private String courseId;
		private AbsCourseDetailData mCourseDetailData;
		private HttpHeader header;
		/**
		 * -1 marks an untagged engine, which doInbackgroud routes to getCourseDetail.
		 */
		private int type = -1;
		public CourseDetailEngine(HttpHeader header,Context mContext,
				boolean isShowDialog, String courseId,
				AbsCourseDetailData mCourseDetailData) {
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.header = header;
			this.courseId = courseId;
			this.mCourseDetailData = mCourseDetailData;
			this.header = header;
		}

		public CourseDetailEngine(HttpHeader header,ShowDialogInter mShowDialogInter,
				String courseId, AbsCourseDetailData mCourseDetailData) {
			this.mShowDialogInter = mShowDialogInter;
			this.courseId = courseId;
			this.mCourseDetailData = mCourseDetailData;
			this.header = header;
		}

		/**
		 * Sets no ShowDialogInter. This is the constructor used by getZHSChapter and getZHSExam.
		 */
		public CourseDetailEngine(HttpHeader header,boolean isShowDialog,
				String courseId, AbsCourseDetailData mCourseDetailData) {
			this.mContext = mContext;
			this.isShowDialog = isShowDialog;
			this.header = header;
			this.courseId = courseId;
			this.mCourseDetailData = mCourseDetailData;
			this.header = header;
		}

		public CourseDetailEngine setType(int type) {
			this.type = type;
			return this;
		}

		@Override
		protected void doInbackgroud() {
			// Worked case: getZHSExam sets type 5, so this branch sends getZHSExam and parses with
			// parserZHSExams. Type 4 goes to the chapters branch, and getCourseDetail leaves the
			// type at -1, so it falls through to the last branch.
			if(type == TYPE_ZHS_EXAM) {
				RequestEngine.getInstance().getZHSExam(header, courseId, new NetReqCallBack() {
					@Override
					public void getErrData(int resultCode, String data, String url) {
						try {
							ParserEngine.getInstance().parserErrData(data, url, mCourseDetailData);
						}catch (ParserException e) {
							// Every branch reports 607 for a ParserException and 700 for a
							// JSONException, then lets the base getErrData run.
							mCourseDetailData.getParserErrData(607,e.getMessage(),url);
						}catch (JSONException e) {
							mCourseDetailData.getParserErrData(700,e.getMessage(),url);
						}
						super.getErrData(resultCode, data, url);
					}

					@Override
					public void getSuccData(int code, String result, String url) {
						// The success path does not call the base getSuccData.
						try {
							ParserEngine.getInstance().parserZHSExams(result,
									mCourseDetailData,url);
						} catch (ParserException e) {
							mCourseDetailData.getParserErrData(607,e.getMessage(),url);
						} catch (JSONException e) {
							mCourseDetailData.getParserErrData(700,e.getMessage(),url);
						}
					}
				});
			} else if(type == TYPE_ZHS_CHAPTER) {
				// Same error handling as the exam branch; only the request and the parser method
				// differ.
				RequestEngine.getInstance().getZHSChapters(header, courseId, new NetReqCallBack() {
					@Override
					public void getErrData(int resultCode, String data, String url) {
						try {
							ParserEngine.getInstance().parserErrData(data, url, mCourseDetailData);
						}catch (ParserException e) {
							mCourseDetailData.getParserErrData(607,e.getMessage(),url);
						}catch (JSONException e) {
							mCourseDetailData.getParserErrData(700,e.getMessage(),url);
						}
						super.getErrData(resultCode, data, url);
					}

					@Override
					public void getSuccData(int code, String result, String url) {
						try {
							ParserEngine.getInstance().parserZHSChapters(result,
									mCourseDetailData,url);
						} catch (ParserException e) {
							mCourseDetailData.getParserErrData(607,e.getMessage(),url);
						} catch (JSONException e) {
							mCourseDetailData.getParserErrData(700,e.getMessage(),url);
						}
					}
				});
			} else {
				// Default branch, taken for any type other than 4 or 5.
				RequestEngine.getInstance().getCourseDetail(header, courseId,
						new NetReqCallBack() {
							@Override
							public void getErrData(int resultCode, String data, String url) {
								try {
									ParserEngine.getInstance().parserErrData(data, url, mCourseDetailData);
								}catch (ParserException e) {
									mCourseDetailData.getParserErrData(607,e.getMessage(),url);
								}catch (JSONException e) {
									mCourseDetailData.getParserErrData(700,e.getMessage(),url);
								}
								super.getErrData(resultCode, data, url);
							}
							@Override
							public void getSuccData(int code,String result, String url) {
								try {
									ParserEngine.getInstance().parserCourseDetail(result,
											mCourseDetailData,url);
								} catch (ParserException e) {
									mCourseDetailData.getParserErrData(607,e.getMessage(),url);
								} catch (JSONException e) {
									mCourseDetailData.getParserErrData(700,e.getMessage(),url);
								}
							}
						});
			}
		}

		@Override
		protected void onPreExectue() {
			// A supplied ShowDialogInter wins. Otherwise a CustomDialog is created only when
			// isShowDialog is true and a Context is present.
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
				// Same conditions as creation in onPreExectue, so mCustomDialog is dismissed only
				// on the path that assigned it.
				if (isShowDialog) {
					if (mContext != null) {
						mCustomDialog.dismiss();
					}
				}
			}
		}
	}
}
