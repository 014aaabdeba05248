package com.solmevik.lorrovio.model

import android.os.Parcelable
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import kotlinx.parcelize.Parcelize

/**
 * A resource of a study plan as its resource rows show it: title and type, lock and check-in state
 * (times in Unix seconds), the prerequisite's status and the server-styled sign button; the
 * resource itself (type and id) opens through ResourceNavigator, under its plan (plan_id, type 20)
 * as parent. The publish page receives it as a parcel and reads its completion flags ("1" set
 * complete, "1" audio complete).
 */
@Parcelize
class StudyPlanSource(
    var source_title: String? = null,
    var source_type: Int = 0,
    var source_select_id: String? = null,
    /** The audio lesson's listened and total seconds, where the resource has audio. */
    var audio_duration_data: StudyAudioDuration? = null,
    var show_type: String? = null,
    /** 0 unlocked. */
    var is_lock_up: Int = 0,
    var is_re_chick: Boolean = false,
    /** 0 not checked in. */
    var checkin_bool: Int = 0,
    var checkin_start_time: Long = 0,
    var checkin_end_time: Long = 0,
    var set_resource_show_time: Long = 0,
    /** "0" not a listening test. */
    var set_is_listen_test: String? = null,
    var before_resource_check_status: String? = null,
    var before_resource_info: BeforeResourceInfo? = null,
    var button: Button? = null,
    var set_is_complate: String? = null,
    var audio_is_complate: String? = null,
    /** The plan the row belongs to, set by the plan's pages. */
    var plan_id: String? = null
) : ResourceInfo2, Parcelable {

    /** The sign button: its label, whether it can be tapped ("true"), and colour codes "1".."3". */
    @Parcelize
    class Button(
        var text: String? = null,
        var click: String? = null,
        var title_color_code: String? = null,
        var background_color_code: String? = null
    ) : Parcelable

    override val _resourceId: String get() = source_select_id.orEmpty()
    override val _resourceType: Int get() = source_type
    override val _other: Map<String, String>? get() = mapOf("params_parent_id" to plan_id.orEmpty(), "params_parent_type" to "20")
}
