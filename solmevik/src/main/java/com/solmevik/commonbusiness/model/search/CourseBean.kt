package com.solmevik.commonbusiness.model.search

import android.os.Parcel
import android.os.Parcelable
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import java.io.Serializable

/**
 * A course as the lists and the study room show it (resource type 2). The flags come as strings:
 * is_have_exam "1" has an exam, verified_active "1"/"true" gives a certificate, is_free "0" is paid.
 * The course pages pass it on in a bundle (as a parcel, written in its serialized form).
 */
class CourseBean : ResourceInfo2, Parcelable, Serializable {
    var id: String = ""
    var course_id: String = ""
    var classroom_id: String = ""
    var title: String = ""
    var picture: String = ""
    var about: String = ""
    var org: String = ""
    var platform: Int? = null
    var platform_zh: String = ""
    var course_start_time: String = ""
    var identity_name: String? = null
    var verified_active_info: String? = null
    var like_count: Int = 0
    var is_like: Boolean = false
    var resource_type: Int = 2

    @get:JvmName("haveExamValue")
    var is_have_exam: String? = null

    @get:JvmName("freeValue")
    var is_free: String? = null

    var verified_active: String? = null
    var staffsBeenList: ArrayList<com.solmevik.course.model.StaffInfo>? = null

    fun is_have_exam(): String? = is_have_exam

    fun is_free(): String? = is_free

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 2
    override val _other: Map<String, String>
        get() = mapOf("params_title" to title, "classroom_id" to classroom_id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object CREATOR : Parcelable.Creator<CourseBean> {
        override fun createFromParcel(source: Parcel) = source.readSerializable() as CourseBean

        override fun newArray(size: Int) = arrayOfNulls<CourseBean>(size)
    }
}
