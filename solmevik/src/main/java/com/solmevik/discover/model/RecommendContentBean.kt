/*
 * Holds one answer for a column's page: the column's header fields, its share data, and count and
 * has_more, beside the resources in [data]. Each resource is a DataBean that ResourceInfo2 lets a
 * navigator open. VideoData carries a resource's video link and source.
 */
package com.solmevik.discover.model

import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.search.TrackBean
import com.solmevik.commonbusiness.model.sharedetail.ShareDetailModel

/** One page of a column's resources (`/api/web/recommend/{id}/`): the column and its [data]. */
class RecommendContentBean {
    var id: String = ""
    var title: String = ""
    var desc: String = ""
    var big_image: String = ""
    var small_image: String = ""
    /**
     * Pins the JVM setter name to setIs_subscribe. Kotlin's rule for property names that start
     * with is would otherwise name it set_subscribe.
     */
    @set:JvmName("setIs_subscribe")
    var is_subscribe: Boolean = false
    var student_num: Int = 0
    var about: String = ""
    var detail: String = ""
    var share_data: ShareDetailModel? = null
    var count: Int = 0
    var has_more: Boolean = false
    /** The style of the list (DiscoverARVRFragment picks its adapter by it), and 1 when it offers the sort menu. */
    var list_tag: Int = 0
    var filter_status: Int = 0
    /**
     * Starts as an empty list, so a page with no resources can still be iterated without a null
     * check.
     */
    var data: ArrayList<DataBean> = ArrayList()

    /** One resource of the column, shown by its [type] (ResourceTypeConstans). */
    class DataBean : ResourceInfo2 {
        var id: String = ""
        var resource_id: String = ""
        /** The list_tag of the answer the item came in. */
        var classType: Int = 0
        var type: Int = 0
        var title: String = ""
        var identity_name: String? = null
        var small_image: String = ""
        var big_image: String = ""
        var about: String = ""
        var desc: String = ""
        var detail: String = ""
        var org: String = ""
        var staff: String = ""
        var source: String = ""
        var writer: String = ""
        var price: Double = 0.0
        var link: String = ""
        var publish_time: String = ""
        var start_time: String = ""
        var update_time: String = ""
        var video_duration: String = ""
        var join_num: String? = null
        var student_num: Int = 0
        var success_score: String = ""
        // Uses the same setter naming as is_subscribe above: setIs_read instead of set_read.
        @set:JvmName("setIs_read")
        var is_read: Boolean = false
        var mp3url: String? = null
        var plan_starttime: String = ""
        var plan_endtime: String = ""
        var join_start_time: String = ""
        var join_end_time: String = ""
        var resource_info: RecommendColumn.ResourceInfo? = null
        var periodicals_data: RecommendColumn.PeriodicalsData = RecommendColumn.PeriodicalsData()
        // Unlike in RecommendColumn, the album group here may be null, so readers must check it
        // before use.
        var album_data: RecommendColumn.AlbumData? = null
        var track_data: TrackBean = TrackBean()
        var audio_data: RecommendColumn.AudioData = RecommendColumn.AudioData()
        val video_data: VideoData? = null

        // Opens by resource_id, falling back to id when resource_id is empty, and by type.
        override val _resourceId: String get() = resource_id.ifEmpty { id }
        override val _resourceType: Int get() = type
        // Hands on both the title and the link, under params_title and params_url, to whatever
        // opens the item.
        override val _other: Map<String, String> get() = mapOf("params_title" to title, "params_url" to link)
    }

    class VideoData {
        var video_link: String = ""
        var video_source: String = ""
    }
}
