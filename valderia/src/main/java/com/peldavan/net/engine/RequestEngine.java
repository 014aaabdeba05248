/*
 * Builds and sends the app's HTTP requests. Each public method turns its arguments into query,
 * form, JSON or file parameters and picks a URL from Urls. The URL is either used as is, filled in
 * by String.format, or extended with an id and a slash. The method then hands the URL, the
 * parameters and the caller's NetReqCallBack to the inherited get, post, put or delete. Most
 * methods start from setHeaderParameter, which copies every entry of the caller's HttpHeader into
 * a new ParameterList, so any header that must be sent, such as the JSON content type, has to be
 * on the HttpHeader before that call. A few course methods instead pass the HttpHeader and an
 * optional RequestParams straight to the base class. The only shared state is the singleton held
 * for getInstance, and every method but one getVideoUrl overload leaves the result to the
 * callback.
 */
package com.peldavan.net.engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.peldavan.net.bean.BaiKeParseJsonBean;
import com.peldavan.net.bean.KnowlegeParseBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.bean.ReqCategoryCourseListBean;
import com.peldavan.net.bean.ResourcePostStudyBean;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.bean.TaskAdajustData;

import global.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;
import netutils.http.HttpNetUtils;
import netutils.http.RequestParams;
import netutils.httpclient.core.ParameterList;
import netutils.httpclient.core.ParameterList.FileParameter;
import netutils.httpclient.core.ParameterList.HeaderParameter;
import netutils.httpclient.core.ParameterList.JsonParameter;
import netutils.httpclient.core.ParameterList.JsonValueParameter;
import netutils.httpclient.core.ParameterList.StringParameter;
import netutils.impl.BaseRequest;

/**
 * Single shared request builder. BaseRequest supplies the get, post, put and delete overloads that
 * carry out each call, and the private constructor means the only way to get an instance is
 * through getInstance.
 */
public class RequestEngine extends BaseRequest {

	/**
	 * The sole instance. It stays null until the first getInstance call creates it and is never
	 * cleared afterwards.
	 */
	private static RequestEngine mRequestEngine;
	
	private RequestEngine(){}
	
	/**
	 * The method is synchronized on the class, so two threads calling it at the same moment cannot
	 * both see null and each build an engine. Every later call returns the object made by the
	 * first call.
	 */
	public synchronized static RequestEngine getInstance(){
		
		if(mRequestEngine == null){
			
			mRequestEngine = new RequestEngine();
		}
		
		return mRequestEngine;
	}

