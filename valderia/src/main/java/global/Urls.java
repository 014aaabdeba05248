package global;

/**
 * Addresses of the app's HTTP API. Every one is built on BASE_URL, a setting: the system
 * property "valderia.server", by default this machine (http://127.0.0.1:8090), so that no run or
 * test reaches another host.
 */
public class Urls {
    public static final String BASE_URL = System.getProperty("valderia.server", "http://127.0.0.1:8090");
    public static final String ROOT_URL = BASE_URL;
    public static final String XT_ROOT_URL = BASE_URL + "/xt";
    /** The WeChat sign-in API, under the same setting. */
    public static final String WEIXIN_API_URL = BASE_URL + "/weixin";

    public static String postTokenFromND() {
        return BASE_URL + "/api/post-token-from-nd/";
    }

    public static String getWeiXinAccessToken(String code, String appId, String appSecret) {
        return WEIXIN_API_URL + "/sns/oauth2/access_token?appid=" + appId + "&secret=" + appSecret
                + "&code=" + code + "&grant_type=authorization_code";
    }

    public static String getWeiXinUser(String accessToken, String openId) {
        return WEIXIN_API_URL + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
    }

    public static final String ALBUM_SHARE_URL = BASE_URL + "/api/album-share/";
    public static final String APK_UPDATE_LOG_URL = BASE_URL + "/api/apk-update-log/";
    public static final String APK_UPDATE_URL = BASE_URL + "/api/apk-update/";
    public static final String AVATER_IMAGE_UPLOAD_URL = BASE_URL + "/api/avater-image-upload/";
    public static final String BANNER_URL = BASE_URL + "/api/banner/";
    public static final String CHANGE_XUETANG_TOKEN_URL = BASE_URL + "/api/change-xuetang-token/";
    public static final String COURSE_SHARE_URL_HEADER = BASE_URL + "/api/course-share-url-header/";
    public static final String DELETE_ALBUM_ADD_STUDY_ROOM_URL = BASE_URL + "/api/delete-album-add-study-room/";
    public static final String DELETE_BAIKE_ADD_STUDY_ROOM_URL = BASE_URL + "/api/delete-baike-add-study-room/";
    public static final String DEL_COMMENT = BASE_URL + "/api/del-comment/%s/";
    public static final String DEL_DYNAMIC = BASE_URL + "/api/del-dynamic/%s/";
    public static final String DEL_MANY_ITEM_URL = BASE_URL + "/api/del-many-item/";
    public static final String EXCHANGE_CODE_URL = BASE_URL + "/api/exchange-code/";
    public static final String EXCHANGE_POINT_URL = BASE_URL + "/api/exchange-point/";
    public static final String FEEDBACK_URL = BASE_URL + "/api/feedback/";
    public static final String FILTER_CATEGORY_URL = BASE_URL + "/api/filter-category/";
    public static final String FOLDER_CONTENT_DATA_URL = BASE_URL + "/api/folder-content-data/";
    public static final String FOLDER_MOVE_RESOURCE_URL = BASE_URL + "/api/folder-move-resource/";
    public static final String FOLDER_SORT_URL = BASE_URL + "/api/folder-sort/";
    public static final String GET_ACTIVITY_RANK_URL = BASE_URL + "/api/get-activity-rank/";
    public static final String GET_ACTIVITY_STATES = BASE_URL + "/api/get-activity-states/";
    public static final String GET_ACTIVITY_URL = BASE_URL + "/api/get-activity/";
    public static final String GET_ALERT_MSG_URL = BASE_URL + "/api/get-alert-msg/";
    public static final String GET_ALL_COLUMN_MENU_URL = BASE_URL + "/api/get-all-column-menu/";
    public static final String GET_APP_SHARE_DATA_URL = BASE_URL + "/api/get-app-share-data/";
    public static final String GET_COMMENT_LIST_URL = BASE_URL + "/api/get-comment-list/";
    public static final String GET_COMMUNITY_LIST_URL = BASE_URL + "/api/get-community-list/";
    public static final String GET_COURSE_LIST_URL = BASE_URL + "/api/get-course-list/%s/";
    public static final String GET_COURSE_MSG_DETAIL_URL = BASE_URL + "/api/get-course-msg-detail/";
    public static final String GET_COURSE_MSG_URL = BASE_URL + "/api/get-course-msg/";
    public static final String GET_EVERYDAY_READ_LIST_URL = BASE_URL + "/api/get-everyday-read-list/";
    public static final String GET_EXPORT_COURSE_URL = BASE_URL + "/api/get-export-course/";
    public static final String GET_FEED_BACK_LIST_URL = BASE_URL + "/api/get-feed-back-list/";
    public static final String GET_FEED_LIST_URL = BASE_URL + "/api/get-feed-list/";
    public static final String GET_FEED_TYPE_URL = BASE_URL + "/api/get-feed-type/";
    public static final String GET_FILTER_CATEGORY_COURSE_LIST_URL = BASE_URL + "/api/get-filter-category-course-list/";
    public static final String GET_INTEGRAL_LIST_URL = BASE_URL + "/api/get-integral-list/";
    public static final String GET_INTEGRAL_RECORD_LIST_URL = BASE_URL + "/api/get-integral-record-list/";
    public static final String GET_INTERACTION_MSG_URL = BASE_URL + "/api/get-interaction-msg/";
    public static final String GET_LAUNCH_URL = BASE_URL + "/api/get-launch/";
    public static final String GET_MY_MSG_URL = BASE_URL + "/api/get-my-msg/";
    public static final String GET_QUESTION_LIST_MORE_URL = BASE_URL + "/api/get-question-list-more/";
    public static final String GET_QUESTION_LIST_URL = BASE_URL + "/api/get-question-list/";
    public static final String GET_QUESTION_TYPE_URL = BASE_URL + "/api/get-question-type/";
    public static final String GET_RECOMMEND_LIST_WITH_ID_URL = BASE_URL + "/api/get-recommend-list-with-id/%s/";
    public static final String GET_REMIND_MSG_URL = BASE_URL + "/api/get-remind-msg/";
    public static final String GET_REPORT_LEARN_URL = BASE_URL + "/api/get-report-learn/";
    public static final String GET_REPORT_URL = BASE_URL + "/api/get-report/";
    public static final String GET_RES_DATA_URL = BASE_URL + "/api/get-res-data/";
    public static final String GET_SIGN_MEMBER_URL = BASE_URL + "/api/get-sign-member/";
    public static final String GET_STUDY_PLAN_COMPLETION = BASE_URL + "/api/get-study-plan-completion/";
    public static final String GET_STUDY_PLAN_DETAIL_ACTIVITY_URL = BASE_URL + "/api/get-study-plan-detail-activity/%s/";
    public static final String GET_STUDY_PLAN_DETAIL_NEW_URL = BASE_URL + "/api/get-study-plan-detail-new/%s/";
    public static final String GET_STUDY_PLAN_DETAIL_RESOURCE_URL = BASE_URL + "/api/get-study-plan-detail-resource/%s/";
    public static final String GET_STUDY_PLAN_HONOR = BASE_URL + "/api/get-study-plan-honor/";
    public static final String GET_STUDY_PLAN_MORE_RESOURCE_URL = BASE_URL + "/api/get-study-plan-more-resource/%s/";
    public static final String GET_STUDY_PLAN_MY_ACTIVITY_URL = BASE_URL + "/api/get-study-plan-my-activity/%s/";
    public static final String GET_STUDY_PLAN_NOTICE_INFO_URL = BASE_URL + "/api/get-study-plan-notice-info/%s/";
    public static final String GET_STUDY_PLAN_NOTICE_LIST_URL = BASE_URL + "/api/get-study-plan-notice-list/%s/";
    public static final String GET_STUDY_PLAN_URL = BASE_URL + "/api/get-study-plan/";
    public static final String GET_STUDY_SOURCE_MEMBER_URL = BASE_URL + "/api/get-study-source-member/%s/";
    public static final String GET_SUBSCRIBE_LIST_URL = BASE_URL + "/api/get-subscribe-list/";
    public static final String GET_SUBSCRIBE_READ = BASE_URL + "/api/get-subscribe-read/";
    public static final String GET_SYSTEM_MESSAGE_LIST_URL = BASE_URL + "/api/get-system-message-list/";
    public static final String GET_SYSTEM_MESSAGE_UN_READ_URL = BASE_URL + "/api/get-system-message-un-read/";
    public static final String GET_TASK_ADAJUST_LIST_URL = BASE_URL + "/api/get-task-adajust-list/";
    public static final String GET_TODAY_FINISH_TASK = BASE_URL + "/api/get-today-finish-task/";
    public static final String GET_TODAY_READ_LIST_URL = BASE_URL + "/api/get-today-read-list/";
    public static final String GET_TODAY_SOURCE = BASE_URL + "/api/get-today-source/";
    public static final String GET_TODAY_TASK = BASE_URL + "/api/get-today-task/";
    public static final String GET_TODAY_TASK_REMIND = BASE_URL + "/api/get-today-task-remind/";
    public static final String GET_TRACK_URL = BASE_URL + "/api/get-track/";
    public static final String GET_USER_LOGIN_STATUS_URL = BASE_URL + "/api/get-user-login-status/";
    public static final String GET_USER_PERMISSION_URL = BASE_URL + "/api/get-user-permission/";
    public static final String GET_USER_POINT = BASE_URL + "/api/get-user-point/";
    public static final String GET_USER_STUDY_ROOM_RESOURCES_LIST_URL = BASE_URL + "/api/get-user-study-room-resources-list/%s/";
    public static final String GET_ZHS_CHAPTER_URL = BASE_URL + "/api/get-zhs-chapter/";
    public static final String GET_ZHS_EXAM_URL = BASE_URL + "/api/get-zhs-exam/";
    public static final String HOME_COLUMN_DETAIL_URL = BASE_URL + "/api/home-column-detail/%s/";
    public static final String HOME_COLUMN_URL = BASE_URL + "/api/home-column/%s/";
    public static final String HOME_RECOMMENT_CONTENT_URL = BASE_URL + "/api/home-recomment-content/";
    public static final String HOME_SPECIAL_URL = BASE_URL + "/api/home-special/%s/";
    public static final String IMAGE_UPLOAD_URL = BASE_URL + "/api/image-upload/";
    public static final String INTERACTION_DETAIL_MSG_URL = BASE_URL + "/api/interaction-detail-msg/";
    public static final String JS_CATEGORY_FOLDER_URL = BASE_URL + "/api/js-category-folder/";
    public static final String NOTE_GET_INFO_URL = BASE_URL + "/api/note-get-info/";
    public static final String OTHER_COURSE_DELETE_STUDY_ROOM_URL = BASE_URL + "/api/other-course-delete-study-room/%s/";
    public static final String PER_SHARE_URL = BASE_URL + "/api/per-share/";
    public static final String POST_ADD_STUDY_PLAN = BASE_URL + "/api/post-add-study-plan/";
    public static final String POST_FILL_STUDY_PLAN = BASE_URL + "/api/post-fill-study-plan/";
    public static final String POST_OTHER_COURSE_ADD_STUDY_ROOM_URL = BASE_URL + "/api/post-other-course-add-study-room/";
    public static final String POST_OUT_STUDY_PLAN = BASE_URL + "/api/post-out-study-plan/";
    public static final String POST_REPORT_LEARN_URL = BASE_URL + "/api/post-report-learn/";
    public static final String POST_REPORT_URL = BASE_URL + "/api/post-report/";
    public static final String POST_SEND_COMMENT = BASE_URL + "/api/post-send-comment/";
    public static final String POST_SETTING_COURSE_MSG_URL = BASE_URL + "/api/post-setting-course-msg/";
    public static final String POST_SIGN_STUDY_PLAN = BASE_URL + "/api/post-sign-study-plan/";
    public static final String POST_STOP_COMMENT_STUDY_PLAN = BASE_URL + "/api/post-stop-comment-study-plan/";
    public static final String POST_STOP_STUDY_PLAN = BASE_URL + "/api/post-stop-study-plan/";
    public static final String POST_TODAY_TASK = BASE_URL + "/api/post-today-task/";
    public static final String POST_TRACK_ERROR_URL = BASE_URL + "/api/post-track-error/";
    public static final String POS_COURSE_ADD_STUDY_ROOM_URL = BASE_URL + "/api/pos-course-add-study-room/%s/";
    public static final String POS_COURSE_REDIS_URL = BASE_URL + "/api/pos-course-redis/%s/";
    public static final String PUBLICSH_DYNAMICS_URL = BASE_URL + "/api/publicsh-dynamics/";
    public static final String RECOMMEND_GET_GUESS_URL = BASE_URL + "/api/recommend-get-guess/";
    public static final String RECOMMEND_GET_HOT_INFO_URL = BASE_URL + "/api/recommend-get-hot-info/";
    public static final String RECOMMEND_GET_MY_ORDER_URL = BASE_URL + "/api/recommend-get-my-order/";
    public static final String RECOMMEND_GET_NEW_ONLINE_URL = BASE_URL + "/api/recommend-get-new-online/";
    public static final String RECOMMEND_RES_TYPES_URL = BASE_URL + "/api/recommend-res-types/";
    public static final String RECOMMEND_SETTINGS = BASE_URL + "/api/recommend-settings/%s/";
    public static final String SCHOOL_CIRCLE_DEL_URL = BASE_URL + "/api/school-circle-del/";
    public static final String SCHOOL_CIRCLE_FOLLOW_URL = BASE_URL + "/api/school-circle-follow/";
    public static final String SCHOOL_CIRCLE_LIKE_URL = BASE_URL + "/api/school-circle-like/";
    public static final String SCHOOL_CIRCLE_SHARE_URL = BASE_URL + "/api/school-circle-share/";
    public static final String SCHOOL_CIRCLE_URL = BASE_URL + "/api/school-circle/";
    public static final String SCHOOL_CIRCLE_USER_URL = BASE_URL + "/api/school-circle-user/";
    public static final String SCHOOL_REMIND_URL = BASE_URL + "/api/school-remind/";
    public static final String SEARCH_ALBUM_RESULT = BASE_URL + "/api/search-album-result/";
    public static final String SEARCH_RECORD_URL = BASE_URL + "/api/search-record/";
    public static final String SEARCH_RESULT_REQ_URL = BASE_URL + "/api/search-result-req/";
    public static final String SEARCH_TOTAL_COUNT_URL = BASE_URL + "/api/search-total-count/";
    public static final String SEARCH_TRACK_RESULT = BASE_URL + "/api/search-track-result/";
    public static final String SEND_FEED_MSG_URL = BASE_URL + "/api/send-feed-msg/";
    public static final String SETTING_COURSE_MSG_URL = BASE_URL + "/api/setting-course-msg/";
    public static final String SETTING_INTERACTION_MSG_URL = BASE_URL + "/api/setting-interaction-msg/";
    public static final String SIGN_URL = BASE_URL + "/api/sign/";
    public static final String STUDY_DATA_SHARE_URL = BASE_URL + "/api/study-data-share/";
    public static final String STUDY_MEDAL_URL = BASE_URL + "/api/study-medal/";
    public static final String STUDY_RANK_LIST_URL = BASE_URL + "/api/study-rank-list/%s/";
    public static final String STUDY_SCORE_DETAIL_URL = BASE_URL + "/api/study-score-detail/";
    public static final String STUDY_SCORE_RECORD = BASE_URL + "/api/study-score-record/%s/%s/";
    public static final String STUDY_SHARE_SCORE_URL = BASE_URL + "/api/study-share-score/%s/";
    public static final String STUDY_SIGN_URL = BASE_URL + "/api/study-sign/";
    public static final String STUDY_SPECIAL_MEDAL_URL = BASE_URL + "/api/study-special-medal/";
    public static final String STUDY_STATUS_URL = BASE_URL + "/api/study-status/";
    public static final String STUDY_STATUS_URL_NEW = BASE_URL + "/api/study-status-url-new/";
    public static final String STUDY_USER_RANK_URL = BASE_URL + "/api/study-user-rank/%s/";
    public static final String STUDY_USER_SCORE_URL = BASE_URL + "/api/study-user-score/";
    public static final String TRACK_SELF_SHARE_URL = BASE_URL + "/api/track-self-share/";
    public static final String TRACK_SHARE_URL = BASE_URL + "/api/track-share/";
    public static final String UPDATE_RECOMMEND_READ = BASE_URL + "/api/update-recommend-read/%s/";
    public static final String UPDATE_STUDYROOM_TO_HOMEPAGE_URL = BASE_URL + "/api/update-studyroom-to-homepage/";
    public static final String UPDATE_SUBSCRIBE_DATA_URL = BASE_URL + "/api/update-subscribe-data/%s/";
    public static final String UPDATE_USER_SIGN_URL = BASE_URL + "/api/update-user-sign/";
    public static final String UPLOAD_ALL_COLUMN_MENU_URL = BASE_URL + "/api/upload-all-column-menu/";
    public static final String UPLOAD_DEVICE_INFO_URL = BASE_URL + "/api/upload-device-info/";
    public static final String UPLOAD_LINK_ARTICLE_URL = BASE_URL + "/api/upload-link-article/";
    public static final String UPLOAD_USER_POINT_URL = BASE_URL + "/api/upload-user-point/";
    public static final String USER_FANS_LIST_URL = BASE_URL + "/api/user-fans-list/";
    public static final String USER_FOLLOW_LIST_URL = BASE_URL + "/api/user-follow-list/";
    public static final String USER_INFO_URL = BASE_URL + "/api/user-info/";
    public static final String USER_LIKE_AND_DIS_URL = BASE_URL + "/api/user-like-and-dis/";
    public static final String VOICE_UPLOAD_URL = BASE_URL + "/api/voice-upload/";
    public static final String XIMA_ALBUM_INFO_URL = BASE_URL + "/api/xima-album-info/";
    public static final String XIMA_SEARCH_URL = BASE_URL + "/api/xima-search/";
    public static final String XIMA_TRACK_LIST_URL = BASE_URL + "/api/xima-track-list/";
    public static final String XIMA_TRACK_POST_LEARN_DURATION_URL = BASE_URL + "/api/xima-track-post-learn-duration/";
    public static final String XUETANG_KNOWLEDGE_URL = XT_ROOT_URL + "/api/xuetang-knowledge/%s/%s/";
    public static final String getWeiXinAccessToken = BASE_URL + "/api/getweixinaccesstoken/";
    public static final String getWeiXinUser = BASE_URL + "/api/getweixinuser/";
    public static final String postTokenFromND = BASE_URL + "/api/posttokenfromnd/";
}
