/*
 * Same fields as SortChild but without isSelected, and isResource_type is a Boolean rather than an
 * Int.
 */
package com.solmevik.discover.model

class TabSortBean {
    var id = 0
    var parent_id = 0
    var title: String? = null
    var type = 0
    var isResource_type = false

}