	/**
	 * 上传推送通道ID
	 * @param header
	 * @param channel_id
	 * @param callBack
	 */
	public void postPushChannel(HttpHeader header, String channel_id,NetReqCallBack callBack) {

		
		// Header entries are copied first and the form fields are added after them. device_type is
		// always the fixed text "android", sent next to the caller's channel id.
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("channel_id",channel_id));
		params.add(new StringParameter("device_type","android"));
		super.post(Urls.BASE_URL+"/v2/push/channel_id/", params, callBack);
	}

	/**
	 * 提交设备信息
	 * @param header
	 * @param json
	 * @param callBack
	 */
	public void postDeviceInfo(HttpHeader header, String json,NetReqCallBack callBack) {

		// The JSON content type has to be on the header before setHeaderParameter copies its
		// entries, because anything added afterwards would not be part of this request. With a
		// null header this step is skipped and the body goes out without that header.
		if(header != null)
		{
			header.addHeader("content-type", "application/json");
		}

		ParameterList params = setHeaderParameter(header);
		// The whole json string becomes the request body as a single raw value with no field name.
		// JsonParameter, used further down, differs in that it pairs a name with a value.
		params.add(new JsonValueParameter(json));
		super.post(Urls.UPLOAD_DEVICE_INFO_URL, params, callBack);
	}

	public void postLinkArticle(HttpHeader header, String title, String sourceLink,NetReqCallBack callBack) {

		// The title and the source link go out as two plain form fields beside the copied headers.
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("title",title));
		params.add(new StringParameter("source_link",sourceLink));
		super.post(Urls.UPLOAD_LINK_ARTICLE_URL, params, callBack);
	}


	public void getUserPermission(HttpHeader header, NetReqCallBack mCallBack) {
		// Sends nothing but the copied headers, as most of the parameterless getters in this class
		// do.
		ParameterList params = setHeaderParameter(header);
		super.get(Urls.GET_USER_PERMISSION_URL, params, mCallBack);
	}

	public void getLaunch(HttpHeader header, NetReqCallBack mCallBack) {
		ParameterList params = setHeaderParameter(header);
		super.get(Urls.GET_LAUNCH_URL, params, mCallBack);
	}

	public void getUpgradeData(HttpHeader header, String channel, int current_version,
			NetReqCallBack mCallBack) {
		// channel is sent as a query field next to the copied headers.
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("channel", channel));
		super.get(Urls.APK_UPDATE_URL, params, mCallBack);
	}

	public void getUpgradeLogData(HttpHeader header, NetReqCallBack mCallBack) {
		ParameterList params = setHeaderParameter(header);
		super.get(Urls.APK_UPDATE_LOG_URL, params, mCallBack);
	}

	/**
	 * 获取登录用户资料
	 * @param header
	 * @param callBack
	 */
	public void getUserInfoData(HttpHeader header, NetReqCallBack callBack) {

		// The header list is built inline here. postUpdateUserNickname posts to this same
		// user-info URL, so one URL both reads and updates the profile.
		super.get(Urls.USER_INFO_URL, setHeaderParameter(header), callBack);
	}

	/**
	 * app分享接口,以及专用于分享界面的用户信息
	 * @param header
	 * @param callBack
	 */
	public void getAppShareData(HttpHeader header, NetReqCallBack callBack) {

		super.get(Urls.GET_APP_SHARE_DATA_URL, setHeaderParameter(header),callBack);
	}

	public void getActivityJoin(HttpHeader header, NetReqCallBack callBack) {

		// Asks for the activity state with the copied headers only.
		super.get(Urls.GET_ACTIVITY_STATES, setHeaderParameter(header),callBack);
	}

	/**
	 * 更新用户签名
	 * @param header
	 * @param sign
	 * @param callBack
	 */
	public void postUpdateUserSign(HttpHeader header, String sign,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The signature text is sent under the field name shuoshuo.
		params.add(new StringParameter("shuoshuo",sign));
		super.post(Urls.UPDATE_USER_SIGN_URL, params, callBack);
	}


	/**
	 * 更新自习室在首页显示的设置
	 * @param header
	 * @param sign
	 * @param callBack
	 */
	public void postUpdateStudyRoom2HomePage(HttpHeader header, boolean sign,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Concatenating a boolean with "" produces "true" or "false", so the server receives the
		// word and not 1 or 0.
		params.add(new StringParameter("study_index",sign+""));
		super.post(Urls.UPDATE_STUDYROOM_TO_HOMEPAGE_URL, params, callBack);
	}

	/**
	 * 订阅接口
	 * @param header
	 * @param subscribeId
	 * @param callBack
	 */
	public void postSubscribeReq(HttpHeader header, int subscribeId,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The subscribe id fills the placeholder in the URL template. deleteSubscribeReq uses the
		// same template, so only the HTTP verb decides whether the call subscribes (POST, here) or
		// unsubscribes (DELETE).
		super.post(String.format(Urls.UPDATE_SUBSCRIBE_DATA_URL,subscribeId), params, callBack);
	}

	/**
	 * 取消订阅接口
	 * @param header
	 * @param subscribeId
	 * @param callBack
	 */
	public void deleteSubscribeReq(HttpHeader header, int subscribeId,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// A DELETE on the URL that postSubscribeReq posts to, filled with the same id.
		super.delete(String.format(Urls.UPDATE_SUBSCRIBE_DATA_URL,subscribeId), params, callBack);
	}

	/**
	 * 在修改昵称后与server同步数据
	 * @param header
	 * @param name
	 * @param callBack
	 */
	public void postUpdateUserNickname(HttpHeader header, String name,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The new name is posted as the name field to the URL that getUserInfoData reads with GET.
		params.add(new StringParameter("name",name));
		super.post(Urls.USER_INFO_URL, params, callBack);
	}

	/**
	 * 提交我的反馈
	 * @param header
	 * @param callBack
	 */
	public void postFeedback(HttpHeader header, int question_type, String content,
			String contact, String img_url, String user,NetReqCallBack callBack) {


		ParameterList params = setHeaderParameter(header);
		// question_type is an int turned into text, so 3 becomes "3". The remaining fields are
		// passed through exactly as given, including null or empty values.
		params.add(new StringParameter("question_type",String.valueOf(question_type)));
		params.add(new StringParameter("content",content));
		params.add(new StringParameter("contact",contact));
		params.add(new StringParameter("img_url",img_url));
		params.add(new StringParameter("user",user));
        // back_origin is always "1" in every request made by this method.
        params.add(new StringParameter("back_origin","1"));
		super.post(Urls.FEEDBACK_URL, params, callBack);
	}

	/**
	 * 获取反馈类型
	 * @param header
	 * @param callBack
	 */
	public void getFeedType(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		super.get(Urls.GET_FEED_TYPE_URL, params, callBack);
	}

	/**
	 * 获取反馈详情
	 * @param header
	 * @param callBack
	 */
	public void getFeedBackList(HttpHeader header, String id,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The feedback id is appended with a trailing slash. For example, id "57" requests
		// GET_FEED_BACK_LIST_URL + "57/".
		super.get(Urls.GET_FEED_BACK_LIST_URL+id+"/", params, callBack);
	}

	/**
	 * 获取反馈列表
	 * @param header
	 * @param callBack
	 */
	public void getFeedList(HttpHeader header, int search,int limit,int offset,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// A search value of 0 means no filter, and in that case the field is left out of the query
		// entirely.
		if(search != 0)
		{
			params.add(new StringParameter("search",String.valueOf(search)));
		}

		// A limit of 0 falls back to 10: limit 0 sends "10" and limit 25 sends "25". offset is
		// always sent unchanged. Most list methods below repeat this default.
		params.add(new StringParameter("limit",String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_FEED_LIST_URL, params, callBack);
	}

	/**
	 * 发送反馈会话
	 * @param header
	 * @param callBack
	 */
	public void sendFeedMsg(HttpHeader header, String id, String content,
			String reply_id, String img_attachment,NetReqCallBack callBack) {


		ParameterList params = setHeaderParameter(header);
		// All four fields are sent as given, even when they are empty. Nothing is checked before
		// posting.
		params.add(new StringParameter("id",id));
		params.add(new StringParameter("content",content));
		params.add(new StringParameter("reply_id",reply_id));
		params.add(new StringParameter("img_attachment", img_attachment));
		super.post(Urls.SEND_FEED_MSG_URL, params, callBack);
	}

	/**
	 * 签到/发帖
	 * @param header
	 * @param checkInSource
	 * @param publishContent
	 * @param activityContentLong
	 * @param studyPlanId
	 * @param publishImg
	 * @param publishState
	 * @param activityType
	 * @param userId
	 * @param callBack
	 */
	public void postPublishDynamics(HttpHeader header, StudyPlanSource checkInSource, String publishContent,
									String activityContentLong, String studyPlanId,
									String publishImg, String publishState, String activityType,
									String userId, NetReqCallBack callBack) {

		// The plan id is used twice: once as the study_plan form field and once as the last path
		// segment of the URL.
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("study_plan",studyPlanId));
		params.add(new StringParameter("publish_content",publishContent));
		params.add(new StringParameter("publish_img", publishImg));
		params.add(new StringParameter("user_id", userId));
		params.add(new StringParameter("publish_state", publishState));
		params.add(new StringParameter("activity_type", activityType));
		params.add(new StringParameter("activity_content_long", activityContentLong));
		// When a check-in source is given, activity_checkin_type is "0" and the source id is sent
		// as well. Without a source the type is "1" and no source id is added.
		if (checkInSource!=null){
			params.add(new StringParameter("activity_checkin_type", "0"));
			params.add(new StringParameter("checkin_source_id", String.valueOf(checkInSource.getId())));
			// A re-check-in adds two more flags, is_new_checkin and activity_bu_type, both "1". An
			// ordinary check-in with a source sends neither of them.
			if (checkInSource.is_re_chick()){
				params.add(new StringParameter("is_new_checkin", "1"));
				params.add(new StringParameter("activity_bu_type", "1"));
			}
		}else {
			params.add(new StringParameter("activity_checkin_type", "1"));
		}
		// The URL ends with the plan id and a slash. For example, plan "12" posts to
		// PUBLICSH_DYNAMICS_URL + "12/".
		super.post(Urls.PUBLICSH_DYNAMICS_URL + studyPlanId + "/", params, callBack);
	}

	/**
	 * 搜索 或 搜索推荐获取搜索总数
	 * @param header
	 * @param callBack
	 */
	public void getSearchTotalCount(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Sends the copied headers only and leaves the result to the callback.
		super.get(Urls.SEARCH_TOTAL_COUNT_URL, params, callBack);
	}

	/**
	 * 获取搜索记录
	 * @param header
	 * @param callBack
	 */
	public void getSearchRecordData(HttpHeader header, int limit, int offset,
			NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Page size falls back to 10 when limit is 0, the same rule as in getFeedList.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));

		super.get(Urls.SEARCH_RECORD_URL, params, callBack);
	}

	/**
	 * 删除搜索记录
	 * @param header
	 * @param callBack
	 */
	public void deleteSearchRecord(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// A DELETE on the same URL that getSearchRecordData reads. No id is given, so the request
		// addresses the record list as a whole rather than a single entry.
		super.delete(Urls.SEARCH_RECORD_URL, params, callBack);
	}

	/**
	 * 博问反馈与发贴图片上传接口
	 * @param header
	 * @param fieldName
	 * @param file
	 * @param callBack
	 */
	public void postImageFile(HttpHeader header, String fieldName, File file,
			NetReqCallBack callBack){

		ParameterList params = setHeaderParameter(header);
		// The file is added as a FileParameter under the caller's field name. postVoiceFile and
		// postAvaterImageFile build the same list and differ only in the upload URL.
		params.add(new FileParameter(fieldName,file));
		super.post(Urls.IMAGE_UPLOAD_URL, params, callBack);
	}

	/**
	 * 博问反馈与发贴语音上传接口
	 * @param header
	 * @param fieldName
	 * @param file
	 * @param callBack
	 */
	public void postVoiceFile(HttpHeader header, String fieldName, File file,
							  NetReqCallBack callBack){

		ParameterList params = setHeaderParameter(header);
		params.add(new FileParameter(fieldName,file));
		// Same parameter list as postImageFile, posted to the voice upload URL.
		super.post(Urls.VOICE_UPLOAD_URL, params, callBack);
	}

    /**
     * 上传更新头像图片
     */
    public void postAvaterImageFile(HttpHeader header, String fieldName,
                                    File file, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new FileParameter(fieldName, file));
        // Same single-file list again, posted to the avatar upload URL.
        super.post(Urls.AVATER_IMAGE_UPLOAD_URL, params, callBack);
    }


    /**
	 * 系统消息列表
	 * @param header
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getSystemMsgReqData(HttpHeader header, int limit, int offset,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// A limit of 0 falls back to 10, and offset is sent unchanged.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_SYSTEM_MESSAGE_LIST_URL, params, callBack);
	}

	/**
	 * 课程消息列表
	 * @param header
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getCourseMsgReqData(HttpHeader header, int limit, int offset,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Same paging rule as the system message list: 0 becomes 10.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_COURSE_MSG_URL, params, callBack);
	}

	/**
	 * 警告消息
	 * @param header
	 * @param callBack
	 */
	public void getAlertMsgReqData(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads pending alerts with the copied headers only.
		super.get(Urls.GET_ALERT_MSG_URL, params, callBack);
	}

	/**
	 * 警告消息已读
	 * @param header
	 * @param callBack
	 */
	public void postAlertMsgReqData(HttpHeader header, String id, boolean is_read, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("id", id));
		// is_read is sent as "true" or "false" by String.valueOf.
		params.add(new StringParameter("is_read", String.valueOf(is_read)));
		// The alert is marked by posting its id to the same URL that getAlertMsgReqData reads.
		super.post(Urls.GET_ALERT_MSG_URL, params, callBack);
	}

	/**
	 * 互动消息列表
	 * @param header
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getMyMsgData(HttpHeader header, int limit, int offset,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Paging follows the shared rule: limit 0 sends "10", and any other limit is passed
		// through.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_MY_MSG_URL, params, callBack);
	}

	/**
	 * 删除我的消息列表
	 * @param header
	 * @param id
	 * @param callBack
	 */
	public void delMyMsgData(HttpHeader header, String id, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The message id is appended as a path segment with a trailing slash. No body fields are
		// added.
		super.delete(Urls.GET_MY_MSG_URL+id+"/", params, callBack);
	}


	/**
	 * 点赞消息列表
	 * @param header
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getInteractionMsgData(HttpHeader header, int limit,int offset,
			NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Paging follows the same default of 10 as the other message lists.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_INTERACTION_MSG_URL, params, callBack);
	}

	/**
	 * 删除点赞消息
	 * @param header
	 * @param id
	 * @param callBack
	 */
	public void delInteractionMsgData(HttpHeader header, String id,
			NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The delete goes through the detail URL, not the list URL used by getInteractionMsgData.
		super.delete(Urls.INTERACTION_DETAIL_MSG_URL+id+"/", params, callBack);
	}

	/**
	 * 获取设置信息列表
	 * @param header
	 * @param callBack
	 */
	public void getSettingCourseMsgData(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the course message settings with headers only. Both postSettingCourseMsgData
		// overloads write them back.
		super.get(Urls.SETTING_COURSE_MSG_URL, params, callBack);
	}

	/**
	 * 提交课程消息设置
	 * @param header
	 * @param callBack
	 */
	public void postSettingCourseMsgData(HttpHeader header, String id,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// This overload posts only course_id to the same URL that getSettingCourseMsgData reads.
		params.add(new StringParameter("course_id",
				id));
		super.post(Urls.SETTING_COURSE_MSG_URL, params, callBack);
	}

	/**
	 * 提交课程通知状态
	 * @param header
	 * @param callBack
	 */
	public void postSettingCourseMsgData(HttpHeader header, String courseId, String noticeStatus , NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// This overload sends course_id and notice_status to a different URL,
		// POST_SETTING_COURSE_MSG_URL.
		params.add(new StringParameter("course_id",
				courseId));
		params.add(new StringParameter("notice_status",
				noticeStatus));
		super.post(Urls.POST_SETTING_COURSE_MSG_URL, params, callBack);
	}
	/**
	 * 获取用户判断登录状态
	 * @param header
	 * @param callBack
	 */
	public void getUserLoginSatus(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Sends the copied headers only, so the answer depends entirely on the auth headers the
		// caller supplied.
		super.get(Urls.GET_USER_LOGIN_STATUS_URL, params, callBack);
	}

	/**
	 * 获取互动消息设置
	 * @param header
	 * @param callBack
	 */
	public void getSettingInteractionMsgData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the interaction settings from the same URL that postSettingInteractionMsgData
		// writes.
		super.get(Urls.SETTING_INTERACTION_MSG_URL, params, callBack);
	}

	/**
	 * 互动消息推送设置
	 * @param header
	 * @param currentState 状态
	 * @param callBack
	 */
	public void postSettingInteractionMsgData(HttpHeader header, boolean currentState,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The boolean is sent as "true" or "false" under allow_interaction.
		params.add(new StringParameter("allow_interaction",
				String.valueOf(currentState)));
		super.post(Urls.SETTING_INTERACTION_MSG_URL, params, callBack);
	}

	/**
	 * 勋章排行榜
	 * @param header
	 * @param offset
	 * @param limit
	 * @param callBack
	 */
	public void getHonorList(HttpHeader header, int offset, int limit,
			NetReqCallBack callBack) {

		// Uses the RequestParams path of the base class, so the HttpHeader is passed as is and not
		// copied into a ParameterList. offset and limit are sent unchanged, which means a limit of
		// 0 goes out as "0". course_type is always "0,1".
		RequestParams mParams = new RequestParams();
		mParams.put("offset", String.valueOf(offset));
		mParams.put("limit", String.valueOf(limit));
		mParams.put("course_type","0,1");
		super.get(Urls.BASE_URL + "/v2/honors/all", header, mParams, callBack);
	}

	/**
	 * 获取当前序列下的问题列表
	 * @param header
	 * @param courseId
	 * @param sequentialId
	 * @param callBack
	 */
	public void getSequenceProblemList(HttpHeader header, String courseId,
			String sequentialId, NetReqCallBack callBack) {

		// No query fields are sent. Both ids are spliced into the path: course "c1" and sequential
		// "s2" give /v2/course/c1/sequential/s2/verticals/problem.
		super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/sequential/"
				+ sequentialId + "/verticals/problem", header, callBack);

	}

	/**
	 * 课程消息详情
	 * @param header
	 * @param courseId
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getCourseMsgDetailData(HttpHeader header, String courseId,
			int limit, int offset, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("course_id",courseId));
		// message_type is always "5" for this list. limit follows the usual default of 10 when it
		// is 0.
		params.add(new StringParameter("message_type","5"));
		params.add(new StringParameter("limit",
				String.valueOf(limit==0? 10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_COURSE_MSG_DETAIL_URL, params, callBack);
	}

	/**
	 * 删除消息
	 * @param header
	 * @param msgType
	 * @param id
	 * @param callBack
	 */
	public void delMsgDetail(HttpHeader header,String msgType,String id,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Only the exact text "course" selects the course-message URL. Any other value, including
		// the empty string, deletes through the system-message URL instead. msgType must not be
		// null, because equals is called on it.
		if(msgType.equals("course")) {
			super.delete(Urls.GET_COURSE_MSG_DETAIL_URL+id+"/", params, callBack);

		}else {

			super.delete(Urls.GET_SYSTEM_MESSAGE_LIST_URL+id+"/", params, callBack);
		}
	}

	/**
	 * 课程提醒
	 * @param header
	 * @param callBack
	 */
	public void getRemindMsgData(HttpHeader header,NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Sends the copied headers only.
		super.get(Urls.GET_REMIND_MSG_URL, params, callBack);
	}

	/**
	 * 获取消息未读时候接口
	 * @param header
	 * @param callBack
	 */
	public void getMessageUnRead(HttpHeader header,NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Reads the unread state with the copied headers only.
		super.get(Urls.GET_SYSTEM_MESSAGE_UN_READ_URL, params, callBack);
	}

	/**
	 * 学习专栏详情
	 * @param header
	 * @param column_id
	 * @param callBack
	 */
	public void getColumnDetailReqData(HttpHeader header, String column_id,
			NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// column_id fills the URL template, and no query fields are added.
		super.get(String.format(Urls.HOME_COLUMN_DETAIL_URL, column_id), params, callBack);
	}

	/**
	 * 订阅专栏
	 * @param header
	 * @param page
	 * @param page_size
	 * @param callBack
	 */
	public void getSubscribeListData(HttpHeader header, int page,
			int page_size, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Paging here is by page number and page size rather than offset. Both values are sent
		// unchanged, and 0 gets no default.
		params.add(new StringParameter("page", String.valueOf(page)));
		params.add(new StringParameter("page_size",
				String.valueOf(page_size)));
		super.get(Urls.GET_SUBSCRIBE_LIST_URL, params, callBack);
	}

	/**
	 * 订阅阅读
	 * @param header
	 * @param callBack
	 */
	public void getSubscribeRead(HttpHeader header,
								   NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Headers only, sent to the read endpoint for subscriptions.
		super.get(Urls.GET_SUBSCRIBE_READ, params, callBack);
	}

	/**
	 * 学习专栏
	 * @param header
	 * @param page
	 * @param pageSize
	 * @param columnId
	 * @param callBack
	 */
	public void getColumnReqData(HttpHeader header, int page, int pageSize,
			int columnId, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("page", String.valueOf(page)));
		params.add(new StringParameter("page_size",
				String.valueOf(pageSize)));
		// columnId is an int placed into the template. page and page_size are sent unchanged, as
		// in getSubscribeListData.
		super.get(String.format(Urls.HOME_COLUMN_URL, columnId), params, callBack);
	}

	/**
	 * 按ID获取推荐列表
	 * @param header
	 * @param page
	 * @param pageSize
	 * @param id
	 * @param type
	 * @param ordering
	 * @param callBack
	 */
	public void getRecommendListWithId(HttpHeader header, int page,
			int pageSize, int id,String type,String ordering, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("page", String.valueOf(page)));
		params.add(new StringParameter("page_size",
				String.valueOf(pageSize)));
		// A type of "0" means no type filter, so the field is left out. type must not be null,
		// because equals is called on it. ordering is always sent, even when it is null or empty.
		if(!type.equals("0")) {
			params.add(new StringParameter("type",
					type));
		}
		params.add(new StringParameter("ordering",
				ordering));
		super.get(String.format(Urls.GET_RECOMMEND_LIST_WITH_ID_URL, id), params, callBack);
	}

	/**
	 * 换一组类容
	 * @param header
	 * @param id
	 * @param callBack
	 */
	public void getExchangeRecommendListWithId(HttpHeader header, int id,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// exchange=1 is sent to the same recommend URL as getRecommendListWithId. page, page_size,
		// type and ordering are all left out.
		params.add(new StringParameter("exchange", String.valueOf(1)));
		super.get(String.format(Urls.GET_RECOMMEND_LIST_WITH_ID_URL, id), params, callBack);
	}

	/**
	 * 推荐内容 - 更新专栏未读状态
	 * @param header
	 * @param callBack
	 */
	public void updateRead(HttpHeader header,int id,
			NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// The POST carries no body fields beyond the headers. The id placed in the URL identifies
		// the item.
		super.post(String.format(Urls.UPDATE_RECOMMEND_READ, id), params,
				callBack);
	}

	/**
	 * 获取热门信息
	 * @param header
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getRecommendHotInfo(HttpHeader header, int limit, int offset,NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Hot info paging uses the shared default: 0 becomes 10.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.RECOMMEND_GET_HOT_INFO_URL, params, callBack);
	}

	/**
	 * 推荐内容 - 新上线课程列表
	 * @param header
	 * @param callBack
	 */
	public void getRecommendNewOnLine(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// New-online list paging: limit 0 sends "10", and offset is passed through.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.RECOMMEND_GET_NEW_ONLINE_URL, params, callBack);
	}

	/**
	 * 推荐内容 - 猜你喜欢
	 * @param header
	 * @param callBack
	 */
	public void getRecommendGuess(HttpHeader header, int limit,	int offset, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Guess-list paging follows the same default of 10.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.RECOMMEND_GET_GUESS_URL, params, callBack);

	}

	/**
	 * 获取用户订单信息
	 * @param header
	 * @param callBack
	 */
	public void getMyOrders(HttpHeader header, int limit,	int offset, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Order paging follows the same default of 10.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.RECOMMEND_GET_MY_ORDER_URL, params, callBack);
	}

	/**
	 * 获取全部栏目菜单
	 * @param header
	 * @param callBack
	 */
	public void getAllColumnMenu(HttpHeader header,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the column menu that postAllColumnMenu writes back.
		super.get(Urls.GET_ALL_COLUMN_MENU_URL, params, callBack);
	}

	/**
	 * 上传全部栏目菜单
	 * @param header
	 * @param callBack
	 */
	public void postAllColumnMenu(HttpHeader header,String ids,NetReqCallBack callBack) {

		// The JSON content type is added before the header is copied, for the same reason as in
		// postDeviceInfo.
		if(header != null) {
			header.addHeader("content-type", "application/json");
		}

		ParameterList params = setHeaderParameter(header);
		// ids should already be JSON text. It is sent as the value of an "ids" JSON field and is
		// not built here.
		params.add(new JsonParameter("ids",ids));
		super.post(Urls.UPLOAD_ALL_COLUMN_MENU_URL, params, callBack);
	}
	
	/**
	 * 上传上下线通知
	 * @param header
	 * @param type
	 * @param url
	 * @param title
	 * @param callBack
	 */
	public void postUserPoint(HttpHeader header,String type,String url,String title,NetReqCallBack callBack) {
		

		ParameterList params = setHeaderParameter(header);
		// type, url and title are sent as plain fields. postStudyStatusData sends the same three
		// fields to its own URL.
		params.add(new StringParameter("type",type));
		params.add(new StringParameter("url",url));
		params.add(new StringParameter("title",title));
		super.post(Urls.UPLOAD_USER_POINT_URL, params, callBack);
	}


	/**
	 * 获取资源类型
	 * @param header
	 * @param callBack
	 */
	public void getRecommendResTypes(HttpHeader header,int id, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// The id is appended with a trailing slash. For example, 7 requests
		// RECOMMEND_RES_TYPES_URL + "7/".
		super.get(Urls.RECOMMEND_RES_TYPES_URL + id + "/", params, callBack);
	}

	/**
	 * 获取个个性化推荐配置
	 * @param header
	 * @param callBack
	 */
	public void getRecommentSettings(HttpHeader header,NetReqCallBack callBack){

		ParameterList params = setHeaderParameter(header);
		super.get(String.format(Urls.RECOMMEND_SETTINGS, android.R.attr.id), params, callBack);
	}

	/**
	 * 更新个个性化推荐配置
	 * @param header
	 * @param bean
	 * @param callBack
	 */
	public void updateRecommendSettings(HttpHeader header, RecommendSettingsBean bean, NetReqCallBack callBack){
		// The content type goes on the header before the copy, so that it is part of this request.
		if (header != null) {
			header.addHeader("content-type", "application/json");
		}

		ParameterList params = setHeaderParameter(header);
		Gson gson = new Gson();
		String res_type;
		// A null settings object becomes an empty string rather than JSON null; otherwise Gson
		// serializes it. The bean itself must not be null, because its getter is called.
		if (bean.getRecommend_settings()!=null){
			res_type = gson.toJson(bean.getRecommend_settings());
		}else {
			res_type = "";
		}
		params.add(new JsonParameter("recommend_settings", res_type));
		super.post(String.format(Urls.RECOMMEND_SETTINGS, android.R.attr.id), params, callBack);

	}

