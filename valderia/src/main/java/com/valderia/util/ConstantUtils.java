/*
 * Holds the app-wide constants that other classes share: human-readable screen labels, string keys
 * for passing extras and storing settings, broadcast action names, numeric resource-type and
 * download-status codes, storage folder names, and a few mutable static fields. Every final field
 * with a literal or constant-expression initializer is a compile-time constant, so Java copies its
 * value into each class that reads it, and a change here reaches those classes only when they are
 * recompiled. Several names share one value, both among the string keys and among the int codes,
 * so code that receives only the value cannot tell which name the sender used. The non-final
 * statics near the end are ordinary shared variables that any code can reassign at run time.
 */
package com.valderia.util;

/**
 * All members are static and the class keeps the implicit public constructor, so it can be
 * instantiated even though no member needs an instance.
 */
public class ConstantUtils {
    /**
     * Each screen label is a Chinese text value. Nothing in this class reads it, so any code that
     * displays, compares or records these labels sees the exact text, and editing a value changes
     * what that code gets.
     */
    public static final String MY_FRAGMENT = "主页我的界面";
    public static final String STUDY_FRAGMENT = "主页学习界面";

    public static final String STUDY_PLAN_ACTIVITY = "学习项目详情界面";
    public static final String COLUMN_DETAIL_ACTIVITY = "专栏详情界面";
    public static final String PLAN_RULE_ACTIVITY = "参与规则界面";
    public static final String MY_SUBSCRIBE_ACTIVITY = "我的订阅界面";

    public static final String RECOMMEND_FRAGMENT = "主页资源界面";
    public static final String RECOMMEND_LOOK_MORE_ACTIVITY = "更多资源界面";
    public static final String DOWNLOAD_DETAIL_ACTIVITY = "下载详情界面";
    public static final String COURSE_LIST_ACTIVITY = "课程列表界面";
    public static final String COURSE_DETAIL_ACTIVITY = "课程详情界面";
    public static final String COURSE_WARE_ACTIVITY = "课程课件界面";
    public static final String BAI_KE_LIST_ACTIVITY = "百科界面";
    public static final String TULING_LIST_ACTIVITY = "图灵列表界面";
    public static final String ARTICLE_DETAIL_ACTIVITY = "文章详情界面";
    public static final String SEARCH_KNOWLEDGE_LIST_ACTIVITY = "搜索知识列表界面";
    public static final String SEARCH_PERIODICAL_LIST_ACTIVITY = "搜索期刊列表界面";
    public static final String SEARCH_ARTICLE_LIST_ACTIVITY = "搜索文章列表界面";
    public static final String COLUMN_LIST_ACTIVITY = "专栏列表界面";
    public static final String ALL_COURSE_ACTIVITY = "全部课程界面";
    public static final String SCORE_DETAIL_ACTIVITY = "积分明细界面";
    public static final String SCORE_RULE_ACTIVITY = "积分规则界面";
    public static final String ABOUT_US_ACTIVITY = "关于界面";
    public static final String STUDY_DETAIL_ACTIVITY = "个人数据详情界面";

    public static final String WELCOME_ACTIVITY = "欢迎界面";
    public static final String HOME_ACTIVITY = "主界面";
    public static final String SEARCH_RESULT_ACTIVITY = "搜索结果界面";
    public static final String LOGIN_ACTIVITY = "登陆界面";
    public static final String MY_FAVOURITE_ACTIVITY = "我的关注界面";

    public static final String MY_RECORD_ACTIVITY = "浏览历史记录界面";
    public static final String MY_SETTING_ACTIVITY = "系统设置页面";
    public static final String MOVE_TO_ACTIVITY = "文章移动界面";

    public static final String MY_DOWNLOAD_ACTIVITY = "我的下载界面";

