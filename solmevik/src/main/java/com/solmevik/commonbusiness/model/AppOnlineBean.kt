/*
 * Holds a message to show and an online-login flag, defaulting empty and false.
 */
package com.solmevik.commonbusiness.model

data class AppOnlineBean(
    var show_msg: String = "",
    var is_online_app_login: Boolean = false
)
