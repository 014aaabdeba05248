/*
 * Adapts a titled entry with link and summary fields to the EditableResource and ResourceInfo2
 * contracts. Both id accessors return other_resource_id, both type accessors report code 10, and
 * _other builds a parameter map from the text fields.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.EditableResource
import com.solmevik.commonbusiness.interfaces.ResourceInfo2

data class BaiKeBean(
    var id:String="",
    var other_resource_id: String="",
    var title:String="",
    var content: String="",
    var summary: String="",
    var link:String="",
    var url: String="",
    val resource_status: Int = 0,
):EditableResource,ResourceInfo2{
    override val _resourceId: String get() {
        return  other_resource_id
    }

    /**
     * Must match getSourceType, which returns the same code as a string.
     */
    override val _resourceType: Int get() {
        return  10
    }

    override fun getSourceType(): String {
        return  "10"
    }

    override fun getResourceId(): String {
       return  other_resource_id
    }


    /**
     * A new map is built on every read, so edits to the var fields show up. If link and url are
     * both empty, params_url is empty.
     */
    override val _other: Map<String, String>? get() {
        // Prefer the link and summary, falling back to url and content when empty
        val WebLink: String = if (link.isNotEmpty()) {
            link
        } else  url
        val summary1: String = if (summary.isNotEmpty()) {
            summary
        } else  content
        return mutableMapOf("params_title" to title,
            "params_url" to WebLink,
            "baike_params_summary" to summary1)
    }

    override val _resourceStatus: Int get() {
       return  resource_status
    }
}