    public static final String LOCAL_VIDEO_ACTIVITY = "本地视频界面";
    public static final String FEED_BACK_ACTIVITY = "意见反馈界面";
    public static final String SHARE_MEDAL_ACTIVITY = "我的勋章界面";
    public static final String QR_CODE_ACTIVITY = "APP二维码界面";
    public static final String ARCHIVE_FOLDER_ACTIVITY = "归档学习清单界面";
    public static final String FOLDER_DETAIL_ACTIVITY = "文件详情界面";
    public static final String MY_MSG_ACTIVITY = "消息界面";
    public static final String SYSTEM_MSG_ACTIVITY = "系统消息界面";
    public static final String SPECIA_LLIST_ACTIVITY = "特殊文章界面";
    public static final String UPDATE_LOG_ACTIVITY = "更新日志界面";
    public static final String WEB_VIEW_AVTIVITY = "网页界面";
    public static final String APK_UPDATE_ACTIVITY = "版本更新界面";
    public static final String EVERYDAY_READ_ACTIVITY = "每日一读界面";
    public static final String MY_SIGN_ACTIVITY = "签到界面";
    /**
     * SHARE_DADA ("share_dada") and KEY_SHARE_DATA ("share_data_bean") are different strings, so a
     * value put under one is not found by a lookup under the other.
     */
    public static final String SHARE_DADA = "share_dada";
    public static final String RES_DADA = "res_dada";
    public static final String POST_STUDY_BEAN = "post_study_bean";

    /**
     * album type
     */
    public static final String ALBUM = "album";
    /**
     * The album and track keys below are all distinct strings, so any two of them can be used in
     * the same extras map without overwriting each other.
     */
    public static final String COVER = "cover";
    public static final String TRACK_POSITION = "track_position";
    public static final String TRACK_ID = "track_id";
    public static final String DATA_BEAN = "data_bean";
    public static final String TRACK = "track";
    public static final String ALBUM_DES = "album_des";
    public static final String TRACK_DES = "track_des";
    public static final String ALBUM_ID = "album_id";
    public static final String TRACK_LIST = "track_list";
    public static final String ALBUM_FROM = "album_from";
    public static final String TRACK_FROM_DOWN_LOAD = "track_from_down_load";
    /**
     * Lookups match on the string value, not on the field name. The value here is spelled
     * "has_audio_permisson", and any code that builds the key by hand must use that exact
     * spelling.
     */
    public static final String HAS_AUDIO_PERMISSION = "has_audio_permisson";

    /**
     * download
     */
    public static final String TRACK_DOWN_LOAD_LIST = "track_down_load_list";

    public static final String DOWNLOAD_FROM = "download_from";
    /**
     * COURSEID has the same value, "course_id", as KEY_COURSE_ID further down, so the two names
     * address one entry. INTENT_KEY_COURSE_ID is the separate string "intent_key_course_id".
     */
    public static final String COURSEID = "course_id";
    public static final String SEQUENCEID = "sequence_id";
    public static final String CHAPTERID = "chapter_id";
    public static final String CAMERAHEAD = "cameraHead";
    public static final String TITLE = "title";
    public static final String SEQUENCENAME = "sequence_name";
    public static final String START_PAGE = "startpage";
    /**
     * The value is "chatper_position", not the field name's spelling, and only that exact string
     * matches.
     */
    public static final String CHAPTERPOSITION = "chatper_position";
    public static final String SUBCHAPTERPOSITION = "subchapter_position";
    public static final String INTENT_KEY_WEBVIEW_TITLE = "intent_key_webview_title";
    public static final String INTENT_KEY_WEBVIEW_URL = "intent_key_webview_url";
    public static final String INTENT_KEY_WEBVIEW_TYPE = "intent_key_webview_type";
    /**
     * String keys compare case-sensitively, so the upper-case "FROM_LINK" part of this value must
     * be kept exactly as written.
     */
    public static final String INTENT_KEY_WEBVIEW_FROM_LINK = "intent_key_webview_FROM_LINK";
    public static final String INTENT_KEY_COURSE_ID = "intent_key_course_id";

    public static final String INTENT_KEY_JOIN = "intent_key_join";
    public static final String INTENT_KEY_GRADE_POLICY = "intent_key_grade_policy";
    public static final String INTENT_FAVOURITE_TO_HOMEPAGE = "favourite_to_homepage";

    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_TIME_POINT = "video_time_point";

    /**
     * 16 sits between TYPE_SPECIAL (15) and TYPE_COLUMN (17) and, unlike several other type codes,
     * shares its value with no other constant here.
     */
    public static final int TYPE_OTHER_COURSE = 16; //!< 来自其他 课程类型
    public static final String DEFAULT_SIZE = "default_size";


