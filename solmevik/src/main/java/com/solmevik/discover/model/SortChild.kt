/*
 * Mutable holder pairing an id, parent_id, title and two Int type codes with an isSelected flag.
 */
package com.solmevik.discover.model

class SortChild {
    var isSelected = false
    var id = 0
    var parent_id = 0
    var title: String? = null
    var type = 0
    var resource_type = 0
}
