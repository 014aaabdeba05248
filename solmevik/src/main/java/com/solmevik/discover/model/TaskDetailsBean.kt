package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A task of the task system (`/api/mobile/task_system/{id}/`) and the tasks of its choice lists.
 * Parcelled as its JSON, so the lists that Choice and ChoiceTask carry keep every field.
 */
class TaskDetailsBean() : Parcelable {
    var id: String = ""
    var title: String = ""
    var content: String = ""
    var type: Int = 0
    /** 1 in progress, 6 not yet started (only the countdown shows); others finished or failed. */
    var status: Int = 0
    /** 1 and 4 count completions, 2 live and 3 on-demand lessons; else days. */
    var calculate_type: Int = 0
    /** 1: open for good. */
    var time_mode: Int = 0
    var task_start_date: String = ""
    var task_end_date: String = ""
    var task_resource_type: Int = 0
    var success_score: Int = 0
    /** Finished: as the task's own action (a check-in, a read) reported it. */
    var is_finish: Boolean = false
    var fail_score: Int = 0
    var children_list: ArrayList<TaskDetailsBean>? = null
    var finish_data: FinishData? = null
    var is_setup_questionnaire: IsSetupQuestionnaire? = null
    var is_bind_testpaper: IsBindTestpaper? = null
    /** The scoring rules shown under the task. */
    var task_rule: TaskRule? = null
    /** The resources the task asks to finish, each with its state. */
    var resource_list: ArrayList<TaskFinishResource>? = null
    /** A mutual task's lists: the tasks it must have done and the lists to choose from. */
    var choice: Choice? = null
    /** The study lists the task can count, and the one bound to it (`bind_source/`). */
    var study_list: ArrayList<TaskBindStudyListBean>? = null
    var bind_source: TaskBindStudyListBean? = null
    private var is_bind_folder: Boolean = false

    fun is_bind_folder(): Boolean = is_bind_folder

    class FinishData {
        var early_task_limit_time: String = ""
        var total_day_count: Int = 0
        var finish_day_count: Int = 0
        var total_count: Int = 0
        var completed_count: Int = 0
        var remain_days: Int = 0
        var timedelta_remain: String = ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaskDetailsBean> {
        override fun createFromParcel(parcel: Parcel): TaskDetailsBean =
            Gson().fromJson(parcel.readString(), TaskDetailsBean::class.java)

        override fun newArray(size: Int): Array<TaskDetailsBean?> = arrayOfNulls(size)
    }
}