    public static final String INTENT_BET_DATA = "bet_key";             //!< 数据Bundle的key值
    public static final String INTENT_FROM_KNOWLEDGE = "from_knowledge_to_webview";
    public static final String INTENT_CURRENT_FOLDER_ID = "current_folder_id";
    public static final String INTENT_FOLDER_LIST = "intent_folder_list";
    public static final String INTENT_FOLDER_SORT_BACK = "intent_folder_back";
    public static final String INTENT_IS_SHOW_ROOT_FOLDER = "is_show_root_folder";
    public static final String KEY_USER_SIGN = "user_sign";
    public static final String APK_UPDATE = "apk_update";
    public static final String DOWNLOAD_APK_FILE_PATH = "download_apk_file_path";
    /**
     * This is a relative folder name with no leading slash and a trailing slash, so it has to be
     * joined onto a base directory, and a file name can be appended straight after it, e.g.
     * "valderia/" + "a.apk" gives "valderia/a.apk".
     */
    public static final String STORAGE_PATH = "valderia/";
    public static final String APK_FILE_MD5 = "apk_file_md5";
    public static final String APK_CURRENT_VERSION_CODE = "apk_current_version_code";

    public static final String IS_GONE_UPDATE_CHECKBOX = "is_gone_update_checkbox";
    public static final String APK_UPDATE_CHECKBOX_STATE = "apk_update_checkbox_state";
    public static final String APK_UPDATE_DOWNLOADING = "apk_update_downloading";
    public static final String INTENT_USER_ID = "intent_user_id";
    public static final String INTENT_SHARE_SCHOOL_ID = "intent_share_school_id";
    public static final String INTENT_FROM_FOLLOW = "intent_from_follow";
    public static final String INTENT_MUSIC_DATA = "intent_music_data";
    public static final String FROM_OUTER = "from_outer";

    /**
     * share data bean;
     */
    public static final String KEY_SHARE_DATA = "share_data_bean";

    /**
     * sp 存储名称
     */
    public static final String SP_SETTINGS = "settings";
    /**
     * SP_SETTINGS and SP_DEFAULT are two different store names, so a value written into one store
     * is not visible when reading the other.
     */
    public static final String SP_DEFAULT = "preference";
    public static final String SP_DISFAG_TO_HOMEPAGE = "sp_disfag_to_homepage";  //!< 主页面跳转发现
    public static final String FROM_LAUNCH = "from_launch";    //!< 应用模模块跳转的key值
    public static final String FROM_DOWNLOAD_NOTIFYCATION = "from_download_notify";    //!< 下载通知启动的key值
    public static final String FROM_LOOK_TIPS = "from_look_tips";
    public static final String FROM_RESUME = "from_resume";
    public static final String FROM_SCHEMA = "from_schema";
    public static final String FROM_LAUNCH_CONTENT = "from_launch_content";

    /**
     * Same string as COURSEID above. Putting a value under either name replaces the value stored
     * under the other.
     */
    public static final String KEY_COURSE_ID = "course_id";


    /**
     * KEY_RESOURCE_ID, INTENT_RESOURCE_ID and RESOURCE_ID all equal "resource_id", so they are
     * interchangeable, and only one value can be held under them in a single map.
     */
    public static final String KEY_RESOURCE_ID = "resource_id";
    public static final String INTENT_RESOURCE_ID = "resource_id";
    /**
     * INTENT_RESOURCE_TYPE and KEY_HOT_NEW_GUESS_TYPE both equal "resource_type", so writing one
     * overwrites the other in the same extras.
     */
    public static final String INTENT_RESOURCE_TYPE = "resource_type";

    public static final String KEY_RESOURCE_TXT = "resource_txt";
    /**
     * GO_TO_COURSE is 0, which is also the value of TYPE_BLOCK and STATUS_UNSTART. It can be told
     * apart from them only by where it is read.
     */
    public static final int GO_TO_COURSE = 0;

    public static final String KEY_COURSE_NAME = "course_name";
    public static final String KEY_LAST_BOOT = "last_boot";


