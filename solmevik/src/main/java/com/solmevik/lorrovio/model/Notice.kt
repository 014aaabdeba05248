package com.solmevik.lorrovio.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A study plan's notice as its list shows it. itemType picks the row: 1 the header (opens all
 * notices), 2 a notice, 3 a notice in the full list.
 */
class Notice : MultiItemEntity {
    var id: String? = null
    var title: String? = null
    var created_time: String? = null
    override var itemType: Int = 2
}
