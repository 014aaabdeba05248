/*
 * Plain class of four mutable flags, each false until assigned; not a data class, so equals
 * compares identity.
 */
package com.solmevik.commonbusiness.model.setting

class PrivacySettingBean {
    var like_recommend: Boolean = false
    var column_recommend: Boolean = false
    var resource_recommend: Boolean = false
    var base_setting: Boolean = false
}
