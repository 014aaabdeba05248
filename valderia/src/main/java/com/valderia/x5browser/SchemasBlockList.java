/*
 * Names the link schemas that the web view client hands to its callback instead of loading, gives
 * each a hash code, and keeps two lookup sets of them. X5WebViewClient lowercases the part of a
 * link before its first colon and passes it to isBlockSchemas; on true the link goes to
 * onBlockSchemas. blockListMap holds all 22 HREF values, and blockListMap1 holds the same minus
 * html, courseware, coursedetail and category. Both sets are filled once in static initializers
 * and only read afterwards.
 */
package com.valderia.x5browser;

import java.util.HashMap;

/**
 * 封禁url schemas列表
 */
public class SchemasBlockList {
    /**
     * Lookups are exact and case-sensitive, so every HREF value is lower case to match the
     * lowercased schema that SchemasData produces; "Login:x" becomes "login" and matches.
     */
    public static final String HREF_HTML ="html";
    public static final String HREF_COURSEWARE ="courseware";
    public static final String HREF_COURSEDETAIL = "coursedetail";
    /**
     * "category" and "categorylist" are separate keys, and only blockListMap holds "category".
     */
    public static final String HREF_COURSES_CATEGORY ="category";
    public static final String HREF_ATTEND_CLASS="attendclass"; // 打卡
    public static final String HREF_COURSE_INTRO="courseintro"; // 课程详情页
    public static final String HREF_FRAGMENT="fragment"; // 元素滚动
    public static final String HREF_LOGIN = "login"; // 重登录
    public static final String HREF_SHARE = "share";
    public static final String HREF_MAIL = "mailto";
    public static final String HREF_SUBMIT="submit";
    public static final String HREF_WHITEBOARD="whiteboard";// 白板
    public static final String HREF_ENROLL= "enroll";// 报名
    public static final String HREF_VERIFY= "verify";// 实名认证
    public static final String HREF_CANCEL_VERIFY= "cancelverify";// 取消实名认证
    public static final String HREF_DEFAULT= "default";
    public static final String HREF_SELFPACED= "selfpaced";
    public static final String HREF_CATEGORYLIST= "categorylist";
    public static final String HREF_MYCOURSES= "mycourses";// 我的课程
    public static final String HREF_MYACCOUNT= "account";// 课堂账户
    public static final String HREF_DOWNLOAD="download";// 下载
    public static final String HREF_VR_VIDEO = "vrvideourl";// VR视频

    /**
     * Each TYPE_ value is String.hashCode of its HREF, so code holding schema.hashCode() can
     * compare it against these; String.hashCode is fixed by the language, so the values are the
     * same on every run.
     */
    public static final int TYPE_HTML = HREF_HTML.hashCode();
    public static final int TYPE_COURSEWARE = HREF_COURSEWARE.hashCode();
    public static final int TYPE_COURSEDETAIL = HREF_COURSEDETAIL.hashCode();
    public static final int TYPE_COURSES_CATEGORY = HREF_COURSES_CATEGORY.hashCode();
    public static final int TYPE_ATTEND_CLASS = HREF_ATTEND_CLASS.hashCode(); // 打卡
    public static final int TYPE_COURSE_INTRO = HREF_COURSE_INTRO.hashCode(); // 课程详情页
    public static final int TYPE_FRAGMENT = HREF_FRAGMENT.hashCode(); // 元素滚动
    public static final int TYPE_LOGIN = HREF_LOGIN.hashCode(); // 重登录
    public static final int TYPE_SHARE = HREF_SHARE.hashCode();
    // "submit".hashCode(), written out so that a switch can name it
    public static final int TYPE_SUBMIT = 0xcadc4018;
    /**
     * The hash of "mailto", not of "mail".
     */
    public static final int TYPE_MAIL = HREF_MAIL.hashCode(); // 邮箱
    public static final int TYPE_WHITEBOARD = HREF_WHITEBOARD.hashCode();// 白板
    public static final int TYPE_ENROLL = HREF_ENROLL.hashCode();// 报名
    public static final int TYPE_VERIFY = HREF_VERIFY.hashCode();// 实名认证
    public static final int TYPE_CANCEL_VERIFY = HREF_CANCEL_VERIFY.hashCode();// 取消实名认证
    public static final int TYPE_DEFAULT = HREF_DEFAULT.hashCode();
    public static final int TYPE_SELFPACED = HREF_SELFPACED.hashCode();
    public static final int TYPE_CATEGORYLIST = HREF_CATEGORYLIST.hashCode();
    public static final int TYPE_MYCOURSES = HREF_MYCOURSES.hashCode();
    public static final int TYPE_MYACCOUNT = HREF_MYACCOUNT.hashCode();
    public static final int TYPE_DOWNLOAD = HREF_DOWNLOAD.hashCode();
    public static final int TYPE_VR_VIDEO = HREF_VR_VIDEO.hashCode();// VR 视频
    /**
     * A plain literal, not the hash of any schema.
     */
    public static final int TYPE_OTHER = 10010;

