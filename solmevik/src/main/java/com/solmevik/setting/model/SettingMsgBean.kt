package com.solmevik.setting.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the message settings list: the interaction switch (statusItem "1", status), the notice
 * row, or a course's update notice (statusItem "2", courseId, notice_status "0" = on). itemType 1
 * is a switch row, 2 the notice row.
 */
data class SettingMsgBean(
    var title: String?,
    var courseId: String?,
    var status: Boolean?,
    var statusItem: String?,
    var notice_status: String?,
    override var itemType: Int
) : MultiItemEntity
