package com.solmevik.discover.model

class DiscoveFirstTab {
    var id = 0
    var relation_type = 0
    var resource_type = 0
    /** 0: the tab keeps its own order; its lists offer no sort choice. */
    var own_operation = 0
    /**
     * name stays null until set, while the numeric fields default to zero.
     */
    var name: String? = null
}
