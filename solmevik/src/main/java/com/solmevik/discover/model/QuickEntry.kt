/*
 * Holds one quick-entry item for a list adapter that picks its layout from itemType, and presents
 * it as a resource whose id is source_select and whose type is source_type.
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.chad.library.adapter.base.entity.MultiItemEntity

class QuickEntry : MultiItemEntity, ResourceInfo2 {
    var other_type = 0
    var show_type = 0
    var source_type= 0
    var relation_type = 0

    var link = ""
    var basic_url = ""

    var name = ""
    var source_link = ""
    var source_select = "0"
    var sort_id = ""
    var id = ""

    override var itemType = 0

    override val _other: MutableMap<String, String> get() {
        val map = hashMapOf("params_title" to name, "params_url" to source_link)
        map["act_from_type"] = "quick_entry"
        // basic_url is added only for source type 11 and only when it is non-empty, so other types
        // carry just the title, url and origin keys.
        if (source_type == 11) {
            if (basic_url.isNotEmpty()) {
                map["periodical_params_basicurl"] = basic_url
            }
        }

        return map
    }

    override val _resourceId: String get() {
        return source_select
    }

    override val _resourceType: Int get() {
        return source_type
    }
}
