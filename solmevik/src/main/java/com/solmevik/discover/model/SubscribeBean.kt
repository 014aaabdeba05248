/*
 * Data class holding an entry's id, title and subscribe and editMode flags; mAdapterType is -1
 * when not given.
 */
package com.solmevik.discover.model

data class SubscribeBean(
    var id: String,
    var title: String,
    var mAdapterType: Int = -1,
    var subscribe: Boolean,
    var editMode: Boolean
)
