/*
 * Holds the integer and string constants used by the share classes. TYPE_NONE and TYPE_SESSION are
 * the ShareParams.type values ShareManager acts on. typeNone and typeOne are the currentShareType
 * values it passes on, and typeWeixin and typeWeixinCircle are the content shareType values that
 * dispatchShare routes on.
 */
package com.solmevik.login.share

/**
 * 微信分享常量
 */
object ShareConstants {
    const val REQUEST_CODE_DEFAULT = 100
    const val REQUEST_CODE_SECONDARY = 32
    const val TYPE_NONE = 0
    const val TYPE_SESSION = 1
    const val TYPE_FOUR = 4
    const val TYPE_FIVE = 5
    const val TYPE_TWO = 2
    const val TYPE_SIX = 6
    const val TYPE_SEVEN = 7
    val typeOne = 1
    val typeWeixin = 2
    val typeWeixinCircle = 3

    val typeNone = 0


    /**
     * 分享的内容类型
     */
    const val SHARE_TYPE_BITMAP = "share_type_bitmap" //bitmap
    const val SHARE_TYPE_IMAGE = "share_type_image" //imgUrl
    const val SHARE_TYPE_DEFAULT = "share_type_default"

    // 错误常量
    const val ERROR_SHARE_UNHANDLED = -65562
    const val ERROR_PHONE_FORMAT = -10010
    const val ERROR_LOGIN_EXPIRED = -10086
    const val ERROR_PHONE_REGISTERED = -10011

    const val WX_AUTH_CALL_BACK = "key_wx_share_call_back"

    const val WX_AUTH_RECEIVER_ACTION = "wx_auth_receiver_action"
}
