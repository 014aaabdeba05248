/*
 * Builds a user event record from the caller's type, subtype, text and number fields, filling in
 * channel, client type, a fresh random uuid, user id, app version and the current time.
 */
@file:JvmName("ReportChoicesBeanKt")

package com.solmevik.commonbusiness.model

import android.text.format.DateFormat
import app.version.DeviceUtils
import com.solmevik.commonbusiness.constants.ChannelConstants
import app.user.UserManager
import java.util.UUID

fun BuildAppUserEventQueryReqVO(
    type: String,
    subtype: String,
    contentA: String,
    contentB: String,
    contentC: String = "",
    numberA: Long = 0,
    numberB: Long = 0,
    numberC: Long = 0,
    contentD: String = "",
    contentE: String = ""
): AppUserEventSaveReqVO {
    // 未登录时用户 id 记为 0
    val uid = if (UserManager.isLogin()) UserManager.getUserId().toLong() else 0L
    return AppUserEventSaveReqVO().apply {
        channel = ChannelConstants.channelName
        clientType = 1
        uuid = UUID.randomUUID().toString()
        userId = uid
        timestamp = System.currentTimeMillis()
        version = DeviceUtils.getAppVersionName()
        // The clock is read again here, so ts may differ slightly from timestamp; it holds local
        // time as text down to the second.
        ts = DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString()
        // Page is always left empty.
        page = ""
        this.type = type
        this.subtype = subtype
        this.contentA = contentA
        this.contentB = contentB
        this.contentC = contentC
        this.contentD = contentD
        this.contentE = contentE
        this.numberA = numberA
        this.numberB = numberB
        this.numberC = numberC
    }
}
