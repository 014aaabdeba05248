/*
 * Holds a room tab's type and name, both nullable.
 */
package com.solmevik.commonbusiness.model

data class RoomTabBean(
    val type: Int?,
    val name: String?
)
