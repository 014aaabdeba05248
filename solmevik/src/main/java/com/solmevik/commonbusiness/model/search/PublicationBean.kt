package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.EditableResource
import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A journal issue as the publication lists show it (resource type 51); term and year may be blank. */
class PublicationBean : EditableResource, ResourceInfo2 {
    var id: String = ""
    var magname: String? = null
    var coverurl: String? = null
    var unit: String? = null
    var term: String? = null
    var year: String? = null

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 51
    override val _other: Map<String, String>? get() = null

    override fun getResourceId(): String = id

    override fun getSourceType(): String = "51"
}
