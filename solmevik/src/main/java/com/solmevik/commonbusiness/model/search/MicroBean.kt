/*
 * Holds one micro-course item from a server answer and hands it to resource navigation through
 * ResourceInfo2 as id, type and extras.
 */
package com.solmevik.commonbusiness.model.search

import com.solmevik.commonbusiness.interfaces.ResourceInfo2

/** A micro course (resource type 33); video_duration in seconds. */
class MicroBean : ResourceInfo2 {
    var id: String = ""
    var learned_process: String = ""
    var title: String = ""
    var picture: String = ""
    var platform_zh: String = ""
    var url: String = ""
    var video_duration: Long = 0

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 33
    /**
     * The opener gets the play url as well as the title, and an empty url is passed along
     * unchanged.
     */
    override val _other: Map<String, String> get() = mapOf("params_title" to title, "params_url" to url)
}
