/*
 * Turns the JSON text of server responses into beans and passes each result to a callback supplied
 * by the caller. There is one public parser per response kind, and callers reach them through the
 * instance returned by getInstance. Two styles are mixed. Many parsers map a whole body, or each
 * array element, with Gson through the static parseJsonWithGson. Others read fields one by one
 * with org.json and build the beans by hand. Where a field's shape depends on a sibling code, a
 * Gson pass first builds the list and an org.json pass over the same text then re-maps that field
 * index by index; parserProblem is shared by the three problem parsers.
 */
package com.peldavan.net.engine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.peldavan.net.abs.AbSchoolCircleData;
import com.peldavan.net.abs.AbsActivityData;
import com.peldavan.net.abs.AbsBaseReqResultData;
import com.peldavan.net.abs.AbsChangeTokenData;
import com.peldavan.net.abs.AbsColumnDetailReqData;
import com.peldavan.net.abs.AbsCommunityData;
import com.peldavan.net.abs.AbsCourseDetailData;
import com.peldavan.net.abs.AbsEverydayReadData;
import com.peldavan.net.abs.AbsFeedbackData;
import com.peldavan.net.abs.AbsFilterReqData;
import com.peldavan.net.abs.AbsGetCourseChapterListData;
import com.peldavan.net.abs.AbsGetCourseDetailData;
import com.peldavan.net.abs.AbsGetCourseUpdateData;
import com.peldavan.net.abs.AbsGetSequenceDetailData;
import com.peldavan.net.abs.AbsGetSequenceProblemData;
import com.peldavan.net.abs.AbsGetUpgradeData;
import com.peldavan.net.abs.AbsGetVideoUrlData;
import com.peldavan.net.abs.AbsHonorListData;
import com.peldavan.net.abs.AbsIntegralExchangeData;
import com.peldavan.net.abs.AbsMessageReqData;
import com.peldavan.net.abs.AbsRecommendReqData;
import com.peldavan.net.abs.AbsReportReqData;
import com.peldavan.net.abs.AbsResourceAboutData;
import com.peldavan.net.abs.AbsSearchResultData;
import com.peldavan.net.abs.AbsStudyFolderReqData;
import com.peldavan.net.abs.AbsStudyPlanReqResultData;
import com.peldavan.net.abs.AbsStudyStatusReqData;
import com.peldavan.net.abs.AbsSyncCourseData;
import com.peldavan.net.abs.AbsTaskAdajustData;
import com.peldavan.net.abs.AbsUpdateUserInfoData;
import com.peldavan.net.abs.AbsUploadPushData;
import com.peldavan.net.abs.AbsUserStudyData;
import com.peldavan.net.abs.AbsXimaParseData;
import com.peldavan.net.abs.SubscribeCallback;
import com.peldavan.net.abs.WeinXinAccessTokenCallback;
import com.peldavan.net.bean.ActivityInfoBean;
import com.peldavan.net.bean.ActivityJoinBean;
import com.peldavan.net.bean.ActivityRank;
import com.peldavan.net.bean.ActivityRankBean;
import com.peldavan.net.bean.AlertMsgBean;
import com.peldavan.net.bean.AllColumnMenu;
import com.peldavan.net.bean.ArticleBean;
import com.peldavan.net.bean.ArticleDesBean;
import com.peldavan.net.bean.BaiKeBean;
import com.peldavan.net.bean.BaiKeParseJsonBean;
import com.peldavan.net.bean.ColumnDetailBean;
import com.peldavan.net.bean.CommentDynamicBean;
import com.peldavan.net.bean.CommunityBean;
import com.peldavan.net.bean.CourseChapterBean;
import com.peldavan.net.bean.CourseDetailBean;
import com.peldavan.net.bean.CourseMsgBean;
import com.peldavan.net.bean.CourseMsgDetailBean;
import com.peldavan.net.bean.CourseQasBean;
import com.peldavan.net.bean.CourseResultBean;
import com.peldavan.net.bean.CourseVerifyStatus;
import com.peldavan.net.bean.DynamicsBean;
import com.peldavan.net.bean.EBookBean;
import com.peldavan.net.bean.EverydayReadBean;
import com.peldavan.net.bean.ExChangeBean;
import com.peldavan.net.bean.ExchangePointBean;
import com.peldavan.net.bean.ExportCourseBean;
import com.peldavan.net.bean.FeedBackBean;
import com.peldavan.net.bean.FeedBackListBean;
import com.peldavan.net.bean.FeedListBean;
import com.peldavan.net.bean.FeedUserBean;
import com.peldavan.net.bean.FilterCategoryBean;
import com.peldavan.net.bean.GetAppShareDataBean;
import com.peldavan.net.bean.GetCourseChapterListBean;
import com.peldavan.net.bean.GetCourseDetailDataBean;
import com.peldavan.net.bean.GetCourseEnrollDataBean;
import com.peldavan.net.bean.GetCourseExamsDataBean;
import com.peldavan.net.bean.GetCourseTeachersBean;
import com.peldavan.net.bean.GetCourseUpdateDataBean;
import com.peldavan.net.bean.GetProblemBean;
import com.peldavan.net.bean.GetProblemListBean;
import com.peldavan.net.bean.GetUpdateLogBean;
import com.peldavan.net.bean.GetUpgradeDataBean;
import com.peldavan.net.bean.HonorDataBean;
import com.peldavan.net.bean.HotBean;
import com.peldavan.net.bean.IntegralBean;
import com.peldavan.net.bean.IntegralRecordBean;
import com.peldavan.net.bean.InteractionListMsgBean;
import com.peldavan.net.bean.InteractionMsgBean;
import com.peldavan.net.bean.JWCategoryBean;
import com.peldavan.net.bean.KnowledgeBean;
import com.peldavan.net.bean.LaunchBean;
import com.peldavan.net.bean.LearnRecordBean;
import com.peldavan.net.bean.LoginStatus;
import com.peldavan.net.bean.MedalBean;
import com.peldavan.net.bean.MemberListBean;
import com.peldavan.net.bean.MusicBean;
import com.peldavan.net.bean.MusicListBean;
import com.peldavan.net.bean.MusicListDetailBean;
import com.peldavan.net.bean.MyMsgBean;
import com.peldavan.net.bean.MyOrderBean;
import com.peldavan.net.bean.MySignBean;
import com.peldavan.net.bean.MySignInfoBean;
import com.peldavan.net.bean.MysteryMedalBean;
import com.peldavan.net.bean.NewFolderBean;
import com.peldavan.net.bean.NewOnLineBean;
import com.peldavan.net.bean.NoteBean;
import com.peldavan.net.bean.NoticeBean;
import com.peldavan.net.bean.NoticeInfoBean;
import com.peldavan.net.bean.ParserStatusBean;
import com.peldavan.net.bean.PeriodicalBean;
import com.peldavan.net.bean.QuestionListBean;
import com.peldavan.net.bean.QuestionMoreBean;
import com.peldavan.net.bean.QuestionTypeBean;
import com.peldavan.net.bean.RecommendBannerBean;
import com.peldavan.net.bean.RecommendContentBean;
import com.peldavan.net.bean.RecommendResTypeBean;
import com.peldavan.net.bean.RecommendSettingsBean;
import com.peldavan.net.bean.RemindMsgBean;
import com.peldavan.net.bean.ReportChoicesBean;
import com.peldavan.net.bean.ReportLearnBean;
import com.peldavan.net.bean.ReqResultBean;
import com.peldavan.net.bean.ResDataBean;
import com.peldavan.net.bean.ResultMsgBean;
import com.peldavan.net.bean.SchoolCircleBean;
import com.peldavan.net.bean.SearchAlbumBean;
import com.peldavan.net.bean.SearchListBean;
import com.peldavan.net.bean.SearchResultStaffsBean;
import com.peldavan.net.bean.SearchTrackBean;
import com.peldavan.net.bean.SendCommendBean;
import com.peldavan.net.bean.SendFeedMsgBean;
import com.peldavan.net.bean.SettingCourseMsgBean;
import com.peldavan.net.bean.SettingInteractionMsgBean;
import com.peldavan.net.bean.ShareSchoolCircleBean;
import com.peldavan.net.bean.ShowSequentialsBean;
import com.peldavan.net.bean.SignLikeBean;
import com.peldavan.net.bean.SignMembersBean;
import com.peldavan.net.bean.SortHonorBean;
import com.peldavan.net.bean.StatisticBean;
import com.peldavan.net.bean.StudyActivityBean;
import com.peldavan.net.bean.StudyCompletion;
import com.peldavan.net.bean.StudyDynamic;
import com.peldavan.net.bean.StudyFolderBean;
import com.peldavan.net.bean.StudyFolderContentBean;
import com.peldavan.net.bean.StudyMemberBean;
import com.peldavan.net.bean.StudyMyRank;
import com.peldavan.net.bean.StudyPlanAddBean;
import com.peldavan.net.bean.StudyPlanDetailBean;
import com.peldavan.net.bean.StudyPlanListBean;
import com.peldavan.net.bean.StudyPlanSign;
import com.peldavan.net.bean.StudyPlanSource;
import com.peldavan.net.bean.StudyScoreDetailBean;
import com.peldavan.net.bean.StudyStatusBean;
import com.peldavan.net.bean.StudyUserRankBean;
import com.peldavan.net.bean.StudyUserScoreBean;
import com.peldavan.net.bean.SyncMoreCourseDataBean;
import com.peldavan.net.bean.SystemMsgBean;
import com.peldavan.net.bean.TaskAdajustData;
import com.peldavan.net.bean.TodayPostTaskSucBean;
import com.peldavan.net.bean.TodayRemind;
import com.peldavan.net.bean.TodaySource;
import com.peldavan.net.bean.TodayTaskBean;
import com.peldavan.net.bean.TopUserScore;
import com.peldavan.net.bean.TrackSelfBean;
import com.peldavan.net.bean.TuLingBean;
import com.peldavan.net.bean.UnReadBean;
import com.peldavan.net.bean.UpdateRecommendSettingsBean;
import com.peldavan.net.bean.UploadColumnMenu;
import com.peldavan.net.bean.UploadPointOfUser;
import com.peldavan.net.bean.UserArticleStudyBean;
import com.peldavan.net.bean.UserBaiKeStudyBean;
import com.peldavan.net.bean.UserBean;
import com.peldavan.net.bean.UserCourseStudyBean;
import com.peldavan.net.bean.UserEBookBean;
import com.peldavan.net.bean.UserFollowBean;
import com.peldavan.net.bean.UserInfoBean;
import com.peldavan.net.bean.UserKnowledgeBean;
import com.peldavan.net.bean.UserOtherCourseStudyBean;
import com.peldavan.net.bean.UserPeriodicalBean;
import com.peldavan.net.bean.UserResourceStudyBean;
import com.peldavan.net.bean.VerticalsBean;
import com.peldavan.net.bean.VerticalsChildrenBean;
import com.peldavan.net.bean.WeiXinAccessBean;
import com.peldavan.net.bean.XimaAlbumInfo;
import com.peldavan.net.bean.XimaAlbumList;
import com.peldavan.net.bean.XimaPostDurationBean;
import com.peldavan.net.bean.XimaTrackList;
import com.peldavan.net.bean.ZHSChapterBean;
import com.peldavan.net.bean.ZHSExamBean;
import com.peldavan.net.data.interf.AbsXimaReData;
import com.peldavan.net.data.interf.BaseParserDataInterf;
import com.peldavan.net.data.interf.CourseEnrollDataInterf;
import com.peldavan.net.data.interf.TokenNDCallback;
import com.peldavan.net.data.interf.UserCallback;
import com.peldavan.net.exception.ParserException;
import com.peldavan.utils.NetReqUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：解析接口返回的数据
 */
public class ParserEngine implements Serializable {
    /**
     * Every parser reads one response body and hands the result to the callback it is given; no
     * state is kept on this object. Gson failures are mostly rethrown as ParserException, while a
     * JSONException from org.json propagates to the caller. opt* reads fall back to 0, false or ""
     * for missing keys, so absent fields look the same as zero values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The one shared instance. getInstance creates it lazily and is the only place that reads or
     * writes it, always under the class lock. Static fields are not part of the serialized form,
     * so a deserialized ParserEngine is a separate object from the one held here. Because no field
     * is stored on an instance, either object parses the same way.
     */
    private static ParserEngine mParserEngine;

    /**
     * Private, so outside code has to go through getInstance. The two static helpers,
     * parseJsonWithGson and parserProblem, can be called without any instance.
     */
    private ParserEngine() {
    }

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ParserEngine getInstance() {
        if (mParserEngine == null) {
            mParserEngine = new ParserEngine();
        }
        return mParserEngine;
    }

    /**
     * Neither declared exception can be thrown, because nothing in the body is parsed. A malformed
     * or empty body still reaches getSuccData with the caller's tag.
     */
    public void parserFeedbackData(String result, AbsFeedbackData mAbsAbsFeedbackData, String tag) throws JSONException, ParserException {
        // The response body is not read; only the tag is handed on.
        mAbsAbsFeedbackData.getSuccData(tag);
    }

