/*
 * Builds each HTTP endpoint address of the app as a string from one root value read when the class
 * loads. Most are constants, and three methods splice values into a query. Most paths hang under
 * BASE_URL, the root plus "/api"; a handful sit straight under the root, and one under
 * XT_ROOT_URL. Constants holding %s or %d are templates that callers pass through String.format
 * before use; the others are complete as they stand.
 */
package global;

/**
 * Addresses of the app's HTTP API. Every one is built on ROOT_URL, a setting: the system
 * property "valderia.server", by default the server stand-in on this machine
 * (http://127.0.0.1:8089), so that no run or test reaches another host.
 */
public class Urls {
    /**
     * Read once, at class initialization. Setting the system property afterwards changes none of
     * these addresses, because every field below copies its text from this value at that moment
     * rather than looking it up per request.
     */
    public static final String ROOT_URL = System.getProperty("valderia.server", "http://127.0.0.1:8089");
    /**
     * System.getProperty makes these fields run-time values, not compile-time constants, so they
     * are assigned in textual order while the class initializes. Each must stay below the field it
     * is built from, or the compiler rejects it as a forward reference.
     */
    public static final String BASE_URL = ROOT_URL + "/api";
    /**
     * XUETANG_KNOWLEDGE_URL adds "/api" after this prefix, giving ROOT_URL + "/xt/api/...",
     * whereas the BASE_URL family has "/api" right after the root.
     */
    public static final String XT_ROOT_URL = ROOT_URL + "/xt";
    /** The WeChat sign-in API, under the same setting. */
    public static final String WEIXIN_API_URL = ROOT_URL + "/weixin";

    /**
     * Shares its name with the postTokenFromND field at the end of the class but not its address:
     * this gives BASE_URL + "/mobile/oauth/weixin/", the field BASE_URL + "/posttokenfromnd/".
     * Java keeps field and method names apart, so parentheses decide which one a caller gets.
     */
    public static String postTokenFromND() {
        return BASE_URL + "/mobile/oauth/weixin/";
    }

    /**
     * The signature takes code first, but the query puts it third, after appid and secret, and
     * ends with grant_type=authorization_code. Values are joined exactly as given and nothing is
     * URL-encoded here, so any & or = inside them reaches the server unchanged.
     */
    public static String getWeiXinAccessToken(String code, String appId, String appSecret) {
        return WEIXIN_API_URL + "/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret
                + "&code=" + code + "&grant_type=authorization_code";
    }

    /**
     * Example: ("t1", "o1") gives WEIXIN_API_URL + "/sns/userinfo?access_token=t1&openid=o1",
     * again with no encoding.
     */
    public static String getWeiXinUser(String accessToken, String openId) {
        return WEIXIN_API_URL + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
    }