    public static final String KEY_NOTE_ID = "note_id";
    public static final String KEY_HOT_NEW_GUESS_TYPE = "resource_type";
    public static final String RESOURCE_ID = "resource_id";

    public static final String KEY_SCHOOL_TO_NOTE = "school_to_note";
    public static final String KEY_NAME_IS_LEGAL = "key_name_is_legal";
    public static final String KEY_FROM_DOWNLOAD_DETAIL_ADD_MORE = "from_download_detail_add_more";
    public static final String KEY_LOCATION = "location";

    public static final String KEY_FROM_DOWNLOAD_CARD_FRAGMENT = "from_download_card_fragment";
    public static final String KEY_DOWNLOCATION = "current_location";

    /***下载状态用到的常量**/
    public static final int STATUS_UNSTART = 0;
    /**
     * The download states take the values 0, 1, 2, 3, 5 and -1 for error. A check such as status >
     * STATUS_PAUSE is true for both STATUS_DOING and STATUS_COMPLETE.
     */
    public static final int STATUS_LOAING = 1;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_DOING = 3;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_COMPLETE = 5;
    /**
     * START_SOON equals STATUS_DOING (3) and START_SOMEDAY equals STATUS_COMPLETE (5). A switch
     * cannot list both names of a pair as case labels because Java rejects duplicate case values,
     * and an int comparison cannot tell them apart.
     */
    public static final int START_SOON = 3;
    public static final int START_SOMEDAY = 5;
    public static final String DOWNLOAD = "download";
    public static final int DOWNLOADEDADAPTER = 900;

    public static final String PLAN_ID = "plan_id";
    public static final String PLAN_IS_REPLAY = "plan_is_replay";
    public static final String PLAN_REPLAY_TO = "plan_replay_to";
    public static final String PLAN_END_TIME = "plan_end_time";
    public static final String PLAN_INTRO_UI = "plan_intro_ui";
    public static final String KEY_NICKNAME_NAME = "nick_name";
    public static final String INTENT_KEY_WEBVIEW_EVENT_TASK = "intent_key_web_event_task";

    public static final String SCHEMA_DATA = "schema_data";

    /****************批量下载**********************/
    public static final String INTENT_KEY_BAIKE_LIST = "intent_key_baike_list";
    /**
     * These batch-download list keys are four distinct strings, so all four lists can travel in
     * one bundle at the same time.
     */
    public static final String INTENT_KEY_COURSE_LIST = "intent_key_course_list";
    public static final String INTENT_KEY_PERIODICAL_LIST = "intent_key_periodical_list";
    public static final String INTENT_KEY_TULING_LIST = "intent_key_tuling_list";

    /**
     * FOR WEB
     */
    public static final String INTENT_KEY_WEBVIEW_RES_ID = "intent_key_webview_res_id";
    public static final String INTENT_KEY_WEBVIEW_COLUMN_TITLE = "intent_key_webview_column_title";
    public static final String INTENT_KEY_WEBVIEW_COLUMN_ID = "intent_key_webview_column_id";

    /**
     * Unlike STORAGE_PATH, this folder name has no trailing slash, so a path separator must be
     * added before a file name is appended.
     */
    public static final String DIR_EVERY_DAY_READ_CACHE_PATH = "junzhizaixian";

    public static final String INTENT_KEY_COURSE_TAB = "course_tab";

    /**
     * WEBVIEW
     */
    public static final String INTENT_KEY_WEB_NEW_URL = "intent_key_web_new_url";
    /**
     * These web-view keys and the INTENT_KEY_WEBVIEW_* keys above are all distinct values, so they
     * do not overwrite one another when they are set together.
     */
    public static final String INTENT_KEY_WEB_RES_BEAN = "intent_key_web_res_bean";
    public static final String INTENT_KEY_WEB_ACTIVITY_INFO = "intent_key_activity_info";
    public static final String INTENT_KEY_WEB_INFO = "intent_key_info";
    public static final String INTENT_EXCHANGE_POINT = "intent_point";
    public static final String INTENT_EXCHANGE_PAGE = "intent_page";
    /**
     * The value is "login_fail_mag", and only that exact string matches, whatever the field name
     * suggests.
     */
    public static final String INTENT_LOGIN_FAIL_MSG = "login_fail_mag";