    /**
     * The whole body maps to one FeedBackBean. An empty body comes back from Gson as null, and
     * that null goes to getFeedType with no check, so the callback must accept null.
     */
    public void parserFeedType(String result, AbsFeedbackData mAbsAbsFeedbackData) throws JSONException, ParserException {
        FeedBackBean feedBackBean = null;
        try {
            feedBackBean = parseJsonWithGson(result, FeedBackBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsAbsFeedbackData.getFeedType(feedBackBean);
    }

    /**
     * Maps the whole body into FeedListBean, then splits it into the count and the user list,
     * which the callback takes as separate arguments, count first.
     */
    public void parserFeedList(String result, AbsFeedbackData mAbsAbsFeedbackData) throws JSONException, ParserException {
        FeedListBean feedListBean = null;
        try {
            feedListBean = parseJsonWithGson(result, FeedListBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        ArrayList<FeedUserBean> lists = new ArrayList<>();
        int count = 0;
        // A null Gson result gives an empty list and count 0.
        if (feedListBean != null) {
            lists = feedListBean.getResults();
            count = feedListBean.getCount();
        }
        mAbsAbsFeedbackData.getFeedList(count, lists);
    }


    /**
     * Only the total is delivered; any result items in the same body are ignored. A body that is
     * not a JSON object makes the JSONObject constructor throw JSONException out of this method.
     */
    public void parserSearchTotalCount(String result, AbsResourceAboutData mAbsAbsResourceAboutData) throws JSONException, ParserException {
        // count falls back to 0 when absent.
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        mAbsAbsResourceAboutData.getSearchTotalCount(count);
    }


    /**
     * courseid and sequentialsId are not read from the body. They are copied from the caller onto
     * the group so the callback can tell which course and chapter the quizzes belong to.
     */
    public void parserVideoQuizListData(String result, String courseid, String sequentialsId, AbsGetSequenceProblemData mAbsGetSequenceProblemData, String tag) throws ParserException, JSONException {
        List<GetProblemListBean> listGetProblemListBeen = new ArrayList<GetProblemListBean>();

        JSONObject job = new JSONObject(result);
        JSONArray vArray = job.optJSONArray("quizs");  //有些节点没有quizs
        // With no quizs the callback gets an empty list. Otherwise it gets exactly one group
        // holding every quiz, in response order.
        if (null != vArray) {
            GetProblemListBean getProblemListBeen = new GetProblemListBean();
            List<GetProblemBean> listGetProblemBeen = new ArrayList<GetProblemBean>();

            for (int j = 0; j < vArray.length(); j++) {
                // optJSONObject gives null for an element that is not an object, and parserProblem
                // reads fields from its argument straight away. Every entry of quizs therefore has
                // to be a JSON object.
                JSONObject monitorObject = vArray.optJSONObject(j);
                GetProblemBean getProblemBean = parserProblem(monitorObject);
                listGetProblemBeen.add(getProblemBean);
            }

            getProblemListBeen.setListProblem(listGetProblemBeen);
            getProblemListBeen.setStrCourseID(courseid);
            getProblemListBeen.setStrChapterID(sequentialsId);
            listGetProblemListBeen.add(getProblemListBeen);
        }
        // Two different results can come out here. With no quizs key the list is empty. With
        // "quizs":[] the list holds one group whose problem list is empty, because vArray is
        // non-null and the loop simply runs zero times.
        mAbsGetSequenceProblemData.getSuccData(listGetProblemListBeen, tag);
    }

    /**
     * Reports an image upload. For example {"success":true,"url":"a.png"} reaches
     * uploadImageCallback as (true, "a.png"). With success missing the flag arrives as false even
     * when a url is present, so the callback should test the flag rather than the url.
     */
    public void parserUploadImgData(String result, AbsFeedbackData mAbsAbsFeedbackData, String tag) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        boolean success = object.optBoolean("success");
        String url = object.optString("url");
        mAbsAbsFeedbackData.uploadImageCallback(success, url);
    }

    /**
     * Reads the same two fields as parserUploadImgData and reports through the same
     * uploadImageCallback. The callback therefore gets voice and image upload results through one
     * method and cannot tell them apart by method.
     */
    public void parserUploadVoiceData(String result, AbsFeedbackData mAbsAbsFeedbackData, String tag) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        boolean success = object.optBoolean("success");
        String url = object.optString("url");
        mAbsAbsFeedbackData.uploadImageCallback(success, url);
    }

    /**
     * Reports the result of publishing a dynamic through pulishDynamicsSuc. Success and error
     * replies arrive in the same bean type.
     */
    public void parserDynamics(String result, AbsFeedbackData mAbsAbsFeedbackData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        // This empty bean is kept only on the error path. On the success path Gson's result
        // replaces it, and an empty body replaces it with null.
        DynamicsBean dynamicsBean = new DynamicsBean();
        // A body with no error_code, or with error_code null, is a success payload and is mapped
        // whole by Gson. Otherwise only the code and message are kept, on an empty bean. The
        // callback's first argument is true in both cases; only the bean tells them apart.
        if (object.isNull("error_code")) {
            try {
                dynamicsBean = parseJsonWithGson(result, DynamicsBean.class);
            } catch (JsonParseException e) {
                throw new ParserException();
            }
        } else {
            // optInt converts numeric text and gives 0 for anything else. For example, error_code
            // "5" gives code 5. error_code "x" still takes this branch, because it is not null,
            // but records code 0.
            int error_code = object.optInt("error_code");
            // isNull is true for a missing key and for an explicit JSON null. Without this check,
            // an explicit null would reach setMsg as the text "null", which is what optString
            // returns for it in Android's org.json.
            if (!object.isNull("message")) {
                String message = object.optString("message");
                dynamicsBean.setMsg(message);
            }
            dynamicsBean.setCode(error_code);
        }
        mAbsAbsFeedbackData.pulishDynamicsSuc(true, dynamicsBean);

    }

    /**
     * Builds one problem group per vertical of a sequence. Every group carries the caller's
     * courseid and sequentialsId, plus the vertical's own id and display name.
     */
    public void parserSequenceProblemListData(String result, String courseid, String sequentialsId, AbsGetSequenceProblemData mAbsGetSequenceProblemData, String tag) throws ParserException, JSONException {
        List<GetProblemListBean> listGetProblemListBeen = new ArrayList<GetProblemListBean>();

        JSONObject job = new JSONObject(result);
        // "verticals", and "children" in every vertical, are required; getJSONArray throws a
        // JSONException out of the method. One group is built per vertical, in response order.
        JSONArray vArray = job.getJSONArray("verticals");
        for (int i = 0; i < vArray.length(); i++) {
            GetProblemListBean getProblemListBeen = new GetProblemListBean();
            JSONObject vertiJson = vArray.getJSONObject(i);
            JSONArray caArray = vertiJson.getJSONArray("children");
            List<GetProblemBean> listGetProblemBeen = new ArrayList<GetProblemBean>();
            for (int j = 0; j < caArray.length(); j++) {
                // getJSONObject turns a non-object child into a JSONException. Unlike the quiz
                // parser above, no null can reach parserProblem from this loop.
                JSONObject monitorObject = caArray.getJSONObject(j);
                GetProblemBean getProblemBean = parserProblem(monitorObject);
                listGetProblemBeen.add(getProblemBean);
            }
            getProblemListBeen.setListProblem(listGetProblemBeen);
            getProblemListBeen.setStrCourseID(courseid);
            // Here sequentialsId is stored as the sequence id. parserVideoQuizListData stores the
            // same kind of argument as the chapter id.
            getProblemListBeen.setStrSequenceID(sequentialsId);
            getProblemListBeen.setStrVerticalID(vertiJson.optString("id"));
            getProblemListBeen.setStrDisplayName(vertiJson.optString("display_name"));
            listGetProblemListBeen.add(getProblemListBeen);

        }


        // The callback runs only after every vertical has parsed. A failure on any vertical leaves
        // it uncalled, so nothing partial is delivered.
        mAbsGetSequenceProblemData.getSuccData(listGetProblemListBeen, tag);
    }

    /**
     * Reads the same success and url fields as the image upload parser, but reports them to the
     * user-info callback instead of the feedback one.
     */
    public void parserUploadHeadImgData(String result, AbsUpdateUserInfoData mAbsAbsUpdateUserInfoData, String tag) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        boolean success = object.optBoolean("success");
        String url = object.optString("url");
        mAbsAbsUpdateUserInfoData.uploadImageCallback(success, url);
    }


    //订阅
    public void parserSubscribeData(String result, SubscribeCallback subscribeCallback) throws JSONException, ParserException {
        // Elements are mapped to the nested RecommendContentBean.DataBean type, not to
        // RecommendContentBean itself as parserRecommendContentData does. Both kinds of list come
        // from a results array.
        ArrayList<RecommendContentBean.DataBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        // count is taken from the body as sent and is not checked against the items. If "results"
        // is missing or empty, the list is empty while count may still be non-zero. The other
        // count/results parsers in this class follow the same rule.
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                RecommendContentBean.DataBean bean = new RecommendContentBean.DataBean();
                // Each element is re-serialized and mapped on its own. One bad element throws
                // ParserException, and no partial list is delivered.
                String content = jArray.opt(i).toString();
                RecommendContentBean.DataBean recommendContentBean;
                try {
                    // A JSON null element becomes the text null above, and Gson maps that to null,
                    // so the list can hold a null entry instead of failing. A plain string element
                    // fails here, because it cannot be mapped to a bean object.
                    recommendContentBean = parseJsonWithGson(content, RecommendContentBean.DataBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(recommendContentBean);
            }
        }
        // The list comes before the count in this callback; parserGetSearchRecordData passes them
        // the other way round.
        subscribeCallback.getSubscribeListSucc(beanList, count);
    }

    /**
     * Delivers only the is_read flag; no other field of the body is read.
     */
    public void parserSubscribeRead(String result, SubscribeCallback subscribeCallback) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        boolean successState = job.optBoolean("is_read");
        subscribeCallback.getSubscribeRead(successState);
    }

    /**
     * Walks results the same way as parserSubscribeData but maps each element to LearnRecordBean.
     * Here the callback takes the count before the list.
     */
    public void parserGetSearchRecordData(String result, AbsResourceAboutData mAbsAbsResourceAboutData) throws JSONException, ParserException {
        ArrayList<LearnRecordBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                String content = jArray.opt(i).toString();
                LearnRecordBean learnRecordBean;
                try {
                    learnRecordBean = parseJsonWithGson(content, LearnRecordBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(learnRecordBean);
            }
        }
        mAbsAbsResourceAboutData.getSearRecordJson(count, beanList);
    }

