package com.solmevik.commonbusiness.model.studyroom

/** A study-list folder: its name, how many folders it holds (its next level) and whether it is public. */
class FolderItem(var id: String = "", var name: String = "") {
    var count: Int = 0

    @get:JvmName("showValue")
    var is_show: Boolean = false

    fun is_show(): Boolean = is_show
}
