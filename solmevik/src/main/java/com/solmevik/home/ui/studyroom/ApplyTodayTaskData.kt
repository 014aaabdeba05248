/*
 * Rebuilds the study room progress data from three responses: records fill counts, the
 * target-adjust bean fills targets and the special and column lists, and today's task fills the
 * remaining counts. Everything is written into the fragment's shared lists and states, and later
 * steps read back what earlier ones stored.
 */
package com.solmevik.home.ui.studyroom

import com.solmevik.commonbusiness.model.HttpListResponse
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.home.model.TodyStudyRecordBean
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TodayTask
import app.user.UserManager

/**
 * Non-inline callback for applying today task data.
 */
internal class ApplyTodayTaskData(
    private val fragment: StudyRoomFragment2,
    private val studyRecords: HttpListResponse<MutableList<TodyStudyRecordBean>>,
    private val targetAdjustResponse: HttpResponse<TargetAdjustBean>,
    private val todayTask: TodayTask
) : () -> Unit {
    override fun invoke() {
        // Clearing before adding keeps the list at exactly three entries, which the fixed indexes
        // 0, 1 and 2 below depend on.
        fragment.navigateToStudyPlan.clear()
        fragment.navigateToStudyPlan.add(LearningStatus("电子书", count = 0, target = 1))
        fragment.navigateToStudyPlan.add(LearningStatus("任务", count = 0, target = 1))
        fragment.navigateToStudyPlan.add(LearningStatus("课程", count = 0, target = 1))

        studyRecords.data?.forEach {
            // Only record types 5 and 2 are used, and they feed indexes 0 and 2; if a type
            // repeats, the last record's count wins.
            if (5 == it.type) {
                fragment.navigateToStudyPlan.get(0).count = it.count
            } else if (2 == it.type) {
                fragment.navigateToStudyPlan.get(2).count = it.count
            }
        }

        // A missing body becomes a default bean, so the reads below use value without a null check
        // on it.
        fragment.targetAdjust.value = targetAdjustResponse.data ?: TargetAdjustBean()

        // Each target comes from the first entry of its status list; the default target of 1 stays
        // when the list is null or empty.
        if (!fragment.targetAdjust.value.ebook_status.isNullOrEmpty()) {
            fragment.navigateToStudyPlan.get(0).target =
                fragment.targetAdjust.value.ebook_status!![0].resource_num
        }

        if (!fragment.targetAdjust.value.task_system_status.isNullOrEmpty()) {
            fragment.navigateToStudyPlan.get(1).target =
                fragment.targetAdjust.value.task_system_status!![0].resource_num
        }

        if (!fragment.targetAdjust.value.course_status.isNullOrEmpty()) {
            fragment.navigateToStudyPlan.get(2).target =
                fragment.targetAdjust.value.course_status!![0].resource_num
        }

        if (!fragment.targetAdjust.value.album_status.isNullOrEmpty()) {
            UserManager.setAlbumCount(
                fragment.targetAdjust.value.album_status!![0].resource_num
            )
        }

        fragment.showStudyAnalysis.value = true

        // todayTask must be set before the loops below, since they read fragment.todayTask.value
        // rather than the constructor argument.
        fragment.todayTask.value = todayTask
        fragment.isLoading.value = false

        if (fragment.todayTask.value.task_system_status != null) {
            fragment.todayTask.value.task_system_status?.forEach {
                // Index 1 is never touched by the records, so its count ends as the number of task
                // entries, e.g. 3 entries give 3.
                fragment.navigateToStudyPlan.get(1).count += 1
            }
        }

        // The list is only cleared when special_status is present, so a null list leaves the
        // previous entries in place.
        if (fragment.targetAdjust.value.special_status != null) {
            fragment.navigateToTargetAdjust.clear()

            fragment.targetAdjust.value.special_status!!.forEach { detial ->
                if (detial.is_open == 0) return@forEach
                var count = 0
                // Ids are compared as strings; the last matching bean sets count to the size of
                // its resource_list, e.g. 4 resources give 4.
                fragment.todayTask.value.special_status?.forEach { bean ->
                    if (bean.resource_id == "${detial.resource_id}") {
                        count = bean.resource_list.size
                    }
                }
                fragment.navigateToTargetAdjust.add(
                    LearningStatus(
                        detial.colum_name,
                        count = count,
                        target = detial.resource_num,
                        resId = detial.resource_id
                    )
                )
            }
        }

        if (fragment.targetAdjust.value.colum_status != null) {
            fragment.navigateToDetail.clear()

            fragment.targetAdjust.value.colum_status!!.forEach { detial ->
                var count = 0
                // Here count is the number of matching beans, not a list size: two beans with the
                // same id give 2.
                fragment.todayTask.value.colum_status?.forEach { bean ->
                    if (bean.resource_id == "${detial.resource_id}") {
                        count++
                    }
                }
                fragment.navigateToDetail.add(
                    LearningStatus(
                        detial.colum_name,
                        count = count,
                        target = detial.resource_num,
                        resId = detial.resource_id
                    )
                )
            }
        }
    }
}
