/*
 * Wraps an optional map of string keys to nullable values under key.
 */
package com.solmevik.commonbusiness.model

data class MapObject(
    val key: Map<String, Any?>? = null
)