    /**
     * The narrower set, read only through isBlockSchemas1.
     */
    private static final HashMap<String, Boolean> blockListMap1 = new HashMap<>();
    private static final HashMap<String, Boolean> blockListMap = new HashMap<>();
    static{
        // Only the presence of a key counts, because both lookups test get(...) != null; the value
        // true is never read.
        blockListMap1.put(HREF_ATTEND_CLASS, true);
        blockListMap1.put(HREF_COURSE_INTRO, true);
        blockListMap1.put(HREF_FRAGMENT, true);
        blockListMap1.put(HREF_LOGIN, true);
        blockListMap1.put(HREF_SHARE, true);
        blockListMap1.put(HREF_SUBMIT, true);
        blockListMap1.put(HREF_MAIL, true);
        blockListMap1.put(HREF_WHITEBOARD, true);
        blockListMap1.put(HREF_ENROLL, true);
        blockListMap1.put(HREF_VERIFY, true);
        blockListMap1.put(HREF_CANCEL_VERIFY, true);
        blockListMap1.put(HREF_DEFAULT, true);
        blockListMap1.put(HREF_SELFPACED, true);
        blockListMap1.put(HREF_CATEGORYLIST, true);
        blockListMap1.put(HREF_MYCOURSES, true);
        blockListMap1.put(HREF_MYACCOUNT, true);
        blockListMap1.put(HREF_DOWNLOAD, true);
        blockListMap1.put(HREF_VR_VIDEO, true);
    }

    static{
        // The full set, read through isBlockSchemas, which X5WebViewClient uses.
        blockListMap.put(HREF_HTML, true);
        blockListMap.put(HREF_COURSEWARE, true);
        blockListMap.put(HREF_COURSEDETAIL, true);
        blockListMap.put(HREF_COURSES_CATEGORY, true);
        blockListMap.put(HREF_ATTEND_CLASS, true);
        blockListMap.put(HREF_COURSE_INTRO, true);
        blockListMap.put(HREF_FRAGMENT, true);
        blockListMap.put(HREF_LOGIN, true);
        blockListMap.put(HREF_SHARE, true);
        blockListMap.put(HREF_SUBMIT, true);
        blockListMap.put(HREF_MAIL, true);
        blockListMap.put(HREF_WHITEBOARD, true);
        blockListMap.put(HREF_ENROLL, true);
        blockListMap.put(HREF_VERIFY, true);
        blockListMap.put(HREF_CANCEL_VERIFY, true);
        blockListMap.put(HREF_DEFAULT, true);
        blockListMap.put(HREF_SELFPACED, true);
        blockListMap.put(HREF_CATEGORYLIST, true);
        blockListMap.put(HREF_MYCOURSES, true);
        blockListMap.put(HREF_MYACCOUNT, true);
        blockListMap.put(HREF_DOWNLOAD, true);
        blockListMap.put(HREF_VR_VIDEO, true);
    }
    /**
     * A link without a colon gives SchemasData's default "" and a null gives null; neither is a
     * key, so both return false and the link is loaded rather than blocked.
     */
    public static boolean isBlockSchemas(String schemas){
        return blockListMap.get(schemas)!=null;
    }
    /**
     * True only for the 18 keys above, so "html" is blocked here only by isBlockSchemas.
     */
    public static boolean isBlockSchemas1(String schemas){
        return blockListMap1.get(schemas)!=null;
    }

    /**
     * Case-sensitive: "HTTP" gives false, but schemas that come through SchemasData are already
     * lower case.
     */
    public static boolean isHttpSchemas(String schemas){
        return "http".equals(schemas)|| "https".equals(schemas);
    }

}