    /**
     * Reports a subscribe request as success and msg. The text key is msg here, while
     * parserPostReportData, parserUpdateRead and parserBaseReqResult read message.
     */
    public void parserSubscribeReq(String result, SubscribeCallback callback) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        boolean suc = job.optBoolean("success");
        String msg = job.optString("msg");
        callback.getSuccData(suc, msg);
    }

    /**
     * tag goes through untouched, so the callback can tell which banner request this response
     * answers when several are in flight.
     */
    public void parserBannerData(String result, AbsRecommendReqData mAbsAbsRecommendReqData, String tag) throws JSONException, ParserException {
        ArrayList<RecommendBannerBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                RecommendBannerBean bean = new RecommendBannerBean();
                String content = jArray.opt(i).toString();
                RecommendBannerBean recommendBannerBean;
                try {
                    recommendBannerBean = parseJsonWithGson(content, RecommendBannerBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(recommendBannerBean);
            }
        }
        mAbsAbsRecommendReqData.getBannerSuccData(beanList, count, tag);
    }

    /**
     * Maps each results element to SystemMsgBean and passes the list before the count.
     */
    public void parserSystemMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        ArrayList<SystemMsgBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                String content = jArray.opt(i).toString();
                SystemMsgBean systemMsgBean;
                try {
                    systemMsgBean = parseJsonWithGson(content, SystemMsgBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(systemMsgBean);
            }
        }
        mAbsMessageReqData.getMessageData(beanList, count);

    }

    /**
     * Builds each honor by hand through parserHonorData instead of with Gson. This lets honor_org
     * be turned into a plain list of strings.
     */
    public void parserHonorListData(String result, AbsHonorListData mAbsHonorListData, String tag) throws ParserException, JSONException {
        ArrayList<HonorDataBean> listHonorDataBean = new ArrayList<>();

        JSONObject job = new JSONObject(result);

        int total = job.optInt("total");

        // "honors" is required; an empty array gives an empty list. The total comes from "total",
        // not "count".
        JSONArray monitorArray = job.getJSONArray("honors");
        if (monitorArray.length() != 0) {
            for (int j = 0; j < monitorArray.length(); j++) {
                // A non-object element gives null here, and parserHonorData reads from its
                // argument with no check. Every entry of honors therefore has to be a JSON object.
                JSONObject monitorObject = monitorArray.optJSONObject(j);
                HonorDataBean honorDataBean = parserHonorData(monitorObject);
                listHonorDataBean.add(honorDataBean);
            }
        }
        mAbsHonorListData.getSuccData(total, listHonorDataBean, tag);
    }


    /**
     * JSON keys and setter names differ: for example, study_start goes to setStrStudyStartTime and
     * src_url to setStrSrcUrl. A renamed key on the server needs the matching string changed here,
     * or the field silently becomes empty text.
     */
    private HonorDataBean parserHonorData(JSONObject honorsObject) {
        HonorDataBean honorDataBean = new HonorDataBean();

        honorDataBean.setStrCourseID(honorsObject.optString("course_id"));
        honorDataBean.setStrDisplayName(honorsObject.optString("display_name"));
        honorDataBean.setStrStudyStartTime(honorsObject.optString("study_start"));
        honorDataBean.setStrStudyEndTime(honorsObject.optString("study_end"));
        honorDataBean.setStrHonorDate(honorsObject.optString("honor_date"));
        honorDataBean.setStrHonorType(honorsObject.optString("honor_type"));
        honorDataBean.setStrDownloadUrl(honorsObject.optString("download_url"));
        honorDataBean.setStrSrcUrl(honorsObject.optString("src_url"));
        // course_type is the only numeric field read for an honor. A value that is not a number
        // becomes 0.
        honorDataBean.setCourseType(honorsObject.optInt("course_type"));
//        课程的缩略图 pictrue
        honorDataBean.setStrThumbnail(honorsObject.optString("thumbnail"));
//        学分描述
        honorDataBean.setStrAlt(honorsObject.optString("alt"));

        //honor_org这个属性是数组
        JSONArray honorOrgArray = honorsObject.optJSONArray("honor_org");
        ArrayList<String> honorOrgList = new ArrayList<>();
        // honor_org is optional. A missing or empty array gives an empty list, never null.
        if (honorOrgArray != null && honorOrgArray.length() != 0) {
            for (int i = 0; i < honorOrgArray.length(); i++) {
                // A non-string element is stored as its text form.
                String honorOrgString = honorOrgArray.optString(i);
                honorOrgList.add(honorOrgString);
            }
        }
        honorDataBean.setStrCredentialStatus(honorsObject.optString("credential_status"));
        honorDataBean.setStrCredentialFlowStatus(honorsObject.optString("credential_flow_status"));
        honorDataBean.setElectricApplied(honorsObject.optString("electric_applied"));
        honorDataBean.setHonorOrgList(honorOrgList);

        return honorDataBean;
    }

    /**
     * Maps each results element to MyMsgBean and reports the list together with the body's count.
     */
    public void parserMyMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        ArrayList<MyMsgBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                MyMsgBean bean = new MyMsgBean();
                String content = jArray.opt(i).toString();
                MyMsgBean myMsgBean;
                try {
                    myMsgBean = parseJsonWithGson(content, MyMsgBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(myMsgBean);
            }
        }
        mAbsMessageReqData.getMyMsgData(beanList, count);
    }

    /**
     * Same walk as parserMyMsgData, but the elements are CourseMsgBean and they go to
     * getCourseMsgData.
     */
    public void parserCourseMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        ArrayList<CourseMsgBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                CourseMsgBean bean = new CourseMsgBean();
                String content = jArray.opt(i).toString();
                CourseMsgBean courseMsgBean;
                try {
                    courseMsgBean = parseJsonWithGson(content, CourseMsgBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(courseMsgBean);
            }
        }
        mAbsMessageReqData.getCourseMsgData(beanList, count);
    }

    /**
     * Delivers interaction messages. Each extra_dict is rebuilt as a concrete bean in a second
     * pass over the same text.
     */
    public void parserInteractionMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        InteractionListMsgBean bean = null;
        try {
            bean = parseJsonWithGson(result, InteractionListMsgBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        ArrayList<InteractionMsgBean> beanList = new ArrayList<>();
        int count = 0;
        // A null Gson result (empty body) gives an empty list and count 0. The typing pass is then
        // skipped.
        if (null != bean) {
            beanList = bean.getResults();
            count = bean.getCount();
        }
        // The typing pass runs only when the body's "count" is positive. It then walks the length
        // of "results", not count. With count 0, the list from Gson is delivered with each
        // extra_dict as Gson left it.
        if (count > 0) {
            JSONObject job = new JSONObject(result);
            // Once count is positive, results must be present as an array; a missing one would
            // fail on length().
            JSONArray jArray = job.optJSONArray("results");
            for (int i = 0; i < jArray.length(); i++) {
                // Second pass over the raw JSON. extra_dict has a different shape for each
                // event_name, so the first Gson pass cannot give it a type. Element i of "results"
                // is paired with beanList.get(i). This relies on Gson keeping the array order and
                // on both passes reading the same array. Every element must be a JSON object for
                // the cast.
                JSONObject jsonObject = (JSONObject) jArray.opt(i);
                // Elements without an others object keep the extra_dict Gson gave them. Their
                // index i is still used up, so the pairing with beanList stays aligned for later
                // elements.
                JSONObject objects = jsonObject.optJSONObject("others");
                if (null != objects) {
                    String eventName = objects.optString("event_name");
                    JSONObject content = objects.optJSONObject("extra_dict");
                    if (null != content) {
                        String extra = content.toString();
                        // event_name is compared as text, so a numeric 22 and the string "22" both
                        // match, because optString renders numbers as text. Codes not listed here
                        // leave extra_dict untouched. These re-parses are not inside a try, so a
                        // malformed extra_dict escapes as an unchecked JsonParseException, not as
                        // ParserException.
                        if (!TextUtils.isEmpty(eventName))
                            if (eventName.equals("22"))           //Track 声音单元
                            {
                                Track audioUrl = parseJsonWithGson(extra, Track.class);
                                beanList.get(i).getOthers().setExtra_dict(audioUrl);
                            } else if (eventName.equals("30"))    //StudyDynamic 一起学单元
                            {
                                StudyDynamic sd = parseJsonWithGson(extra, StudyDynamic.class);
                                beanList.get(i).getOthers().setExtra_dict(sd);
                            } else if (eventName.equals("2"))        //课程单元
                            {
                                CourseResultBean cb = parseJsonWithGson(extra, CourseResultBean.class);
                                beanList.get(i).getOthers().setExtra_dict(cb);
                            } else if (eventName.equals("14"))        //文章单元
                            {
                                ArticleBean article = parseJsonWithGson(extra, ArticleBean.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("10"))        //百科单元
                            {
                                BaiKeParseJsonBean article = parseJsonWithGson(extra, BaiKeParseJsonBean.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("26"))            //笔记
                            {
                                NoteBean article = parseJsonWithGson(extra, NoteBean.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("21"))        //专辑
                            {
                                Album article = parseJsonWithGson(extra, Album.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("12"))        //大百科
                            {
                                KnowledgeBean article = parseJsonWithGson(extra, KnowledgeBean.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("11"))        //微期刊
                            {
                                PeriodicalBean article = parseJsonWithGson(extra, PeriodicalBean.class);
                                beanList.get(i).getOthers().setExtra_dict(article);
                            } else if (eventName.equals("5"))        //电子书
                            {
                                EBookBean ebookBean = parseJsonWithGson(extra, EBookBean.class);
                                beanList.get(i).getOthers().setExtra_dict(ebookBean);
                            }
                    }
                }


            }
        }

        // count is the body's own count, which can differ from beanList.size() when the server
        // pages results.
        mAbsMessageReqData.getInteractionMsgData(beanList, count);
    }

    /**
     * The callback runs inside the try, so a JsonParseException raised from within getAlertData is
     * also reported as ParserException. The login-status, column-detail, user-info, app-share,
     * activity-join and column parsers below use the same layout.
     */
    public void parserAlertMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        try {
            AlertMsgBean bean = parseJsonWithGson(result, AlertMsgBean.class);
            mAbsMessageReqData.getAlertData(bean);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    public void parserUserLoginStatus(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        try {
            LoginStatus status = parseJsonWithGson(result, LoginStatus.class);
            mAbsMessageReqData.getUserLoginStatusSucc(status);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    /**
     * Only status and msg are read. For example {"status":1,"msg":"ok"} gives parserStatus(1,
     * "ok") on the message callback.
     */
    public void parserStatus(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        int status = object.optInt("status");
        String msg = object.optString("msg");
        mAbsMessageReqData.parserStatus(status, msg);
    }

    /**
     * Maps each results element to CourseMsgDetailBean and delivers the list with the body's
     * count.
     */
    public void parserCourseDetailMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {

        ArrayList<CourseMsgDetailBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                CourseMsgDetailBean bean = new CourseMsgDetailBean();
                String content = jArray.opt(i).toString();
                CourseMsgDetailBean courseMsgDetailBean;
                try {
                    courseMsgDetailBean = parseJsonWithGson(content, CourseMsgDetailBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(courseMsgDetailBean);
            }
        }
        mAbsMessageReqData.getCourseDetailMsgData(beanList, count);
    }

    /**
     * No count is read, because the array itself is the whole body; the callback gets the list
     * alone.
     */
    public void parserSettingCourseMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        ArrayList<SettingCourseMsgBean> beanList = new ArrayList<>();
        // The body must be a top-level JSON array, not an object with "results".
        JSONArray jArray = new JSONArray(result);
        if (jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                SettingCourseMsgBean bean = new SettingCourseMsgBean();
                // Each element is turned back into text so it can be mapped on its own. The list
                // keeps the order the server sent.
                String content = jArray.opt(i).toString();
                SettingCourseMsgBean settingCourseMsgBean;
                try {
                    settingCourseMsgBean = parseJsonWithGson(content, SettingCourseMsgBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(settingCourseMsgBean);
            }
        }
        mAbsMessageReqData.getSettingCourseMsgData(beanList);
    }

    /**
     * Maps the reply to a posted setting. It has the same SettingCourseMsgBean shape as one
     * element of the list read by parserSettingCourseMsgData.
     */
    public void parserPostSettingMsg(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        SettingCourseMsgBean bean = new SettingCourseMsgBean();
        try {
            bean = parseJsonWithGson(result, SettingCourseMsgBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsMessageReqData.postSettingCourseMsg(bean);
    }

    public void parserSettingInteractionMsg(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        SettingInteractionMsgBean bean = null;
        try {
            bean = parseJsonWithGson(result, SettingInteractionMsgBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsMessageReqData.getSettingInteractionMsg(bean);
    }

    /**
     * Same count and results walk as the other message lists, with RemindMsgBean elements reported
     * to getRemindMsgData.
     */
    public void parserRemindMsgData(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        ArrayList<RemindMsgBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                RemindMsgBean bean = new RemindMsgBean();
                String content = jArray.opt(i).toString();
                RemindMsgBean remindMsgBean;
                try {
                    remindMsgBean = parseJsonWithGson(content, RemindMsgBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(remindMsgBean);
            }
        }
        mAbsMessageReqData.getRemindMsgData(beanList, count);
    }


    /**
     * Maps the unread summary to UnReadBean in a single Gson pass. No field is checked here before
     * the callback.
     */
    public void parserMessageUnRead(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        UnReadBean bean = null;
        try {
            bean = parseJsonWithGson(result, UnReadBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsMessageReqData.getMessageUnRead(bean);
    }

    /**
     * Reads the same status and msg pair as parserStatus, but reports them to delMsg.
     */
    public void parserDelMsg(String result, AbsMessageReqData mAbsMessageReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        int status = object.optInt("status");
        String msg = object.optString("msg");
        mAbsMessageReqData.delMsg(status, msg);
    }


    /**
     * Despite the get prefix, this parses: the whole body becomes one ColumnDetailBean, and tag is
     * passed through untouched.
     */
    public void getColumnDetailReqData(String result, AbsColumnDetailReqData mAbsAbsColumnDetailReqData, String tag) throws JSONException, ParserException {
        try {
            ColumnDetailBean columnDetailBean = parseJsonWithGson(result, ColumnDetailBean.class);
            mAbsAbsColumnDetailReqData.getColumnDetailSuccData(columnDetailBean, tag);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    public void parserUserInfoData(String result, AbsUpdateUserInfoData mAbsAbsUpdateUserInfoData) throws JSONException, ParserException {
        try {
            UserInfoBean bean = parseJsonWithGson(result, UserInfoBean.class);
            mAbsAbsUpdateUserInfoData.getUserInfoSucc(bean);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    public void parserAppShareData(String result, AbsUpdateUserInfoData mAbsAbsUpdateUserInfoData) throws JSONException, ParserException {
        try {
            GetAppShareDataBean bean = parseJsonWithGson(result, GetAppShareDataBean.class);
            mAbsAbsUpdateUserInfoData.getAppShareData(bean);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    public void parserActivityJoinData(String result, AbsUpdateUserInfoData mAbsAbsUpdateUserInfoData) throws JSONException, ParserException {
        try {
            ActivityJoinBean bean = parseJsonWithGson(result, ActivityJoinBean.class);
            mAbsAbsUpdateUserInfoData.getUserActivityJoin(bean);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }


    /**
     * The whole body is one RecommendContentBean here, while parserRecommendContentData reads a
     * results array of such beans.
     */
    public void parserColumnReqData(String result, AbsRecommendReqData mAbsRecommendReqData, String tag) throws JSONException, ParserException {
        try {
            RecommendContentBean bean = parseJsonWithGson(result, RecommendContentBean.class);
            mAbsRecommendReqData.getColumnSuccData(bean, tag);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
    }

    public void parserStudyStatusData(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        // The fresh instance is always replaced by Gson's result and never reaches the callback. A
        // null result for an empty body is passed on as null. The same holds for every parser here
        // that builds a bean before calling parseJsonWithGson.
        StudyStatusBean bean = new StudyStatusBean();
        try {
            bean = parseJsonWithGson(result, StudyStatusBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getStudyStatusData(bean);
    }

    /**
     * Needs a non-empty body, because bean is read for its total right after mapping.
     */
    public void parserStudyUserRankData(String result, String type, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        StudyUserRankBean bean = new StudyUserRankBean();
        try {
            bean = parseJsonWithGson(result, StudyUserRankBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        ArrayList<TopUserScore> beanList = new ArrayList<>();
        // For example, type "week" delivers total_count together with the week list. The same
        // total is sent whichever period is chosen.
        int totalCount = bean.getTotal_count();
        // type selects one period list and must not be null. Any value other than total, day,
        // week, month or year leaves the empty list, while totalCount is still passed on.
        if (type.equals("total"))
            beanList = bean.getTotal_user_info();
        else if (type.equals("day"))
            beanList = bean.getDay_user_info();
        else if (type.equals("week"))
            beanList = bean.getWeek_user_info();
        else if (type.equals("month"))
            beanList = bean.getMonth_user_info();
        else if (type.equals("year"))
            beanList = bean.getYear_user_info();
        mAbsStudyStatusReqData.getStudyUserRank(totalCount, beanList);
    }

    /**
     * Maps the body to StudyMyRank and hands it to getMyRank on the callback passed as the second
     * parameter.
     */
    public void parserMyRank(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        StudyMyRank r = null;
        try {
            r = parseJsonWithGson(json, StudyMyRank.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mParserEngine.getMyRank(r);
    }

    //我的任务
    public void parserTodayTask(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        // Unlike most parsers here, a Gson failure is not rethrown. getTodayTaskSuc receives null
        // and the method returns, so a malformed body and an empty one look the same to the
        // callback.
        TodayTaskBean r = null;
        try {
            r = parseJsonWithGson(json, TodayTaskBean.class);
        } catch (JsonParseException e) {
            mParserEngine.getTodayTaskSuc(null);
            return;
        }
        mParserEngine.getTodayTaskSuc(r);
    }

    //完成的任务
    public void parserTodayFinishTask(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        // Same failure rule as parserTodayTask: a malformed body reaches getTodayFinishTaskSuc as
        // null instead of raising ParserException.
        TodayTaskBean r = null;
        try {
            r = parseJsonWithGson(json, TodayTaskBean.class);
        } catch (JsonParseException e) {
            mParserEngine.getTodayFinishTaskSuc(null);
            return;
        }
        mParserEngine.getTodayFinishTaskSuc(r);
    }

    //提交任务之后的返回内容
    public void parserPostTodayTask(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        // Here a mapping failure is rethrown as ParserException, unlike the two task-list parsers
        // above.
        TodayPostTaskSucBean r = null;
        try {
            r = parseJsonWithGson(json, TodayPostTaskSucBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mParserEngine.postTodayTaskSuc(r);
    }

    /**
     * Maps the day's resources to TodaySource and reports them through getTodaySourceSuc.
     */
    public void parserTodaySource(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        TodaySource r = null;
        try {
            r = parseJsonWithGson(json, TodaySource.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mParserEngine.getTodaySourceSuc(r);
    }


    public void parserTodayRemind(String json, AbsStudyStatusReqData mParserEngine) throws JSONException, ParserException {
        TodayRemind r = null;
        try {
            r = parseJsonWithGson(json, TodayRemind.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mParserEngine.getTodayRemindSuc(r);
    }

    //获取活动拼行的排名
    public void parserActivityRank(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        ActivityRank activityRank = null;
        try {
            activityRank = parseJsonWithGson(result, ActivityRank.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        ArrayList<ActivityRankBean> beanList = new ArrayList<>();
        int count = 0;
        // A null Gson result gives an empty list and count 0.
        if (null != activityRank) {
            beanList = activityRank.getActivity();
            count = activityRank.getCount();
        }
        mAbsStudyStatusReqData.getActivityRank(beanList, count);
    }

    public void parserStudyUserScoreData(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        StudyUserScoreBean bean = new StudyUserScoreBean();
        try {
            bean = parseJsonWithGson(result, StudyUserScoreBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getStudyUserScoreData(bean);
    }

    /**
     * Declares only ParserException, because this parser makes no org.json call. The result goes
     * to postSelectedResourceSucc.
     */
    public void parserStatistic(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws ParserException {
        StatisticBean bean = new StatisticBean();
        try {
            bean = parseJsonWithGson(result, StatisticBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.postSelectedResourceSucc(bean);
    }

    public void parserMedalData(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        MedalBean bean = new MedalBean();
        try {
            bean = parseJsonWithGson(result, MedalBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getMedalData(bean);
    }

    /**
     * Regular and special medals come from separate bodies. They are mapped to MedalBean and
     * MysteryMedalBean and reach different callback methods.
     */
    public void parserSpecialMedalData(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        MysteryMedalBean bean = new MysteryMedalBean();
        try {
            bean = parseJsonWithGson(result, MysteryMedalBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getSpecialMedalData(bean);
    }

    public void parserSignInfo(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        MySignInfoBean bean = new MySignInfoBean();
        try {
            bean = parseJsonWithGson(result, MySignInfoBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getSignInfo(bean);
    }

    /**
     * Maps the reply to a sign-in request. parserSignInfo reads the sign-in state instead, and
     * each reaches its own callback method.
     */
    public void parserSign(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        MySignBean bean = new MySignBean();
        try {
            bean = parseJsonWithGson(result, MySignBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.postSign(bean);
    }


    public void parserStudyScoreDetail(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        StudyScoreDetailBean bean = new StudyScoreDetailBean();
        try {
            bean = parseJsonWithGson(result, StudyScoreDetailBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyStatusReqData.getStudyScoreDetail(bean);
    }


    /**
     * All five fields fall back to 0 or "" when absent. A partly filled body still reaches the
     * callback.
     */
    public void parserShareScore(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        int shareCode = object.optInt("share_code");
        int shareScore = object.optInt("share_score");
        int share_count = object.optInt("share_count");
        String shareText = object.optString("share_message");
        String medal_url = object.optString("share_medal_img");
        mAbsStudyStatusReqData.getShareScore(shareCode, shareScore, share_count, shareText, medal_url);
    }

    /**
     * Reads three numbers by hand. For example {"score":5,"extra_score":2,"continue_days":3} gives
     * getScoreRecordSucc(5, 2, 3).
     */
    public void parserScoreRecordData(String result, AbsStudyStatusReqData mAbsStudyStatusReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        int score = object.optInt("score");
        int extra_score = object.optInt("extra_score");
        int continue_days = object.optInt("continue_days");
        mAbsStudyStatusReqData.getScoreRecordSucc(score, extra_score, continue_days);
    }

    /**
     * The text key is message, not msg. parserReportErrData uses the same key.
     */
    public void parserPostReportData(String result, AbsReportReqData mAbsReportReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        boolean success = object.optBoolean("success");
        String message = object.optString("message");
        mAbsReportReqData.postReport(success, message);
    }

    /**
     * Needs a non-empty body, because the mapped bean is read for report_choices before the
     * callback runs.
     */
    public void parserGetReportData(String result, AbsReportReqData mAbsReportReqData) throws JSONException, ParserException {
        ReportChoicesBean bean = new ReportChoicesBean();
        try {
            bean = parseJsonWithGson(result, ReportChoicesBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsReportReqData.getReportData(bean.getReport_choices());
    }

    /**
     * Delivers results through the same getReportData used by parserGetReportData. It also reads
     * the mapped bean straight away, so the body must not be empty.
     */
    public void parserReportLearnData(String result, AbsReportReqData mAbsReportReqData) throws ParserException {
        ReportLearnBean bean = null;
        try {
            bean = parseJsonWithGson(result, ReportLearnBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsReportReqData.getReportData(bean.getResults());
    }

    /**
     * The filter categories go to the callback whole, with tag passed through untouched.
     */
    public void parserFilterCategoryData(String result, AbsFilterReqData mAbsFilterReqData, String tag) throws JSONException, ParserException {
        FilterCategoryBean bean = new FilterCategoryBean();
        try {
            bean = parseJsonWithGson(result, FilterCategoryBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsFilterReqData.getFilterCategoryData(bean, tag);
    }

    /**
     * Reads only results. Unlike the message lists, no count is read, so the callback gets no
     * total for paging.
     */
    public void parserFilterCourseData(String result, AbsFilterReqData mAbsFilterReqData, String tag) throws JSONException, ParserException {
        ArrayList<CourseDetailBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                String content = jArray.opt(i).toString();
                CourseDetailBean courseDetailBean;
                try {
                    courseDetailBean = parseJsonWithGson(content, CourseDetailBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(courseDetailBean);
            }
        }
        mAbsFilterReqData.getFilterCourseData(beanList, tag);
    }


    /**
     * Maps the whole search body to XimaAlbumList and hands it to getXimaSearchSuc.
     */
    public void parserXimaSearchData(String result, AbsXimaReData data) throws JSONException, ParserException {
        XimaAlbumList bean = new XimaAlbumList();
        try {
            bean = parseJsonWithGson(result, XimaAlbumList.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getXimaSearchSuc(bean);
    }

    /**
     * The first callback argument is fixed at true. A mapping failure never reaches
     * getFeedBackList, because it leaves as ParserException first.
     */
    public void parserFeedBackListData(String result, AbsFeedbackData dataInterface) throws JSONException, ParserException {
        FeedBackListBean bean = new FeedBackListBean();
        try {
            bean = parseJsonWithGson(result, FeedBackListBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getFeedBackList(true, bean);
    }


    public void parserSendFeedMsgData(String result, AbsFeedbackData dataInterface) throws JSONException, ParserException {
        SendFeedMsgBean bean = new SendFeedMsgBean();
        try {
            bean = parseJsonWithGson(result, SendFeedMsgBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.sendFeedMsg(bean);
    }

    public void parserXimaAlbumInfoData(String result, AbsXimaReData data) throws JSONException, ParserException {
        XimaAlbumInfo bean = new XimaAlbumInfo();
        try {
            bean = parseJsonWithGson(result, XimaAlbumInfo.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getXimaAlbumInfoSuc(bean);
    }


    public void parserXimaTrackListData(String result, AbsXimaReData dataInterface) throws JSONException, ParserException {
        XimaTrackList bean = new XimaTrackList();
        try {
            bean = parseJsonWithGson(result, XimaTrackList.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getTrackListSuc(bean);
    }


    /**
     * Maps a generic result body to ResultMsgBean. parserBaseReqResult builds a ReqResultBean by
     * hand for the same callback type.
     */
    public void parserResult(String result, AbsBaseReqResultData dataInterface) throws JSONException, ParserException {
        ResultMsgBean bean = new ResultMsgBean();
        try {
            bean = parseJsonWithGson(result, ResultMsgBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.resultBack(bean);
    }


    public void parserPostLearnDuration(String result, AbsXimaReData dataInterface) throws JSONException, ParserException {
        XimaPostDurationBean bean = new XimaPostDurationBean();
        try {
            bean = parseJsonWithGson(result, XimaPostDurationBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.postXimaLearnSuc(bean);
    }


    /**
     * Declares only ParserException, because this parser makes no org.json call.
     */
    public void parserTrackInfo(String result, AbsXimaReData dataInterface) throws ParserException {
        TrackSelfBean bean = null;
        try {
            bean = parseJsonWithGson(result, TrackSelfBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getTrackInfo(bean);
    }


    public void parserDesArticleData(String result, AbsResourceAboutData mAbsResourceAboutData) throws JSONException, ParserException {
        ArticleDesBean bean = null;
        try {
            bean = parseJsonWithGson(result, ArticleDesBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsResourceAboutData.getDesArticleSuc(bean);
    }

    public void parserResData(String result, AbsResourceAboutData dataInterface) throws JSONException, ParserException {
        ResDataBean bean = null;
        try {
            bean = parseJsonWithGson(result, ResDataBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getResDataSuc(bean);
    }


    /**
     * Sign members go to getSignMemberSuc. The reply to a like, read by parserSignLikeData, goes
     * to postSignMembersSuc.
     */
    public void parserSignMembersData(String result, AbsStudyStatusReqData data) throws JSONException, ParserException {
        SignMembersBean bean = new SignMembersBean();
        try {
            bean = parseJsonWithGson(result, SignMembersBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getSignMemberSuc(bean);
    }

    public void parserSignLikeData(String result, AbsStudyStatusReqData data) throws JSONException, ParserException {
        SignLikeBean bean = new SignLikeBean();
        try {
            bean = parseJsonWithGson(result, SignLikeBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.postSignMembersSuc(bean);
    }

    /**
     * Each results element is a full RecommendContentBean here, while parserSubscribeData maps the
     * nested DataBean type.
     */
    public void parserRecommendContentData(String result, AbsRecommendReqData mAbsAbsRecommendReqData, String tag) throws JSONException, ParserException {
        ArrayList<RecommendContentBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        // has_more is passed on as sent. It defaults to false when absent.
        boolean has_more = job.optBoolean("has_more");
        JSONArray jArray = job.optJSONArray("results");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                RecommendContentBean bean = new RecommendContentBean();
                String content = jArray.opt(i).toString();
                RecommendContentBean recommendContentBean;
                try {
                    recommendContentBean = parseJsonWithGson(content, RecommendContentBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(recommendContentBean);
            }
        }
        mAbsAbsRecommendReqData.getRecommendContentSuccData(beanList, count, has_more, tag);
    }


    public void parserRecommendListWithIdData(String result, AbsRecommendReqData dataInterface, String tag) throws JSONException, ParserException {
        RecommendContentBean bean = new RecommendContentBean();
        try {
            bean = parseJsonWithGson(result, RecommendContentBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getRecommendListWithIdSuccData(bean, tag);
    }

    public void parserRecommendSettings(String result, AbsRecommendReqData dataInterface, String tag) throws JSONException, ParserException {
        RecommendSettingsBean bean = new RecommendSettingsBean();
        try {
            bean = parseJsonWithGson(result, RecommendSettingsBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getRecommentSettingsSucc(bean, tag);
    }

    public void parserUpdateRecommendSettings(String result, AbsRecommendReqData dataInterface, String tag) throws JSONException, ParserException {
        UpdateRecommendSettingsBean bean = new UpdateRecommendSettingsBean();
        try {
            bean = parseJsonWithGson(result, UpdateRecommendSettingsBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.updateRecommentSettingsSucc(bean, tag);
    }

    /**
     * Reads only success and message; no bean is mapped.
     */
    public void parserUpdateRead(String result, AbsRecommendReqData dataInterface, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        boolean success = job.optBoolean("success");
        String message = job.optString("message");
        dataInterface.updateRead(success, message);
    }


    /**
     * Builds a category tree by hand from nested structure arrays. The root's fields come from the
     * first element of the top-level array.
     */
    public void parserJWCategoryData(String result, AbsFilterReqData mAbsFilterReqData) throws JSONException, ParserException {
        JWCategoryBean jwc = new JWCategoryBean();
        JSONObject job = new JSONObject(result);
        // Only the first element of the top-level "structure" is taken as the root; any further
        // roots are ignored. With no structure, the callback gets a bean with default fields and
        // no child list set.
        JSONArray jArray = job.optJSONArray("structure");
        if (jArray != null && jArray.length() > 0) {
            // The root must be a JSON object. Otherwise optJSONObject returns null and the next
            // read fails.
            JSONObject child = jArray.optJSONObject(0);
            int id = child.optInt("id");
            jwc.setId(id);
            String name = child.optString("name");
            jwc.setName(name);
            int rgt = child.optInt("rgt");
            jwc.setRgt(rgt);
            int lft = child.optInt("lft");
            jwc.setLft(lft);
            int pid = child.optInt("pid");
            jwc.setPid(pid);

            JSONArray sArray = child.optJSONArray("structure");
            // For example, structure [{"id":1,"structure":[{"id":2}]}] gives root id 1 with one
            // child id 2, and that child's own list is empty.
            jwc.setArrayList(getChildArrayList(sArray));
        }
        mAbsFilterReqData.getJWCategoryBean(jwc);
    }

    /**
     * Builds the subtree recursively from each node's own "structure" array. A node without one
     * gets an empty list, never null, which stops the recursion at leaves. The recursion is as
     * deep as the nesting in the response.
     */
    private ArrayList<JWCategoryBean> getChildArrayList(JSONArray child) {
        ArrayList<JWCategoryBean> beanArrayList = new ArrayList<>();
        if (child != null && child.length() > 0) {
            for (int i = 0; i < child.length(); i++) {
                // Each child must be a JSON object, for the same reason as the root.
                JSONObject js = child.optJSONObject(i);
                JWCategoryBean j = new JWCategoryBean();
                j.setId(js.optInt("id"));
                j.setName(js.optString("name"));
                j.setPid(js.optInt("pid"));
                j.setLft(js.optInt("lft"));
                j.setRgt(js.optInt("rgt"));
                JSONArray sArray = js.optJSONArray("structure");
                j.setArrayList(getChildArrayList(sArray));
                beanArrayList.add(j);
            }
        }
        return beanArrayList;
    }

    public void parserNewFolderData(String result, AbsStudyFolderReqData data) throws JSONException, ParserException {
        NewFolderBean bean = new NewFolderBean();
        try {
            bean = parseJsonWithGson(result, NewFolderBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.createFolderSucc(bean);
    }

    /**
     * The leading true is constant; failures leave as ParserException instead of reaching the
     * callback.
     */
    public void parserRecommendResType(String result, AbsRecommendReqData data) throws JSONException, ParserException {
        RecommendResTypeBean bean = new RecommendResTypeBean();
        try {
            bean = parseJsonWithGson(result, RecommendResTypeBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getRecommendResTypes(true, bean);
    }

    /**
     * 热门资讯
     */
    public void parserRecommendHotInfoType(String result, AbsRecommendReqData data) throws JSONException, ParserException {
        HotBean bean = new HotBean();
        try {
            bean = parseJsonWithGson(result, HotBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getRecommendHotInfo(true, bean);
    }


    /**
     * 新上线
     */
    public void parserRecommendNewOnLine(String result, AbsRecommendReqData data) throws JSONException, ParserException {
        // Uses HotBean and getRecommendHotInfo exactly as parserRecommendHotInfoType does. The
        // callback receives new-online and hot results through the same method.
        HotBean bean = new HotBean();
        try {
            bean = parseJsonWithGson(result, HotBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getRecommendHotInfo(true, bean);
    }

    public void parserSepcialData(String result, AbsRecommendReqData data, String tag) throws JSONException, ParserException {
        RecommendContentBean bean = new RecommendContentBean();
        try {
            bean = parseJsonWithGson(result, RecommendContentBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        data.getSpecialSuccData(bean, tag);
    }

    public void parserUpgradeData(String result, AbsGetUpgradeData mAbsGetUpgradeData, String tag) throws JSONException, ParserException {
        GetUpgradeDataBean bean = new GetUpgradeDataBean();
        try {
            bean = parseJsonWithGson(result, GetUpgradeDataBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsGetUpgradeData.getSuccData(bean, tag);
    }

    public void parserUpgradeLogData(String result, AbsGetUpgradeData mAbsGetUpgradeData) throws JSONException, ParserException {
        GetUpdateLogBean bean = new GetUpdateLogBean();
        try {
            bean = parseJsonWithGson(result, GetUpdateLogBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsGetUpgradeData.getUpdateLogData(bean);
    }

    public void parserStudyPlanListData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        StudyPlanListBean bean = new StudyPlanListBean();
        try {
            bean = parseJsonWithGson(result, StudyPlanListBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyPlanSucc(bean, tag);
    }

    public void parserStudyPlanDetail(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        StudyPlanDetailBean bean = new StudyPlanDetailBean();
        try {
            bean = parseJsonWithGson(result, StudyPlanDetailBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyPlanDetailSucc(bean, tag);
    }

    /**
     * Only the member list is taken from StudyMemberBean; no other field of the body reaches the
     * callback.
     */
    public void parserStudySourceMember(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        ArrayList<MemberListBean> list = new ArrayList<>();
        StudyMemberBean bean = null;
        try {
            bean = parseJsonWithGson(result, StudyMemberBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        // A null Gson result gives an empty list.
        if (null != bean) {
            list = bean.getResult();
        }
        mAbsStudyPlanReqResultData.getStudySourceMember(list);
    }

    public void parserStudyPlanMoreResource(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        ArrayList<StudyPlanSource> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        // "results" must be present for the length check below.
        JSONArray jArray = job.optJSONArray("results");
        if (jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                StudyPlanSource bean = new StudyPlanSource();
                String content = jArray.opt(i).toString();
                StudyPlanSource studyPlanSource;
                try {
                    studyPlanSource = parseJsonWithGson(content, StudyPlanSource.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(studyPlanSource);
            }
        }
        mAbsStudyPlanReqResultData.getStudyPlanDetailResource(beanList);
    }

    public void parserStudyPlanDetailResource(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        ArrayList<StudyPlanSource> beanList = new ArrayList<>();
        // The body must be a top-level JSON array. parserStudyPlanMoreResource reads the same
        // items from an object's "results" instead.
        JSONArray jArray = new JSONArray(result);
        if (jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                StudyPlanSource bean = new StudyPlanSource();
                String content = jArray.opt(i).toString();
                StudyPlanSource studyPlanSource;
                try {
                    studyPlanSource = parseJsonWithGson(content, StudyPlanSource.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(studyPlanSource);
            }
        }
        // Delivered through getStudyPlanDetailResource, the same callback method as
        // parserStudyPlanMoreResource.
        mAbsStudyPlanReqResultData.getStudyPlanDetailResource(beanList);
    }

    public void parserStudyPlanDetailActivity(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        StudyActivityBean bean = new StudyActivityBean();
        ArrayList<StudyDynamic> beanList = new ArrayList<>();
        String information = "";
        try {
            bean = parseJsonWithGson(result, StudyActivityBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        if (null != bean) {
            beanList = bean.getResults();
            // A null Gson result gives an empty list and "" for the next value.
            information = bean.getNext();
        }
        mAbsStudyPlanReqResultData.getStudyPlanDetailActivity(beanList, information);
    }

    public void parserAddStudyPlanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        StudyPlanAddBean bean = new StudyPlanAddBean();
        try {
            bean = parseJsonWithGson(result, StudyPlanAddBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.postAddStudyPlanSucc(bean);
    }

    public void parserNoticeBeanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        NoticeBean bean = new NoticeBean();
        try {
            bean = parseJsonWithGson(result, NoticeBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyNoticeListSuc(bean);

    }

    public void parserNoticeInfoData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        NoticeInfoBean bean = new NoticeInfoBean();
        try {
            bean = parseJsonWithGson(result, NoticeInfoBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyNoticeInfoSuc(bean);
    }


    public void parserExchangeData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        ExChangeBean bean = new ExChangeBean();
        try {
            bean = parseJsonWithGson(result, ExChangeBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.exchangeCode(bean);
    }


    public void parserFillStudyPlanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        // "message" must be an object. The text handed on comes from its "detail" field.
        // parserStopStudyPlanData and parserStopCommentStudyPlanData expect the same shape.
        String msg = job.optJSONObject("message").optString("detail");
        // For example {"message":{"detail":"done"},"code":1} gives postFillStudyPlanSucc("done",
        // 1).
        int code = job.optInt("code");
        mAbsStudyPlanReqResultData.postFillStudyPlanSucc(msg, code);
    }

    public void parserStopStudyPlanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        String msg = job.optJSONObject("message").optString("detail");
        int code = job.optInt("code");
        mAbsStudyPlanReqResultData.postStopStudyPlanSucc(msg, code);
    }


    public void parserStopCommentStudyPlanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        String msg = job.optJSONObject("message").optString("detail");
        int code = job.optInt("code");
        mAbsStudyPlanReqResultData.postStopCommentStudyPlanSucc(msg, code);
    }


    public void parserOutStudyPlanData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        StudyPlanAddBean bean = new StudyPlanAddBean();
        // Same rule as parserDynamics. A missing or null error_code means the whole body is mapped
        // by Gson. Otherwise the bean carries only the code and, when it is not null, the message.
        if (object.isNull("error_code")) {
            try {
                bean = parseJsonWithGson(result, StudyPlanAddBean.class);
            } catch (JsonParseException e) {
                throw new ParserException();
            }
        } else {
            int error_code = object.optInt("error_code");
            if (!object.isNull("message")) {
                String message = object.optString("message");
                bean.setMessage(message);
            }
            bean.setCode(error_code);
        }
        mAbsStudyPlanReqResultData.postOutStudyPlanSucc(bean);
    }


    public void parserPostSignData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        StudyPlanSign bean = new StudyPlanSign();
        try {
            bean = parseJsonWithGson(result, StudyPlanSign.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.postSignStudyPlanSucc(bean);
    }


    /**
     * Reads success and score by hand. For example {"success":true,"score":10} gives
     * getUserPointSucc(true, 10).
     */
    public void getUserPointStudyPlan(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        boolean success = job.optBoolean("success");
        int score = job.optInt("score");
        mAbsStudyPlanReqResultData.getUserPointSucc(success, score);
    }


    public void parserDelResourceData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        JSONObject job = new JSONObject(result);
        // Here "message" is a plain string, unlike the fill and stop parsers.
        String message = job.optString("message");
        int code = job.optInt("code");
        mAbsStudyPlanReqResultData.delResourceData(code, message);
    }


    public void parserStudyPlanCompletion(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) throws JSONException, ParserException {
        StudyCompletion bean = null;
        try {
            bean = parseJsonWithGson(result, StudyCompletion.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyPlanCompletion(bean);
    }

    public void parserStudyPlanHonor(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) throws JSONException, ParserException {
        SortHonorBean bean = null;
        try {
            bean = parseJsonWithGson(result, SortHonorBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyPlanHonor(bean);
    }

    /**
     * The body is a single entry shaped like one element of SortHonorBean's results, so it is
     * mapped through the nested ResultsBean type.
     */
    public void parserStudyPlanHonorDetail(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData) throws JSONException, ParserException {
        SortHonorBean.ResultsBean bean = null;
        try {
            bean = parseJsonWithGson(result, SortHonorBean.ResultsBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.getStudyPlanHonorDetail(bean);
    }

    public void parserSendComment(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        SendCommendBean bean = new SendCommendBean();
        try {
            bean = parseJsonWithGson(result, SendCommendBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsStudyPlanReqResultData.postSendCommentDataSucc(bean);
    }


    public void parserLaunch(String result, AbsUploadPushData dataInterface) throws JSONException, ParserException {
        LaunchBean bean = new LaunchBean();
        try {
            bean = parseJsonWithGson(result, LaunchBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getLunchSuc(bean);
    }


    public void parserCommentData(String result, AbsStudyPlanReqResultData mAbsStudyPlanReqResultData, String tag) throws JSONException, ParserException {
        CommentDynamicBean bean = null;
        try {
            bean = parseJsonWithGson(result, CommentDynamicBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        // Unlike the other list parsers here, a null Gson result is passed on as null, not as an
        // empty list.
        List<CommentDynamicBean.MessageBean> messageBeen = null;
        if (null != bean) {
            messageBeen = bean.getMessage();
        }
        mAbsStudyPlanReqResultData.getCommentListSucc(messageBeen);
    }


    public void parserToken(String result, AbsChangeTokenData mAbsChangeTokenReqData, String tag) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        // Missing token or uid is passed on as "".
        String token = object.optString("token");
        String uid = object.optString("uid");
        mAbsChangeTokenReqData.getSuccData(token, uid, tag);
    }


    /**
     * A body that is not a JSON object is not treated as an error here. The raw text goes to
     * getSuccData in place of the bean, so the same tag can arrive with either a
     * GetCourseEnrollDataBean or a String.
     */
    public void parserGetCourseEnroll(String result, CourseEnrollDataInterf courseEnrollDataInterf, String tag) throws JSONException, ParserException {
        GetCourseEnrollDataBean bean = new GetCourseEnrollDataBean();
        try {
            // Missing fields fall back to false or empty text, so a JSON object with none of these
            // keys is still delivered as an enroll reply.
            JSONObject object = new JSONObject(result);
            bean.setEnrolled(object.optBoolean("is_enrolled"));
            bean.setStrEnrollMode(object.optString("enroll_mode"));
            bean.setVerified(object.optBoolean("is_verified_enroll"));
            bean.setCredentialApplySuccess(object.optBoolean("credential_apply_success"));
            courseEnrollDataInterf.getSuccData(tag, bean);
        } catch (JSONException e) {
            // This path also covers an empty body, because new JSONObject rejects empty text; the
            // callback then receives that empty text with the tag.
            courseEnrollDataInterf.getSuccData(tag, result);
        }
    }


    /**
     * 解析报名接口返回400错误时的数据
     */
    public void parserGetEnroll400ErrData(String result, String tag, CourseEnrollDataInterf courseEnrollDataInterf) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);


        // error_code falls back to 0 and error to "" when absent.
        int errorcode = object.optInt("error_code");
        // For example
        // {"error_code":3,"error":"closed","additional_info":{"credential_apply_success":true}}
        // gives getEnroll400ErrorData(3, "closed", tag, true).
        String errstring = object.optString("error");
        JSONObject additional_info = object.optJSONObject("additional_info");
        boolean credentialapplysuccess = false;
        // additional_info is optional. Without it, the credential flag stays false.
        if (additional_info != null) {
            credentialapplysuccess = additional_info.optBoolean("credential_apply_success");
        }
        courseEnrollDataInterf.getEnroll400ErrorData(errorcode, errstring, tag, credentialapplysuccess);
    }

    public void parserUnEnrollData(String result, CourseEnrollDataInterf courseEnrollDataInterf, String tag) throws JSONException, ParserException {
        String msg;
        // TextUtils.isEmpty covers both null and "". An empty response therefore reports success
        // with an empty message and never reaches the JSONObject constructor.
        if (TextUtils.isEmpty(result)) {
            msg = "";
        } else {
            JSONObject object = new JSONObject(result);
            msg = object.optString("unenroll_succeed_desc");
        }
        courseEnrollDataInterf.getSuccData(tag, msg);
    }


    /**
     * Every field is copied by hand. last_modified_time and last_enter_time are kept as text, not
     * converted to numbers.
     */
    public void parserSyncCourseData(String result, AbsSyncCourseData courseInfoDataInterface, String tag) throws ParserException, JSONException {
        SyncMoreCourseDataBean dataBean = new SyncMoreCourseDataBean();
        JSONObject object = new JSONObject(result);
        dataBean.setStrCourseID(object.optString("course_id"));
        dataBean.setIntChapterPosition(object.optInt("chapter_position"));
        dataBean.setStrChapterID(object.optString("chapter_id"));
        dataBean.setIntSequentialPosition(object.optInt("sequential_position"));
        dataBean.setStrSequentialID(object.optString("sequential_id"));
        dataBean.setLongLastModify(object.optString("last_modified_time"));
        dataBean.setStrLastEnter(object.optString("last_enter_time"));
        courseInfoDataInterface.getSuccData(dataBean, tag);
    }

    public void parserCourseVerifyData(String result, AbsGetCourseDetailData mAbsGetCourseDetailData, String tag) throws ParserException, JSONException {
        CourseVerifyStatus detailBean = new CourseVerifyStatus();
        try {
            detailBean = parseJsonWithGson(result, CourseVerifyStatus.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        mAbsGetCourseDetailData.getCourseVerifySuccData(detailBean, tag);
    }

    /**
     * Builds the exam summary by hand, chapter by chapter and sequential by sequential. Numeric
     * totals default to 0 when absent.
     */
    public void parserCourseExamsData(String result, AbsGetCourseDetailData mAbsGetCourseDetailData, String tag) throws ParserException, JSONException {

        JSONObject object = new JSONObject(result);
        GetCourseExamsDataBean detailBean = new GetCourseExamsDataBean();

        detailBean.setExam_gained_point(object.optInt("exam_gained_point"));
        detailBean.setHomework_gained_point(object.optInt("homework_gained_point"));
        detailBean.setIs_passed(object.optBoolean("is_passed"));
        detailBean.setExam_total_point(object.optInt("exam_total_point"));
        detailBean.setHomework_total_point(object.optInt("homework_total_point"));
        detailBean.setCourse_point(object.optInt("course_point"));
        detailBean.setPassed_point(object.optInt("passed_point"));

        JSONArray chaptersArray = object.optJSONArray("chapters");
        // "chapters" is optional. When it is missing or empty, setChapters is never called and the
        // bean keeps its own default.
        if (chaptersArray != null && chaptersArray.length() != 0) {
            ArrayList<GetCourseExamsDataBean.ChaptersBean> chaptersList = new ArrayList<>();

            for (int i = 0; i < chaptersArray.length(); i++) {
                // Each chapter must be a JSON object; a null from optJSONObject fails on the next
                // read.
                JSONObject object1 = chaptersArray.optJSONObject(i);
                GetCourseExamsDataBean.ChaptersBean bean = new GetCourseExamsDataBean.ChaptersBean();
                bean.setDisplay_name(object1.optString("display_name"));
                bean.setId(object1.optString("id"));

                JSONArray sequentialsArray = object1.optJSONArray("sequentials");
                // Inside a chapter that is present, "sequentials" must be an array. An empty one
                // likewise leaves setSequentials uncalled.
                if (sequentialsArray.length() != 0) {
                    ArrayList<GetCourseExamsDataBean.ChaptersBean.SequentialsBean> sequentialsList = new ArrayList<>();
                    for (int j = 0; j < sequentialsArray.length(); j++) {
                        // Likewise, each sequential must be a JSON object.
                        JSONObject object2 = sequentialsArray.optJSONObject(j);
                        GetCourseExamsDataBean.ChaptersBean.SequentialsBean sequentialsBean = new GetCourseExamsDataBean.ChaptersBean.SequentialsBean();
                        sequentialsBean.setDisplay_name(object2.optString("display_name"));
                        sequentialsBean.setTotal_point(object2.optInt("total_point"));
                        sequentialsBean.setHas_problem(object2.optBoolean("has_problem"));
                        sequentialsBean.setDue_time(object2.optString("due_time"));
                        sequentialsBean.setGained_point(object2.optInt("gained_point"));
                        sequentialsBean.setId(object2.optString("id"));
                        sequentialsBean.setHas_submitted(object2.optBoolean("has_submitted"));
                        sequentialsList.add(sequentialsBean);
                    }
                    bean.setSequentials(sequentialsList);
                }
                chaptersList.add(bean);
            }
            detailBean.setChapters(chaptersList);
        }

        mAbsGetCourseDetailData.getSuccData(detailBean, tag);
    }

    /**
     * Copies the course fields by hand. payment_type, chapters and qas are kept twice: parsed into
     * lists, and as raw JSON text.
     */
    public void parserCourseDetailData(String result, AbsGetCourseDetailData mAbsGetCourseDetailData, String tag) throws ParserException, JSONException {

        JSONObject object = new JSONObject(result);
        GetCourseDetailDataBean detailBean = new GetCourseDetailDataBean();
        detailBean.setStrID(object.optString("id"));
        detailBean.setStrORG(object.optString("org"));
        detailBean.setStrCourseNum(object.optString("course_num"));
        detailBean.setStrName(object.optString("name"));
        detailBean.setIntSerialized(object.optInt("serialized"));
        detailBean.setPaidOnly(object.optBoolean("is_paid_only"));
        detailBean.setStrOwner(object.optString("owner"));
        detailBean.setStrStartTime(object.optString("start"));
        detailBean.setStrEndTime(object.optString("end"));
        detailBean.setStrEnrollmentStartTime(object.optString("enrollment_start"));
        detailBean.setStrEnrollmentEndTime(object.optString("enrollment_end"));
        detailBean.setStrThumbnail(object.optString("thumbnail"));
        detailBean.setStrBigThumbnail(object.optString("thumbnail_1080x600"));
        detailBean.setStrIntroVideoCaption(object.optString("intro_video_caption"));
        detailBean.setStrSubtitle(object.optString("subtitle"));
        detailBean.setStrIntroVideo(object.optString("intro_video"));
        detailBean.setStrVideoThumbnail(object.optString("video_thumbnail"));
        detailBean.setStrEffort(object.optString("effort"));
        detailBean.setIntLength(object.optInt("length"));
        detailBean.setStrQuiz(object.optString("quiz"));
        detailBean.setStrPrequisites(object.optString("prequisites"));
        detailBean.setStrAbout(object.optString("about"));
        detailBean.setStrEnrollStatus(object.optString("enroll_status"));
        detailBean.setStrCourseStartStatus(object.optString("course_start_status"));
        String strOrgName = object.optString("org_name");
        detailBean.setIntEnrollments(object.optInt("enrollments"));
        detailBean.setCredentialApplySucc(object.optBoolean("credential_apply_success"));
        detailBean.setOptionalCourseEnrolled(object.optBoolean("optional_course_enrolled"));
        //payment_type这个属性是数组

        JSONArray PaymentTypeArray = object.optJSONArray("payment_type");
        // payment_type, staff, chapters and qas are read with optJSONArray but then used directly,
        // through toString() here or length() in the helpers. Each must be present as an array.
        // The raw array text is stored next to the parsed list.
        detailBean.setPaymentTypeListJson(PaymentTypeArray.toString());


        detailBean.setPaymentTypeList(parserPaymentTypeJson(PaymentTypeArray));

        //staff这个属性是数组
        detailBean.setTeachersList(parserTeachersData(object.optJSONArray("staff")));
        //chapters这个属性是数组
        JSONArray chaptersArray = object.optJSONArray("chapters");
        detailBean.setStrChapterListJson(chaptersArray.toString());

        detailBean.setChaptersList(parserChaptersJson(chaptersArray));
        //qas这个属性是数组
        JSONArray qasArray = object.optJSONArray("qas");
        detailBean.setQasListJson(qasArray.toString());

        detailBean.setQasList(parserQasListJson(qasArray));
        detailBean.setIntCourseType(object.optInt("course_type"));
        detailBean.setStrTagShow(object.optString("tag_to_show"));
        detailBean.setStrOriginUrl(object.optString("original_url"));

        detailBean.setHasVerifyMode(object.optBoolean("has_verified_mode"));
        detailBean.setVerifyActive(object.optBoolean("verified_active"));
        detailBean.setStrCourseModes(object.optString("course_modes"));

        detailBean.setTotalVideoLength(object.optInt("total_video_length"));
        detailBean.setLearnedVideoLength(object.optInt("learned_video_length"));
        mAbsGetCourseDetailData.getSuccData(detailBean, tag);
    }

    /**
     * array must not be null, and every element must be a JSON object. A missing answer or
     * question becomes empty text.
     */
    private ArrayList<CourseQasBean> parserQasListJson(JSONArray array) {
        ArrayList<CourseQasBean> beanArrayList = new ArrayList<>();

        if (array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                CourseQasBean qasBean = new CourseQasBean();
                JSONObject object = array.optJSONObject(i);
                qasBean.setStrAnswer(object.optString("answer"));
                qasBean.setStrQuestion(object.optString("question"));

                beanArrayList.add(qasBean);
            }
        }

        return beanArrayList;
    }


    /**
     * Every chapter must carry a "sequentials" array. Its elements are kept as strings; an element
     * that is an object is kept as its JSON text.
     */
    private ArrayList<CourseChapterBean> parserChaptersJson(JSONArray jsonArray) {
        ArrayList<CourseChapterBean> beanArrayList = new ArrayList<>();
        if (jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject object = jsonArray.optJSONObject(i);
                CourseChapterBean chapterBean = new CourseChapterBean();
                String chapterTitle = object.optString("title");
                chapterBean.setChapterId(object.optString("id"));
                chapterBean.setStrChapterTitle(chapterTitle);
                //sequentials这个属性是数组
                JSONArray seqArray = object.optJSONArray("sequentials");

                ArrayList<String> seqList = new ArrayList<>();
                for (int j = 0; j < seqArray.length(); j++) {
                    String name = seqArray.optString(j);
                    seqList.add(name);
                }
                chapterBean.setSequentialsList(seqList);
                beanArrayList.add(chapterBean);
            }
        }


        return beanArrayList;
    }


    /**
     * 获取课程目录
     */
    public void parserCourseChapterListData(String result, boolean withSequential, AbsGetCourseChapterListData mAbsGetCourseChapterListData, String tag) throws ParserException, JSONException {

        ArrayList<GetCourseChapterListBean> listCourseChapterBeen = new ArrayList<GetCourseChapterListBean>();

        JSONObject object = new JSONObject(result);
        JSONArray jsonArray = object.getJSONArray("chapters");
        // "chapters" must be present, but an empty array still reports success with an empty list.
        if (jsonArray.length() == 0) {
            mAbsGetCourseChapterListData.getSuccData(listCourseChapterBeen, tag);
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each chapter must be a JSON object, because its fields are read without a null
            // check.
            final JSONObject obj = jsonArray.optJSONObject(i);
            GetCourseChapterListBean courseChapterBean = new GetCourseChapterListBean();
            courseChapterBean.setStrID(obj.optString("id"));
            courseChapterBean.setStrDisplayName(obj.optString("display_name"));
            // "sequentials" is read only when withSequential is set. It is then required:
            // getJSONArray throws a JSONException out of this method. Its raw text is stored next
            // to the parsed list.
            if (withSequential) {
                ArrayList<ShowSequentialsBean> listShowSequential = new ArrayList<>();
                //sequentials是一个数组
                JSONArray Jarray2 = obj.getJSONArray("sequentials");
                // optString on an array value returns the array's JSON text, and that text is the
                // raw copy stored next to the parsed list.
                courseChapterBean.setSequenceJson(obj.optString("sequentials"));
                //sequentials 数组的内部循环
                for (int m = 0; m < Jarray2.length(); m++) {
                    //sequentials 数组的内部读取
                    ShowSequentialsBean showSequentialsBean = new ShowSequentialsBean();
                    // Each sequential must be a JSON object. This read is outside the try below,
                    // so a non-object element ends the whole parse.
                    JSONObject obj2 = Jarray2.optJSONObject(m);
                    showSequentialsBean.setStrSequentialID(obj2.optString("id"));
                    showSequentialsBean.setStrDisplayName(obj2.optString("display_name"));
                    showSequentialsBean.setGraded(obj2.optBoolean("graded"));
                    showSequentialsBean.setStrDuedate(obj2.optString("problem_duedate"));
                    // The explicit 0 fallback matters. optDouble without a fallback returns NaN
                    // for a missing or non-numeric value.
                    showSequentialsBean.setWatched_percent(obj2.optDouble("watched_percent",0));
                    showSequentialsBean.setVideo_length(obj2.optInt("video_length"));

                    // Each key of the "type" object becomes a sequential type with its int value;
                    // a value that is not numeric becomes 0. If "type" is missing, type.keys()
                    // fails. The catch then leaves the sequential without types, and the
                    // sequential is still added to the list.
                    try {
                        JSONObject type = obj2.optJSONObject("type");
                        Iterator<String> types = type.keys();
                        while (types.hasNext()) {
                            String st = types.next();
                            int value = type.optInt(st, 0);
                            // For example, type {"a":2,"b":"x"} adds type a with 2 and type b with
                            // 0.
                            showSequentialsBean.setSequentialType(st, value);
                        }
                    } catch (Exception e) {

                    }

                    listShowSequential.add(showSequentialsBean);
                }
                courseChapterBean.setShowSequentialsBean(listShowSequential);
            }
            //end sequentials
            listCourseChapterBeen.add(courseChapterBean);
        }
        mAbsGetCourseChapterListData.getSuccData(listCourseChapterBeen, tag);
    }

    /**
     * Each element must be a JSON object. Missing fields become "".
     */
    private ArrayList<GetCourseTeachersBean> parserTeachersData(JSONArray jsonArray) {
        ArrayList<GetCourseTeachersBean> beanArrayList = new ArrayList<>();
        if (jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject object = jsonArray.optJSONObject(i);
                GetCourseTeachersBean teachersBean = new GetCourseTeachersBean();
                teachersBean.setStrID(object.optString("id"));
                teachersBean.setStrAbout(object.optString("about"));
                teachersBean.setStrAvartar(object.optString("avatar"));
                teachersBean.setStrCompany(object.optString("company"));
                teachersBean.setStrDepartment(object.optString("department"));
                teachersBean.setStrName(object.optString("name"));
                teachersBean.setStrPosition(object.optString("position"));
                teachersBean.setStrRole(object.optString("role"));
                teachersBean.setStrORG(object.optString("org"));
                beanArrayList.add(teachersBean);
            }
        }

        return beanArrayList;
    }

    /**
     * Elements are kept as text. A non-string element becomes its JSON form.
     */
    private ArrayList<String> parserPaymentTypeJson(JSONArray array) {
        ArrayList<String> beanArrayList = new ArrayList<>();
        if (array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                String paymentType = array.optString(i);
                beanArrayList.add(paymentType);
            }
        }
        return beanArrayList;
    }

    /**
     * Builds the verticals of a sequence, and their children, by hand.
     */
    public void parserSequenceDetail(String result, AbsGetSequenceDetailData mAbsGetSequenceDetailData, String tag) throws ParserException, JSONException {
        JSONObject object = new JSONObject(result);
        // "verticals" is required. An empty array delivers an empty list.
        JSONArray jsonArray = object.getJSONArray("verticals");

        ArrayList<VerticalsBean> listVerticalBean = new ArrayList<VerticalsBean>();

        if (jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each vertical must be a JSON object. This read is outside the try below, so a
                // non-object vertical ends the whole parse.
                JSONObject verticalsObj = jsonArray.optJSONObject(i);
                VerticalsBean verticalsBean = new VerticalsBean();
                verticalsBean.setStrID(verticalsObj.optString("id"));
                verticalsBean.setStrDisplayName(verticalsObj.optString("display_name"));

                // Anything thrown while reading a vertical's children sets that vertical's child
                // list to null, not to an empty list. This includes a missing "children" array or
                // a non-object child. The vertical itself is still added, so some verticals can
                // hold null while others hold a filled list.
                try {

                    //children这个属性是数组
                    JSONArray JAchildren = verticalsObj.optJSONArray("children");
                    ArrayList<VerticalsChildrenBean> listVerticalsChildrenBean = new ArrayList<>();

                    if (JAchildren.length() != 0) {
                        for (int n = 0; n < JAchildren.length(); n++) {
                            VerticalsChildrenBean verticalsChildrenBean = new VerticalsChildrenBean();
                            JSONObject obj2 = JAchildren.optJSONObject(n);

                            verticalsChildrenBean.setStrDisplayName(obj2.optString("display_name"));
                            verticalsChildrenBean.setIntLength(obj2.optInt("length"));
                            verticalsChildrenBean.setStrSource(obj2.optString("source"));
                            verticalsChildrenBean.setStrTrackEN(obj2.optString("track_en"));
                            verticalsChildrenBean.setStrVideoID(obj2.optString("id"));
                            verticalsChildrenBean.setStrTrackZH(obj2.optString("track_zh"));

                            List<GetProblemBean> problemList = new ArrayList<GetProblemBean>(0);
                            JSONArray JAquizs = obj2.optJSONArray("quizs");
                            if (null != JAquizs) {
                                for (int m = 0; m < JAquizs.length(); m++) {
                                    JSONObject monitorObject = JAquizs.getJSONObject(m);
                                    GetProblemBean getProblqemBean = parserProblem(monitorObject);
                                    problemList.add(getProblqemBean);
                                }

                            }

                            listVerticalsChildrenBean.add(verticalsChildrenBean);
                        }

                    }
                    verticalsBean.setVerticalsChildrenBeanList(listVerticalsChildrenBean);
                } catch (Exception e) {
                    verticalsBean.setVerticalsChildrenBeanList(null);
                }
                listVerticalBean.add(verticalsBean);
            }
        }
        mAbsGetSequenceDetailData.getSuccData(listVerticalBean, tag);
    }

    /**
     * Static, so the sequence and quiz parsers can share it without an instance. jo must not be
     * null. Missing fields fall back to 0, "" or false.
     */
    public static GetProblemBean parserProblem(JSONObject jo) {
        GetProblemBean getProblQemBean = new GetProblemBean();
        getProblQemBean.setIntProblemDone(jo.optInt("problem_done"));
        getProblQemBean.setStrDisplayName(jo.optString("display_name"));
        getProblQemBean.setStrID(jo.optString("id"));
        getProblQemBean.setStrProblemUrl(jo.optString("problem_url"));
        getProblQemBean.setQuiz(jo.optBoolean("is_quiz"));
        //解析position
        getProblQemBean.setPosition(NetReqUtils.parseTime(jo.optString("position")));
        return getProblQemBean;

    }

    /**
     * 从ND服务器获取用户信息
     */
    public void parserUserInfoInND(String tag, String token, String result, UserCallback userCallback) throws ParserException, JSONException {

        UserBean userBean = new UserBean();

        try {
            // The body must be non-empty, because the mapped bean is used straight away for
            // setToken.
            userBean = parseJsonWithGson(result, UserBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        // The token comes from the caller, not from the response body. It replaces whatever the
        // parsed bean held.
        userBean.setToken(token);
        userCallback.getSuccData(tag, userBean);
    }

    /**
     * 从ND服务器获取用户Token
     */
    public void parserTokenFromND(String tag, String result, TokenNDCallback userCallback) throws ParserException, JSONException {
        JSONObject object = new JSONObject(result);
        // An absent token is passed on as "".
        String juseID = getStrByJsonKey(object, "token");
        userCallback.getSuccData(tag, juseID);
    }

    public void parserVideoUrl(String result, AbsGetVideoUrlData mAbsGetCourseDetailData, String tag) throws ParserException, JSONException {
        ArrayList<String> listStr = new ArrayList<String>();
        JSONObject object = new JSONObject(result);
        // "sources" is required. Each element is kept as text.
        JSONArray jsonArray = object.getJSONArray("sources");
        // The early return gives the same empty list the loop would; either path calls getSuccData
        // exactly once.
        if (jsonArray.length() == 0) {
            mAbsGetCourseDetailData.getSuccData(listStr, tag);
            return;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            listStr.add(jsonArray.optString(i));

        }
        mAbsGetCourseDetailData.getSuccData(listStr, tag);
    }


    /**
     * 从微信服务器获取 AccessToken ,Openid等参数
     */
    public void parserWeixinAccess(String tag, String result, WeinXinAccessTokenCallback weinXinAccessTokenCallback) throws ParserException, JSONException {

        // Every field goes through the lenient helpers, so a missing field becomes "" or 0 instead
        // of throwing. Only a body that is not a JSON object throws here.
        WeiXinAccessBean weixinAccessBean = new WeiXinAccessBean();
        JSONObject object = new JSONObject(result);
        weixinAccessBean.setAccessToken(getStrByJsonKey(object, "access_token"));
        weixinAccessBean.setRefreshToken(getStrByJsonKey(object, "refresh_token"));
        weixinAccessBean.setOpenID(getStrByJsonKey(object, "openid"));
        weixinAccessBean.setScope(getStrByJsonKey(object, "scope"));
        weixinAccessBean.setUnionid(getStrByJsonKey(object, "unionid"));
        weixinAccessBean.setExpiresIn(getLongByJsonKey(object, "expires_in"));

        weinXinAccessTokenCallback.getSuccData(tag, weixinAccessBean);
    }

    /**
     * Returns "" when the key is missing; the exception is only logged. getString also turns other
     * values into text. For example, 7200 becomes "7200", and an explicit JSON null becomes the
     * text "null".
     */
    private String getStrByJsonKey(JSONObject object, String keyName) {
        String stress = "";
        try {
            stress = object.getString(keyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stress;
    }

    /**
     * Returns 0 when the key is missing or the value cannot be read as a number. getLong accepts
     * numeric text, so "7200" and 7200 both give 7200. A fractional value is truncated, so 7200.9
     * gives 7200.
     */
    private long getLongByJsonKey(JSONObject object, String keyName) {
        long d = 0;
        try {
            d = object.getLong(keyName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Returns null when keyName is missing or its value is not a JSON object, instead of throwing.
     */
    private JSONObject getJSONObject(JSONObject object, String keyName) {
        JSONObject jsonObject;
        try {
            jsonObject = object.getJSONObject(keyName);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }

    public void parserFolderContentData(String result, AbsStudyFolderReqData data) throws ParserException, JSONException {
        StudyFolderContentBean bean = new StudyFolderContentBean();
        JSONObject jsonObject = new JSONObject(result);
        // Each category is an optional object with an "items" array, and a missing category yields
        // an empty list. Any item that fails to map stops the whole call with ParserException, so
        // the callback is never reached.
        bean.setFolderBeenList(getFolderBeenList(jsonObject));
        bean.setNoteStudyList(getFolderNoteBeenList(jsonObject));
        bean.setBaikeBeanList(getBaikeBeanList(jsonObject));
        bean.setCourseStudyBeenList(getCourseBeanList(jsonObject));
        bean.setOtherCourseStudyBeenList(getOtherCourseBeanList(jsonObject));
        bean.setKnowledgeBeenList(getKnowledgeBeanList(jsonObject));
        bean.setPeriodicalBeenList(getPeriodicalBeanList(jsonObject));
        bean.setArticleStudyBeen(getArticleBeanList(jsonObject));
        bean.setAlbumStudyList(getAlbumBeanList(jsonObject));
        bean.setTrackStudyList(getTrackBeanList(jsonObject));
        bean.setBookStudyList(getBookBeanList(jsonObject));
        bean.setMusicStudyList(getMusicBeanList(jsonObject));
        data.getFolderContentData(bean);
    }

    /**
     * Reads the items under the ebook key and maps each one to UserEBookBean.
     */
    private ArrayList<UserEBookBean> getBookBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserEBookBean> beanList = new ArrayList<>();
        JSONObject book = jsonObject.optJSONObject("ebook");
        if (book != null) {
            JSONArray jArray = book.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserEBookBean eBookBean = new UserEBookBean();
                    String content = jArray.opt(i).toString();
                    UserEBookBean bean;
                    try {
                        bean = parseJsonWithGson(content, UserEBookBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    beanList.add(bean);
                }
            }
        }
        return beanList;
    }

    /**
     * Reads the items under the audio key and maps each one to MusicBean.
     */
    private ArrayList<MusicBean> getMusicBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<MusicBean> audioList = new ArrayList<>();
        JSONObject audio = jsonObject.optJSONObject("audio");
        if (audio != null) {
            JSONArray jArray = audio.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    MusicBean musicBean = new MusicBean();
                    String content = jArray.opt(i).toString();
                    MusicBean bean;
                    try {
                        bean = parseJsonWithGson(content, MusicBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    audioList.add(bean);
                }
            }
        }
        return audioList;
    }

    private ArrayList<UserPeriodicalBean> getPeriodicalBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserPeriodicalBean> listPeriodical = new ArrayList<>();
        JSONObject periodical = jsonObject.optJSONObject("chaoxing");
        if (periodical != null) {
            JSONArray jArray = periodical.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserPeriodicalBean bean = new UserPeriodicalBean();
                    String content = jArray.opt(i).toString();
                    UserPeriodicalBean userBean;
                    try {
                        userBean = parseJsonWithGson(content, UserPeriodicalBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listPeriodical.add(userBean);
                }
            }
        }
        return listPeriodical;
    }

    /**
     * Reads the items under the article key and maps each one to UserArticleStudyBean.
     */
    private ArrayList<UserArticleStudyBean> getArticleBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserArticleStudyBean> articleList = new ArrayList<>();
        JSONObject article = jsonObject.optJSONObject("article");
        if (article != null) {
            JSONArray jArray = article.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserArticleStudyBean bean = new UserArticleStudyBean();
                    String content = jArray.opt(i).toString();
                    UserArticleStudyBean userBean;
                    try {
                        userBean = parseJsonWithGson(content, UserArticleStudyBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    articleList.add(userBean);
                }
            }
        }
        return articleList;
    }

    /**
     * Reads the items under the album key and maps each one straight to the library's Album class.
     */
    private ArrayList<Album> getAlbumBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<Album> listAlbum = new ArrayList<>();
        JSONObject album = jsonObject.optJSONObject("album");
        if (album != null) {
            JSONArray jArray = album.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    Album alb = new Album();
                    String content = jArray.opt(i).toString();
                    Album albumBean;
                    try {
                        albumBean = parseJsonWithGson(content, Album.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listAlbum.add(albumBean);
                }
            }
        }
        return listAlbum;
    }

    /**
     * Reads the items under the track key and maps each one straight to the library's Track class.
     */
    private ArrayList<Track> getTrackBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<Track> listTrack = new ArrayList<>();
        JSONObject track = jsonObject.optJSONObject("track");
        if (track != null) {
            JSONArray jArray = track.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    Track trackBean = new Track();
                    String content = jArray.opt(i).toString();
                    Track bean;
                    try {
                        bean = parseJsonWithGson(content, Track.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listTrack.add(bean);
                }
            }
        }
        return listTrack;
    }

    /**
     * Reads the items under the knowledge key and maps each one to UserKnowledgeBean.
     */
    private ArrayList<UserKnowledgeBean> getKnowledgeBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserKnowledgeBean> listKnowledge = new ArrayList<>();
        JSONObject knowledge = jsonObject.optJSONObject("knowledge");
        if (knowledge != null) {
            JSONArray jArray = knowledge.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserKnowledgeBean bean = new UserKnowledgeBean();
                    String content = jArray.opt(i).toString();
                    UserKnowledgeBean userBean;
                    try {
                        userBean = parseJsonWithGson(content, UserKnowledgeBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listKnowledge.add(userBean);
                }
            }
        }
        return listKnowledge;
    }

    /**
     * Reads the items under the other_course key and maps each one to UserOtherCourseStudyBean.
     */
    private ArrayList<UserOtherCourseStudyBean> getOtherCourseBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserOtherCourseStudyBean> otherCourseBeanList = new ArrayList<>();
        JSONObject other = jsonObject.optJSONObject("other_course");
        if (other != null) {
            JSONArray jArray = other.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserOtherCourseStudyBean bean = new UserOtherCourseStudyBean();
                    String content = jArray.opt(i).toString();
                    UserOtherCourseStudyBean userBean;
                    try {
                        userBean = parseJsonWithGson(content, UserOtherCourseStudyBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    otherCourseBeanList.add(userBean);
                }
            }
        }
        return otherCourseBeanList;
    }

    /**
     * Reads the items under the course key and maps each one to UserCourseStudyBean.
     */
    private ArrayList<UserCourseStudyBean> getCourseBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserCourseStudyBean> listCourse = new ArrayList<>();
        JSONObject course = jsonObject.optJSONObject("course");
        if (course != null) {
            JSONArray jArray = course.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserCourseStudyBean bean = new UserCourseStudyBean();
                    String content = jArray.opt(i).toString();
                    UserCourseStudyBean courseBean;
                    try {
                        courseBean = parseJsonWithGson(content, UserCourseStudyBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listCourse.add(courseBean);
                }
            }
        }
        return listCourse;
    }

    /**
     * Reads the items under the baike key and maps each one to UserBaiKeStudyBean.
     */
    private ArrayList<UserBaiKeStudyBean> getBaikeBeanList(JSONObject jsonObject) throws ParserException {
        ArrayList<UserBaiKeStudyBean> listBaiKe = new ArrayList<>();
        JSONObject baiKe = jsonObject.optJSONObject("baike");
        if (baiKe != null) {
            JSONArray jArray = baiKe.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    UserBaiKeStudyBean bean = new UserBaiKeStudyBean();
                    String content = jArray.opt(i).toString();
                    UserBaiKeStudyBean baiKeBean;
                    try {
                        baiKeBean = parseJsonWithGson(content, UserBaiKeStudyBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listBaiKe.add(baiKeBean);
                }
            }
        }
        return listBaiKe;
    }


    /**
     * 获取课程更新
     */
    public void parserCourseUpdateData(String result, AbsGetCourseUpdateData mAbsGetCourseDetailData, String tag) throws ParserException, JSONException {

        ArrayList<GetCourseUpdateDataBean> listGevCourseUpdateDataBean = new ArrayList<GetCourseUpdateDataBean>();

        JSONObject object = new JSONObject(result);
        // updates must be present as an array; an empty one delivers an empty list.
        JSONArray jsonArray = object.getJSONArray("updates");
        if (jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each update must be a JSON object.
                JSONObject obj = jsonArray.optJSONObject(i);
                GetCourseUpdateDataBean courseUpdateBean = new GetCourseUpdateDataBean();
                courseUpdateBean.setIntID(obj.optInt("id"));
                courseUpdateBean.setStrCourseID(obj.optString("course_id"));
                courseUpdateBean.setStrDate(obj.optString("date"));
                courseUpdateBean.setStrContent(obj.optString("content"));

                listGevCourseUpdateDataBean.add(courseUpdateBean);
            }

        }
        mAbsGetCourseDetailData.getSuccData(listGevCourseUpdateDataBean, tag);
    }

    /**
     * Reads the items under the note key and maps each one to NoteBean.
     */
    private ArrayList<NoteBean> getFolderNoteBeenList(JSONObject jsonObject) throws ParserException {
        ArrayList<NoteBean> listNote = new ArrayList<>();
        JSONObject note = jsonObject.optJSONObject("note");
        if (note != null) {
            JSONArray jArray = note.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    NoteBean bean = new NoteBean();
                    String content = jArray.opt(i).toString();
                    NoteBean noteBean;
                    try {
                        noteBean = parseJsonWithGson(content, NoteBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listNote.add(noteBean);
                }
            }
        }
        return listNote;
    }

    /**
     * Reads the items under the folder key and maps each one to StudyFolderBean.
     */
    private ArrayList<StudyFolderBean> getFolderBeenList(JSONObject jsonObject) throws ParserException {
        ArrayList<StudyFolderBean> listFolder = new ArrayList<>();
        JSONObject folder = jsonObject.optJSONObject("folder");
        if (folder != null) {
            JSONArray jArray = folder.optJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    StudyFolderBean bean = new StudyFolderBean();
                    String content = jArray.opt(i).toString();
                    StudyFolderBean folderBean;
                    try {
                        folderBean = parseJsonWithGson(content, StudyFolderBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listFolder.add(folderBean);
                }
            }
        }
        return listFolder;
    }

    public void parserUserStudyData(int streamType, String result, AbsUserStudyData mAbsCourseStudyBean, String tag) throws ParserException, JSONException {


        // Gson maps every category in one pass. streamType then picks the one category that is
        // handed on.
        UserResourceStudyBean bean = new UserResourceStudyBean();
        try {
            bean = parseJsonWithGson(result, UserResourceStudyBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        ArrayList<NoteBean> listNote;
        ArrayList<UserEBookBean> listEBook;
        ArrayList<UserPeriodicalBean> listPeriodical;
        ArrayList<UserKnowledgeBean> listKnowledge;
        ArrayList<UserArticleStudyBean> listArticle;
        ArrayList<UserCourseStudyBean> listCourse;
        ArrayList<UserBaiKeStudyBean> listBaiKe;
        ArrayList<MusicBean> listMusic;
        ArrayList<Album> listAlbum;
        ArrayList<Track> listTrack;
        // The codes follow the comments on each case. A streamType with no case here delivers
        // nothing: no callback is invoked at all.
        switch (streamType) {
            case 2: // 课程
                listCourse = new ArrayList<>();
                int countCourse = 0;
                // The body must be non-empty, because bean is read in each case. For example,
                // streamType 14 reads bean.getArticle() and calls getArticleData with its items
                // and count.
                UserResourceStudyBean.StudyCourseBean courseBean = bean.getCourse();
                if (courseBean != null) {
                    listCourse = courseBean.getItems();
                    countCourse = courseBean.getCount();
                }
                mAbsCourseStudyBean.getCourseData(listCourse, countCourse, tag);

                break;
            case 10: // 百科
                listBaiKe = new ArrayList<>();
                int countBaiKe = 0;
                UserResourceStudyBean.StudyBaiKeBean baiKeBean = bean.getBaike();
                if (baiKeBean != null) {
                    listBaiKe = baiKeBean.getItems();
                    countBaiKe = baiKeBean.getCount();
                }
                mAbsCourseStudyBean.getBaiKeData(listBaiKe, countBaiKe, tag);

                break;
            case 11: // 期刊
                listPeriodical = new ArrayList<>();
                int countPeriodical = 0;
                UserResourceStudyBean.StudyPeriodicalBean periodicalBean = bean.getChaoxing();
                if (periodicalBean != null) {
                    listPeriodical = periodicalBean.getItems();
                    countPeriodical = periodicalBean.getCount();
                }
                mAbsCourseStudyBean.getPeriodicalData(listPeriodical, countPeriodical, tag);

                break;
            case 14: // 文章
                listArticle = new ArrayList<>();
                int countArticle = 0;
                UserResourceStudyBean.StudyArticleBean articleBean = bean.getArticle();
                if (articleBean != null) {
                    listArticle = articleBean.getItems();
                    countArticle = articleBean.getCount();
                }
                mAbsCourseStudyBean.getArticleData(listArticle, countArticle, tag);

                break;
            case 5: // 电子书
                listEBook = new ArrayList<>();
                int countEbook = 0;
                UserResourceStudyBean.StudyEBookBean eBookBean = bean.getEbook();
                if (eBookBean != null) {
                    listEBook = eBookBean.getItems();
                    countEbook = eBookBean.getCount();
                }
                mAbsCourseStudyBean.getBookData(listEBook, countEbook, tag);

                break;
            case 12: // 大百科
                listKnowledge = new ArrayList<>();
                int countKnowledge = 0;
                UserResourceStudyBean.StudyKnowledgeBean knowledgeBean = bean.getKnowledge();
                if (knowledgeBean != null) {
                    listKnowledge = knowledgeBean.getItems();
                    countKnowledge = knowledgeBean.getCount();
                }
                mAbsCourseStudyBean.getKnowledgeData(listKnowledge, countKnowledge, tag);

                break;
            case 26: // 笔记
                listNote = new ArrayList<>();
                int noteCount = 0;
                UserResourceStudyBean.StudyNoteBean noteBean = bean.getNote();
                if (noteBean != null) {
                    listNote = noteBean.getItems();
                    noteCount = noteBean.getCount();
                }
                mAbsCourseStudyBean.getNoteData(listNote, noteCount, tag);

                break;
            case 31: // 音频
                listMusic = new ArrayList<>();
                int audioCount = 0;
                MusicListDetailBean audioBean = bean.getAudio();
                if (audioBean != null) {
                    listMusic = audioBean.getItems();
                    audioCount = audioBean.getCount();
                }
                mAbsCourseStudyBean.getMusicData(listMusic, audioCount, tag);

                break;
            case 21: // 专辑
                listAlbum = new ArrayList<>();
                int albumCount = 0;
                UserResourceStudyBean.StudyAlbumBean albumBean = bean.getAlbum();
                if (albumBean != null) {
                    listAlbum = albumBean.getItems();
                    albumCount = albumBean.getCount();
                }
                mAbsCourseStudyBean.getAlbumData(listAlbum, albumCount, tag);

                break;
            case 22: // 声音
                listTrack = new ArrayList<>();
                int trackCount = 0;
                UserResourceStudyBean.StudyTrackBean trackBean = bean.getTrack();
                if (trackBean != null) {
                    listTrack = trackBean.getItems();
                    trackCount = trackBean.getCount();
                }
                mAbsCourseStudyBean.getTrackData(listTrack, trackCount, tag);

                break;
        }


    }


    public void parserCourseCommunity(String result, AbsCommunityData mAbsCommunityData, String tag) throws ParserException, JSONException {
        ArrayList<CommunityBean> beanList = new ArrayList<>();
        JSONObject job = new JSONObject(result);
        int count = job.optInt("count");
        // Items here come from "data", not "results". The count rule is the same as in
        // parserSubscribeData.
        JSONArray jArray = job.optJSONArray("data");
        if (jArray != null && jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                CommunityBean bean = new CommunityBean();
                String content = jArray.opt(i).toString();
                CommunityBean communityBean;
                try {
                    communityBean = parseJsonWithGson(content, CommunityBean.class);
                } catch (JsonParseException e) {
                    throw new ParserException();
                }
                beanList.add(communityBean);
            }
        }
        mAbsCommunityData.getSuccData(beanList, count, tag);
    }

    public void parserEverydayRead(String result, AbsEverydayReadData dataInterface, String tag) throws ParserException, JSONException {
        EverydayReadBean bean = new EverydayReadBean();
        try {
            bean = parseJsonWithGson(result, EverydayReadBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getSuccData(bean, tag);
    }

    public void parserCourseDetail(String result, AbsCourseDetailData dataInterface, String tag) throws ParserException, JSONException {
        CourseDetailBean bean = new CourseDetailBean();
        try {
            bean = parseJsonWithGson(result, CourseDetailBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getSuccData(bean, tag);
    }


    public void parserZHSExams(String result, AbsCourseDetailData dataInterface, String tag) throws ParserException, JSONException {
        ZHSExamBean bean = new ZHSExamBean();
        try {
            bean = parseJsonWithGson(result, ZHSExamBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getZHSExamSuc(bean);
    }


    public void parserZHSChapters(String result, AbsCourseDetailData dataInterface, String tag) throws ParserException, JSONException {
        ZHSChapterBean bean = new ZHSChapterBean();
        try {
            bean = parseJsonWithGson(result, ZHSChapterBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getZHSChaptersSuc(bean);
    }

    public void parserSearchTrack(String result, AbsSearchResultData dataInterface) throws ParserException, JSONException {
        SearchTrackBean bean = new SearchTrackBean();
        try {
            bean = parseJsonWithGson(result, SearchTrackBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getTrackDataSucc(bean);
    }

    public void parserSearchAlbum(String result, AbsSearchResultData dataInterface) throws ParserException, JSONException {
        SearchAlbumBean bean = new SearchAlbumBean();
        try {
            bean = parseJsonWithGson(result, SearchAlbumBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getAlbumDataSucc(bean);
    }


    public void parserUserSchoolCircle(String result, AbSchoolCircleData dataInterface) throws ParserException, JSONException {
        SchoolCircleBean bean = new SchoolCircleBean();
        try {
            bean = parseJsonWithGson(result, SchoolCircleBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        JSONObject object = new JSONObject(result);
        // Same two-pass scheme as parserInteractionMsgData. Gson builds share_list first. Then
        // each detail_info is re-parsed according to resource_type and set on the entry at the
        // same index k. resource_type uses the same codes as event_name there, mapped to the same
        // bean classes. Every share_list element must be a JSON object for the cast.
        JSONArray jArray = object.optJSONArray("share_list");
        // share_list must be present as an array, and it has to line up with the list Gson built,
        // because entry k of one is written through entry k of the other.
        for (int k = 0; k < jArray.length(); k++) {
            JSONObject jsonObject = (JSONObject) jArray.opt(k);
            // resource_type defaults to 0 when absent. 0 matches no case, so such entries keep
            // Gson's detail_info.
            int resourceType = jsonObject.optInt("resource_type");
            JSONObject content = jsonObject.optJSONObject("detail_info");
            if (null != content) {
                String detail_info = content.toString();
                // A resource_type with no case here, or a missing detail_info object, leaves the
                // entry's detail_info as Gson produced it. As in the interaction parser, a failed
                // re-parse is not caught and escapes as JsonParseException.
                switch (resourceType) {
                    case 5:                                                 //电子书
                        EBookBean ebook = parseJsonWithGson(detail_info, EBookBean.class);
                        bean.getShare_list().get(k).setDetail_info(ebook);
                        break;
                    case 11:                                                //期刊
                        PeriodicalBean period = parseJsonWithGson(detail_info, PeriodicalBean.class);
                        bean.getShare_list().get(k).setDetail_info(period);
                        break;
                    case 10:                                                //百科
                        BaiKeParseJsonBean baike = parseJsonWithGson(detail_info, BaiKeParseJsonBean.class);
                        bean.getShare_list().get(k).setDetail_info(baike);
                        break;
                    case 14:                                                //文章
                        ArticleBean article = parseJsonWithGson(detail_info, ArticleBean.class);
                        bean.getShare_list().get(k).setDetail_info(article);
                        break;
                    case 12:                                                //大百科
                        KnowledgeBean knowledge = parseJsonWithGson(detail_info, KnowledgeBean.class);
                        bean.getShare_list().get(k).setDetail_info(knowledge);
                        break;
                    case 22:                              //音频类型 （喜马拉雅）
                        Track audio = parseJsonWithGson(detail_info, Track.class);
                        bean.getShare_list().get(k).setDetail_info(audio);
                        break;
                    case 21:                              //专辑类型 （喜马拉雅）
                        Album album = parseJsonWithGson(detail_info, Album.class);
                        bean.getShare_list().get(k).setDetail_info(album);
                        break;
                    case 2:                                  //课程类型
                        CourseResultBean courseResultBean = parseJsonWithGson(detail_info, CourseResultBean.class);
                        bean.getShare_list().get(k).setDetail_info(courseResultBean);
                        break;
                    case 30:                          //一起学
                        StudyDynamic studyDynamic = parseJsonWithGson(detail_info, StudyDynamic.class);
                        bean.getShare_list().get(k).setDetail_info(studyDynamic);
                        break;
                    case 26:                          //我的笔记
                        NoteBean noteBean = parseJsonWithGson(detail_info, NoteBean.class);
                        bean.getShare_list().get(k).setDetail_info(noteBean);
                        break;
                }
            }
        }
        dataInterface.getUserSchoolCircle(bean);
    }


    public void parserPostSchoolCircle(String result, AbSchoolCircleData dataInterface) throws ParserException, JSONException {
        ShareSchoolCircleBean bean = new ShareSchoolCircleBean();
        try {
            bean = parseJsonWithGson(result, ShareSchoolCircleBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.shareSchoolCircle(bean);
    }


    /**
     * This overloads parserStatus(String, AbsMessageReqData). Which one runs depends on the
     * declared type of the second argument. This one maps the whole body with Gson; the other
     * reads only status and msg.
     */
    public void parserStatus(String result, BaseParserDataInterf dataInterface) throws ParserException, JSONException {

        ParserStatusBean mParserStatusBean = null;
        try {
            mParserStatusBean = parseJsonWithGson(result, ParserStatusBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.parserStatus(mParserStatusBean);
    }


    public void parserQuestionType(String result, AbsXimaParseData absXimaParseData) throws ParserException, JSONException {

        QuestionTypeBean bean = null;
        try {
            bean = parseJsonWithGson(result, QuestionTypeBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        absXimaParseData.getQuestionTypeSuc(bean);
    }

    public void parserQuestionList(String result, AbsXimaParseData absXimaParseData) throws ParserException, JSONException {

        List<QuestionListBean> lists = null;
        try {
            Gson gson = new Gson();
            // The TypeToken keeps the element type QuestionListBean, which a plain Class cannot
            // express. The body must be a top-level JSON array. An empty body gives a null list.
            Type type = new TypeToken<List<QuestionListBean>>() {
            }.getType();
            lists = gson.fromJson(result, type);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        absXimaParseData.getQuestionListSuc(lists);
    }

    public void parserQuestionListMore(String result, AbsXimaParseData absXimaParseData) throws ParserException, JSONException {
        QuestionMoreBean lists = null;
        try {
            lists = parseJsonWithGson(result, QuestionMoreBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        absXimaParseData.getQuestionMoreSuc(lists);
    }

    public void parserExportCourse(String result, AbsXimaParseData absXimaParseData) throws ParserException, JSONException {
        ExportCourseBean bean = null;
        try {
            bean = parseJsonWithGson(result, ExportCourseBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        absXimaParseData.exportCourseSuc(bean);
    }

    public void parserUserFollow(String result, AbSchoolCircleData absXimaParseData) throws ParserException, JSONException {
        UserFollowBean bean = new UserFollowBean();
        try {
            bean = parseJsonWithGson(result, UserFollowBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        absXimaParseData.getUserFollow(bean);
    }


    // 搜索的结果
    public void parserSearchResult(String result, AbsSearchResultData dataInterface, String type) throws ParserException, JSONException {
        // Each category block is independent. An absent category leaves its list empty and its
        // total unset. The album, track and audio results are set on the bean only when their
        // block is present.
        SearchListBean bean = new SearchListBean();
        // The caller's type string is stored on the bean as given.
        bean.setStrUrl(type);
        ArrayList<CourseResultBean> courseDetailBeanList = new ArrayList<>();
        ArrayList<BaiKeBean> baiKeBeanList = new ArrayList<>();
        ArrayList<PeriodicalBean> listPeriodical = new ArrayList<>();
        ArrayList<KnowledgeBean> listKnowledge = new ArrayList<>();
        ArrayList<TuLingBean> listTuling = new ArrayList<>();
        ArrayList<ArticleBean> listArticle = new ArrayList<>();
        ArrayList<EBookBean> listEBook = new ArrayList<>();
        List<XimaTrackList.TrackBean> xmTrackBeanList = new ArrayList<>();
        JSONObject object = new JSONObject(result);
        JSONObject course = object.optJSONObject("course");
        if (course != null) {
            int count = course.optInt("count");
            bean.setCourseTotal(count);
            // Each category object is optional, but once present its "items" array is required.
            // getJSONArray throws a JSONException that ends the whole search parse.
            JSONArray jArray = course.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    CourseResultBean result1 = new CourseResultBean();
                    final JSONObject obj = jArray.optJSONObject(i);
                    result1.setSort(obj.optString("sort"));
                    //查询出来的课程列表中存在没有verified_active的对象
                    if (obj.has("verified_active")) {
                        // getInt throws when the key is present but not a number, for example true
                        // or null. That JSONException ends the whole search parse; only a missing
                        // key takes the 0 branch.
                        result1.setVerified_active(obj.getInt("verified_active"));
                    } else {
                        result1.setVerified_active(0);
                    }
                    result1.setOverallRate(obj.optInt("_overall_rate"));
                    result1.setStudentNum(obj.optInt("student_num"));
                    result1.setScore(obj.optInt("_score"));
                    result1.setChapters(obj.optString("chapters"));
                    result1.setCourseInfoUrl(obj.optString("course_info_url"));
                    result1.setPlatform(obj.optInt("platform"));
                    result1.setOrg(obj.optString("org"));
                    result1.setCourseId((obj.optString("course_id")));
                    result1.setId(obj.optString("id"));
                    result1.setSubject(obj.optInt("subject"));
                    result1.setEnd(obj.optString("end"));
                    result1.setTitle(obj.optString("title"));
                    result1.setPlatform_zh(obj.optString("platform_zh"));
                    result1.setEvaluatenum(obj.optInt("evaluatenum"));
                    result1.setStart(obj.optString("start"));
                    result1.setPicture(obj.optString("picture"));
                    result1.setFavourite(obj.optBoolean("favourite"));
                    result1.setPracticability(obj.optInt("practicability"));
                    result1.setCreate_datetime(obj.optString("create_datetime"));
                    result1.setIsActive(obj.optInt("is_active"));
                    result1.setModifyDatetime(obj.optString("modify_datetime"));
                    // optInt already returns 0 for a missing key, so for an absent is_free or
                    // is_have_exam both branches give the same value.
                    if (obj.has("is_free")) {
                        result1.setIs_free(obj.optInt("is_free"));
                    } else {
                        result1.setIs_free(0);
                    }
                    //查询出来的课程列表中存在没有is_have_exam的对象
                    if (obj.has("is_have_exam")) {
                        result1.setIs_have_exam(obj.optInt("is_have_exam"));
                    } else {
                        result1.setIs_have_exam(0);
                    }
                    result1.setLink(obj.optString("link"));
                    result1.setTerm(obj.optString("term"));
                    result1.setTeachLevel(obj.optInt("_teach_level"));
                    result1.setEffort(obj.optString("effort"));
                    result1.setAbout(obj.optString("about"));
                    result1.setDifficulty(obj.optInt("_difficulty"));
                    result1.setArea(obj.optInt("area"));
                    result1.setCurriculum(obj.optInt("_curriculum"));
                    result1.setCourseType(obj.optInt("course_type"));
                    result1.setEnrolled(obj.optBoolean("enrolled"));
                    result1.setCourse_start_time(obj.optString("course_start_time"));
                    result1.setStudy_plan_id(obj.optString("study_plan_id"));
                    result1.setSet_resource_show_time(obj.optString("set_resource_show_time"));
                    result1.setStudy_plan_name(obj.optString("study_plan_name"));
                    result1.setStudy_plan_end_time(obj.optString("study_plan_end_time"));
                    // Every course item must carry a "staffs" array. getJSONArray throws
                    // otherwise.
                    JSONArray array = obj.getJSONArray("staffs");
                    ArrayList<SearchResultStaffsBean> staffsBeanList = new ArrayList<>();
                    if (array != null && array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            SearchResultStaffsBean staffsBean = new SearchResultStaffsBean();
                            // Each staff entry must be a JSON object.
                            JSONObject obj1 = array.optJSONObject(j);
                            staffsBean.setAbout(obj1.optString("about"));
                            staffsBean.setName(obj1.optString("name"));
                            staffsBean.setMailAddress(obj1.optString("mailing_address"));
                            staffsBean.setStaffId(obj1.optString("staff_id"));
                            staffsBean.setAvatar(obj1.optString("avatar"));
                            staffsBean.setCourseId(obj1.optString("course_id"));
                            staffsBean.setStaffOrg(obj1.optString("staff_org"));
                            staffsBean.setId(obj1.optString("id"));

                            staffsBeanList.add(staffsBean);
                        }
                    }
                    result1.setStaffsBeenList(staffsBeanList);

                    courseDetailBeanList.add(result1);
                }
            }
        }
        bean.setCourseDetailBeanArrayList(courseDetailBeanList);
        // Baike items are built by hand instead of with Gson. other_resource_id is stored through
        // setResId.
        JSONObject baike = object.optJSONObject("baike");
        if (baike != null) {
            int count = baike.optInt("count");
            bean.setBaikeTotal(count);
            JSONArray jArray = baike.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    BaiKeBean result1 = new BaiKeBean();
                    // Each baike item must be a JSON object.
                    JSONObject object1 = jArray.optJSONObject(i);
                    result1.setFavourite(object1.optBoolean("favourite"));
                    result1.setLink(object1.optString("link"));
                    result1.setResId(object1.optString("other_resource_id"));
                    result1.setTitle(object1.optString("title"));
                    result1.setDate(object1.optString("date"));
                    result1.setEnrolled(object1.optBoolean("enrolled"));
                    result1.setSummary(object1.optString("summary"));
                    result1.setStudy_plan_id(object1.optString("study_plan_id"));
                    result1.setSet_resource_show_time(object1.optString("set_resource_show_time"));
                    result1.setStudy_plan_name(object1.optString("study_plan_name"));
                    baiKeBeanList.add(result1);
                }
            }
        }
        bean.setBaiKeBeanArrayList(baiKeBeanList);
        JSONObject chaoxing = object.optJSONObject("chaoxing");
        if (chaoxing != null) {

            int count = chaoxing.optInt("count");
            bean.setPeriodicalTotal(count);

            JSONArray jArray = chaoxing.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    PeriodicalBean result1 = new PeriodicalBean();
                    // optString on an object element returns its JSON text, which Gson then maps.
                    // One element that fails to map ends the call with ParserException.
                    String content = jArray.optString(i);
                    PeriodicalBean periodicalBean;
                    try {
                        periodicalBean = parseJsonWithGson(content, PeriodicalBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listPeriodical.add(periodicalBean);
                }
            }
        }
        bean.setPeriodicalList(listPeriodical);
        JSONObject article = object.optJSONObject("article");
        if (article != null) {

            int count = article.optInt("count");
            bean.setArticleTotal(count);

            JSONArray jArray = article.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    ArticleBean result1 = new ArticleBean();
                    // Article items are mapped with Gson under the same rule as periodicals: one
                    // element that fails to map ends the call.
                    String content = jArray.optString(i);
                    ArticleBean articleBean;
                    try {
                        articleBean = parseJsonWithGson(content, ArticleBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listArticle.add(articleBean);
                }
            }
        }
        bean.setArticleList(listArticle);
        JSONObject knowledge = object.optJSONObject("knowledge");
        if (knowledge != null) {

            int count = knowledge.optInt("count");
            bean.setKnowledgeTotal(count);

            JSONArray jArray = knowledge.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    KnowledgeBean result1 = new KnowledgeBean();
                    String content = jArray.optString(i);
                    KnowledgeBean knowledgeBean;
                    try {
                        knowledgeBean = parseJsonWithGson(content, KnowledgeBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listKnowledge.add(knowledgeBean);
                }
            }
        }
        bean.setKnowledgeList(listKnowledge);
        JSONObject tuling = object.optJSONObject("tuling");
        if (tuling != null) {

            int count = tuling.optInt("count");
            bean.setTulingTotal(count);

            JSONArray jArray = tuling.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    TuLingBean result1 = new TuLingBean();
                    String content = jArray.optString(i);
                    TuLingBean tuLingBean;
                    try {
                        tuLingBean = parseJsonWithGson(content, TuLingBean.class);
                    } catch (JsonParseException e) {
                        throw new ParserException();
                    }
                    listTuling.add(tuLingBean);
                }
            }
        }
        bean.setTulingList(listTuling);
        JSONObject ebook = object.optJSONObject("ebook");
        if (ebook != null) {

            int count = ebook.optInt("count");
            // has_more is read only for ebook, album and track. The other categories carry just a
            // count.
            boolean eBook_has_more = ebook.optBoolean("has_more");
            bean.seteBookHasMore(eBook_has_more);
            bean.setEbookTotal(count);

            JSONArray jArray = ebook.getJSONArray("items");
            if (jArray != null && jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    EBookBean result1 = new EBookBean();
                    // Each ebook item must be a JSON object. Here id is read as an int and _id as
                    // text.
                    final JSONObject obj = jArray.optJSONObject(i);
                    result1.setDescription(obj.optString("description"));
                    result1.setLink(obj.optString("link"));
                    result1.setTitle(obj.optString("title"));
                    result1.set_id(obj.optString("_id"));
                    result1.setId(obj.optInt("id"));
                    result1.setPicture(obj.optString("picture"));
                    result1.setPress(obj.optString("press"));
                    result1.setEnrolled(obj.optBoolean("enrolled"));
                    result1.setStudy_plan_id(obj.optString("study_plan_id"));
                    result1.setSet_resource_show_time(obj.optString("set_resource_show_time"));
                    result1.setStudy_plan_name(obj.optString("study_plan_name"));
                    result1.setStudy_plan_end_time(obj.optString("study_plan_end_time"));
                    listEBook.add(result1);
                }
            }
        }
        bean.seteBookBeans(listEBook);

        JSONObject xmalbum = object.optJSONObject("album");
        if (xmalbum != null) {
            XimaAlbumList xmAlbumList = new XimaAlbumList();
            XimaAlbumList.AlbumBean xmAlbumBean = new XimaAlbumList.AlbumBean();

            List<Album> xmAlbumItems = new ArrayList<>();
            JSONArray xmAlbumArray = xmalbum.getJSONArray("items");
            xmAlbumBean.setCount(xmalbum.optInt("count"));
            xmAlbumBean.setHas_more(xmalbum.optBoolean("has_more"));
            for (int i = 0; i < xmAlbumArray.length(); i++) {
                // Each album item must be a JSON object. A null here fails on toString, outside
                // the catch.
                final JSONObject obj = xmAlbumArray.optJSONObject(i);
                Album xmAlbum = null;
                try {
                    xmAlbum = parseJsonWithGson(obj.toString(), Album.class);
                    xmAlbum.setBuyNotes(obj.optString("buyNotes"));
                    xmAlbum.setSaleIntro(obj.optString("saleIntro"));
                    xmAlbum.setPriceTypeDetails(obj.optString("priceTypeDetails"));
                    xmAlbum.setAlbumScore(obj.optString("albumScore"));
                    // These three fields use getString. An album lacking any of them ends the
                    // whole search parse with JSONException, while the optString fields above fall
                    // back to "". A JsonParseException on an album is only logged, and null is
                    // added in its place, keeping item positions.
                    xmAlbum.setExpectedRevenue(obj.getString("expectedRevenue"));
                    xmAlbum.setDetailBannerUrl(obj.getString("detailBannerUrl"));
                    xmAlbum.setRecommendTrace(obj.getString("recommendTrace"));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                xmAlbumItems.add(xmAlbum);
            }
            xmAlbumBean.setItems(xmAlbumItems);
            xmAlbumList.setAlbum(xmAlbumBean);
            bean.setXimaAlbumList(xmAlbumList);
        }
        JSONObject track = object.optJSONObject("track");
        if (track != null) {
            XimaTrackList xmTrackList = new XimaTrackList();
            XimaTrackList.TrackBean xmtrackBean = new XimaTrackList.TrackBean();
            JSONArray trackArray = track.getJSONArray("items");
            xmtrackBean.setCount(track.optInt("count"));
            xmtrackBean.setHas_more(track.optBoolean("has_more"));
            ArrayList<Track> trackItems = new ArrayList<>();
            for (int i = 0; i < trackArray.length(); i++) {
                // Each track item must be a JSON object, for the same reason as albums.
                final JSONObject tackObj = trackArray.optJSONObject(i);
                // A track that fails to map is logged and left out, unlike albums. trackItems can
                // therefore be shorter than the count read above.
                try {
                    Track ximaTrack = parseJsonWithGson(tackObj.toString(), Track.class);
                    ximaTrack.setPlayUrl24M4a(tackObj.optString("playUrl24M4a"));
                    ximaTrack.setPlayUrlAmr(tackObj.optString("playUrlAmr"));
                    trackItems.add(ximaTrack);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            xmtrackBean.setItems(trackItems);
            xmTrackList.setTrack(xmtrackBean);
            bean.setXimaTrackList(xmTrackList);
        }

        JSONObject audio = object.optJSONObject("audio");
        if (audio != null) {
            String audioListJson = audio.toString();
            MusicListBean musicListBean = new MusicListBean();
            MusicListDetailBean musicListDetailBean = new MusicListDetailBean();
            // On a mapping failure the empty MusicListDetailBean made above is kept, so the audio
            // block is still set.
            try {
                musicListDetailBean = parseJsonWithGson(audioListJson, MusicListDetailBean.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            // The audio block is stored whenever the audio key holds an object, whether or not its
            // mapping succeeded.
            musicListBean.setAudio(musicListDetailBean);
            bean.setMusicListBean(musicListBean);
        }

        dataInterface.getSuccData(bean);
    }


    /**
     * 播放课程界面解析视频的url
     */
    public List<String> parserVideoUrl(String result, String tag) throws ParserException, JSONException {
        List<String> urlList = new ArrayList<>();
        JSONObject object = new JSONObject(result);
        // Same reading as the callback form of parserVideoUrl, but the list is returned instead.
        // An empty "sources" array returns an empty list.
        JSONArray jsonArray = object.getJSONArray("sources");
        if (jsonArray.length() == 0) {
            return urlList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            urlList.add(jsonArray.optString(i));
        }

        return urlList;
    }


    /**
     * Builds a new Gson on every call. Gson returns null for an empty body, so callers can get
     * null with no exception. Syntax and type mismatches both surface as JsonParseException
     * (JsonSyntaxException is a subclass), which most parsers here turn into ParserException. The
     * method is static, so it needs no instance.
     */
    public static <T> T parseJsonWithGson(String json, Class<T> classInfo) {
        Gson gson = new Gson();
        return gson.fromJson(json, classInfo);
    }

    /**
     * 通过返回的code，msg来判断是否出现错误
     */
    public void parserErrData(String result, String tag, BaseParserDataInterf mAbsCodeToolInterface) throws JSONException, ParserException {
        // The code is read from the body's "status" field and defaults to 0 when absent.
        JSONObject object = new JSONObject(result);
        // For example {"status":400,"msg":"bad"} gives getErrData(400, "bad", tag).
        int code = object.optInt("status");
        String msg = object.optString("msg");
        mAbsCodeToolInterface.getErrData(code, msg, tag);
    }


    /**
     * 当举报的时候出错的时候
     */
    public void parserReportErrData(String result, String tag, int code, BaseParserDataInterf mAbsCodeToolInterface) throws JSONException, ParserException {
        // The code comes from the caller; only the message is read from the body. The field here
        // is "message", not "msg" as in parserErrData.
        JSONObject object = new JSONObject(result);
        String msg = object.optString("message");
        mAbsCodeToolInterface.getErrData(code, msg, tag);
    }

    public void parserStudyFolderOtherData(String result, AbsStudyFolderReqData mAbsAbsStudyFolderReqData) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        String msg = object.optString("msg");
        boolean success = object.optBoolean("success");
        String resourceId = object.optString("resource_id");

        // Both callbacks fire with the same success and msg. resource_id, "" when absent, goes
        // only to the note callback.
        mAbsAbsStudyFolderReqData.updateFolderSucc(success, msg);
        mAbsAbsStudyFolderReqData.updateNoteSucc(success, msg, resourceId);
    }

    /**
     * Reads msg and success for the sort reply; nothing else in the body is used.
     */
    public void parserFolderSort(String result, AbsStudyFolderReqData mAbsAbsStudyFolderReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        String msg = object.optString("msg");
        boolean success = object.optBoolean("success");

        mAbsAbsStudyFolderReqData.postFolderSort(success, msg);

    }

    public void parserGetNoteInfo(String result, AbsStudyFolderReqData mAbsAbsStudyFolderReqData) throws JSONException, ParserException {
        NoteBean bean = null;
        try {
            bean = parseJsonWithGson(result, NoteBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        // An empty string is always passed as the second argument.
        mAbsAbsStudyFolderReqData.getNoteSucc(bean, "");
    }


    /**
     * The leading true is constant, as in the other recommend callbacks that take a flag.
     */
    public void parserNewOnLine(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        NewOnLineBean bean = null;
        try {
            bean = parseJsonWithGson(result, NewOnLineBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getRecommendNewOnLine(true, bean);
    }

    /**
     * Same NewOnLineBean shape as parserNewOnLine, but reported through getRecommendGuess, which
     * takes no flag.
     */
    public void parserGuess(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        NewOnLineBean bean = null;
        try {
            bean = parseJsonWithGson(result, NewOnLineBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getRecommendGuess(bean);
    }

    public void parserMyOrders(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        MyOrderBean orderBean = null;
        try {
            orderBean = parseJsonWithGson(result, MyOrderBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getMyOrderSuccess(orderBean);
    }

    public void parserUploadColumnMenu(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        UploadColumnMenu menu = null;
        try {
            menu = parseJsonWithGson(result, UploadColumnMenu.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.uploadColumnMenuSuccess(menu);
    }

    public void parserUploadPointOfUser(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        UploadPointOfUser uploadPointOfUser = null;
        try {
            uploadPointOfUser = parseJsonWithGson(result, UploadPointOfUser.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.uploadPointOfUserSuccess(uploadPointOfUser);
    }

    public void parserAllColumnMenu(String result, AbsRecommendReqData dataInterface) throws JSONException, ParserException {
        ArrayList<AllColumnMenu> allColumnMenus = null;
        try {
            Gson gson = new Gson();
            // A Class object cannot carry the element type of a List, so the anonymous TypeToken
            // subclass keeps List<AllColumnMenu> for Gson. Gson builds an ArrayList for a List
            // type, which is why the result can be held in an ArrayList variable. A body that is
            // not a top-level JSON array fails as JsonParseException.
            Type type = new TypeToken<List<AllColumnMenu>>() {
            }.getType();
            allColumnMenus = gson.fromJson(result, type);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getAllColumnMenuSuccess(allColumnMenus);
    }


    /**
     * Reports note deletion as success and msg only.
     */
    public void parserDelNoteInfo(String result, AbsStudyFolderReqData mAbsAbsStudyFolderReqData) throws JSONException, ParserException {
        JSONObject object = new JSONObject(result);
        String msg = object.optString("msg");
        boolean success = object.optBoolean("success");

        mAbsAbsStudyFolderReqData.delNoteSucc(success, msg);
    }

    public void parserSearchRecordSucc(String result, AbsResourceAboutData mAbsAbsResourceAboutData) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        String msg = object.optString("msg");
        boolean success = object.optBoolean("success");

        mAbsAbsResourceAboutData.getSuccData(success, msg);
    }


    public void parserUpdateUserInfoData(String result, AbsUpdateUserInfoData mAbsUpdateUserInfoData) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        String msg = object.optString("msg");
        boolean sucess = object.optBoolean("success");

        mAbsUpdateUserInfoData.updateUserInfoSucc(sucess, msg);
    }

    public void parserBaseReqResult(String result, AbsBaseReqResultData dataInterface, String tag) throws JSONException, ParserException {

        JSONObject object = new JSONObject(result);
        // The bean is built by hand. message falls back to "" and success to false when absent.
        ReqResultBean bean = new ReqResultBean();
        String message = object.optString("message");
        boolean success = object.optBoolean("success");
        bean.setMessage(message);
        bean.setSuccess(success);
        dataInterface.getSuccData(bean, tag);
    }


    /**
     * The body must be non-empty, because the mapped bean is read for count and results. For
     * example, count 12 with five results delivers those five items and 12.
     */
    public void parserPrizeListData(String result, AbsIntegralExchangeData dataInterface) throws JSONException, ParserException {
        IntegralBean bean = new IntegralBean();
        try {
            bean = parseJsonWithGson(result, IntegralBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        int count = bean.getCount();
        dataInterface.getPrizeList(bean.getResults(), count);
    }


    /**
     * Same rule as parserPrizeListData: the mapped bean is read for count and results, so the body
     * must not be empty.
     */
    public void parserPrizeRecordList(String result, AbsIntegralExchangeData dataInterface) throws JSONException, ParserException {
        IntegralRecordBean bean = new IntegralRecordBean();
        try {
            bean = parseJsonWithGson(result, IntegralRecordBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        int count = bean.getCount();
        dataInterface.getPrizeRecordList(bean.getResults(), count);
    }

    public void parserExchangePoint(String result, AbsIntegralExchangeData dataInterface) throws JSONException, ParserException {
        ExchangePointBean bean = new ExchangePointBean();
        try {
            bean = parseJsonWithGson(result, ExchangePointBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.exchangePointSuc(bean);
    }


    public void parserActivityInfoData(String result, AbsActivityData dataInterface) throws JSONException, ParserException {
        ActivityInfoBean bean = null;
        try {
            bean = parseJsonWithGson(result, ActivityInfoBean.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getActivityInfo(bean);
    }


    public void parserTaskAdajustData(String result, AbsTaskAdajustData dataInterface, String tag) throws JSONException, ParserException {
        TaskAdajustData bean = null;
        try {
            bean = parseJsonWithGson(result, TaskAdajustData.class);
        } catch (JsonParseException e) {
            throw new ParserException();
        }
        dataInterface.getTaskAdajustData(bean);
    }


    /**
     * optString returns text even when data holds an object or array, in which case it gives that
     * value's JSON form. Only success and this text are delivered. Only JSONException is declared,
     * because no Gson mapping happens here.
     */
    public void parserDesPerData(String result, AbsResourceAboutData mAbsAbsResourceAboutData) throws JSONException {
        JSONObject object = new JSONObject(result);
        String des = object.optString("data");
        boolean success = object.optBoolean("success");
        mAbsAbsResourceAboutData.getPerDesc(success, des);
    }
}
