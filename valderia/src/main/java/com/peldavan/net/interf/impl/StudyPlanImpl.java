/*
 * Runs the study-plan network operations. Each public method builds a fresh StudyPlanEngine,
 * stores only the arguments that operation needs in its fields, tags it with a request-type code
 * through setReqType and calls execute(). The task's doInbackgroud switches on that code to call
 * the matching RequestEngine method and hands it the engine's shared NetReqCallBack. When a
 * response succeeds, the callback switches on the same code to choose a ParserEngine method, which
 * delivers the result to the caller's AbsStudyPlanReqResultData. Server errors and parse failures
 * go to that same result object, and the onPreExectue/onPostExecute overrides show and dismiss a
 * loading indicator.
 */
package com.peldavan.net.interf.impl;

import android.content.Context;

import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.engine.ParserEngine;
import com.peldavan.net.engine.RequestEngine;
import com.peldavan.net.exception.ParserException;
import com.peldavan.net.interf.ShowDialogInter;
import com.peldavan.net.interf.StudyPlanInterf;
import com.peldavan.utils.CustomDialog;
import com.peldavan.utils.XTAsyncTask;

import netutils.engine.NetReqCallBack;
import netutils.http.HttpHeader;

import org.json.JSONException;

@SuppressWarnings("ALL")
public class StudyPlanImpl implements StudyPlanInterf {

	/**
	 * Request-type codes that both switch statements in StudyPlanEngine use. The values only need
	 * to be distinct. Neither switch has a default branch, so a code handled in doInbackgroud but
	 * missing from getSuccData would send its request and then drop the successful response
	 * without any parsing.
	 */
	private static final int GET_STUDY_PLAN_LIST = 1;
	private static final int GET_STUDY_PLAN_DETAIL = 2;
	private static final int GET_COMMENT_LIST = 3;
	private static final int POST_ADD_STUDY_PLAN = 4;
	private static final int POST_SEND_COMMENT = 5;
	private static final int POST_STUDY_PLAN_FILL = 6;
	private static final int GET_USER_POINT = 7;
	private static final int POST_STUDY_PLAN_STOP = 8;
	private static final int POST_STUDY_PLAN_COMMENT_STOP = 9;
	private static final int POST_OUT_STUDY_PLAN = 10;
	private static final int POST_SIGN_STUDY_PLAN = 11;
	private static final int GET_STUDY_PLAN_DETAIL_RESOURCE = 12;
	private static final int GET_STUDY_PLAN_DETAIL_ACTIVITY = 13;
	private static final int DEL_STUDY_PLAN_DYNAMIC = 14;
	private static final int DEL_STUDY_PLAN_COMMENT = 15;
	private static final int GET_STUDY_PLAN_COMPLETION = 16;
	private static final int GET_STUDY_PLAN_HONOR = 17;
	private static final int GET_STUDY_PLAN_HONOR_MEMBER = 18;
	private static final int GET_STUDY_SOURCE_MEMBER = 19;
	private static final int GET_STUDY_MY_DYNAMIC = 20;
	private static final int GET_STUDY_WITH_TITLE_MY = 21;
	private static final int GET_STUDY_WITH_TITLE = 22;
	private static final int GET_STUDY_PLAN_NOTICE_LIST = 24;
	private static final int GET_STUDY_PLAN_NOTICE_INFO = 25;
	private static final int EXCHANGE_CODE = 26;
	private static final int GET_STUDY_PLAN_MORE_RESOURCE = 27;//获取更多的动态信息

	@Override
	public void getStudyPlanList(HttpHeader header, ShowDialogInter showDialogInter,
								 AbsStudyPlanReqResultData studyPlanReqResultData) {
		// Uses the three-argument constructor, so no plan id or user id is stored for this
		// request.
		new StudyPlanEngine(header, showDialogInter, studyPlanReqResultData)
				.setReqType(GET_STUDY_PLAN_LIST).execute();
	}

