/*
 * Holds one optional PrivacySettingBean, which stays null until it is assigned.
 */
package com.solmevik.commonbusiness.model.setting

/**
 * 用户隐私设置
 */
class UserSettingBean {
    var privacy_setting: PrivacySettingBean? = null
}
