package com.solmevik.my.model

import java.io.Serializable

/**
 * A record of the school circle (a user's share of a resource, a dynamic or a question) that the
 * circle's data bindings hold. The fields its list adapters read (detail_info, resource_type, ...)
 * are typed by the common layer's resource models and come with those adapters.
 */
open class SchoolSourceBean : Serializable
