/*
 * Holds the string identifiers for events, business blocks, data requests and pages as public
 * static final String constants, with no methods or state. Other code compares incoming
 * identifiers against them or builds new ones from them. There are three kinds of value: fixed
 * names, prefixes ending in '#' that take an id appended to them, and templates holding %s that
 * must go through String.format. Many constants in different groups share one value, so an equals
 * check cannot tell which constant produced a string.
 */
package com.valderia.util;

public class ElementClass {

	// 事件ID
	public static final String EVENT_ON_CLICK = "onClick";
	/**
	 * These two and the one above are camel-case event names; most other values in the class are
	 * upper case, with '#' separating their parts.
	 */
	public static final String EVENT_ON_LOAD = "onLoad";
	public static final String EVENT_ON_LAUNCH = "onLaunch";

	// 业务ID
	public static final String BID_LIST = "LIST";
	public static final String BID_SIGIN = "SIGNIN";

	/**
	 * A prefix to append a category id to, e.g. "COURSE#CATEGORY#" + "12" gives
	 * "COURSE#CATEGORY#12"; D_CATEGORY below is the same prefix ending in "NULL", the form with no
	 * category id.
	 */
	public static final String D_CATEGORY_ID = "COURSE#CATEGORY#";// 课程分类-推荐列表
	public static final String D_CATEGORY = "COURSE#CATEGORY#NULL";
	/**
	 * Starts with "COURSES", not "COURSE" as the two lines above do, so a startsWith check on
	 * D_CATEGORY_ID never matches this value.
	 */
	public static final String D_RECENT = "COURSES#RECENT#NULL";

	// 数据ID
	public static final String D_SEARCH = "COURSES#SEARCH#";// 搜索关键词返回列表
	/**
	 * Bare words with no '#' parts; D_SEARCH above is instead a prefix that takes the keyword
	 * appended.
	 */
	public static final String D_ALL = "ALL";
	public static final String D_SELECT = "SELECT";

	// 事件ID
	public static final String EID_LIST = "LIST";
	/**
	 * Same value as BID_TAB, as EID_LIST is the same value as BID_LIST; an id string alone does
	 * not show which of the two groups it came from.
	 */
	public static final String EID_TAB = "TAB";
	public static final String EID_CLOSEIT = "CLOSEIT";
	public static final String EID_SUBMIT = "SUBMIT";
	public static final String EID_CONFIRM = "CONFIRM";
	public static final String EID_PRESS = "PRESS";
	public static final String EID_USERNAME = "USERNAME";
	public static final String EID_PWD = "PWD";
	/**
	 * Several of these navigation ids equal page ids below: "ACCOUNT", "SETTING", "DASHBOARD",
	 * "FEEDBACK" and "DOWNLOAD" are also the values of PID_ACCOUNT, PID_SETTING, PID_DASHBOARD,
	 * PID_FEEDBACK and PID_DOWNLOAD.
	 */
	public static final String EID_NAV_COURSES = "COURSES";
	public static final String EID_NAV_DOWNLOAD = "DOWNLOAD";
	public static final String EID_NAV_ACCOUNT = "ACCOUNT";
	public static final String EID_NAV_SETTING = "SETTING";
	public static final String EID_NAV_FEEDBACK = "FEEDBACK";
	public static final String EID_NAV_RATE = "RATE";
	public static final String EID_NAV_LOGOUT = "LOGOUT";
	public static final String EID_NAV_DASHBOARD = "DASHBOARD";
	public static final String EID_TOALL = "TOALL";
	public static final String EID_TOLOGIN = "TOLOGIN";

	// tab 业务ID
	public static final String BID_BANNER = "BANNER";
	public static final String BID_CANCEL = "CANCEL";
	public static final String BID_ALERT = "ALERT";
	public static final String BID_SCROLL = "SCROLLVIEW";
	public static final String BID_FRAGMENTS = "FRAGMENTS";
	/**
	 * "WEBVIEW" is also the value of PID_WEBVIEW.
	 */
	public static final String BID_WEB = "WEBVIEW";

	public static final String BID_PLAYER = "PLAYER";
	public static final String BID_H5 = "H5";
	public static final String BID_PANEL = "PANEL";
	public static final String BID_TAB = "TAB";

	// 页面ID
	public static final String PID_SPLASH = "SPLASH";
	public static final String PID_WELCOME = "WELCOME";
	public static final String PID_WELCOME2 = "WELCOME2";
	public static final String PID_LOGIN = "LOGIN";
	public static final String PID_WEI_CHAT_LOGIN = "WEI_CHAT_LOGIN";

