/*
 * Collects the string keys, plus one int code, that other code uses to store and look up values by
 * name; code that writes a value and code that reads it back must use the same constant. Each
 * field is a public static final compile-time constant, so callers compile the literal value into
 * their own code. Any change to a value therefore needs every caller rebuilt, or the writer and
 * the reader will disagree on the key.
 */
package com.valderia.util;

/**
 * intentKey常量表
 */
public class IntentKey {

    /**
     * All string values in this table are distinct and are matched case-sensitively, so no two
     * keys collide and a retyped literal with different case or spelling will not find the stored
     * value.
     */
    public static final String TITLE ="title";
    public static final String MESSAGE ="message";
    /**
     * This is the only int constant here, so it cannot be used as a string key; it stays usable
     * where an int code is expected.
     */
    public static final int DOWNLOADEDADAPTER = 900;
    public static final String CATEGORYID ="category_id";
    public static final String CATEGORYNAME ="category_name";
    public static final String CATEGORYDATA ="category_data";
    public static final String SEQUENCEID ="sequence_id";
    public static final String SEQUENCENAME ="sequence_name";
    public static final String COURSEID ="course_id";
    public static final String VERIFY_DATA = "verify_data";
    /**
     * The value is camelCase, unlike the snake_case values around it, so any code reading this
     * value must use "realName" exactly.
     */
    public static final String REAL_NAME = "realName";
    public static final String FORCE_BINDEMAIL ="force_bindemail";
    public static final String CATEGORYPOSITION ="category_position";
    /**
     * The stored key is exactly "chatper_position", so readers must use this constant rather than
     * a literal built from the field name.
     */
    public static final String CHAPTERPOSITION ="chatper_position";
    public static final String SUBCHAPTERPOSITION ="subchapter_position";
    public static final String CHAPTER_DOWNLOAD_MAP ="chapter_download_map";
    public static final String TABLE_CHAPTER_LIST ="table_chapter_list";
    public static final String INPUT_REQUEST_KEY ="input_key";
    public static final String INPUT_EN_NAME ="input_en_name";
    public static final String INPUT_CH_NAME ="input_ch_name";
    public static final String INPUT_NAME ="input_name";
    public final static String  START_PAGE ="startpage";
    public static final String INPUT_NAME_RESULT ="input_name_result";
    /**
     * The field name is lower case, but it is still a compile-time constant like the others.
     */
    public static final String nickname="nickname";
    public static final String APK_UPDATE ="apk_update";
    /**
     * The value keeps its capital letters ("pageID"), and a lower-case lookup would not match.
     */
    public static final String PAGEID = "pageID";
    /**
     * The key written is "image", not "image_url", so a literal matching the field name would miss
     * it.
     */
    public static final String IMAGE_URL ="image";
    public static final String COUPON_CANCEL ="coupon_cancel";
    public static final String COUPON_SELECT ="coupon_select";
    public static final String COUPON_LIST ="coupon_list";
    public static final String IS_VIDEOQUIZ ="is_videoquiz";

    public static final String PURCHASE_PAPER_TYPE ="purchase_paper_type";
    public static final String IS_PURCHASE_PAPER ="is_purchase_paper";
    public static final String PURCHASE_PAPER_DATA ="purchase_paper_data";
    public static final String FROM_HOME_CATEGORY ="from_home_category";
    public static final String PAY_RESULT = "pay_result";
    public static final String PAY_RESULT_CODE = "pay_result_code";

    public static final String CHAPTERID = "chapter_id";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_TIME_POINT = "video_time_point";
    public static final String COURSE_NAME = "course_name";

    public static final String IS_GONE_UPDATE_CHECKBOX = "is_gone_update_checkbox";

    public static final String IS_NEED_LOGIN = "is_need_login";
    public static final String FROM_LOOK_TIPS = "from_look_tips";

    public static final String FROM = "from";
    public static final String COURSE_TYPE ="course_type";
    
    public static final String FROM_OUTER = "from_outer";
    public static final String TARGET_URL = "target_url";

    public static final String COURSE_STATUS = "course_status";
    public static final String MENU_EVENT = "menu_event";
    public static final String DOWNLOAD = "download";
    public static final String NEEDPARAMS = "need_params";
    public static final String ORDER_ID = "order_id";

    public static final String FROM_RESUME = "from_resume";
    /**
     * The value is spelled "from_luck_draw_page", which differs from the field name, so use the
     * constant.
     */
    public static final String FROM_LUCK_DROW_PAGE = "from_luck_draw_page";

    /**
     * The stored key is the shorter "from_download_notify", not a spelling of the field name.
     */
    public static final String FROM_DOWNLOAD_NOTIFYCATION = "from_download_notify";

}
