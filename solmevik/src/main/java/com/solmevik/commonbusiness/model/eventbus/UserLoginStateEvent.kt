package com.solmevik.commonbusiness.model.eventbus

import com.solmevik.commonbusiness.model.UserInfo

/**
 * Posted on the event bus when the user signs in (the user's info) or out (null).
 */
data class UserLoginStateEvent(val userInfo: UserInfo?)