	public static final String PID_HISTORY = "HISTORY";

	public static final String PID_KNOWLEDGEPOINT = "KNOWLEDGEPOINT";
	public static final String PID_SETTING = "SETTING";
	public static final String PID_INTEGRALRULE = "INTEGRALRULE";
	public static final String PID_INTEGRALTAIL = "INTEGRALTAIL";

	/**
	 * PID_HOME and PID_DISCOVER hold the same value, so both name the same page.
	 */
	public static final String PID_HOME = "SEARCHHOME";
	public static final String PID_DISCOVER = "SEARCHHOME";
	public static final String PID_STUDY = "STUDY";
	public static final String PID_MY = "MY";
	public static final String PID_BAIKE = "BAIKE";
	public static final String PID_TULING = "TULING";

	public static final String PID_HOMEPAGE = "HOMEPAGE";
	public static final String PID_COURSEDETAIL = "COURSEDETAIL";
	public static final String PID_WEBVIEW = "WEBVIEW";
	public static final String PID_ALBUM = "ALBUM";
	public static final String PID_SIGN = "SIGN";
	public static final String PID_LAUNCH = "LAUNCH";
	/**
	 * PID_SHARE and PID_ACCOUNT both hold "ACCOUNT", which is also EID_NAV_ACCOUNT.
	 */
	public static final String PID_SHARE = "ACCOUNT";
	public static final String PID_ACCOUNT = "ACCOUNT";
	public static final String PID_QR = "QR";
	/**
	 * "COURSEDWARE" and the "COURSEWARE" of PID_COURSEWARE are distinct strings and never match
	 * each other.
	 */
	public static final String PID_COURSEDWARE = "COURSEDWARE";
	public static final String PID_SEARCH = "SEARCH";
	public static final String PID_DASHBOARD = "DASHBOARD";
	public static final String PID_SUBSCRIBE = "SUBSCRIBE";
	public static final String PID_STUDY_ROOM = "STUDYROOM";
	public static final String PID_COURSE = "COURSE";      //全部课程
	public static final String PID_DATA = "DATA";
	public static final String PID_NOTE = "NOTE";
	//学生功能
	public static final String PID_COURSE_WARE = "COURSEWARE";//课件列表
	/**
	 * PID_COURSE_WARE and PID_COURSEWARE are equal, as PID_KNOWLEDG equals PID_KNOWLEDGEPOINT.
	 */
	public static final String PID_COURSEWARE = "COURSEWARE";
	public static final String PID_KNOWLEDG = "KNOWLEDGEPOINT";//知识点
	public static final String PID_STUDYPLAN = "MYSTUDYPLAN";//学习计划
	//学生功能新增页面
	public static final String PID_SPECIALSUBJECT = "SPECIALSUBJECT";//专题
	/**
	 * Same value as PID_STUDYPLAN.
	 */
	public static final String PID_MYSTUDYPLAN = "MYSTUDYPLAN";//我的学习计划
    //我的收藏
	public static final String PID_FOLDER = "FOLDER";
	public static final String PID_FOLDER_SORT = "FOLDERSORT";
	public static final String PID_MYSPECIALCOLUMN = "MYSPECIALCOLUMN";
	//100段
	public static final String PID_AUDIO = "AUDIO";
	public static final String PID_EBOOK = "EBOOK";
	public static final String PID_PERIODICAL = "PERIODICAL";
	public static final String PID_ARTICLE = "ARTICLE";
	public static final String PID_SEARCH_RESULT = "SEARCH_RESULT";
	/**
	 * The value differs from the name; look it up by "SEARCHSINGLETYPE".
	 */
	public static final String PID_SEARCH_MORE = "SEARCHSINGLETYPE";
	//专栏
	public static final String PID_COLUMN_DETAIL = "COLUMN_DETAIL";
	public static final String PID_COLUMN_LIST = "COLUMN";
	public static final String PID_SPECIALCOLUMN = "SPECIALCOLUMN";
	//点滴分享
	public static final String PID_PICDAILY = "PICDAILY";
	public static final String PID_AUDIOALBULM = "AUDIOALBULM";
	public static final String PID_TRACK = "TRACK";
	/**
	 * "AUDIOALBUM" and the "AUDIOALBULM" of PID_AUDIOALBULM are different strings, so a page id
	 * equal to one is never equal to the other.
	 */
	public static final String PID_TRACK_PLAY = "AUDIOALBUM";
	//下载
	public static final String PID_DOWNLOAD_VIDEO = "DOWNLOAD_VIDEO";
	public static final String PID_DOWNLOAD_AUDIOALBULM = "DOWNLOAD_AUDIOALBULM";
	//文章
	public static final String PID_PROFESSION = "PERIODICAL";
	public static final String PID_CATEGORY = "CATEGORY";
	//100段
	public static final String BID_INDIVIDUAL = "INDIVIDUAL";//点率排行
	public static final String BID_NEW = "NEW";//最新发布
	public static final String BID_HOT = "HOT";
	/**
	 * A prefix; append the category id, e.g. "CATEGORY#" + "3" gives "CATEGORY#3".
	 */
	public static final String BID_CATEGORY_ID = "CATEGORY#";// 课程分类列表
	//网课
	public static final String BID_RECENT = "RECENT";//最近在线课程
	public static final String BID_COURSE_POPULAR = "COURSES#POPULAR";//热门课程/点率排行
	public static final String BID_PAYMENT = "PAYMENT";//付费
	/**
	 * This template and BID_DEGREE, BID_LIVE, BID_ADV and EID_TO_DETAIL must go through
	 * String.format; String.format(BID_COURSES, "7") gives "COURSES#7", while plain concatenation
	 * would leave the literal "%s" in the id.
	 */
	public static final String BID_COURSES = "COURSES#%s";//全部课程，传入模型Id
	public static final String BID_SPECIALIZATION = "COURSES#TOPIC";//专题课程
	public static final String BID_DEGREE = "DEGREE#%s";//学位课程，传入模型Id
	public static final String BID_SHORTCUT = "SHORTCUT";
	public static final String BID_LIVE = "LIVE#%s";  //课程直播
	public static final String BID_ADV = "ADV#%s"; //广告
	public static final String BID_REASON = "REASON";  //理由
	/**
	 * Equals EID_TOCERTIFICATE + "PAPER", so a startsWith check on EID_TOCERTIFICATE matches it
	 * and EID_TOCERTIFICATE_COURSE alike.
	 */
	public static final String BID_TOCERTIFICATE_PAPER = "TOCERTIFICATE#PAPER"; //证书
	public static final String BID_REALNAME = "REALNAME";  //实名认证
	public static final String BID_FULLNAME = "FULLNAME";  //真名认证
	//登录注册
	public static final String BID_RESULT = "RESULT";
	/**
	 * The only identifier in the login group with a '#' part.
	 */
	public static final String BID_UPLOAD = "UPLOAD#PHOTO";
	public static final String BID_GLOBALNAV = "GLOBALNAV";
	//课程退订
	public static final String BID_TOAPPLYLIST = "TOAPPLYLIST";
	//笔记，意见
	public static final String BID_TOSHARE_NOTE = "TO_SHARE#NOTE";
	public static final String BID_FORM = "FORM";