//	********************************************course
	/*------------------------------------course-->start------------------------------------*/
	public void courseEnroll(HttpHeader header, String courseId, int type,
			NetReqCallBack callBack) {

		// The URL is built once and shared by all three modes.
		String url = Urls.BASE_URL + "/v2/course/" + courseId + "/enroll";
		// type selects the verb. 1 is a GET with with_mode and with_verify_status as query fields,
		// 2 is a POST with the same two values written into the URL, and 3 is a DELETE with only
		// the header. Any other value sends nothing, and the callback is never called.
		switch (type) {
		case 1:
			RequestParams params = new RequestParams();
			params.put("with_mode", String.valueOf(1));
			params.put("with_verify_status", String.valueOf(1));
			super.get(url, header, params, callBack);
			break;
		case 2:
			// The POST carries its options in the query string because its ParameterList holds
			// headers only.
			super.post(url+"?with_mode=1&with_verify_status=1",
					setHeaderParameter(header), callBack);
			break;
		case 3:
			// The DELETE uses the base overload that takes the HttpHeader itself, with no
			// parameters.
			super.delete(url, header, callBack);
			break;
		}

	}

	public void courseUnEnroll(HttpHeader header, String courseId,
                               final String reason, final String telephone, final String action, NetReqCallBack callBack) {
		// The course id goes into the path. The three optional values below are the only body
		// fields.
		String url = Urls.BASE_URL + "/v2/course/" + courseId + "/unenroll";
		ParameterList parameterList = setHeaderParameter(header);
		// action, reason and telephone are each added only when non-empty. TextUtils.isEmpty
		// treats both null and "" as empty, so a call with all three empty posts headers only.
		if (!TextUtils.isEmpty(action)) {
			parameterList.add(new StringParameter("action", action));
		}
		if (!TextUtils.isEmpty(reason)) {
			parameterList.add(new StringParameter("reason", reason));
		}
		if (!TextUtils.isEmpty(telephone)) {
			parameterList.add(new StringParameter("telephone", telephone));
		}
		super.post(url, parameterList, callBack);
	}

	public void syncCourse(HttpHeader header, String courseId,
			String chapterId, String sequentialId, String timeStamp,
			String videoId, String saveVideoPosition, NetReqCallBack callBack) {

		// All five progress fields are sent as given, with no checks. The course id becomes part
		// of the sync URL.
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("chapter_id", chapterId));
		params.add(new StringParameter("sequential_id", sequentialId));
		params.add(new StringParameter("timestamp", timeStamp));
		params.add(new StringParameter("video_id", videoId));
		params.add(new StringParameter("saved_video_position",
				saveVideoPosition));
		super.post(Urls.BASE_URL + "/v2/course/" + courseId + "/sync", params,
				callBack);

	}

	public void getCourseEnrollDetail(HttpHeader header, String courseId,
			NetReqCallBack callBack) {

		// The header is passed directly, with no query fields.
		super.get(Urls.BASE_URL + "/v2/course/enroll/" + courseId, header,
				callBack);

	}

	public void getCourseExamsData(HttpHeader header, String courseId,
			NetReqCallBack callBack) {

		// Lists the course's exams. The header goes to the base class unchanged.
		super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/exams", header,
				callBack);

	}
	
	public void getCourseVerifyData(HttpHeader header, String courseId,
			NetReqCallBack callBack) {

		// This path sits under /cachenode/ rather than /v2/ and ends in cert_status.
		super.get(Urls.BASE_URL + "/cachenode/course/"+ courseId+"/cert_status", header,callBack);

	}
	
	public void getChangeToken(HttpHeader header,NetReqCallBack callBack) {

		// The header is passed straight through, and no parameters are added.
		super.get(Urls.CHANGE_XUETANG_TOKEN_URL, header,callBack);

	}

	public void getSequenceDetail(HttpHeader header, String courseId,
			String sequentialId, NetReqCallBack callBack) {

		// This is the same path as getSequenceProblemList, without the trailing /problem segment.
		super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/sequential/"
				+ sequentialId + "/verticals", header, callBack);

	}

	public void getCourseChapterList(HttpHeader header, String courseId,
			boolean showSequential, NetReqCallBack callBack) {

		// With showSequential false only the chapter URL is requested. With true, the query adds
		// show_sequentials "true" (from String.valueOf) and show_exams "False", with a capital F.
		if (!showSequential) {

			super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/chapters",
					header, callBack);
		} else {

			RequestParams params = new RequestParams();
			params.put("show_sequentials", String.valueOf(showSequential));
			params.put("show_exams", "False");
			super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/chapters",
					header, params, callBack);
		}

	}

	/**
	 * 使用第三方token查询用户资料进行登录
	 * 
	 * @param header
	 * @param ndToken
	 * @param callBack
	 */
	public void getUserInfoFromND(HttpHeader header, String ndToken,
			NetReqCallBack callBack) {
		
		// The third-party token is put on the header as Authorization with the "JWT " prefix
		// before the entries are copied, so this request carries that token. Unlike most methods
		// here, header is used without a null check and must not be null.
		header.put("Authorization", "JWT " + ndToken);
		ParameterList params = setHeaderParameter(header);
		// This is the same user-info URL that getUserInfoData reads with the caller's own headers.
		super.get(Urls.USER_INFO_URL, params, callBack);
	}

	/**
	 * 获得第三方token和用户资料 
	 * @param header
	 * @param accessToken
	 * @param openId
	 * @param uid
	 * @param callBack
	 */
	public void postTokenFromND(HttpHeader header, String accessToken,
			String openId, String uid,boolean isbind,String eventName, NetReqCallBack
								callBack) {
		
		// The URL comes from a Urls helper method rather than from a constant.
		String url = Urls.postTokenFromND();
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("access_token", accessToken));
		params.add(new StringParameter("openid", openId));
		params.add(new StringParameter("unionid", uid));
		// event_name is sent only when binding, with " android" appended. For example, eventName
		// "bind" is sent as "bind android".
		if(isbind){
			params.add(new StringParameter("event_name", eventName+" android" ));
		}
		super.post(url, params, callBack);

	}

	/**
	 * 直接请求api.weixin.qq.com 通过用户授权后返回的code，以及appId，appSecret获取 access token
	 * 
	 * @param code
	 * @param appId
	 * @param appSecret
	 * @param callBack
	 */
	public void getWeiXinAccessToken(HttpHeader header, String code,
			String appId, String appSecret, NetReqCallBack callBack) {

		// Only the copied headers go into the parameters. code, appId and appSecret are placed
		// into the URL by Urls.getWeiXinAccessToken.
		ParameterList params = setHeaderParameter(header);
		
		super.get(Urls.getWeiXinAccessToken(code, appId, appSecret), params,
				callBack);

	}

	/**
	 * * 直接请求api.weixin.qq.com地址，通过用户access token查用微信用户信息
	 * 
	 * @param header
	 * @param accessToken
	 * @param openId
	 * @param callBack
	 */
	public void getWeiXinUser(HttpHeader header, String accessToken,
			String openId, NetReqCallBack callBack) {
		
		ParameterList params = setHeaderParameter(header);
		
		// accessToken and openId reach the server only through the URL built by
		// Urls.getWeiXinUser.
		super.get(Urls.getWeiXinUser(accessToken, openId), params, callBack);
	}

	public void getVideoQuizList(HttpHeader header, String courseId,
			String verticalId, NetReqCallBack callBack) {

		// verticalId is placed in the chapter segment of the path, and no query fields are added.
		super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/chapter/"
				+ verticalId + "/quizs", header, callBack);

	}

	/**
	 * ************************************course-->end***********************************
	 */


	/**
	 * 课程圈
	 * @param header
	 * @param courseId
	 * @param limit
	 * @param offset
	 * @param callBack
	 */
	public void getCourseCommunity(HttpHeader header, String courseId,int limit,int offset,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// String.valueOf on a String courseId turns null into the text "null".
		params.add(new StringParameter("course_id",String.valueOf(courseId)));
		// The community list falls back to 20 when limit is 0, not the 10 used elsewhere.
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?20:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		super.get(Urls.GET_COMMUNITY_LIST_URL, params, callBack);
	}
	
	public void getUserStudyData(HttpHeader header, int id,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Uses a fixed limit of 1000 and an offset of 0, so the whole list is requested as one
		// page and the caller cannot choose paging.
		params.add(new StringParameter("limit",
				String.valueOf(1000)));
		params.add(new StringParameter("offset",String.valueOf(0)));
		super.get(String.format(Urls.GET_USER_STUDY_ROOM_RESOURCES_LIST_URL, id), params, callBack);
	}
	
	
	public void delChooseData(HttpHeader header, String ids,	NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// ids is sent unchanged as a single resources field. Its format is up to the caller.
		params.add(new StringParameter("resources", ids));
		super.post(Urls.DEL_MANY_ITEM_URL, params, callBack);
	}

	
	/**
	 * 获得首页的banner
	 * @param header
	 * @param callBack
	 */
	public void getBannerData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the home banner with the copied headers only.
		super.get(Urls.BANNER_URL, params, callBack);
	}

	/**
	 * 获取举报类型
	 * @param header
	 * @param callBack
	 */
	public void getReportData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Fetches the report reasons offered before postReportData is called.
		super.get(Urls.GET_REPORT_URL, params, callBack);
	}
	/**
	 * 举报 提交接口
	 * @param header
	 * @param callBack
	 */
	public void postReportData(HttpHeader header, String content, String publishImg, int reportId, String rid, String rTitle, int typeNum, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// reportId and typeNum are turned into text. content and publishImg go through
		// String.valueOf, so a null value is sent as the text "null" rather than being left out.
		params.add(new StringParameter("report_id", String.valueOf(reportId)));
		params.add(new StringParameter("resource_id", rid));
		params.add(new StringParameter("resource_title", rTitle));
		params.add(new StringParameter("type_num", String.valueOf(typeNum)));
		params.add(new StringParameter("content", String.valueOf(content)));
		params.add(new StringParameter("publish_img", String.valueOf(publishImg)));
		super.post(Urls.POST_REPORT_URL, params, callBack);
	}


	/**
	 * 获取动态举报原因列表
	 * @param header
	 * @param callBack
	 */
	public void getReportLearnData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Fetches the reason list whose ids postReportLearnData sends as report_reason_id.
		super.get(Urls.GET_REPORT_LEARN_URL, params, callBack);
	}
	/**
	 * 举报动态
	 * @param header
	 * @param callBack
	 */
	public void postReportLearnData(HttpHeader header, int reportReasonId, String activityId, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The reason id is turned into text, and the activity id is sent as given.
		params.add(new StringParameter("report_reason_id",String.valueOf(reportReasonId)));
		params.add(new StringParameter("activity_id",activityId));
		super.post(Urls.POST_REPORT_LEARN_URL, params, callBack);
	}


	/**
	 * 每日记录和总次数
	 * @param header
	 * @param callBack
	 */
	public void getStudyStatusData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Headers only, sent to the newer study-status URL. postStudyStatusData posts to a
		// different one.
		super.get(Urls.STUDY_STATUS_URL_NEW, params, callBack);
	}

	/**
	 * 学习排行榜
	 * @param header
	 * @param callBack
	 */
	public void getStudyUserRank(HttpHeader header, String type, int limit, int offset, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("limit",
				String.valueOf(limit ==0?10:limit)));
		params.add(new StringParameter("offset",String.valueOf(offset)));
		// type fills the rank URL template, and limit falls back to 10 when it is 0.
		super.get(String.format(Urls.STUDY_RANK_LIST_URL, type), params, callBack);
	}

	public void getUserRank(HttpHeader header, String type,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// type fills the user-rank template. No paging fields are sent.
		super.get(String.format(Urls.STUDY_USER_RANK_URL, type), params, callBack);
	}

	public void getTodayTask(HttpHeader header,NetReqCallBack callBack) 
	{

		ParameterList params = setHeaderParameter(header);
		// String.format is called with no arguments, so the constant is used as is as long as it
		// holds no format specifiers.
		super.get(String.format(Urls.GET_TODAY_TASK), params, callBack);
	}
	
	public void getTodayFinishTask(HttpHeader header,NetReqCallBack callBack) 
	{

		ParameterList params = setHeaderParameter(header);
		// The same no-argument String.format pattern as getTodayTask, aimed at the finished-task
		// URL.
		super.get(String.format(Urls.GET_TODAY_FINISH_TASK), params, callBack);
	}
	
	public void postTodayTask(HttpHeader header, String jsonStr,NetReqCallBack callBack) 
	{
		// The JSON content type is added before the header is copied, so that the raw body is
		// labelled as JSON.
		if(header != null) {
			header.addHeader("content-type", "application/json");
		}

		ParameterList params = setHeaderParameter(header);
		// jsonStr is sent as the raw body with no field name, as in postDeviceInfo.
		params.add(new JsonValueParameter(jsonStr));
		super.post(String.format(Urls.POST_TODAY_TASK), params,
				callBack);
	}



	public void getTodaySource(HttpHeader header, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Uses the same no-argument format call; only the headers are sent.
		super.get(String.format(Urls.GET_TODAY_SOURCE), params, callBack);	
	}
	
	public void getTodayTaskRemind(HttpHeader header, NetReqCallBack callBack) 
	{
		ParameterList params = setHeaderParameter(header);
		// Headers only, sent to the task-reminder URL.
		super.get(String.format(Urls.GET_TODAY_TASK_REMIND), params, callBack);
	}


	public void getActivityRank(HttpHeader header, String type, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// type is sent only when non-empty. Otherwise the request carries headers alone.
		if (!TextUtils.isEmpty(type)) {
			params.add(new StringParameter("type", type));
		}
		super.get(Urls.GET_ACTIVITY_RANK_URL, params, callBack);
	}

	public void getStudyUserScore(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the user's score with headers only. getStudyScoreDetail reads the breakdown.
		super.get(Urls.STUDY_USER_SCORE_URL, params, callBack);
	}

	public void getStudyScoreDetail(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Headers only, sent to the score-detail URL.
		super.get(Urls.STUDY_SCORE_DETAIL_URL, params, callBack);
	}

	public void getShareScore(HttpHeader header, String type,NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// type fills the share-score URL template.
		super.get(String.format(Urls.STUDY_SHARE_SCORE_URL, type), params, callBack);
	}

	public void getMedalData(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Reads the medal list with headers only.
		super.get(Urls.STUDY_MEDAL_URL, params, callBack);
	}

	public void getSpecialMedal(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The special-medal list is read with headers only.
		super.get(Urls.STUDY_SPECIAL_MEDAL_URL, params, callBack);
	}

	public void getSign(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// getSign and postSign share one URL: GET reads the sign-in state and POST records a
		// sign-in.
		super.get(Urls.STUDY_SIGN_URL, params, callBack);
	}
	public void postSign(HttpHeader header, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// A POST with headers only to the same URL that getSign reads.
		super.post(Urls.STUDY_SIGN_URL, params, callBack);
	}

	public void getStudyScoreRecord(HttpHeader header, String type, String value, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// The template takes two values, in order: first type, then value.
		super.get(String.format(Urls.STUDY_SCORE_RECORD, type, value), params, callBack);
	}

	/**
	 * 提交当前学习状态
	 */
	public void postStudyStatusData(HttpHeader header, String type, String url, String title, NetReqCallBack callBack) {

		ParameterList params = setHeaderParameter(header);
		// Sends the same type, url and title fields as postUserPoint, but to the study-status URL.
		params.add(new StringParameter("type",type));
		params.add(new StringParameter("url",url));
		params.add(new StringParameter("title",title));
		super.post(Urls.STUDY_STATUS_URL, params, callBack);
	}

    /**
     * 当前选中目录下的记录（资源，课程，文件夹），历史记录，文章
     */
    public void getFolderContentData(HttpHeader header, String id, String file_type, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("type", file_type));
        // An empty or null id lists the top-level folder URL. Otherwise the id and a slash are
        // appended, so id "9" gives FOLDER_CONTENT_DATA_URL + "9/". type is sent in both cases.
        if (TextUtils.isEmpty(id)) {
            super.get(Urls.FOLDER_CONTENT_DATA_URL, params, callBack);
        } else {
            super.get(Urls.FOLDER_CONTENT_DATA_URL + id + "/", params, callBack);
        }
    }

    public void postNewFolder(HttpHeader header, String name, String pid, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("name", name));
        params.add(new StringParameter("pid", pid));
        // A POST to the base folder URL with a name and a parent id pid. Neither value is checked.
        super.post(Urls.FOLDER_CONTENT_DATA_URL, params, callBack);
    }

    public void removeFolder(HttpHeader header,String fid, String articleType, String articleId, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("type", articleType));
        params.add(new StringParameter("id", articleId));
        // Posts the item's type and id to the target folder's add/ path. For example, fid "4"
        // gives FOLDER_CONTENT_DATA_URL + "4/add/".
        super.post(Urls.FOLDER_CONTENT_DATA_URL + fid + "/add/", params, callBack);
    }

    public void removeResourceFolder(HttpHeader header,String fid, ResourcePostStudyBean bean, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // The bean's resource type decides which of its fields are sent. A type with no case adds
        // nothing, so only the headers are posted.
        switch (bean.getResourceType()) {
            case 5:
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                // other_resource_id is left out when it is empty, null or "0". Cases 14, 18 and 26
                // apply the same test.
                if (!TextUtils.isEmpty(bean.getOther_resource_id()) && !"0".equals(bean.getOther_resource_id())) {
                    params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                }
                break;
            // Cases 10, 11 and 12 all send title, url, source and resource_type, then add the
            // fields that belong to each type.
            case 10://百科
                params.add(new StringParameter("title", bean.getTitle()));
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("source",String.valueOf(bean.getSource())));
                params.add(new StringParameter("resource_type",String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("content",bean.getContent()));
                break;
            case 11://期刊
                params.add(new StringParameter("title", bean.getTitle()));
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("source",String.valueOf(bean.getSource())));
                params.add(new StringParameter("resource_type",String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("basic_publisher", bean.getBasic_publisher()));
                params.add(new StringParameter("basic_source_name",bean.getBasic_source_name()));
                params.add(new StringParameter("basic_page",bean.getBasic_page()));
                params.add(new StringParameter("basic_creator",bean.getBasic_creator()));
                params.add(new StringParameter("basic_cover_url", bean.getBasic_cover_url()));
                params.add(new StringParameter("basic_date_time", bean.getBasic_date_time()));
                params.add(new StringParameter("basic_description", bean.getBasic_description()));
                params.add(new StringParameter("basic_title_url", bean.getBasic_title_url()));
                params.add(new StringParameter("basic_url", bean.getBasic_url()));
                break;
            case 12://传智播客
                params.add(new StringParameter("title", bean.getTitle()));
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("source",String.valueOf(bean.getSource())));
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("enroll_num", bean.getEnroll_num()));
                params.add(new StringParameter("cover_image",bean.getCover_image()));
                params.add(new StringParameter("desc",bean.getDesc()));
                break;
            // Types 14 and 18 share one branch and send the same fields.
            case 14://文章收藏
            case 18://期刊目录收藏
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                if (!TextUtils.isEmpty(bean.getOther_resource_id()) && !"0".equals(bean.getOther_resource_id())) {
                    params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                }
                break;
            // Cases 21, 22 and 31 send other_resource_id without the empty or "0" check used in
            // cases 5, 14, 18 and 26.
            case 21://专辑
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                break;
            case 22://声音
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                break;
            case 31://期刊目录
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                break;
            case 26://笔记
                params.add(new StringParameter("url",String.valueOf(bean.getUrl())));
                params.add(new StringParameter("resource_type", String.valueOf(bean.getResourceType())));
                if (!TextUtils.isEmpty(bean.getOther_resource_id()) && !"0".equals(bean.getOther_resource_id())) {
                    params.add(new StringParameter("other_resource_id",bean.getOther_resource_id()));
                }
                // source is sent only when it equals 1. Any other value is left out of the
                // request.
                if(bean.getSource() == 1) {
                    params.add(new StringParameter("source",String.valueOf(1)));
                }
                params.add(new StringParameter("title", bean.getTitle()));
                params.add(new StringParameter("column_id", bean.getColumn_id()));
                params.add(new StringParameter("column_title", bean.getColumn_title()));
                params.add(new StringParameter("content", bean.getContent()));
                // Concatenating with "" turns source_resource_type into text.
                params.add(new StringParameter("source_resource_type", "" + bean.getSource_resource_type()));
                // note_id is sent only when non-empty.
                if (!TextUtils.isEmpty(bean.getNote_id())) {
                    params.add(new StringParameter("note_id", bean.getNote_id()));
                }
                break;
        }


        // Uses FOLDER_MOVE_RESOURCE_URL, whereas removeFolder posts to the add/ path under
        // FOLDER_CONTENT_DATA_URL.
        super.post(Urls.FOLDER_MOVE_RESOURCE_URL + fid + "/add/", params, callBack);
    }

    public void deleteFolder(HttpHeader header, String fid, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // A DELETE on the folder's own path, with the folder id and a trailing slash.
        super.delete(Urls.FOLDER_CONTENT_DATA_URL + fid + "/", params, callBack);
    }

    public void getNoteInfo(HttpHeader header, String nid, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Reads a note from its id path. delNoteInfo deletes from the same path.
        super.get(Urls.NOTE_GET_INFO_URL + nid + "/", params, callBack);
    }

    public void delNoteInfo(HttpHeader header, String nid, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // A DELETE on the path that getNoteInfo reads.
        super.delete(Urls.NOTE_GET_INFO_URL + nid + "/", params, callBack);
    }

    public void addFolderArchive(HttpHeader header, String type,String id, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("type", type));
        params.add(new StringParameter("id", id));
        // Posts type and id to the archive/ segment of the folder URL.
        super.post(Urls.FOLDER_CONTENT_DATA_URL +"archive/", params, callBack);
    }
    
    public void postFolderSort(HttpHeader header, ArrayList<Integer> keys, NetReqCallBack callBack) {

    	// The content type must be set before the header copy so that the folder list is labelled
    	// as JSON.
    	if(header != null) {
			header.addHeader("content-type", "application/json");
		}

        ParameterList params = setHeaderParameter(header);
        Gson gson = new Gson();
        String folder_list;
        // Gson writes the list as a JSON array, so [3, 1, 2] becomes "[3,1,2]". A null list is
        // sent as an empty string.
        if (keys != null) {
        	folder_list = gson.toJson(keys);
        } else {
        	folder_list = "";
        }
        params.add(new JsonParameter("folder_list", folder_list));
        super.post(Urls.FOLDER_SORT_URL, params, callBack);
    }
    
    public void putRenameFolderName(HttpHeader header,String fname, String fid, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("name", fname));
        // A PUT on the folder's path, with the new name as the only field.
        super.put(Urls.FOLDER_CONTENT_DATA_URL + fid + "/", params, callBack);
    }

    public void getFilterCateogryData(HttpHeader header, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Fetches the category filter list with the copied headers only.
        super.get(Urls.FILTER_CATEGORY_URL, params, callBack);
    }

    /**
     * 喜马拉雅搜索接口
     *
     * @param header
     * @param type
     * @param word
     * @param category_id
     * @param page
     * @param page_size
     * @param callBack
     */
    public void getXimaSearchData(HttpHeader header, String type, String word,
                                  String category_id, String page, String page_size,
                                  NetReqCallBack callBack) {

        // All five search fields are sent unchanged, even when null or empty. getXimaTrackListData
        // builds the same list for a different URL.
        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("type", type));
        params.add(new StringParameter("word", word));
        params.add(new StringParameter("category_id", category_id));
        params.add(new StringParameter("page", page));
        params.add(new StringParameter("page_size", page_size));
        super.get(Urls.XIMA_SEARCH_URL, params, callBack);
    }

    /**
     * 喜马拉雅声音搜索结果接口
     *
     * @param header
     * @param type
     * @param word
     * @param category_id
     * @param page
     * @param page_size
     * @param callBack
     */
    public void getXimaTrackListData(HttpHeader header, String type,
                                     String word, final String category_id, final String page,
                                     String page_size, NetReqCallBack callBack) {

        // Same five fields as getXimaSearchData, sent to the track-list URL.
        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("type", type));
        params.add(new StringParameter("word", word));
        params.add(new StringParameter("category_id", category_id));
        params.add(new StringParameter("page", page));
        params.add(new StringParameter("page_size", page_size));
        super.get(Urls.XIMA_TRACK_LIST_URL, params, callBack);
    }

    /**
     * 上传学习内容
     *
     * @param header
     * @param track_id
     * @param duration
     * @param callBack
     */
    public void postLearnDuring(HttpHeader header, String track_id,
                                String duration, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // track_id and duration are both strings and are sent as given.
        params.add(new StringParameter("track_id", track_id));
        params.add(new StringParameter("duration", duration));
        super.post(Urls.XIMA_TRACK_POST_LEARN_DURATION_URL, params, callBack);
    }

    /**
     * 获取当track的播放地址
     *
     * @param header
     * @param track_id
     * @param callBack
     */
    public void getTrackInfo(HttpHeader header, String track_id,
                             NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // The track id is appended with a trailing slash, and no query fields are added.
        super.get(Urls.GET_TRACK_URL + track_id + "/", params, callBack);
    }

    /**
     * 当播放声音发生故障还原播放track_url
     */
    public void postTrackError(HttpHeader header, String track_id,
                               NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Posts to the error URL with the track id in the path and no body fields.
        super.post(Urls.POST_TRACK_ERROR_URL + track_id + "/", params, callBack);
    }

    /**
     * 获取问题类型
     *
     * @param header
     * @param callBack
     */
    public void getQuestionType(HttpHeader header, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Headers only. The types read here feed getQuestionList and getQuestionListMore.
        super.get(Urls.GET_QUESTION_TYPE_URL, params, callBack);
    }

    /**
     * 获取问题列表
     *
     * @param header
     * @param callBack
     */
    public void getQuestionList(HttpHeader header, String id, String type,
                                NetReqCallBack callBack) {


        ParameterList params = setHeaderParameter(header);
        // id and type are always sent, even when empty.
        params.add(new StringParameter("id", id));
        params.add(new StringParameter("type", type));
        super.get(Urls.GET_QUESTION_LIST_URL, params, callBack);
    }

    /**
     * 获取热门问题/问题分类
     *
     * @param header
     * @param is_hot
     * @param callBack
     */
    public void getQuestionListMore(HttpHeader header, String search, String question_type, String is_hot, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // search, question_type and is_hot are each added only when non-empty, so a call with all
        // three empty requests the plain list.
        if (!TextUtils.isEmpty(search)) {
            params.add(new StringParameter("search", search));
        }
        if (!TextUtils.isEmpty(question_type)) {
            params.add(new StringParameter("question_type", question_type));
        }
        if (!TextUtils.isEmpty(is_hot)) {
            params.add(new StringParameter("is_hot", is_hot));
        }
        super.get(Urls.GET_QUESTION_LIST_MORE_URL, params, callBack);
    }

    /**
     * 导出离线课程
     *
     * @param header
     */
    public void exportCourse(HttpHeader header, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Headers only, sent to the export URL.
        super.get(Urls.GET_EXPORT_COURSE_URL, params, callBack);
    }


    /**
     * The caller supplies the full URL, and only the copied headers are added. getPerDesJson does
     * the same.
     */
    public void getArticleDesJson(HttpHeader header, String url, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        super.get(url, params, callBack);
    }

    public void getResData(HttpHeader header, String title, String url,
                           String resource_type, String source, String basic_date_time,
                           String json, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("title", title));
        params.add(new StringParameter("url", url));
        params.add(new StringParameter("resource_type", resource_type));
        params.add(new StringParameter("source", source));
        // status is always "true", whatever the resource type.
        params.add(new StringParameter("status", "true"));

        Gson gson = new Gson();
        // The type decides which bean, if any, is parsed from json. Each value matches at most one
        // branch. resource_type must not be null, because equals is called on it. For "11" the
        // eight basic_ fields are copied from the parsed periodical.
        if (resource_type.equals("11")) {
            PeriodicalBean bean = gson.fromJson(json, PeriodicalBean.class);
            params.add(new StringParameter("basic_description", bean.getBasic_description()));
            params.add(new StringParameter("basic_publisher", bean.getBasic_publisher()));
            params.add(new StringParameter("basic_source_name", bean.getBasic_source_name()));
            params.add(new StringParameter("basic_page", bean.getBasic_page()));
            params.add(new StringParameter("basic_date_time", bean.getBasic_date_time()));
            params.add(new StringParameter("basic_cover_url", bean.getBasic_cover_url()));
            params.add(new StringParameter("basic_title_url", bean.getBasic_title_url()));
            params.add(new StringParameter("basic_url", bean.getBasic_url()));
        }
        if (resource_type.equals("10")) {
            BaiKeParseJsonBean bean = gson.fromJson(json, BaiKeParseJsonBean.class);
        	// The content is trimmed before sending. The parsed bean and its content must both be
        	// non-null.
        	params.add(new StringParameter("content", bean.getContent().trim()));
        }
        if (resource_type.equals("12")) {
            // Type 12 adds a second title field, taken from the parsed json, after the title
            // argument. The request then holds two title entries. desc is trimmed.
            KnowlegeParseBean bean = gson.fromJson(json, KnowlegeParseBean.class);
        	params.add(new StringParameter("cover_image", bean.getCover_image()));
        	params.add(new StringParameter("title", bean.getTitle()));
        	params.add(new StringParameter("desc", bean.getDesc().trim()));
        }

        super.post(Urls.GET_RES_DATA_URL, params, callBack);
    }

    public void getSignMebmersJson(HttpHeader header,
                                   NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Reads the sign member list. postSignLikeJson posts to the same URL.
        super.get(Urls.GET_SIGN_MEMBER_URL, params, callBack);
    }

    public void postSignLikeJson(HttpHeader header, String other_user_id,
                                 NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // The other user's id is sent as user_id to the same URL that getSignMebmersJson reads.
        params.add(new StringParameter("user_id", other_user_id));
        super.post(Urls.GET_SIGN_MEMBER_URL, params, callBack);
    }

    public void getXimaAlbumInfoData(HttpHeader header, String id, String page,
                                     String page_size, String sort, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("page", page));
        params.add(new StringParameter("page_size", page_size));
        params.add(new StringParameter("sort", sort));
        // The album id goes into the path. page, page_size and sort are query fields sent as
        // given.
        super.get(Urls.XIMA_ALBUM_INFO_URL + id + "/", params, callBack);
    }

    public void getJSCateogryFolderData(HttpHeader header, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Headers only, sent to the category folder URL.
        super.get(Urls.JS_CATEGORY_FOLDER_URL, params, callBack);
    }

    /**
     * 教室课程接口
     *
     * @param header
     * @param bean
     * @param callBack
     */
    public void getFilterCourseData(HttpHeader header, ReqCategoryCourseListBean bean, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // All six filters go through String.valueOf with no defaults. A limit of 0, for example,
        // is sent as "0".
        params.add(new StringParameter("offset", String.valueOf(bean.getOffset())));
        params.add(new StringParameter("limit", String.valueOf(bean.getLimit())));
        params.add(new StringParameter("area", String.valueOf(bean.getArea())));
        params.add(new StringParameter("course_type", String.valueOf(bean.getCourse_type())));
        params.add(new StringParameter("subject", String.valueOf(bean.getSubject())));
        params.add(new StringParameter("platform", String.valueOf(bean.getPlatform())));
        super.get(Urls.GET_FILTER_CATEGORY_COURSE_LIST_URL, params, callBack);
    }

    /**
     * 组合接口
     */
    public void getSpecialData(HttpHeader header, int page, int pageSize, int columnId, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("page", String.valueOf(page)));
        params.add(new StringParameter("page_size", String.valueOf(pageSize)));
        // columnId fills the special template. Paging is by page number and page size, both sent
        // unchanged.
        super.get(String.format(Urls.HOME_SPECIAL_URL, columnId), params, callBack);
    }


    /**
     * 内容推荐配置接口
     */
    public void getRecommendContentData(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // No default applies here: 0 is sent as "0".
        params.add(new StringParameter("limit", limit + ""));
        params.add(new StringParameter("offset", offset + ""));
        super.get(Urls.HOME_RECOMMENT_CONTENT_URL, params, callBack);
    }

    /**
     * 分类和专区下的课程列表
     *
     * @param isCategory
     * @param header
     * @param areaOrCategory
     * @param platform
     * @param word
     * @param type
     * @param ordering
     * @param process
     * @param page
     * @param pageSize
     * @param isFree
     * @param verifiableActive
     * @param isHaveExam
     * @param callBack
     */
    public void getSearchResult(boolean isCategory, HttpHeader header, String areaOrCategory, String platform, String word, String type, String ordering, String process, int page, int pageSize, String isFree, String verifiableActive, String isHaveExam, NetReqCallBack callBack) {


        ParameterList params = setHeaderParameter(header);
        // isCategory chooses the field name for the same value: category_id when true, area when
        // false. An empty value is left out in both cases.
        if (isCategory) {
            if (!TextUtils.isEmpty(areaOrCategory))
                params.add(new StringParameter("category_id", areaOrCategory));
        } else {
            if (!TextUtils.isEmpty(areaOrCategory))
                params.add(new StringParameter("area", areaOrCategory));
        }

        // platform, process and ordering are each added only when non-empty.
        if (!TextUtils.isEmpty(platform))
            params.add(new StringParameter("platform", platform));
        if (!TextUtils.isEmpty(process))
            params.add(new StringParameter("process", process));
        if (!TextUtils.isEmpty(ordering))
            params.add(new StringParameter("ordering", ordering));

        // word is always sent, even when null or empty.
        params.add(new StringParameter("word", word));
        // A page or page size of 0 means not set, and the field is omitted.
        if (page != 0)
            params.add(new StringParameter("page", String.valueOf(page)));
        if (pageSize != 0)
            params.add(new StringParameter("page_size", String.valueOf(pageSize)));

        // The three filter flags are each added only when non-empty.
        if (!TextUtils.isEmpty(isFree))
            params.add(new StringParameter("is_free", isFree));
        if (!TextUtils.isEmpty(verifiableActive))
            params.add(new StringParameter("verified_active", verifiableActive));
        if (!TextUtils.isEmpty(isHaveExam))
            params.add(new StringParameter("is_have_exam", isHaveExam));
        // Both branches request the same URL. The only difference is that type is appended when it
        // is non-empty.
        if (TextUtils.isEmpty(type)) {
            super.get(Urls.SEARCH_RESULT_REQ_URL, params, callBack);
        } else {
            params.add(new StringParameter("type", type));
            super.get(Urls.SEARCH_RESULT_REQ_URL, params, callBack);
        }
    }

    /**
     * 按关键字搜索
     *
     * @param header
     * @param word
     * @param type
     * @param searchMatchType
     * @param page
     * @param pageSize
     * @param callBack
     */
    public void getSearchResult(HttpHeader header, String word, String type, String searchMatchType, int page, int pageSize, NetReqCallBack callBack) {


        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("word", word));

        // search_match_type is always sent, unlike the optional filters in the longer overload.
        params.add(new StringParameter("search_match_type", searchMatchType));
        if (page != 0)
            params.add(new StringParameter("page", String.valueOf(page)));
        if (pageSize != 0)
            params.add(new StringParameter("page_size", String.valueOf(pageSize)));
        // Same pattern as the longer overload: one URL, with type added only when it is non-empty.
        if (TextUtils.isEmpty(type)) {
            super.get(Urls.SEARCH_RESULT_REQ_URL, params, callBack);
        } else {
            params.add(new StringParameter("type", type));
            super.get(Urls.SEARCH_RESULT_REQ_URL, params, callBack);
        }
    }

    /**
     * 按关键字搜索
     *
     * @param header
     * @param word1 关键字
     * @param word  匹配类型
     * @param callBack
     */
    public void getSearchResult(HttpHeader header, String word1, String word, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // word1 is sent as the word field and word as search_match_type. No paging fields are
        // added.
        params.add(new StringParameter("word", word1));

        params.add(new StringParameter("search_match_type", word));
        super.get(Urls.SEARCH_RESULT_REQ_URL, params, callBack);
    }

    /**
     * @param header
     * @param key
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getTrackSearchResult(HttpHeader header, String key, int limit, int offset, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Track search uses search as the keyword field, with the usual limit default of 10.
        params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));

        params.add(new StringParameter("search", key));
        super.get(Urls.SEARCH_TRACK_RESULT, params, callBack);
    }

    /**
     * @param header
     * @param key
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getAlbumSearchResult(HttpHeader header, String key, int limit, int offset, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Same fields as getTrackSearchResult, sent to the album search URL.
        params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));

        params.add(new StringParameter("search", key));
        super.get(Urls.SEARCH_ALBUM_RESULT, params, callBack);
    }

    /**
     * 学校圈列表
     *
     * @param header
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getSchoolCircle(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // School circle paging: limit 0 becomes 10, and offset is passed through.
        params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));

        super.get(Urls.SCHOOL_CIRCLE_URL, params, callBack);
    }

    /**
     * 用户的学校圈
     *
     * @param header
     * @param userId
     * @param callBack
     */
    public void getUserSchoolCircle(HttpHeader header, String userId, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // The user id is placed into the path with a trailing slash. No query fields are sent.
        super.get(Urls.SCHOOL_CIRCLE_USER_URL + userId + "/", params, callBack);
    }

    /**
     * 关注/取消关注用户
     *
     * @param header
     * @param followUserId
     * @param followStatus
     * @param callBack
     */
    public void postFollowUser(HttpHeader header, String followUserId, int followStatus, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("follow_user_id", followUserId));
        // followStatus is turned into text. The same call follows or unfollows depending on its
        // value.
        params.add(new StringParameter("follow_status", String.valueOf(followStatus)));

        super.post(Urls.SCHOOL_CIRCLE_FOLLOW_URL, params, callBack);
    }

    /**
     * 分享资源到学校圈
     *
     * @param header
     * @param resouceType
     * @param callBack
     */
    public void postSchoolCircle(HttpHeader header, String resouceType, String rId, String json, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("resource_type", resouceType));
        params.add(new StringParameter("resource_id", rId));
        // json is sent as a plain string field, other_data, not as a JSON body.
        params.add(new StringParameter("other_data", json));

        super.post(Urls.SCHOOL_CIRCLE_SHARE_URL, params, callBack);
    }

    /**
     * 删除学校圈分享
     *
     * @param header
     * @param callBack
     */
    public void delSchoolResource(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // The share is removed with a POST carrying share_id, not with an HTTP DELETE.
        params.add(new StringParameter("share_id", id));

        super.post(Urls.SCHOOL_CIRCLE_DEL_URL, params, callBack);
    }


    /**
     * 点赞学校圈分享
     *
     * @param header
     * @param callBack
     */
    public void postLikeSchoolResource(HttpHeader header, String id, int shareResourStatus, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("share_id", id));
        // share_status is turned into text, so the same call can like or unlike.
        params.add(new StringParameter("share_status", String.valueOf(shareResourStatus)));

        super.post(Urls.SCHOOL_CIRCLE_LIKE_URL, params, callBack);
    }

    /**
     * 关注列表
     *
     * @param header
     * @param userId
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getUserFollow(HttpHeader header, String userId, int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Follow-list paging uses the default of 10, and the user id goes into the path.
        params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));

        super.get(Urls.USER_FOLLOW_LIST_URL + userId + "/", params, callBack);
    }

    /**
     * 粉丝列表
     *
     * @param header
     * @param userId
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getUserFans(HttpHeader header, String userId, int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Fans list: same paging rule, with the user id in the path.
        params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));

        super.get(Urls.USER_FANS_LIST_URL + userId + "/", params, callBack);
    }

    /**
     * 对其他用户点赞/踩
     *
     * @param header
     * @param otherUserId
     * @param type
     * @param callBack
     */
    public void postLikeAndDis(HttpHeader header, String otherUserId, String type, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // other_user_id and type are sent as given. type selects between the two actions.
        params.add(new StringParameter("other_user_id", otherUserId));
        params.add(new StringParameter("type", type));

        super.post(Urls.USER_LIKE_AND_DIS_URL, params, callBack);
    }


    /**
     * 学校圈提醒
     *
     * @param header
     */
    public void postSchoolRemind(HttpHeader header, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // A POST with headers only, sent to the remind URL.
        super.post(Urls.SCHOOL_REMIND_URL, params, callBack);
    }

    /**
     * 每日阅读列表
     *
     * @param header
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getEverydayRead(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // No default here: a limit of 0 is sent as "0".
        params.add(new StringParameter("limit", "" + limit));
        params.add(new StringParameter("offset", "" + offset));

        super.get(Urls.GET_EVERYDAY_READ_LIST_URL, params, callBack);
    }

    /**
     * 今日自选 接口
     *
     * @param header
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getTodayRead(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Same fields as getEverydayRead, sent to the today-read URL, again with no default.
        params.add(new StringParameter("limit", "" + limit));
        params.add(new StringParameter("offset", "" + offset));

        super.get(Urls.GET_TODAY_READ_LIST_URL, params, callBack);
    }

    /**
     * 删除课程
     *
     * @param header
     * @param id
     * @param type
     * @param callBack
     */
    public void deleteCourse4StudyRoom(HttpHeader header, String id, String type, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Type "2" deletes through the formatted course URL, and "16" or "12" through the
        // other-course URL. Any other type, including null, sends nothing, and the callback is not
        // called. Calling equals on the literal means a null type cannot throw.
        if ("2".equals(type)) {
            super.delete(String.format(Urls.POS_COURSE_ADD_STUDY_ROOM_URL, id), params, callBack);
        } else if ("16".equals(type) || "12".equals(type)) {
            super.delete(String.format(Urls.OTHER_COURSE_DELETE_STUDY_ROOM_URL, id), params, callBack);
        }
    }

    /**
     * 添加课程
     *
     * @param header
     * @param id
     * @param type
     * @param callBack
     */
    public void addCourse2StudyRoom(HttpHeader header, String id, String type, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Type "2" posts to a URL formatted with the id. "16" and "12" send the id as
        // other_resource_id to a fixed URL. Other types send nothing.
        if ("2".equals(type)) { //正面课程
            super.post(String.format(Urls.POS_COURSE_ADD_STUDY_ROOM_URL, id), params, callBack);
        } else if ("16".equals(type) || "12".equals(type)) { //非正式课程
            params.add(new StringParameter("other_resource_id", id));
            super.post(Urls.POST_OTHER_COURSE_ADD_STUDY_ROOM_URL, params, callBack);
        }
    }

    public void postRedisCourse(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // The id fills the template, and no body fields are added.
        super.post(String.format(Urls.POS_COURSE_REDIS_URL, id), params, callBack);
    }

    /**
     * 删除百科
     *
     * @param header
     * @param baikeId
     * @param callBack
     */
    public void deleteBaike4StudyRoom(HttpHeader header, String baikeId, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // The baike id is sent as the url field. deleteAticle4StudyRoom and deleteBook4StudyRoom
        // post the same field to the same URL.
        params.add(new StringParameter("url", baikeId));

        super.post(String.format(Urls.DELETE_BAIKE_ADD_STUDY_ROOM_URL), params, callBack);
    }

    /**
     * 删除文章
     *
     * @param header
     * @param callBack
     */
    public void deleteAticle4StudyRoom(HttpHeader header, String url, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // Same URL and field as deleteBaike4StudyRoom. Only the value passed in differs.
        params.add(new StringParameter("url", url));

        super.post(String.format(Urls.DELETE_BAIKE_ADD_STUDY_ROOM_URL), params, callBack);
    }

    /**
     * 删除书籍
     *
     * @param header
     * @param callBack
     */
    public void deleteBook4StudyRoom(HttpHeader header, String url, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // Same request shape again: url posted to the shared delete URL.
        params.add(new StringParameter("url", url));

        super.post(String.format(Urls.DELETE_BAIKE_ADD_STUDY_ROOM_URL), params, callBack);
    }

    /**
     * 删除专辑
     *
     * @param header
     * @param id
     * @param callBack
     */
    public void deleteAlbum4StudyRoom(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // The id comes first and the fixed type 21 second, so id "88" gives
        // DELETE_ALBUM_ADD_STUDY_ROOM_URL + "88/21/". The joined string is itself used as the
        // format text.
        super.delete(String.format(Urls.DELETE_ALBUM_ADD_STUDY_ROOM_URL + id + "/" + 21 + "/"), params, callBack);
    }

    /**
     * 删除声音
     *
     * @param header
     * @param id
     * @param callBack
     */
    public void deleteTrack4StudyRoom(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // Same as deleteAlbum4StudyRoom but with type 22, so id "88" gives the same base +
        // "88/22/".
        super.delete(String.format(Urls.DELETE_ALBUM_ADD_STUDY_ROOM_URL + id + "/" + 22 + "/"), params, callBack);
    }

    /**
     * 删除资源
     *
     * @param header
     * @param resourceType
     * @param url
     * @param callBack
     */
    public void deleteResourceStudy(HttpHeader header, String resourceType, String url, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);

        // Here the type comes before the url segment, the reverse of the album and track methods.
        // Type "10" and url "u" give the base + "10/u/". No String.format call is made.
        super.delete(Urls.DELETE_ALBUM_ADD_STUDY_ROOM_URL + resourceType + "/" + url + "/", params, callBack);
    }

    /**
     * 获取课程详情
     *
     * @param header
     * @param id
     * @param callBack
     */
    public void getCourseDetail(HttpHeader header, String id, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // The id fills the course-detail template.
        super.get(String.format(Urls.GET_COURSE_LIST_URL, id), params, callBack);
    }

    /**
     * 获取课程章节列表
     *
     * @param header
     * @param course_id
     * @param callBack
     */
    public void getZHSChapters(HttpHeader header, String course_id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // platform_id is always "33" here and in getZHSExam. The course id is a query field.
        params.add(new StringParameter("course_id", course_id));
        params.add(new StringParameter("platform_id", "33"));

        super.get(Urls.GET_ZHS_CHAPTER_URL, params, callBack);
    }

    /**
     * 获取课程考试列表
     *
     * @param header
     * @param course_id
     * @param callBack
     */
    public void getZHSExam(HttpHeader header, String course_id, NetReqCallBack callBack) {

        ParameterList params = setHeaderParameter(header);
        // Same two fields as getZHSChapters, sent to the exam URL.
        params.add(new StringParameter("course_id", course_id));
        params.add(new StringParameter("platform_id", "33"));

        super.get(Urls.GET_ZHS_EXAM_URL, params, callBack);
    }


    public void getCourseUpdateData(HttpHeader header, String courseId, String version, NetReqCallBack callBack) {

        // A non-empty version is sent as the timestamp query field. An empty or null one uses the
        // header-only overload, so no timestamp is sent.
        if (!TextUtils.isEmpty(version)) {
            RequestParams params = new RequestParams();
            params.put("timestamp", version);
            super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/updates", header, params, callBack);
        } else {
            super.get(Urls.BASE_URL + "/v2/course/" + courseId + "/updates", header, callBack);
        }
    }

    /**
	 * 设置头部参数
	 * @param header
	 * @return
	 */
	private ParameterList setHeaderParameter(HttpHeader header) {
		
		// A new list is made on every call, so parameters from one request never carry over into
		// another.
		ParameterList params = HttpNetUtils.getHttpClient().newParams();
		
		// A null header gives an empty list, which the caller then fills with its own fields.
		if (header != null) {
			
			ConcurrentHashMap<String, String> headerMap = header.getHeaderMap();
			
			// Each header entry becomes a HeaderParameter. A ConcurrentHashMap has no fixed
			// iteration order, so the headers are added in no particular order.
			for(String key : headerMap.keySet()) {
				
				params.add(new HeaderParameter(key, headerMap.get(key)));
			}
		}
		
		return params;
	}



	public String getVideoUrl(HttpHeader header, String id, int quality) {

		// Takes no callback and returns what the base get returns for the video URL. Id "v1" with
		// quality 2 gives /v2/video/v1/2.
		return super.get(Urls.BASE_URL + "/v2/video/" + id + "/" + quality, header);
	}

	public void getVideoUrl(HttpHeader header, String id, int quality,NetReqCallBack callBack) {

		// Same URL as the returning overload, but the result goes to the callback.
		super.get(Urls.BASE_URL + "/v2/video/" + id + "/" + quality, header,callBack);
	}

    /**
     * 学习计划
     */
    public void getStudyPlanData(HttpHeader header, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Headers only, sent to the study plan list URL.
        super.get(Urls.GET_STUDY_PLAN_URL, params, callBack);
    }

    public void getStudyPlanDetail(HttpHeader header,String id,  NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // The plan id fills the detail template, and nothing else is sent.
        super.get(String.format(Urls.GET_STUDY_PLAN_DETAIL_NEW_URL,id), params, callBack);
    }

	/**
	 * 学习源管理人员
	 */
	public void getStudySourceMember(HttpHeader header,String study_plan,String checkin_source_id,  NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// checkin_source_id is a query field, and the plan id fills the URL template.
		params.add(new StringParameter("checkin_source_id", checkin_source_id));
		super.get(String.format(Urls.GET_STUDY_SOURCE_MEMBER_URL,study_plan), params, callBack);
	}

    public void getStudyPlanDetailResource(HttpHeader header,String id, String limit,String offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // limit and offset arrive as strings and are sent as given, with no default.
        params.add(new StringParameter("limit", limit));
        params.add(new StringParameter("offset", offset));
        super.get(String.format(Urls.GET_STUDY_PLAN_MORE_RESOURCE_URL,id), params, callBack);
    }

    public void getStudyPlanDetailResource(HttpHeader header,String id,  NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // This overload has no paging and uses a different template from the paged one above.
        super.get(String.format(Urls.GET_STUDY_PLAN_DETAIL_RESOURCE_URL,id), params, callBack);
    }

    public void getStudyPlanDetailActivity(HttpHeader header,String id, String filter, int limit,int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // filter is sent only when non-empty. limit falls back to 10 when it is 0.
        if (!TextUtils.isEmpty(filter)) {
            params.add(new StringParameter("filter", filter));
        }
        params.add(new StringParameter("limit", String.valueOf(limit==0? 10:limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));
        super.get(String.format(Urls.GET_STUDY_PLAN_DETAIL_ACTIVITY_URL,id), params, callBack);
    }

    public void getStudyPlanMyActivity(HttpHeader header,String id,int limit, int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Same paging rule as the plan activity list, aimed at the my-activity template.
        params.add(new StringParameter("limit", String.valueOf(limit==0? 10:limit)));
        params.add(new StringParameter("offset", String.valueOf(offset)));
        super.get(String.format(Urls.GET_STUDY_PLAN_MY_ACTIVITY_URL,id), params, callBack);
    }
	public void getStudyPlanWithTitleMyActivity(HttpHeader header,String id,int limit, int offset,String resource_title,String review_status, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Same URL as getStudyPlanMyActivity. resource_title is always sent, and review_status
		// only when non-empty.
		params.add(new StringParameter("limit", String.valueOf(limit==0? 10:limit)));
		params.add(new StringParameter("offset", String.valueOf(offset)));
		params.add(new StringParameter("resource_title",resource_title));
		if (!TextUtils.isEmpty(review_status)){
            params.add(new StringParameter("review_status",review_status));
        }
		super.get(String.format(Urls.GET_STUDY_PLAN_MY_ACTIVITY_URL,id), params, callBack);
	}

	public void getStudyPlanNoticeList(HttpHeader header,String ids, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// ids fills the notice-list template as one string.
		super.get(String.format(Urls.GET_STUDY_PLAN_NOTICE_LIST_URL,ids), params, callBack);
	}

	public void getStudyPlanNoticeInfo(HttpHeader header,String id, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// The notice id fills the info template.
		super.get(String.format(Urls.GET_STUDY_PLAN_NOTICE_INFO_URL,id), params, callBack);
	}

    /**
     * 兑换活动兑换码
     */
	public void exChangeCode(HttpHeader header,String studyplan_id, String code, NetReqCallBack callBack){
		ParameterList params = setHeaderParameter(header);
		// The plan id and the code are both posted as given to the exchange URL.
		params.add(new StringParameter("studyplan_id", studyplan_id));
		params.add(new StringParameter("code", code));
		super.post(Urls.EXCHANGE_CODE_URL,params, callBack);
	}

	public void getStudyPlanWithTitleActivity(HttpHeader header,String id,int limit, int offset,String resource_title,String review_status, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Works like getStudyPlanWithTitleMyActivity, but on the plan's full activity URL.
		params.add(new StringParameter("limit", String.valueOf(limit==0? 10:limit)));
		params.add(new StringParameter("offset", String.valueOf(offset)));
		params.add(new StringParameter("resource_title",resource_title));
		if (!TextUtils.isEmpty(review_status)){
            params.add(new StringParameter("review_status",review_status));
        }
		super.get(String.format(Urls.GET_STUDY_PLAN_DETAIL_ACTIVITY_URL,id), params, callBack);
	}

	public void getCommentData(HttpHeader header, String id,NetReqCallBack callBack){
		ParameterList params = setHeaderParameter(header);
		// The id is appended with a trailing slash, and no query fields are added.
		super.get(Urls.GET_COMMENT_LIST_URL + id + "/", params, callBack);
	}

    public void postAddStudyPlan(HttpHeader header,String studyplan,String user_id,String start_score,String end_score,NetReqCallBack callBack){
        ParameterList params = setHeaderParameter(header);
        // All four values are posted unchanged. The user id is sent under the field name user.
        params.add(new StringParameter("study_plan",studyplan));
        params.add(new StringParameter("user",user_id));
        params.add(new StringParameter("start_score",start_score));
        params.add(new StringParameter("end_score",end_score));
        super.post(Urls.POST_ADD_STUDY_PLAN,params, callBack);
    }

	public void postFillStudyPlan(HttpHeader header, int like_type, int type_id, String user, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// like_type and type_id are turned into text, and user is sent as given.
		params.add(new StringParameter("like_type", String.valueOf(like_type)));
		params.add(new StringParameter("type_id", String.valueOf(type_id)));
		params.add(new StringParameter("user", user));
		super.post(Urls.POST_FILL_STUDY_PLAN,params, callBack);
	}

	public void postStopStudyPlan(HttpHeader header, String studyplane, String activity_id, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// The plan id is sent under plan_id, not study_plan.
		params.add(new StringParameter("plan_id", studyplane));
		params.add(new StringParameter("activity_id", activity_id));
		super.post(Urls.POST_STOP_STUDY_PLAN,params, callBack);
	}

	public void postStopCommentStudyPlan(HttpHeader header, String id, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Posts only the comment id, as comment_id.
		params.add(new StringParameter("comment_id", id));
		super.post(Urls.POST_STOP_COMMENT_STUDY_PLAN,params, callBack);
	}


	public void postOutStudyPlan(HttpHeader header, String studyplan, String user_id, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Same field names as postAddStudyPlan, minus the scores, sent to the leave URL.
		params.add(new StringParameter("study_plan", studyplan));
		params.add(new StringParameter("user", user_id));
		super.post(Urls.POST_OUT_STUDY_PLAN,params, callBack);
	}
    public void postSignStudyPlan(HttpHeader header, String checkin_source, String studyplan, String user_id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // checkin_source, study_plan and user are posted together to the plan sign-in URL.
        params.add(new StringParameter("checkin_source", checkin_source));
        params.add(new StringParameter("study_plan", studyplan));
        params.add(new StringParameter("user", user_id));
        super.post(Urls.POST_SIGN_STUDY_PLAN,params, callBack);
    }

	public void postSendComment(HttpHeader header, String activity, String activity_user_id
			, String user_id, String content, String type, String comment_content_long, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		params.add(new StringParameter("study_activity", activity));
		params.add(new StringParameter("comment_user_id", user_id));
		params.add(new StringParameter("comment_content", content));
		params.add(new StringParameter("comment_content_long", comment_content_long));
        // A type of "1" sends comment_type "1" and nothing more. Any other type is sent as
        // comment_to, with comment_type "0" and the activity owner's id as receiver_user_id. type
        // must not be null.
        if (type.equals("1")) {
			params.add(new StringParameter("comment_type", "1"));
        } else {
            params.add(new StringParameter("comment_to", type));
            params.add(new StringParameter("comment_type", "0"));
            params.add(new StringParameter("receiver_user_id", activity_user_id));
        }
		// The activity id is used both as the study_activity field and as a path segment with a
		// trailing slash.
		super.post(Urls.POST_SEND_COMMENT + activity + "/", params, callBack);
	}

	public void getUserPointStudyPlan(HttpHeader header, String user, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
        params.add(new StringParameter("user", user));
		// Despite the get prefix, this is a POST carrying the user id.
		super.post(Urls.GET_USER_POINT, params, callBack);
	}

    public void delDynamic(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // The id fills the template and is deleted with no body fields.
        super.delete(String.format(Urls.DEL_DYNAMIC, id), params, callBack);
    }

    public void delComment(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Same pattern as delDynamic, using the comment template.
        super.delete(String.format(Urls.DEL_COMMENT, id), params, callBack);
    }

    public void getStudyPlanCompletion(HttpHeader header, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // Headers only, sent to the completion URL.
        super.get(Urls.GET_STUDY_PLAN_COMPLETION, params, callBack);
    }

    public void getStudyPlanHonor(HttpHeader header, int limit,int offset, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
		// The honor list falls back to 3 when limit is 0, fewer than the usual 10.
		params.add(new StringParameter("limit", String.valueOf(limit==0? 3:limit)));
		params.add(new StringParameter("offset", String.valueOf(offset)));
        super.get(Urls.GET_STUDY_PLAN_HONOR, params, callBack);
    }

    public void getStudyPlanHonorDetail(HttpHeader header, String id, NetReqCallBack callBack) {
        ParameterList params = setHeaderParameter(header);
        // The id is appended with a slash to the honor list URL, so one base serves both the list
        // and the detail.
        super.get(Urls.GET_STUDY_PLAN_HONOR + id + "/", params, callBack);
    }

	/**
	 * 碎片化学习上课积分
	 * @param callBack
	 */
	public void getPrizeList(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Prize list paging: limit 0 becomes 10.
		params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
		params.add(new StringParameter("offset", String.valueOf(offset)));
		super.get(Urls.GET_INTEGRAL_LIST_URL, params, callBack);
	}

	/**
	 * 积分商城兑换记录
	 * @param callBack
	 */
	public void getPrizeRecordList(HttpHeader header, int limit, int offset, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Exchange record paging follows the same default of 10.
		params.add(new StringParameter("limit", String.valueOf(limit == 0 ? 10 : limit)));
		params.add(new StringParameter("offset", String.valueOf(offset)));
		super.get(Urls.GET_INTEGRAL_RECORD_LIST_URL, params, callBack);
	}

	/**
	 * 积分商城兑换
	 * @param callBack
	 */
	public void ExchangePoint(HttpHeader header, int scorePrize, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// The prize id is turned into text and posted as score_prize.
		params.add(new StringParameter("score_prize", String.valueOf(scorePrize)));
		super.post(Urls.EXCHANGE_POINT_URL, params, callBack);
	}

	/**
	 * 获取活动内容
	 * @param callBack
	 */
	public void getActivityInfo(HttpHeader header, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Headers only, sent to the activity URL.
		super.get(Urls.GET_ACTIVITY_URL, params, callBack);
	}

	/**
	 * 获取用户的任务列表
	 * @param callBack
	 */
	public void getTaskAdajustList(HttpHeader header, NetReqCallBack callBack) {
		ParameterList params = setHeaderParameter(header);
		// Reads the task list that updateTaskAdajustData posts back to the same URL.
		super.get(Urls.GET_TASK_ADAJUST_LIST_URL, params, callBack);
	}

	/**
	 * 更新调整任务列表
	 * @param callBack
	 */
	public void updateTaskAdajustData(HttpHeader header, TaskAdajustData.DataBean.SpecialStatusBean bean, NetReqCallBack callBack) {
		// The JSON content type goes on the header before the copy, so that the serialized bean is
		// labelled as JSON.
		if (header != null) {
			header.addHeader("content-type", "application/json");
		}
		ParameterList params = setHeaderParameter(header);
		Gson gson = new Gson();
		String res_type;
		// Gson serializes the whole bean, and the result becomes the raw body with no field name.
		res_type = gson.toJson(bean);
		params.add(new JsonValueParameter(res_type));
		// Posts to the same URL that getTaskAdajustList reads.
		super.post(Urls.GET_TASK_ADAJUST_LIST_URL, params, callBack);
	}

    public void getPerDesJson(HttpHeader header, String url, NetReqCallBack callBack) {
        // Same as getArticleDesJson: the caller's URL with the copied headers only.
        ParameterList params = setHeaderParameter(header);
        super.get(url, params, callBack);
    }

}
