package com.solmevik.commonbusiness.model.lorrovio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The detail of a study plan for the current user: the plan, whether the user joined it
 * (is_join 1) and whether the user started it, and the plan's questionnaire. Handed between
 * screens as a Parcelable, written as its JSON.
 */
class StudyPlanDetailBean : Parcelable {
    var study_plan: StudyPlan? = null
    var is_start_user: Boolean = false
    var user_subscribe_checkin_remind: Boolean? = null
    var is_setup_questionnaire: StudyPlanDetailWenJuan? = null
    var code: Int? = null
    var message: Message? = null

    @get:JvmName("joinValue")
    var is_join: Int? = null

    fun is_join(): Int? = is_join

    /** The server's message when it refuses the detail. */
    class Message {
        var detail: String? = null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudyPlanDetailBean> {
            override fun createFromParcel(source: Parcel): StudyPlanDetailBean =
                Gson().fromJson(source.readString(), StudyPlanDetailBean::class.java)

            override fun newArray(size: Int): Array<StudyPlanDetailBean?> = arrayOfNulls(size)
        }
    }
}