	/**
	 * These four all begin with BID_ALERT + "#". An equals check on BID_ALERT matches none of
	 * them, and a prefix check matches all four.
	 */
	public static final String BID_ALERT_UNJOIN_COURSE = "ALERT#UNJION#VERIFIEDCOURSE";
	public static final String BID_ALERT_EXPIRED = "ALERT#EXPIRED";
	public static final String BID_ALERT_PHOTO = "ALERT#PHOTO";
	public static final String BID_ALERT_SELFPACED_HINT = "ALERT#USERGUIDE#SELFPACED";

	public static final String PID_RECOMMEND = "RECOMMEND";
	public static final String PID_RECOMMEND_LIST = "RECOMMEND_LIST";
	public static final String PID_TODAY_TASK = "TODAY_TASK";

	public static final String PID_ABOUT = "ABOUT";
	public static final String PID_FEEDBACK = "FEEDBACK";
	public static final String PID_DOWNLOAD = "DOWNLOAD";

	// 下载界面
	public static final String PID_DOWNLOAD_TRACK = "DOWNLOAD_TRACK";
	public static final String PID_DOWNLOAD_TRACK_LIST = "DOWNLOAD_TRACK_LIST";

	/**
	 * 我的打卡
	 */
	public static final String PID_CLOCK = "CHECKIN";

