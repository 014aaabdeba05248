/*
 * Holds one tag for display: a nullable id that the loader compares to drop duplicates, a name
 * that defaults to empty, and a nullable source code.
 */
package com.solmevik.commonbusiness.equi

class TagItem {
    private var id : Long? = null
    private var tagName: String = ""
    // 0 for the user's own tags, 1 for system tags
    private var source: Int? = null

    fun getId(): Long? {return this.id}
    fun getTagName(): String {return this.tagName}
    fun getSource(): Int? {return this.source}

    fun setId(id: Long?) {this.id = id}
    fun setTagName(tagName: String) {this.tagName = tagName}
    fun setSource(source: Int?) {this.source = source}
}