    /**********For Brocast**********/
    public static final String BROADCST_BASE = "com.solmevik.nd.";
    /**
     * Action strings are built by concatenating BROADCST_BASE at compile time, e.g. "com.solmevik.nd."
     * + "login.success". Editing the base changes all four actions, and senders and receivers must
     * then match again.
     */
    public static final String BROADCST_WEIXIN_SHARE = BROADCST_BASE + "weixin.share";
    /**
     * Because BROADCST_BASE is itself a constant, each action here is also a compile-time constant
     * whose full text is copied into every class that sends or registers for it.
     */
    public static final String BROADCST_LOGIN_SUCC = BROADCST_BASE + "login.success";
    public static final String BROADCST_LOGIN_FAIL = BROADCST_BASE + "login.fail";
    public static final String BROADCST_LOGIN_CANCEL = BROADCST_BASE + "login.cancel";

    /**
     * 类型 ;
     */
    public static final int TYPE_BLOCK = 0;       //!< 频道推荐
    /**
     * The trailing comments mark the first group of codes. The list codes that follow reuse the
     * same small numbers for a different meaning.
     */
    public static final int TYPE_COURSE_LIST = 1; //!< 课程列表
    public static final int TYPE_COURSE = 2;      //!< 课程
    /**
     * TYPE_BAIKE_LIST shares 2 with TYPE_COURSE, and TYPE_ALL_LIST, TYPE_PERIODICAL_LIST and
     * TYPE_KNOWLEDGE_LIST share 3, 4 and 5 with TYPE_EXTERNAL_COURSE, TYPE_CHINESE_COURSE and
     * TYPE_E_BOOK. One switch cannot use names from both groups for the same value, and an int
     * alone does not say which group it came from.
     */
    public static final int TYPE_BAIKE_LIST = 2;
    public static final int TYPE_ALL_LIST = 3;
    public static final int TYPE_PERIODICAL_LIST = 4;
    public static final int TYPE_KNOWLEDGE_LIST = 5;
    public static final int TYPE_EXTERNAL_COURSE = 3; //!< 外部课程
    public static final int TYPE_CHINESE_COURSE = 4; //!< 国内课程
    public static final int TYPE_E_BOOK = 5; //!< E-Book
    public static final int TYPE_CHINA_UNIVERSITY_COURSE = 6; //!< 中国大学
    public static final int TYPE_NAVAL_ENGINEERING_UNIVERSITY_COURSE = 8; //!< 海军工程大学
    public static final int TYPE_EXTERNAL_WANGYI_COURSE = 10; //!< 网易公开课
    public static final int TYPE_BAIKE = 10; //!< 百科，与网易公开课取值相同
    public static final int TYPE_ACTIVITY = 9;  //活动
    public static final int TYPE_ACTIVITY_TASK = 24;
    public static final int TYPE_PERIODICAL = 11;
    public static final int TYPE_KNOWLEDGE = 12;
    public static final int TYPE_ARTICLE = 14;
    public static final int TYPE_COLUMN = 17;
    /**
     * The codes 200 to 205 form a consecutive block well above the other resource codes, so a
     * range test such as 200 <= type <= 205 picks out just these six.
     */
    public static final int TYPE_SIGN = 200;
    public static final int TYPE_TU_LING = 201;
    public static final int TYPE_PUSH_HTML = 202;
    public static final int TYPE_WE_CHAT = 203;
    public static final int TYPE_SCAN = 204;
    public static final int TYPE_STUDY_DATA = 205;
    /**
     * 100 is used by no other type code here, so TYPE_FOLDER cannot be confused with a resource
     * type.
     */
    public static final int TYPE_FOLDER = 100;   //文件夹
    public static final int TYPE_NEW = 33;
    public static final int TYPE_GUESS = 44;
    public static final int TYPE_NOTE = 26;
    public static final int TYPE_TEST_VOLUME = 27;

    /**
     * 特殊文章表
     */
    public static final int TYPE_SPECIAL = 15;

    /**
     * 外链推荐来源的type
     */
    public static final int TYPE_RECOMMEND_OUT_LINK = 19;

