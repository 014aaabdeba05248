/*
 * Holds one micro knowledge graph's fields as a data class and exposes them through ResourceInfo2,
 * deriving the resource id, status, type and extra parameters from those fields or constants.
 */
package com.solmevik.commonbusiness.model.pelrerel

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/**
  desc   : 微知识图谱实体
 */
data class MapInformationListVO(
    val id: Int = 0,
    val mapDescription: String = "",
    val name: String = "",
    val overPhotoUrl: String = "",
    val resourceSumNum: Int = 0,
    val stageSumNum: Int = 0,
    val studyFinishNum: Int = 0,
    val participateNum: Int? = 0
) : ResourceInfo2 {
    /**
     * The Int id becomes its decimal string, so the default 0 gives "0".
     */
    override val _resourceId: String get() {
        return id.toString()
    }

    override val _resourceStatus: Int get() {
        return 0
    }

    /**
     * Every instance reports this same type, whatever its fields hold.
     */
    override val _resourceType: Int get() {
        return 810
    }

    /**
     * A new one-entry map is built on each read; the title is empty when name keeps its default.
     */
    override val _other: Map<String, String>? get() {
        return mapOf("params_title" to name)
    }
}
