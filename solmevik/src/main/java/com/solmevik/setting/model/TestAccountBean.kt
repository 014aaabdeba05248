package com.solmevik.setting.model

/** A saved test account (kept as JSON in the preferences under SP_TEST_ACCOUNT_ARRAY). */
data class TestAccountBean(
    var username: String?,
    var openid: String?,
    var unionid: String?
)