    /**
     * 专栏文章
     */
    public static final int TYPE_COLUMN_ARTICLE = 18;

    /**
     * From TYPE_STUDY_PLAN (20) to TYPE_ALBUM (21) the codes are unique, but TYPE_TRACK and
     * TYPE_HOT below both take 22.
     */
    public static final int TYPE_STUDY_PLAN = 20; //!< 学习项目
    public static final int TYPE_ALBUM = 21; //!< 专辑
    public static final int TYPE_TRACK = 22; //!< 音频
    /**
     * TYPE_HOT equals TYPE_TRACK (22). Code that branches on 22 handles both names the same way,
     * and a switch cannot list both as case labels.
     */
    public static final int TYPE_HOT = 22;
    /**
     * Unlike its int neighbours, TYPE_IS_HOT is a String key, "is_hot", so it names an entry
     * rather than a type code.
     */
    public static final String TYPE_IS_HOT = "is_hot";
    public static final int TYPE_STUDY_PLAY_DYNAMIC = 30; //!< 学习动态
    public static final int TYPE_ONESELF_TRACK = 31; //!< 听说读写

    /**
     * 问卷
     */
    public static final int TYPE_QUESTIONNAIRE = 32;


    public static final String INTENT_COMMENT_ID = "intent_comment_id";


    /****** intent data********/
    public static final String FEED_ID = "feed_id";
    /**
     * FEED_ID ("feed_id") has no "intent_" prefix in its value, unlike most keys in this group, so
     * the prefix cannot be relied on to recognize these keys.
     */
    public static final String INTENT_FEED_REPLY_TIME = "intent_feed_reply_time";
    public static final String INTENT_FOLDER_BEAN_DATA = "folder_bean_data";
    public static final String INTENT_COLUMN_DATA = "column_data";
    public static final String INTENT_COLUMN_IMAGEURL = "intent_column_imageurl";
    public static final String INTENT_ARTICLE_DETAIL_CONTENT = "intent_article_detail_content";
    public static final String INTENT_HOT_LIST = "intent_hot_list";
    public static final String INTENT_STUDY_PLAN = "intent_study_plan";
    public static final String INTENT_STUDY_PLAN_ID = "intent_study_plan_id";
    /**
     * INTENT_WIFI ("intent_wifi") and KEY_WIFI ("wifi") are different strings and address separate
     * entries.
     */
    public static final String INTENT_WIFI = "intent_wifi";
    public static final String KEY_WIFI = "wifi";
    public static final String KEY_STORAGE = "storage_key";
    public static final String KEY_STORAGE_CHOOSE = "storage_choose";
    public static final String KEY_CURRENT_VERSION = "current_version";
    public static final String INTENT_TOTAL_SCORE = "intent_total_score";

    public static final String INTENT_STUDY_PLAN_RESOURCE = "intent_study_plan_resource";

    public static final String INTENT_BLOCK_ID = "intent_block_id";
    public static final String INTENT_STUDY_PLAN_DYNAMIC = "intent_study_plan_dynamic";
    public static final String INTENT_COMMENT_DYNAMIC_DEL = "intent_comment_dynamic_del";

    public static final String INTENT_PLAN_DYNAMIC_ID = "intent_plan_dynamic_id";
    public static final String INTENT_STUDY_RULE_TYPE = "intent_study_rule_type";
    public static final String INTENT_PLAN_DYNAMIC_IS_INITIATOR = "intent_plan_dynamic_is_initiator";
    public static final String INTENT_PLAN_DYNAMIC_USER_ID = "intent_plan_dynamic_user_id";
    public static final String INTENT_PLAN_DYNAMIC_COMMENT_COUNT = "intent_plan_dynamic_count";
    public static final String INTENT_STUDY_DYNAMIC_WORD_LIMIT = "intent_study_dynamic_word_limit";
    public static final String INTENT_STUDY_PLAN_IMAGE_URL = "intent_study_plan_image_url";
    public static final String INTENT_STUDY_PLAN_RULE = "intent_study_plan_rule";

    /**
     * These rule types reuse 0 and 1, the same numbers as TYPE_BLOCK and TYPE_COURSE_LIST, so
     * their meaning depends only on the code that reads them.
     */
    public static final int TYPE_PLAN_RULE = 0;
    public static final int TYPE_INITIATOR_DESC = 1;

