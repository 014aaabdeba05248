/*
 * Contract for exposing an id and a name, and for deriving a Long download id from an id and an
 * optional title.
 */
package com.solmevik.commonbusiness.model.course

interface BaseChapter {
    fun generateDownloadId(id: String, title: String = ""): Long
    fun getId(): String
    fun getName(): String
}