	public static final String EID_TOCHAPTERS = "TOCHAPTERS";
	public static final String EID_TOCOURSEWARE = "TOCOURSEWARE";
	public static final String EID_TOCOURSES = "TOCOURSES";
	/**
	 * A prefix ending in '#'; the suffix names the certificate kind, e.g. "COURSE" or "PAPER".
	 */
	public static final String EID_TOCERTIFICATE = "TOCERTIFICATE#";
	/**
	 * Same value as EID_TO_SHARE; BID_TOSHARE_NOTE extends it as "TO_SHARE#NOTE". EID_SHARE_BTN at
	 * the end of the class is the separate string "TOSHARE".
	 */
	public static final String EID_TOSHARE = "TO_SHARE";
	public static final String EID_TOPROGRESS = "TOPROGRESS";
	public static final String EID_TOREGISTER = "TOREGISTER";
	public static final String EID_TOPLAY = "TOPLAY";
	public static final String EID_TOCLOSE = "TOCLOSE";
	/**
	 * "TOPAUSE" and EID_TO_PAUSE's "TO_PAUSE" are distinct values, as are EID_TODOWNLOAD and
	 * EID_TO_DOWNLOAD.
	 */
	public static final String EID_TOPAUSE = "TOPAUSE";
	public static final String EID_TOMARK = "TOMARK";
	/**
	 * A prefix ending in '#', to be completed with an appended id.
	 */
	public static final String EID_TOJION = "TOJION#";
	public static final String EID_TOSUBTITLE = "TOSUBTITLE";
	public static final String EID_TOHOMEPAGE = "TOHOMEPAGE";
	public static final String EID_TOTOPIC = "TOTOPIC";
	public static final String EID_TOPREVSEQ = "TOPREVSEQ";
	public static final String EID_TONEXTSEQ = "TONEXTSEQ";
	public static final String EID_TOROTATE = "TOROTATE";
	public static final String EID_TOERROR = "TOERRORLAYOUT";
	public static final String EID_TOQUALITY = "TOQUALITY";
	public static final String EID_TOREFRESH = "TOREFRESH";
	public static final String EID_TOVIDEOSHARE = "TOVIDEOSHARE";
	public static final String EID_VIDEOVIEW = "VIDEOVIEW";
	public static final String EID_TOSPEED = "TOSPEED";
	public static final String EID_TOSELECT = "TOSELECT";
	public static final String EID_TOUNSELECT = "TOUNSELECT";
	public static final String EID_TODELETE = "TODELETE";
	public static final String EID_TOEXPAND = "TOEXPAND";
	public static final String EID_TODOWNLOAD = "TODOWNLOAD";
	public static final String EID_TO_PAUSE = "TO_PAUSE";
	public static final String EID_TO_SHARE = "TO_SHARE";
	public static final String EID_TO_CHECKIN = "TO_CHECKIN";
	public static final String EID_TO_LEARN = "TO_LEARN";
	public static final String EID_TONOTIFICATION_ONE = "TONOTIFICATION";
	/**
	 * Extends EID_TONOTIFICATION_ONE, so a startsWith test on "TONOTIFICATION" is true for both;
	 * test this constant first to tell them apart.
	 */
	public static final String EID_TONOTIFICATION_ALL = "TONOTIFICATION#ALL";
	public static final String EID_TO_VOICE = "TO_VOICEINPUT";
	public static final String EID_TO_DETAIL = "TODETAIL#%s";
	public static final String EID_TOREGISTER_COURSE = "TO_JOIN";
	public static final String EID_TOUNREGISTER_COURSE = "TO_UNJOIN";
	public static final String EID_TO_BOARD = "TO_BOARD";//公告
	public static final String EID_TODOWNLOADPATH = "TODOWNLOADPATH";
	public static final String EID_TO_CANCEL_HOMEPAGE = "TO_CANCEL_HOMEPAGE";
	public static final String EID_TO_SET_HOMEPAGE = "TO_SET_HOMEPAGE";
	public static final String EID_TO_DOWNLOAD = "TO_DOWNLOAD";
	public static final String EID_TO_MORE = "TOMORE";
	public static final String EID_TOCERTIFICATE_COURSE = "TOCERTIFICATE#COURSE";
	public static final String EID_TO_CONFIRM = "TO_CONFIRM"; //确定
	/**
	 * Same value as BID_CANCEL; EID_TOCANCEL is the different string "TOCANCEL".
	 */
	public static final String EID_CANCEL = "CANCEL"; //取消
	public static final String EID_TO_LOGIN = "TO_LOGIN";  //登录
	public static final String EID_TOFORGETPWD = "TOFORGETPWD"; //忘记密码
	public static final String EID_TOUPDATE = "TOUPDATE";
	public static final String EID_TOCANCEL = "TOCANCEL";
	public static final String EID_TOCOURSE_INTRO = "TOCOURSEINTRO";//课程简介