	@Override
	public void getStudyPlanDetail(HttpHeader header, String planId, ShowDialogInter showDialogInter,
								   AbsStudyPlanReqResultData studyPlanReqResultData) {
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_PLAN_DETAIL)
				.execute();
	}

	/**
	 * This paged overload uses GET_STUDY_PLAN_MORE_RESOURCE, not GET_STUDY_PLAN_DETAIL_RESOURCE.
	 * Its response is therefore read by parserStudyPlanMoreResource, and limit and offset reach
	 * RequestEngine as strings.
	 */
	@Override
	public void getStudyPlanDetailResource(HttpHeader header, String plan_id,
										   int limit,int offset,
										   ShowDialogInter showDialogInter,
										   AbsStudyPlanReqResultData studyPlanReqResultData) {
		new StudyPlanEngine(header, plan_id, showDialogInter,
				studyPlanReqResultData).setLimitOffset(limit,offset).setReqType(GET_STUDY_PLAN_MORE_RESOURCE)
				.execute();
	}

	/**
	 * The unpaged variant sends only the plan id and is parsed by parserStudyPlanDetailResource.
	 */
	@Override
	public void getStudyPlanDetailResource(HttpHeader header, String planId,
										   ShowDialogInter showDialogInter,
										   AbsStudyPlanReqResultData studyPlanReqResultData) {
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_PLAN_DETAIL_RESOURCE)
				.execute();
	}

	@Override
	public void getStudyPlanDetailActivity(HttpHeader header, String planId, int limit, int offset,
										   ShowDialogInter showDialogInter,
										   AbsStudyPlanReqResultData studyPlanReqResultData) {
		// Delegates with a null resource id, so the request goes out with planId, limit and offset
		// only.
		getStudyPlanDetailActivity(header, planId, null, limit, offset, showDialogInter, studyPlanReqResultData);
	}

	@Override
	public void getStudyPlanDetailActivity(HttpHeader header, String planId,
										   String resourceId, int limit, int offset, ShowDialogInter showDialogInter,
										   AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The setters only assign fields, so their order among themselves does not matter as long
		// as all of them run before execute().
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_PLAN_DETAIL_ACTIVITY)
				.setResourceId(resourceId).setLimitOffset(limit, offset).execute();
	}

	/**
	 * 获取自己的动态信息
	 */
	@Override
	public void getStudyPlanMyActivity(HttpHeader header, String planId, int limit, int offset, ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		// Shares parserStudyPlanDetailActivity with GET_STUDY_PLAN_DETAIL_ACTIVITY, so its results
		// reach the caller in the same form as the full activity list.
		new StudyPlanEngine(header, planId, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(GET_STUDY_MY_DYNAMIC)
				.setLimitOffset(limit, offset)
				.execute();
	}

	/**
	 * 标题动态搜索
	 */
	@Override
	public void getStudyDynamicWithTitle(HttpHeader header, String planId, int limit, int offset, String title, String puchState, ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		// Both title-search variants store title and puchState through setLimitOffsetTitle and use
		// the same parser as the activity list. The two variants differ only in which
		// RequestEngine method doInbackgroud calls.
		new StudyPlanEngine(header, planId, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(GET_STUDY_WITH_TITLE)
				.setLimitOffsetTitle(limit, offset, title, puchState)
				.execute();
	}

	@Override
	public void getStudyDynamicWithTitleMy(HttpHeader header, String planId, int limit, int offset, String title, String puchState,
										   ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		new StudyPlanEngine(header, planId, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(GET_STUDY_WITH_TITLE_MY)
				.setLimitOffsetTitle(limit, offset, title, puchState)
				.execute();
	}

	/**
	 * 通知列表
	 */
	@Override
	public void getStudyPlanNoticeList(HttpHeader header, String planId, ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		// The notice list and notice info requests both carry only planId. They are told apart
		// solely by their request-type code.
		new StudyPlanEngine(header, planId, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(GET_STUDY_PLAN_NOTICE_LIST)
				.execute();
	}

	/**
	 * 通知详情
	 */
	@Override
	public void getStudyPlanNoticeInfo(HttpHeader header, String planId, ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		new StudyPlanEngine(header, planId, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(GET_STUDY_PLAN_NOTICE_INFO)
				.execute();
	}

	@Override
	public void getCommentList(HttpHeader header, String planId,
							   ShowDialogInter showDialogInter,
							   AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The plan id goes into the engine's planId field and is passed to
		// RequestEngine.getCommentData.
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_COMMENT_LIST).execute();
	}

	@Override
	public void postAddStudyPlan(HttpHeader header, String planId,
								 String userId, String start_score, String end_score,
								 ShowDialogInter showDialogInter,
								 AbsStudyPlanReqResultData studyPlanReqResultData) {
		// setStark stores the start and end scores. doInbackgroud passes them alongside planId and
		// userId.
		new StudyPlanEngine(header, planId, userId, showDialogInter,
				studyPlanReqResultData).setReqType(POST_ADD_STUDY_PLAN)
				.setStark(start_score, end_score).execute();
	}

	@Override
	public void postCommentData(HttpHeader header, String studyActivityId,
								String receiverUserId, String commentUserId, String commentContent,
								String commentTo, String totalScore, ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The eight-argument constructor puts commentUserId into userId and totalScore into the
		// totalTime field. The receiver id has no constructor slot, so it is attached afterwards
		// with setReceiverUserId.
		new StudyPlanEngine(header, studyActivityId, commentUserId,
				commentContent, commentTo, totalScore, showDialogInter,
				studyPlanReqResultData).setReqType(POST_SEND_COMMENT).setReceiverUserId(receiverUserId).execute();
	}

	@Override
	public void postFillStudyPlan(HttpHeader header, int linkType, int typeId,
								  String userId, ShowDialogInter showDialogInter,
								  AbsStudyPlanReqResultData studyPlanReqResultData) {
		// linkType and typeId are kept as ints and passed unchanged to postFillStudyPlan.
		new StudyPlanEngine(header, linkType, typeId, userId,
				showDialogInter, studyPlanReqResultData).setReqType(
				POST_STUDY_PLAN_FILL).execute();
	}

	@Override
	public void postStopStudyPlan(HttpHeader header, String planId,
								  String recordId, ShowDialogInter showDialogInter,
								  AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The record id is stored in the resourceId field, and doInbackgroud sends it together
		// with planId.
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(POST_STUDY_PLAN_STOP)
				.setResourceId(recordId).execute();
	}

	@Override
	public void postStopCommentStudyPlan(HttpHeader header, String id,
										 ShowDialogInter showDialogInter,
										 AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The id travels in resourceId. No plan id is set for this request.
		new StudyPlanEngine(header, showDialogInter, studyPlanReqResultData)
				.setReqType(POST_STUDY_PLAN_COMMENT_STOP).setResourceId(id)
				.execute();
	}

	@Override
	public void postOutStudyPlan(HttpHeader header, String planId,
								 String userId, ShowDialogInter showDialogInter,
								 AbsStudyPlanReqResultData studyPlanReqResultData) {
		// Uses the same constructor as postAddStudyPlan but does not call setStark, so startScore
		// and endScore stay null. This request type does not read them.
		new StudyPlanEngine(header, planId, userId, showDialogInter,
				studyPlanReqResultData).setReqType(POST_OUT_STUDY_PLAN)
				.execute();
	}

	@Override
	public void postSignStudyPlan(HttpHeader header, String checkin_source,
								  String study_plan, String user_id,
								  ShowDialogInter showDialogInter,
								  AbsStudyPlanReqResultData studyPlanReqResultData) {
		// This constructor fills study_plan and checkInSource, not planId. The
		// POST_SIGN_STUDY_PLAN branch reads exactly those fields.
		new StudyPlanEngine(header, checkin_source, study_plan,
				user_id, showDialogInter, studyPlanReqResultData)
				.setReqType(POST_SIGN_STUDY_PLAN).execute();
	}

	@Override
	public void getUserPoint(HttpHeader header, String userId,
							 ShowDialogInter showDialogInter,
							 AbsStudyPlanReqResultData studyPlanReqResultData) {
		// An empty string fills the plan id slot only to select the (planId, userId) constructor.
		// The GET_USER_POINT branch reads only userId.
		new StudyPlanEngine(header, "", userId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_USER_POINT).execute();
	}

	@Override
	public void delDynamic(HttpHeader header, String resourceId,
						   ShowDialogInter showDialogInter,
						   AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The two delete requests send only resourceId, and both of their responses go through
		// parserDelResourceData.
		new StudyPlanEngine(header, showDialogInter, studyPlanReqResultData)
				.setReqType(DEL_STUDY_PLAN_DYNAMIC).setResourceId(resourceId)
				.execute();

	}

	@Override
	public void delComment(HttpHeader header, String resourceId,
						   ShowDialogInter showDialogInter,
						   AbsStudyPlanReqResultData studyPlanReqResultData) {
		new StudyPlanEngine(header, showDialogInter, studyPlanReqResultData)
				.setReqType(DEL_STUDY_PLAN_COMMENT).setResourceId(resourceId)
				.execute();
	}

	@Override
	public void getStudyPlanCompletion(HttpHeader header,
									   ShowDialogInter showDialogInter,
									   AbsStudyPlanReqResultData studyPlanReqResultData) {
		// Carries no identifiers at all. Its parser, like the two honor parsers, is called without
		// the url.
		new StudyPlanEngine(header, showDialogInter, studyPlanReqResultData)
				.setReqType(GET_STUDY_PLAN_COMPLETION).execute();
	}

	@Override
	public void getStudyPlanHonor(HttpHeader header, int limit, int offset,
								  ShowDialogInter showDialogInter,
								  AbsStudyPlanReqResultData studyPlanReqResultData) {
		// The (int, int) constructor stores limit and offset directly, so no setLimitOffset call
		// is needed here.
		new StudyPlanEngine(header, limit, offset, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_PLAN_HONOR)
				.execute();
	}

	@Override
	public void getStudyPlanHonorDetail(HttpHeader header, String planId,
										ShowDialogInter showDialogInter,
										AbsStudyPlanReqResultData studyPlanReqResultData) {
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_PLAN_HONOR_MEMBER)
				.execute();
	}

	@Override
	public void getStudySourceMembers(HttpHeader header, String planId,
									  String resourceId, ShowDialogInter showDialogInter,
									  AbsStudyPlanReqResultData studyPlanReqResultData) {
		// Both planId and resourceId are forwarded to getStudySourceMember.
		new StudyPlanEngine(header, planId, showDialogInter,
				studyPlanReqResultData).setReqType(GET_STUDY_SOURCE_MEMBER)
				.setResourceId(resourceId).execute();
	}

	/**
	 * 兑换码兑换
	 */
	@Override
	public void exchangeCode(HttpHeader header, String plan, String code, ShowDialogInter mShowDialogInter, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) {
		// The three-argument constructor has no plan parameter, so the plan is attached with
		// setPlanId along with the code.
		new StudyPlanEngine(header, mShowDialogInter, mAbsStudyPlanReqResultData)
				.setReqType(EXCHANGE_CODE)
				.setCode(code)
				.setPlanId(plan)
				.execute();
	}

	/**
	 * A one-shot task that holds the fields for every request type. Only the fields read by the
	 * branch for reqType matter; the others keep their defaults (null or 0). Each public method
	 * creates a new instance, so no state carries over between requests.
	 */
	class StudyPlanEngine extends XTAsyncTask {
		/**
		 * Receives parsed results, server errors and parse errors. The callback uses it without a
		 * null check, so every constructor caller must pass a non-null value.
		 */
		private AbsStudyPlanReqResultData mAbsStudyFolderReqData;
		private int reqType;
		/**
		 * Created in onPreExectue only when no ShowDialogInter was supplied, isShowDialog is true
		 * and mContext is non-null. onPostExecute dismisses it under the same conditions.
		 */
		private CustomDialog mCustomDialog;
		private boolean isShowDialog;
		private String endScore;
		private String planId;
		private String userId;
		private String startScore;
		private String study_activity;
		private String resourceId;
		private String comment_content;
		private String comment_to;
		private String study_plan;
		private String checkInSource;
		private HttpHeader header;
		private int linkType;
		private int typeId;
		private Context mContext;
		/**
		 * Holds the totalScore argument of postCommentData, which is passed on as the last data
		 * argument of postSendComment.
		 */
		private String totalTime;
		private int limit;//搜索的个数
		/**
		 * Paging start used together with limit by the activity, title-search, honor and
		 * more-resource requests.
		 */
		private int offset;
		private ShowDialogInter mShowDialogInter;
		private String title;//搜素的题目
		private String puchState;//打卡的状态
		private String code;//兑换码
		/**
		 * Set only through setReceiverUserId and read only by the POST_SEND_COMMENT branch.
		 */
		private String receiver_user_id;

		/**
		 * Setters return the same instance so calls can be chained before execute().
		 * StudyPlanEngine.this and this refer to the same object here.
		 */
		StudyPlanEngine setLimitOffset(int limit,int offset) {
			this.limit = limit;
			this.offset = offset;
			return StudyPlanEngine.this;
		}

		StudyPlanEngine setLimitOffsetTitle(int limit, int offset,String title,String puchState) {
			this.limit = limit;
			this.offset = offset;
			this.title = title;
			this.puchState = puchState;
			return StudyPlanEngine.this;
		}

		/**
		 * Unlike the four-argument form, this leaves puchState untouched, which is null on a
		 * freshly built engine.
		 */
		StudyPlanEngine setLimitOffsetTitle(int limit, int offset,String title) {
			this.limit = limit;
			this.offset = offset;
			this.title = title;
			return StudyPlanEngine.this;
		}

		StudyPlanEngine setStark(String startScore, String endScore) {
			this.startScore = startScore;
			this.endScore = endScore;
			return this;
		}

		StudyPlanEngine setResourceId(String resourceId) {
			this.resourceId = resourceId;
			return this;
		}

		StudyPlanEngine setCode(String code) {
			this.code = code;
			return this;
		}

		StudyPlanEngine setPlanId(String planId) {
			this.planId = planId;
			return this;
		}

		StudyPlanEngine setReceiverUserId(String receiver_user_id) {
			this.receiver_user_id = receiver_user_id;
			return this;
		}

		/**
		 * Every constructor sets the header, the dialog interface and the result sink. Overloads
		 * are chosen only by parameter types, for example (int, int) for honor paging versus (int,
		 * int, String) for the fill request.
		 */
		private StudyPlanEngine(HttpHeader header,
								ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
		}

		private StudyPlanEngine(HttpHeader header,
								String planId,
								ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.planId = planId;
		}
		private StudyPlanEngine(HttpHeader header,
								int limit,int offset,
								ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.limit = limit;
			this.offset = offset;
		}

		private StudyPlanEngine(HttpHeader header, String planId,
								String userId, ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.planId = planId;
			this.userId = userId;
		}

		/**
		 * totalTime receives the total score passed in by postCommentData, and userId receives the
		 * commenting user's id.
		 */
		private StudyPlanEngine(HttpHeader header, String studyActivityId,
								String userId, String commentContent, String commentTo,
								String totalTime,
								ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.userId = userId;
			this.study_activity = studyActivityId;
			this.comment_content = commentContent;
			this.comment_to = commentTo;
			this.totalTime = totalTime;
		}

		private StudyPlanEngine(HttpHeader header, int linkType, int typeId,
								String userId, ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.linkType = linkType;
			this.typeId = typeId;
			this.userId = userId;
		}

		private StudyPlanEngine(HttpHeader header, String checkin_source,
								String study_plan, String user_id,
								ShowDialogInter showDialogInter,
								AbsStudyPlanReqResultData studyPlanReqResultData) {
			this.mShowDialogInter = showDialogInter;
			this.mAbsStudyFolderReqData = studyPlanReqResultData;
			this.header = header;
			this.study_plan = study_plan;
			this.checkInSource = checkin_source;
			this.userId = user_id;
		}

		/**
		 * Must be called before execute(). The default reqType of 0 matches no case, so without it
		 * doInbackgroud would send nothing and the callback would never run.
		 */
		public StudyPlanEngine setReqType(int reqType) {
			this.reqType = reqType;
			return this;
		}

		@Override
		protected void doInbackgroud() {
			// Picks the RequestEngine call for the stored code and passes callBack, so the
			// response returns to this engine's result sink.
			switch (reqType) {
			case GET_STUDY_PLAN_LIST:
				RequestEngine.getInstance().getStudyPlanData(header, callBack);
				break;
			case GET_STUDY_PLAN_DETAIL:
				RequestEngine.getInstance().getStudyPlanDetail(header, planId,
						callBack);
				break;
			case GET_STUDY_PLAN_DETAIL_RESOURCE:
				RequestEngine.getInstance().getStudyPlanDetailResource(header,
						planId, callBack);
				break;
			case GET_COMMENT_LIST:
				RequestEngine.getInstance().getCommentData(header, planId,
						callBack);
				break;
			case POST_ADD_STUDY_PLAN:
				RequestEngine.getInstance().postAddStudyPlan(header, planId,
						userId, startScore, endScore, callBack);
				break;
			case POST_SEND_COMMENT:
				RequestEngine.getInstance().postSendComment(header,
						study_activity, receiver_user_id, userId, comment_content, comment_to,
						totalTime, callBack);
				break;
			case POST_STUDY_PLAN_FILL:
				RequestEngine.getInstance().postFillStudyPlan(header, linkType,
						typeId, userId, callBack);
				break;
			case POST_STUDY_PLAN_STOP:
				RequestEngine.getInstance().postStopStudyPlan(header, planId,
						resourceId, callBack);
				break;
			case POST_STUDY_PLAN_COMMENT_STOP:
				RequestEngine.getInstance().postStopCommentStudyPlan(header,
						resourceId, callBack);
				break;
			case POST_OUT_STUDY_PLAN:
				RequestEngine.getInstance().postOutStudyPlan(header, planId,
						userId, callBack);
				break;
			case POST_SIGN_STUDY_PLAN:
				RequestEngine.getInstance().postSignStudyPlan(header,
						checkInSource, study_plan, userId, callBack);
				break;
			case GET_USER_POINT:
				RequestEngine.getInstance().getUserPointStudyPlan(header,
						userId, callBack);
				break;
			case GET_STUDY_PLAN_DETAIL_ACTIVITY:
				RequestEngine.getInstance().getStudyPlanDetailActivity(header,
						planId, resourceId, limit, offset, callBack);
				break;
			case DEL_STUDY_PLAN_DYNAMIC:
				RequestEngine.getInstance().delDynamic(header, resourceId,
						callBack);
				break;
			case DEL_STUDY_PLAN_COMMENT:
				RequestEngine.getInstance().delComment(header, resourceId,
						callBack);
				break;
			case GET_STUDY_PLAN_COMPLETION:
				RequestEngine.getInstance().getStudyPlanCompletion(header,
						callBack);
				break;
			case GET_STUDY_PLAN_HONOR:
				RequestEngine.getInstance().getStudyPlanHonor(header, limit,
						offset, callBack);
				break;
			case GET_STUDY_PLAN_HONOR_MEMBER:
				RequestEngine.getInstance().getStudyPlanHonorDetail(header,
						planId, callBack);
				break;
			case GET_STUDY_SOURCE_MEMBER:
				RequestEngine.getInstance().getStudySourceMember(header,
						planId, resourceId, callBack);
				break;
			case GET_STUDY_MY_DYNAMIC:
				RequestEngine.getInstance().getStudyPlanMyActivity(header, planId, limit, offset, callBack);
				break;
			case GET_STUDY_WITH_TITLE_MY:
				RequestEngine.getInstance().getStudyPlanWithTitleMyActivity(header, planId, limit, offset, title, puchState, callBack);
				break;
			case GET_STUDY_WITH_TITLE:
				RequestEngine.getInstance().getStudyPlanWithTitleActivity(header, planId, limit, offset, title, puchState, callBack);
				break;
			case GET_STUDY_PLAN_NOTICE_LIST:
				RequestEngine.getInstance().getStudyPlanNoticeList(header, planId, callBack);
				break;
			case GET_STUDY_PLAN_NOTICE_INFO:
				RequestEngine.getInstance().getStudyPlanNoticeInfo(header, planId, callBack);
				break;
			case EXCHANGE_CODE: //兑换码兑换
				RequestEngine.getInstance().exChangeCode(header, planId, code, callBack);
				break;
			case GET_STUDY_PLAN_MORE_RESOURCE:
				// The more-resource call takes paging as strings. For example, limit 10 and offset
				// 20 become "10" and "20" through string concatenation.
				RequestEngine.getInstance().getStudyPlanDetailResource(header, planId, limit + "", offset + "", callBack);
				break;
			}

		}

		@Override
		protected void onPreExectue() {
			// A supplied ShowDialogInter takes precedence. The return skips the CustomDialog path,
			// so at most one indicator is shown.
			if (mShowDialogInter != null) {
				mShowDialogInter.show();
				return;
			}
			if (isShowDialog && mContext != null) {
				mCustomDialog = CustomDialog
						.createLoadingDialog(mContext, null, true);
			}
		}

		@Override
		protected void onPostExecute() {
			// Mirrors onPreExectue: ShowDialogInter is dismissed if present, and otherwise the
			// CustomDialog is dismissed under the same conditions in which it was created.
			if (mShowDialogInter != null) {
				mShowDialogInter.dismiss();
				return;
			}
			if (isShowDialog && mContext != null) {
				mCustomDialog.dismiss();
			}
		}

		/**
		 * Created once per engine as a field initializer. Its methods read reqType when a response
		 * arrives, not when it is created, so setting reqType after construction still routes the
		 * response correctly.
		 */
		NetReqCallBack callBack = new NetReqCallBack() {

			@Override
			public void getExceptionMsg(int errCode, String errMsg,
										String interUrl) {
				// The error is reported to the result sink first, and then the base NetReqCallBack
				// handling runs.
				mAbsStudyFolderReqData.getErrData(errCode, errMsg, interUrl);
				super.getExceptionMsg(errCode, errMsg, interUrl);
			}

			@Override
			public void getSuccData(int statusCode, String json, String url) {
				try {
					// Dispatches on the same code as doInbackgroud. Detail activity, my-dynamic
					// and both title searches share parserStudyPlanDetailActivity, and both
					// deletes share parserDelResourceData.
					switch (reqType) {
					case GET_STUDY_PLAN_LIST:
						ParserEngine.getInstance().parserStudyPlanListData(
								json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_DETAIL:
						ParserEngine.getInstance().parserStudyPlanDetail(json,
								mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_DETAIL_RESOURCE:
						ParserEngine
								.getInstance()
								.parserStudyPlanDetailResource(json,
										mAbsStudyFolderReqData, url);
						break;
					case GET_COMMENT_LIST:
						ParserEngine.getInstance().parserCommentData(json,
								mAbsStudyFolderReqData, url);
						break;
					case POST_ADD_STUDY_PLAN:
						ParserEngine.getInstance().parserAddStudyPlanData(json,
								mAbsStudyFolderReqData, url);
						break;
					case POST_SEND_COMMENT:
						ParserEngine.getInstance().parserSendComment(json,
								mAbsStudyFolderReqData, url);
						break;
					case POST_STUDY_PLAN_FILL:
						ParserEngine.getInstance().parserFillStudyPlanData(
								json, mAbsStudyFolderReqData, url);
						break;
					case POST_STUDY_PLAN_STOP:
						ParserEngine.getInstance().parserStopStudyPlanData(
								json, mAbsStudyFolderReqData, url);
						break;
					case POST_STUDY_PLAN_COMMENT_STOP:
						ParserEngine.getInstance()
								.parserStopCommentStudyPlanData(json,
										mAbsStudyFolderReqData, url);
						break;
					case POST_OUT_STUDY_PLAN:
						ParserEngine.getInstance().parserOutStudyPlanData(json,
								mAbsStudyFolderReqData, url);
						break;
					case POST_SIGN_STUDY_PLAN:
						ParserEngine.getInstance().parserPostSignData(json,
								mAbsStudyFolderReqData, url);
						break;
					case GET_USER_POINT:
						ParserEngine.getInstance().getUserPointStudyPlan(json,
								mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_DETAIL_ACTIVITY:
					case GET_STUDY_MY_DYNAMIC:
							ParserEngine.getInstance().parserStudyPlanDetailActivity(json, mAbsStudyFolderReqData, url);
						break;
					case DEL_STUDY_PLAN_DYNAMIC:
					case DEL_STUDY_PLAN_COMMENT:
						ParserEngine.getInstance().parserDelResourceData(json,
								mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_COMPLETION:
						ParserEngine.getInstance().parserStudyPlanCompletion(
								json, mAbsStudyFolderReqData);
						break;
					case GET_STUDY_PLAN_HONOR:
						ParserEngine.getInstance().parserStudyPlanHonor(json,
								mAbsStudyFolderReqData);
						break;
					case GET_STUDY_PLAN_HONOR_MEMBER:
						ParserEngine.getInstance().parserStudyPlanHonorDetail(
								json, mAbsStudyFolderReqData);
						break;
					case GET_STUDY_SOURCE_MEMBER:
						ParserEngine.getInstance().parserStudySourceMember(
								json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_WITH_TITLE_MY:
						ParserEngine.getInstance().parserStudyPlanDetailActivity(json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_WITH_TITLE:
						ParserEngine.getInstance().parserStudyPlanDetailActivity(json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_NOTICE_LIST:
						ParserEngine.getInstance().parserNoticeBeanData(json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_NOTICE_INFO:
						ParserEngine.getInstance().parserNoticeInfoData(json, mAbsStudyFolderReqData, url);
						break;
					case EXCHANGE_CODE:
						ParserEngine.getInstance().parserExchangeData(json, mAbsStudyFolderReqData, url);
						break;
					case GET_STUDY_PLAN_MORE_RESOURCE:
						ParserEngine.getInstance().parserStudyPlanMoreResource(json, mAbsStudyFolderReqData, url);
						break;
					}
				} catch (ParserException e) {
					mAbsStudyFolderReqData.getParserErrData(
							607, e.getMessage(), url);
				} catch (JSONException e) {
					mAbsStudyFolderReqData.getParserErrData(
							700,
							e.getMessage(), url);
				}
			}

			@Override
			public void getErrData(int statusCode, String errMsg, String url) {
				// The error body is parsed through parserErrData into the result sink. If that
				// parsing itself fails, the same 607/700 mapping applies, and the base getErrData
				// runs in every case afterwards.
				try {
					ParserEngine.getInstance().parserErrData(errMsg, url,
							mAbsStudyFolderReqData);
				} catch (ParserException e) {
					mAbsStudyFolderReqData.getParserErrData(
							607, e.getMessage(), url);
				} catch (JSONException e) {
					mAbsStudyFolderReqData.getParserErrData(
							700,
							e.getMessage(), url);
				}
				super.getErrData(statusCode, errMsg, url);
			}

		};

	}

}
