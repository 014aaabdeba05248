package com.solmevik.discover.model

/**
 * Mutable with defaults, so it builds with no arguments.
 */
class SortChild {
    var isSelected = false
    var id = 0
    var parent_id = 0
    var title: String? = null
    var type = 0
    var resource_type = 0
    /** 0: the category keeps its own order; its lists offer no sort choice. */
    var own_operation = 0
}
