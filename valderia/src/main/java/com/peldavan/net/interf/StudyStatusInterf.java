/*
 * Declares the study-status requests: activity and user ranks, medals, daily sign-in, today's
 * tasks and sources, likes, selected resources, scores and score records, and share scores. Every
 * method is void, takes an HttpHeader and a ShowDialogInter, and ends with an
 * AbsStudyStatusReqData callback, the only way a result can return.
 */
package com.peldavan.net.interf;

import com.peldavan.net.abs.AbsStudyStatusReqData;

import netutils.http.HttpHeader;

public interface StudyStatusInterf {
	void getActivityRank(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getMedalData(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	/**
	 * course_id is a String here, but getStudyUserRank takes it as an int.
	 */
	void getUserRank(HttpHeader header, String course_id, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getSign(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void postSign(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getTodayTaskRemind(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getTodayTask(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	/**
	 * callback_info is a String sent with the request. It is separate from the callback object
	 * that receives the result.
	 */
	void postTodayTask(HttpHeader header, String callback_info, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getTodaySource(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getSpecialMedal(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void postLikeMembers(HttpHeader header, String callback_info, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	/**
	 * dialogInter comes second here, before the three String arguments, unlike most methods in
	 * this interface.
	 */
	void postSelectedResource(HttpHeader header, ShowDialogInter dialogInter, String parses, String course_resource_id, String data, AbsStudyStatusReqData callback);

	/**
	 * type leads and page is an int. getStudyScoreRecord passes its page as a String.
	 */
	void getStudyUserRank(HttpHeader header, String type, int course_id, int page, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getStudyUserScore(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getStudyStatusData(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getSignMembers(HttpHeader header, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

	void getShareScore(HttpHeader header, String share_id, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);

    void getTodayFinishTask(HttpHeader header,ShowDialogInter dialogInter,AbsStudyStatusReqData callback);

	void getStudyScoreDetail(HttpHeader header,ShowDialogInter dialogInter,AbsStudyStatusReqData callback);

	/**
	 * Both page and start_end_date are Strings. The date range travels as a single value.
	 */
	void getStudyScoreRecord(HttpHeader header,String page,String start_end_date, ShowDialogInter dialogInter, AbsStudyStatusReqData callback);
}