    /**
     * Each fixed address below ends in "/", so a query string can follow directly; the ones built
     * on BASE_URL all have "/api" right after the root.
     */
    public static final String ALBUM_SHARE_URL = BASE_URL + "/album-share/";
    public static final String APK_UPDATE_LOG_URL = BASE_URL + "/apk-update-log/";
    public static final String APK_UPDATE_URL = BASE_URL + "/apk-update/";
    public static final String AVATER_IMAGE_UPLOAD_URL = BASE_URL + "/avater-image-upload/";
    public static final String BANNER_URL = BASE_URL + "/mobile/banners/";
    /**
     * This token address sits under BASE_URL, not XT_ROOT_URL; only XUETANG_KNOWLEDGE_URL uses
     * that prefix.
     */
    public static final String CHANGE_XUETANG_TOKEN_URL = BASE_URL + "/mobile/xuetang/token/";
    public static final String COURSE_SHARE_URL_HEADER = BASE_URL + "/course-share-url-header/";
    public static final String DELETE_ALBUM_ADD_STUDY_ROOM_URL = BASE_URL + "/delete-album-add-study-room/";
    public static final String DELETE_BAIKE_ADD_STUDY_ROOM_URL = BASE_URL + "/delete-baike-add-study-room/";
    /**
     * DEL_COMMENT and DEL_DYNAMIC are templates with one %s. Example: String.format(DEL_COMMENT,
     * "42") gives BASE_URL + "/mobile/studyplan/comment/delete/42/"; used without formatting, the
     * literal "%s" stays in the path.
     */
    public static final String DEL_COMMENT = BASE_URL + "/mobile/studyplan/comment/delete/%s/";
    public static final String DEL_DYNAMIC = BASE_URL + "/mobile/studyplan/activity/delete/%s/";
    public static final String DEL_MANY_ITEM_URL = BASE_URL + "/del-many-item/";
    public static final String EXCHANGE_CODE_URL = BASE_URL + "/exchange-code/";
    public static final String EXCHANGE_POINT_URL = BASE_URL + "/mobile/score/prize/exchange/";
    public static final String FEEDBACK_URL = BASE_URL + "/web/student/feedback/app/";
    public static final String FILTER_CATEGORY_URL = BASE_URL + "/filter-category/";
    public static final String FOLDER_CONTENT_DATA_URL = BASE_URL + "/resources/folder/";
    public static final String FOLDER_MOVE_RESOURCE_URL = BASE_URL + "/folder-move-resource/";
    public static final String FOLDER_SORT_URL = BASE_URL + "/folder-sort/";
    public static final String GET_ACTIVITY_RANK_URL = BASE_URL + "/get-activity-rank/";
    public static final String GET_ACTIVITY_STATES = BASE_URL + "/get-activity-states/";
    public static final String GET_ACTIVITY_URL = BASE_URL + "/get-activity/";
    public static final String GET_ALERT_MSG_URL = BASE_URL + "/get-alert-msg/";
    public static final String GET_ALL_COLUMN_MENU_URL = BASE_URL + "/mobile/index/tab/";
    public static final String GET_APP_SHARE_DATA_URL = BASE_URL + "/get-app-share-data/";
    public static final String GET_COMMENT_LIST_URL = BASE_URL + "/mobile/studyplan/comment/";
    public static final String GET_COMMUNITY_LIST_URL = BASE_URL + "/get-community-list/";
    /**
     * One %s, like every GET_ template here apart from the one with %d. String.format with too few
     * arguments throws MissingFormatArgumentException, while extra arguments are ignored.
     */
    public static final String GET_COURSE_LIST_URL = BASE_URL + "/web/courses/%s/";
    public static final String GET_COURSE_MSG_DETAIL_URL = BASE_URL + "/web/message/course_update_message/";
    public static final String GET_COURSE_MSG_URL = BASE_URL + "/web/message/course_update_message_index/";
    public static final String GET_EVERYDAY_READ_LIST_URL = BASE_URL + "/mobile/everyday_read/";
    public static final String GET_EXPORT_COURSE_URL = BASE_URL + "/get-export-course/";
    public static final String GET_FEED_BACK_LIST_URL = BASE_URL + "/get-feed-back-list/";
    /**
     * A different path from GET_FEED_BACK_LIST_URL just above; the two names are not aliases of
     * one address.
     */
    public static final String GET_FEED_LIST_URL = BASE_URL + "/mobile/feedback/user/list/";
    public static final String GET_FEED_TYPE_URL = BASE_URL + "/web/student/feedback/type/";
    public static final String GET_FILTER_CATEGORY_COURSE_LIST_URL = BASE_URL + "/get-filter-category-course-list/";
    public static final String GET_INTEGRAL_LIST_URL = BASE_URL + "/mobile/score/prize/";
    public static final String GET_INTEGRAL_RECORD_LIST_URL = BASE_URL + "/mobile/score/prize/record/";
    public static final String GET_INTERACTION_MSG_URL = BASE_URL + "/web/message/interaction_message/";
    public static final String GET_LAUNCH_URL = BASE_URL + "/get-launch/";
    public static final String GET_MY_MSG_URL = BASE_URL + "/web/message/message_index/new/";
    public static final String GET_QUESTION_LIST_MORE_URL = BASE_URL + "/get-question-list-more/";
    public static final String GET_QUESTION_LIST_URL = BASE_URL + "/get-question-list/";
    public static final String GET_QUESTION_TYPE_URL = BASE_URL + "/get-question-type/";
    public static final String GET_RECOMMEND_LIST_WITH_ID_URL = BASE_URL + "/get-recommend-list-with-id/%s/";
    public static final String GET_REMIND_MSG_URL = BASE_URL + "/get-remind-msg/";
    public static final String GET_REPORT_LEARN_URL = BASE_URL + "/get-report-learn/";
    public static final String GET_REPORT_URL = BASE_URL + "/get-report/";
    public static final String GET_RES_DATA_URL = BASE_URL + "/get-res-data/";
    public static final String GET_SIGN_MEMBER_URL = BASE_URL + "/get-sign-member/";
    public static final String GET_STUDY_PLAN_COMPLETION = BASE_URL + "/mobile/studyplan/user/completion/";
    /**
     * The study plan detail, resource, notice and activity templates that follow each take one %s
     * as their last path segment.
     */
    public static final String GET_STUDY_PLAN_DETAIL_ACTIVITY_URL = BASE_URL + "/mobile/studyplan/detail/activity/%s/";
    public static final String GET_STUDY_PLAN_DETAIL_NEW_URL = BASE_URL + "/mobile/studyplan/detail/new/%s/";
    public static final String GET_STUDY_PLAN_DETAIL_RESOURCE_URL = BASE_URL + "/get-study-plan-detail-resource/%s/";
    public static final String GET_STUDY_PLAN_HONOR = BASE_URL + "/mobile/studyplan/honor/roll/";
    public static final String GET_STUDY_PLAN_MORE_RESOURCE_URL = BASE_URL + "/get-study-plan-more-resource/%s/";
    public static final String GET_STUDY_PLAN_MY_ACTIVITY_URL = BASE_URL + "/mobile/studyplan/my/activity/%s/";
    public static final String GET_STUDY_PLAN_NOTICE_INFO_URL = BASE_URL + "/get-study-plan-notice-info/%s/";
    public static final String GET_STUDY_PLAN_NOTICE_LIST_URL = BASE_URL + "/get-study-plan-notice-list/%s/";
    public static final String GET_STUDY_PLAN_URL = BASE_URL + "/mobile/recommend/studyplan/";
    public static final String GET_STUDY_SOURCE_MEMBER_URL = BASE_URL + "/get-study-source-member/%s/";
    public static final String GET_SUBSCRIBE_LIST_URL = BASE_URL + "/web/recommend/subscribe/all/list/";
    public static final String GET_SUBSCRIBE_READ = BASE_URL + "/get-subscribe-read/";
    public static final String GET_SYSTEM_MESSAGE_LIST_URL = BASE_URL + "/web/message/system_message/";
    public static final String GET_SYSTEM_MESSAGE_UN_READ_URL = BASE_URL + "/web/message/system_message/unread/";
    public static final String GET_TASK_ADAJUST_LIST_URL = BASE_URL + "/get-task-adajust-list/";
    public static final String GET_TODAY_FINISH_TASK = BASE_URL + "/mobile/today/task/finish/";
    public static final String GET_TODAY_READ_LIST_URL = BASE_URL + "/mobile/weixin/official/daily_read/new/";
    public static final String GET_TODAY_SOURCE = BASE_URL + "/get-today-source/";
    public static final String GET_TODAY_TASK = BASE_URL + "/mobile/today/task/";
    public static final String GET_TODAY_TASK_REMIND = BASE_URL + "/get-today-task-remind/";
    public static final String GET_TRACK_URL = BASE_URL + "/web/ximalaya/track/";
    public static final String GET_USER_LOGIN_STATUS_URL = BASE_URL + "/mobile/user/login/status/";
    public static final String GET_USER_PERMISSION_URL = BASE_URL + "/get-user-permission/";
    public static final String GET_USER_POINT = BASE_URL + "/get-user-point/";
    /**
     * The only %d template. Its argument must be an integral type such as Integer or Long; a
     * String there makes String.format throw IllegalFormatConversionException.
     */
    public static final String GET_USER_STUDY_ROOM_RESOURCES_LIST_URL = BASE_URL + "/mobile/study_room/resources/%d/";
    public static final String GET_ZHS_CHAPTER_URL = BASE_URL + "/get-zhs-chapter/";
    public static final String GET_ZHS_EXAM_URL = BASE_URL + "/get-zhs-exam/";
    /**
     * This and HOME_COLUMN_URL both take one %s but lead to unrelated paths.
     */
    public static final String HOME_COLUMN_DETAIL_URL = BASE_URL + "/home-column-detail/%s/";
    public static final String HOME_COLUMN_URL = BASE_URL + "/web/recommend/%s/";
    public static final String HOME_RECOMMENT_CONTENT_URL = BASE_URL + "/web/recommend/content/";
    public static final String HOME_SPECIAL_URL = BASE_URL + "/home-special/%s/";
    public static final String IMAGE_UPLOAD_URL = BASE_URL + "/image-upload/";
    public static final String INTERACTION_DETAIL_MSG_URL = BASE_URL + "/web/message/interaction_detail/";
    public static final String JS_CATEGORY_FOLDER_URL = BASE_URL + "/js-category-folder/";
    public static final String NOTE_GET_INFO_URL = BASE_URL + "/note-get-info/";
    /**
     * The delete address carries a value in its path through %s, while
     * POST_OTHER_COURSE_ADD_STUDY_ROOM_URL below has no template slot.
     */
    public static final String OTHER_COURSE_DELETE_STUDY_ROOM_URL = BASE_URL + "/other-course-delete-study-room/%s/";
    public static final String PER_SHARE_URL = BASE_URL + "/per-share/";
    public static final String POST_ADD_STUDY_PLAN = BASE_URL + "/mobile/studyplan/userjoin/";
    public static final String POST_FILL_STUDY_PLAN = BASE_URL + "/mobile/studyplan/userlike/";
    public static final String POST_OTHER_COURSE_ADD_STUDY_ROOM_URL = BASE_URL + "/post-other-course-add-study-room/";
    public static final String POST_OUT_STUDY_PLAN = BASE_URL + "/mobile/studyplan/userexit/";
    public static final String POST_REPORT_LEARN_URL = BASE_URL + "/post-report-learn/";
    public static final String POST_REPORT_URL = BASE_URL + "/post-report/";
    public static final String POST_SEND_COMMENT = BASE_URL + "/cms/studyplan/comment/";
    public static final String POST_SETTING_COURSE_MSG_URL = BASE_URL + "/post-setting-course-msg/";
    public static final String POST_SIGN_STUDY_PLAN = BASE_URL + "/mobile/studyplan/resource/checkin/";
    public static final String POST_STOP_COMMENT_STUDY_PLAN = BASE_URL + "/post-stop-comment-study-plan/";
    public static final String POST_STOP_STUDY_PLAN = BASE_URL + "/post-stop-study-plan/";
    public static final String POST_TODAY_TASK = BASE_URL + "/post-today-task/";
    public static final String POST_TRACK_ERROR_URL = BASE_URL + "/post-track-error/";
    /**
     * This and POS_COURSE_REDIS_URL each take one %s under "/web/student/".
     */
    public static final String POS_COURSE_ADD_STUDY_ROOM_URL = BASE_URL + "/web/student/enrollment/course/%s/";
    public static final String POS_COURSE_REDIS_URL = BASE_URL + "/web/student/study/redis/course/%s/";
    public static final String PUBLICSH_DYNAMICS_URL = BASE_URL + "/publicsh-dynamics/";
    /**
     * The v3 and v2 segments here and in RECOMMEND_GET_NEW_ONLINE_URL are fixed parts of the path;
     * nothing in this class picks a version.
     */
    public static final String RECOMMEND_GET_GUESS_URL = BASE_URL + "/opdata/resource/recommend/new_like/v3/";
    public static final String RECOMMEND_GET_HOT_INFO_URL = BASE_URL + "/opdata/resource/recommend/hot/";
    public static final String RECOMMEND_GET_MY_ORDER_URL = BASE_URL + "/web/recommend/mysubscribe/";
    public static final String RECOMMEND_GET_NEW_ONLINE_URL = BASE_URL + "/opdata/resource/recommend/new/v2/";
    public static final String RECOMMEND_RES_TYPES_URL = BASE_URL + "/recommend-res-types/";
    /**
     * One %s, filled through String.format like the other templates.
     */
    public static final String RECOMMEND_SETTINGS = BASE_URL + "/recommend-settings/%s/";
    public static final String SCHOOL_CIRCLE_DEL_URL = BASE_URL + "/school-circle-del/";
    public static final String SCHOOL_CIRCLE_FOLLOW_URL = BASE_URL + "/mobile/school_circle/follow/user/";
    public static final String SCHOOL_CIRCLE_LIKE_URL = BASE_URL + "/mobile/school_circle/user/like/";
    public static final String SCHOOL_CIRCLE_SHARE_URL = BASE_URL + "/school-circle-share/";
    public static final String SCHOOL_CIRCLE_URL = BASE_URL + "/mobile/school_circle/";
    public static final String SCHOOL_CIRCLE_USER_URL = BASE_URL + "/mobile/school_circle/user/info/";
    public static final String SCHOOL_REMIND_URL = BASE_URL + "/school-remind/";
    public static final String SEARCH_ALBUM_RESULT = BASE_URL + "/search-album-result/";
    public static final String SEARCH_RECORD_URL = BASE_URL + "/search-record/";
    public static final String SEARCH_RESULT_REQ_URL = BASE_URL + "/mobile/search/";
    public static final String SEARCH_TOTAL_COUNT_URL = BASE_URL + "/search-total-count/";
    public static final String SEARCH_TRACK_RESULT = BASE_URL + "/search-track-result/";
    public static final String SEND_FEED_MSG_URL = BASE_URL + "/send-feed-msg/";
    public static final String SETTING_COURSE_MSG_URL = BASE_URL + "/setting-course-msg/";
    public static final String SETTING_INTERACTION_MSG_URL = BASE_URL + "/setting-interaction-msg/";
    public static final String SIGN_URL = BASE_URL + "/sign/";
    public static final String STUDY_DATA_SHARE_URL = BASE_URL + "/study-data-share/";
    /**
     * Built on ROOT_URL, not BASE_URL, so it has no "/api": this is ROOT_URL + "/medal_new/". The
     * same holds for STUDY_SCORE_DETAIL_URL, STUDY_SIGN_URL, STUDY_SPECIAL_MEDAL_URL and
     * STUDY_STATUS_URL_NEW.
     */
    public static final String STUDY_MEDAL_URL = ROOT_URL + "/medal_new/";
    public static final String STUDY_RANK_LIST_URL = BASE_URL + "/study-rank-list/%s/";
    public static final String STUDY_SCORE_DETAIL_URL = ROOT_URL + "/score/detail_v2/";
    /**
     * Two %s, filled left to right. Example: String.format(STUDY_SCORE_RECORD, "a", "b") gives
     * BASE_URL + "/study-score-record/a/b/".
     */
    public static final String STUDY_SCORE_RECORD = BASE_URL + "/study-score-record/%s/%s/";
    public static final String STUDY_SHARE_SCORE_URL = BASE_URL + "/study-share-score/%s/";
    /**
     * Begins with the same "/weixin" text as WEIXIN_API_URL but is built from ROOT_URL on its own,
     * so editing WEIXIN_API_URL leaves this address as it is.
     */
    public static final String STUDY_SIGN_URL = ROOT_URL + "/weixin/official/checkin/";
    public static final String STUDY_SPECIAL_MEDAL_URL = ROOT_URL + "/special_medal/";
    public static final String STUDY_STATUS_URL = BASE_URL + "/study-status/";
    /**
     * Not a variant of STUDY_STATUS_URL above: prefix and path both differ, and this one has no
     * "/api".
     */
    public static final String STUDY_STATUS_URL_NEW = ROOT_URL + "/student/statistics/new/";
    public static final String STUDY_USER_RANK_URL = BASE_URL + "/study-user-rank/%s/";
    public static final String STUDY_USER_SCORE_URL = BASE_URL + "/mobile/user/score/";
    public static final String TRACK_SELF_SHARE_URL = BASE_URL + "/track-self-share/";
    public static final String TRACK_SHARE_URL = BASE_URL + "/track-share/";
    public static final String UPDATE_RECOMMEND_READ = BASE_URL + "/update-recommend-read/%s/";
    public static final String UPDATE_STUDYROOM_TO_HOMEPAGE_URL = BASE_URL + "/update-studyroom-to-homepage/";
    /**
     * UPDATE_RECOMMEND_READ above and this address each take one %s.
     */
    public static final String UPDATE_SUBSCRIBE_DATA_URL = BASE_URL + "/web/recommend/subscribe/%s/";
    public static final String UPDATE_USER_SIGN_URL = BASE_URL + "/mobile/student/shuoshuo/";
    public static final String UPLOAD_ALL_COLUMN_MENU_URL = BASE_URL + "/upload-all-column-menu/";
    public static final String UPLOAD_DEVICE_INFO_URL = BASE_URL + "/upload-device-info/";
    public static final String UPLOAD_LINK_ARTICLE_URL = BASE_URL + "/upload-link-article/";
    public static final String UPLOAD_USER_POINT_URL = BASE_URL + "/upload-user-point/";
    public static final String USER_FANS_LIST_URL = BASE_URL + "/mobile/school_circle/user/befollowerlist/";
    public static final String USER_FOLLOW_LIST_URL = BASE_URL + "/mobile/school_circle/user/followerlist/";
    public static final String USER_INFO_URL = BASE_URL + "/mobile/student/info/";
    public static final String USER_LIKE_AND_DIS_URL = BASE_URL + "/user-like-and-dis/";
    public static final String VOICE_UPLOAD_URL = BASE_URL + "/voice-upload/";
    public static final String XIMA_ALBUM_INFO_URL = BASE_URL + "/web/ximalaya/album/";
    public static final String XIMA_SEARCH_URL = BASE_URL + "/xima-search/";
    public static final String XIMA_TRACK_LIST_URL = BASE_URL + "/web/ximalaya/tracks/";
    public static final String XIMA_TRACK_POST_LEARN_DURATION_URL = BASE_URL + "/web/ximalaya/audio_history/";
    /**
     * Two %s after XT_ROOT_URL + "/api". Example: String.format(XUETANG_KNOWLEDGE_URL, "x", "y")
     * gives ROOT_URL + "/xt/api/xuetang-knowledge/x/y/".
     */
    public static final String XUETANG_KNOWLEDGE_URL = XT_ROOT_URL + "/api/xuetang-knowledge/%s/%s/";
    /**
     * These three lower-case fields share their names with the methods near the top but hold plain
     * BASE_URL paths. getWeiXinAccessToken without parentheses is this field; with three arguments
     * it is the address built by the method.
     */
    public static final String getWeiXinAccessToken = BASE_URL + "/getweixinaccesstoken/";
    public static final String getWeiXinUser = BASE_URL + "/getweixinuser/";
    public static final String postTokenFromND = BASE_URL + "/posttokenfromnd/";
}
