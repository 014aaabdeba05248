package com.solmevik.commonbusiness.model.studyroom

/**
 * A study list's own details in its detail answer: its parent folder (0 at the top level) and
 * whether the user liked and collected it.
 */
class Property {
    var pid: Int = 0

    @get:JvmName("likeValue")
    var is_like: Boolean = false

    @get:JvmName("collectValue")
    var is_collect: Boolean = false

    fun is_like(): Boolean = is_like

    fun is_collect(): Boolean = is_collect
}