	/**
	 * The "NULL" and "ALL" suffixes follow the same prefix#suffix form as D_CATEGORY.
	 */
	public static final String EID_DELETE_FOLLOW = "DELETEFOLLOW#NULL";
	public static final String EID_DELETE_FOLLOW_ALL = "DELETEFOLLOW#ALL";
	public static final String EID_TOAGREEMENT = "TOAGREEMENT";
	public static final String EID_REALNAME_OK = "TOCERTIFICATION#REALNAME";
	/**
	 * Extends EID_REALNAME_OK, so a prefix match on the success id also accepts this failure id;
	 * exact equals keeps them apart.
	 */
	public static final String EID_REALNAME_FAIL = "TOCERTIFICATION#REALNAME#FAIL";

	//103设置界面
	public static final String EID_TOBACK = "TO_BACK";
	/**
	 * These and the only-wifi pair below are open/close pairs, one id for each direction of a
	 * toggle.
	 */
	public static final String EID_TOCLOSENOTIFICATION = "TOCLOSENOTIFICATION";
	public static final String EID_TOOPENNOTIFICATION = "TOOPENNOTIFICATION";
	public static final String EID_TOABOUTUS = "TOABOUTUS";
	public static final String EID_TOCLOSEONLYWIFI = "TOCLOSEONLYWIFI";
	public static final String EID_TOOPENONLYWIFI = "TOOPENONLYWIFI";
	//学生
	public static final String EID_TOHIGHQUALITY = "TOHIGHQUALITY";
	public static final String EID_TOLOWQUALITY = "TOLOWQUALITY";
	/**
	 * Starts with EID_ITEM + "#", so it is matched by a prefix check on "ITEM#".
	 */
	public static final String EID_TOUNJOIN = "ITEM#TOUNJOIN";

	// 我的页面
	public static final String EID_DISCOVER = "1";// 探索
	/**
	 * These tab ids are digit strings, not numbers; compare them with equals, because an int such
	 * as 2 never equals "2".
	 */
	public static final String EID_RECOMMEND = "2";// 推荐
	public static final String EID_STUDY_ROOM = "3";// 自习室
	public static final String EID_RESOURSE = "4";// 资源平台
	public static final String EID_MY = "5";// 我的
	/**
	 * Same value as PID_ARTICLE.
	 */
	public static final String EID_ARTICLE = "ARTICLE";// 文章

	// 下载页面
	public static final String EID_DOWNLOAD = "DOWNLOAD_BUTTON";
	public static final String EID_DELETEWATCHED = "DELETEWATCHED";
	public static final String EID_DELETESELECTED = "DELETESELECTED";
	public static final String EID_DELETEALL = "DELETEALL";
	public static final String EID_COURSEDATA = "COURSEDATA";

	/**
	 * Begins "COURSES#CATEGORY#", unlike D_CATEGORY_ID's "COURSE#CATEGORY#"; a category id
	 * appended to one never matches the other.
	 */
	public static final String EID_CATEGORY = "COURSES#CATEGORY#";
	public static final String EID_FILTER_CATEGORY = "FILTER#CATEGORY";

	// 百段
	public static final String EID_ITEM = "ITEM";
	/**
	 * Same value as BID_BANNER; EID_EBOOK likewise equals PID_EBOOK.
	 */
	public static final String EID_BANNER = "BANNER";
	public static final String EID_EBOOK = "EBOOK";

	public static final String EID_TO_SEARCH = "TO_SEARCH";
	public static final String EID_TOSAVE = "TOSAVE";

	/**
	 * Same value as EID_TO_SEARCH.
	 */
	public static final String EID_TOSEARCH = "TO_SEARCH";
	/**
	 * "TO_LOGOUT" differs from EID_NAV_LOGOUT's "LOGOUT".
	 */
	public static final String EID_LOGOUT = "TO_LOGOUT";
	public static final String EID_EMAIL = "EMAIL";

	// 分享
	public static final String EID_SHARE_BTN = "TOSHARE";
	/**
	 * Extends EID_SHARE_BTN ("TOSHARE") with "#SUCCESS", not EID_TO_SHARE's "TO_SHARE".
	 */
	public static final String EID_SHARE_SUCCESS = "TOSHARE#SUCCESS";
}
