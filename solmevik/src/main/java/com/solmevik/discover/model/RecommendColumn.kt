/*
 * Holds one recommended column, or one of its resources, as the server's answer fills it. Nested
 * groups carry periodical, album, track and audio details, and [data] holds the column's own
 * resources as more instances of this class. Through ResourceInfo2 it hands on the id, type and
 * title that a navigator opens it by.
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * A recommended column (the home page's sections, the subscribed and special columns) and, in the
 * column lists, one of its resources: the style adapters show it by its resource [type]
 * (ResourceTypeConstans). [data] holds the column's resources where the server nests them.
 */
class RecommendColumn : ResourceInfo2 {
    var id: String = ""
    var resource_id: String = ""
    var title: String = ""
    var name: String = ""
    var type: Int = 0
    var resource_type: Int = 0
    var identity_name: String? = null
    var assisted_learning_id: String = ""
    var is_subscribe: Boolean = false
    var child_count: Int = 0
    var time_mode: String = ""
    var small_image: String = ""
    var big_image: String = ""
    var picture: String = ""
    var desc: String = ""
    var org: String = ""
    var staff: String = ""
    var source: String = ""
    var platform: String = ""
    var platform_zh: String = ""
    var writer: String = ""
    var start_time: String = ""
    var update_time: String = ""
    var course_start_time: String = ""
    var video_duration: String = ""
    var join_num: Int? = null
    var student_num: Int = 0
    var success_score: String? = null
    var resource_info: ResourceInfo? = null
    /**
     * The detail groups from here on start as empty objects, so until something assigns them they
     * read as blank fields instead of null. Among the groups, only resource_info above may be
     * null.
     */
    var periodicals_data: PeriodicalsData = PeriodicalsData()
    var album_data: AlbumData = AlbumData()
    var track_data: TrackBean = TrackBean()
    var audio_data: AudioData = AudioData()
    var data: ArrayList<RecommendColumn>? = null

    /**
     * The id to open by is resource_id when it is set, else id. With resource_id "" and id "42",
     * it gives "42".
     */
    override val _resourceId: String get() = resource_id.ifEmpty { id }
    /**
     * The type to open by comes from type, not from resource_type.
     */
    override val _resourceType: Int get() = type
    override val _other: Map<String, String> get() = mapOf("params_title" to title)

    class ResourceInfo {
        var title: String = ""
        var updated_time: String = ""
    }

    class PeriodicalsData {
        var year: String = ""
        var term: String = ""
        var unit: String = ""
    }

    class AlbumData {
        var album_title: String = ""
        var include_track_count: Int = 0
        var track_count: Int = 0
    }

    class AudioData {
        var audio_play_num: Long = 0
        var audio_time: Long = 0
    }
}