    public static final String INTENT_SHAKE = "intent_shake";


    public static final String INTENT_KEY_SEARCH_FILTER = "intent_key_search_filter";

    public static final String INTENT_KEY_SEARCH_KEYWORD = "intent_key_search_keyword";

    public static final String INTENT_KEY_SEARCH_TYPE = "intent_key_search_type";

    public static final String INTENT_KEY_SEARCH_PRECISE = "intent_key_search_precise";

    public static final String INTENT_KEY_TOTAL = "intent_key_total";
    public static final String INTENT_KEY_ARTICLE_TOTAL = "intent_key_article_total";
    public static final String INTENT_KEY_COURSE_TOTAL = "intent_key_course_total";
    public static final String INTENT_KEY_PERIODICAL_TOTAL = "intent_key_periodical_total";
    public static final String INTENT_KEY_FEED_BACK = "intent_key_feed_back";
    public static final String INTENT_KEY_FROM_ARTICLE = "intent_key_from_article";

    public static final String INTENT_KEY_TITLE = "intent_key_title";
    public static final String INTENT_KEY_RECOMMEND_DATA_BEAN = "recommend_data_bean";
    /**
     * The value is "recommend_look_more" while the name says LOCK. Matching uses the value.
     */
    public static final String INTENT_KEY_RECOMMEND_LOCK_MORE = "recommend_look_more";


    /**
     * Unlike the numeric TYPE_ codes, these four are strings, and each has a distinct value.
     * TYPE_ACT_LUNCH holds "type_lunch".
     */
    public static final String TYPE_ACT = "type_act";
    public static final String TYPE_ACT_WINDOW = "type_window";
    public static final String TYPE_ACT_BANNER = "type_banner";
    public static final String TYPE_ACT_LUNCH = "type_lunch";

    //活动广告AD
    public static final int AD_JOIN = 1;
    /**
     * The three ad states are 1, -1 and -2. They are distinct, so a switch can list all three, and
     * none of them uses 0.
     */
    public static final int AD_NOT_START = -1;
    public static final int AD_CLOSE = -2;


    /************xue tang CONFIG*****************/
    public static int SCREEN_HEIGHT = -1;
    /**
     * SCREEN_HEIGHT and SCREEN_WIDTH are mutable statics that start at -1, and any code may assign
     * them. They are not compile-time constants, so each read sees the value current at that
     * moment.
     */
    public static int SCREEN_WIDTH = -1;
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final int SHARE_SOURCE_STUDY_TYPE = 1;
    public static String SP_XUETANG_TOKEN = "";
    /**
     * SP_XT_TOKEN and SP_XT_UID are non-final, so a reassignment anywhere changes the key that
     * every later lookup uses. They are not inlined into other classes.
     */
    public static String SP_XT_TOKEN = "xt_token";
    public static String SP_XT_UID = "xt_id";


    /**
     * Not final. It lies under the same "valderia/" folder as STORAGE_PATH and, like it, ends
     * in a slash so file names can be appended directly.
     */
    public static String P_VIDEO = "valderia/videocache/";


    /**
     * CREDENTIAL_SHARE is the string "medal". The medal types below are a separate set of ints: 0,
     * 1 and 2.
     */
    public static final String CREDENTIAL_SHARE = "medal";
    /**
     * The three medal types are consecutive from 0, so a value above TYPE_SPECIAL_MEDAL or below
     * TYPE_SHARE_MEDAL matches none of them.
     */
    public static final int TYPE_SHARE_MEDAL = 0;
    public static final int TYPE_SIGN_MEDAL = 1;
    public static final int TYPE_SPECIAL_MEDAL = 2;

    /**
     * HOME PAGE
     */
    public static final String SP_SHOW_RESOURCE_TIPS = "show_resource_tips";
    /**
     * The value of SP_START_APP keeps the "sp_" prefix while SP_SHOW_RESOURCE_TIPS does not, so
     * the SP_ prefix in a name does not say how the stored string begins.
     */
    public static final String SP_START_APP = "sp_start_app";
}
