package com.solmevik.studyroom.model

/**
 * One group of medals on the medal page: its kind (itemType), title, count, whether the whole
 * group is shown, and its medals.
 */
class MedalTypeBean(
    var itemType: Int,
    var title: String?,
    var count: String?,
    var isAll: Boolean,
    var medalList: ArrayList<MedalDataBean>
)
