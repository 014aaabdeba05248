package com.solmevik.home.ui.studyroom

import com.solmevik.commonbusiness.model.HttpListResponse
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.home.model.TodyStudyRecordBean
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TargetDetial
import com.solmevik.home.model.todaystudy.TodayTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The study room's rows of today: what was done, against the day's targets (ApplyTodayTaskData). */
@RunWith(RobolectricTestRunner::class)
class TodayTaskRowsTest {

    @Test
    fun rowsCountTodaysRecordsTasksAndResourcesAgainstTheirTargets() {
        val page = StudyRoomFragment2()
        val records = HttpListResponse<MutableList<TodyStudyRecordBean>>().apply {
            data = mutableListOf(TodyStudyRecordBean(5, 3), TodyStudyRecordBean(2, 1), TodyStudyRecordBean(9, 7))
        }
        val targets = HttpResponse<TargetAdjustBean>().apply {
            data = TargetAdjustBean(
                ebook_status = listOf(TargetDetial(resource_num = 4)),
                task_system_status = listOf(TargetDetial(resource_num = 2)),
                special_status = listOf(TargetDetial(7, "专题A", 5, 1), TargetDetial(8, "专题B", 2, 0)),
                colum_status = listOf(TargetDetial(9, "专栏", 3)),
            )
        }
        val done = TodayTask(
            task_system_status = listOf(TodayTask(), TodayTask()),
            special_status = listOf(TodayTask(resource_id = "7", resource_list = listOf(TodayTask(), TodayTask()))),
            colum_status = listOf(TodayTask(resource_id = "9"), TodayTask(resource_id = "9"), TodayTask(resource_id = "1")),
        )

        ApplyTodayTaskData(page, records, targets, done).invoke()

        // E-books (type 5) and courses (type 2) from the records, tasks from today's finished ones;
        // a kind without a target keeps the target 1. Other record types count nowhere.
        assertEquals(listOf(3 to 4, 2 to 2, 1 to 1), page.navigateToStudyPlan.map { it.count to it.target })
        // A special that is turned off gets no row; a special counts its finished resources, a
        // column its finished entries.
        assertEquals(listOf(Triple("专题A", 2, 5)), page.navigateToTargetAdjust.map { Triple(it.name, it.count, it.target) })
        assertEquals(listOf(Triple("专栏", 2, 3)), page.navigateToDetail.map { Triple(it.name, it.count, it.target) })
        assertFalse(page.isLoading.value)
    }

    @Test
    fun anEmptyTargetListKeepsTheRowsDefaultTarget() {
        val page = StudyRoomFragment2()
        val records = HttpListResponse<MutableList<TodyStudyRecordBean>>().apply { data = mutableListOf() }
        val targets = HttpResponse<TargetAdjustBean>().apply {
            data = TargetAdjustBean(ebook_status = listOf(), task_system_status = listOf(TargetDetial(resource_num = 2)), course_status = listOf())
        }

        ApplyTodayTaskData(page, records, targets, TodayTask()).invoke()

        assertEquals(listOf(1, 2, 1), page.navigateToStudyPlan.map { it.target })
    }
}
