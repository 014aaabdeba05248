/*
 * Drives the course view models against the rule's server: each test sets a course id, calls
 * refresh or loadInitialData, and polls a LiveData until it is filled. The exam model's items
 * carry their chapter's name, and its point total arrives alongside them. The catalogue model
 * loads the first unit's children and steps through units with selectNextSequential. The detail
 * model also flattens a chapter tree into one list with depth levels.
 */
package com.solmevik.course.viewmodel

import android.os.Looper
import com.solmevik.course.model.ChaptersBean
import com.solmevik.testing.StandInServerRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The course page's lists (exams, catalogue, notices) and detail, read from the host. */
@RunWith(RobolectricTestRunner::class)
class CourseViewModelsTest {
    @get:Rule val server = StandInServerRule()

    /**
     * Polls get for up to ten seconds, pumping the main looper 50 ms and sleeping 20 ms on each
     * pass. It returns the first non-null value, and the final !! throws NullPointerException if
     * none comes before the deadline.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        var value: T? = null
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value = get()
            Thread.sleep(20)
        }
        return value!!
    }

    @Test
    fun theExamListIsTheChaptersUnitsTaggedWithTheirChapterAndThePointsComeAlong() {
        val model = CourseExamViewModel().apply { courseId = "101" }
        model.refresh()
        // takeIf treats an empty list as not yet loaded, so polling goes on until rows arrive.
        val items = waitFor { model.items.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Quiz: reading the headings"), items.map { it.display_name })
        assertEquals("Chapter 1: Scanning a page", items[0].parentDisplayName)
        assertEquals(40, model.coursePoint.value)
    }

    @Test
    fun theCatalogueOpensItsFirstUnitsVideosAndNextMovesOnOnceAndStopsAtTheEnd() {
        val model = CourseListViewModel().apply { courseId = "101" }
        model.refresh()
        val items = waitFor { model.items.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("10111", "10121"), items.map { it.id })
        assertEquals("Chapter 2: Taking notes", items[1].parentDisplayName)
        // only the video unit's two children of 10111, not its exercise
        val first = waitFor { model.sequentialChildrenLiveData.value }
        assertEquals(2, first.size)
        // Clears the LiveData before each step, so that the next waitFor sees only the value that
        // step posts.
        model.sequentialChildrenLiveData.value = null
        model.selectNextSequential()
        assertEquals(2, waitFor { model.sequentialChildrenLiveData.value }.size)
        model.sequentialChildrenLiveData.value = null
        model.selectNextSequential()
        // With two units, the second selectNextSequential goes past the end; the looper runs for
        // 300 ms and the value is expected to stay null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(null, model.sequentialChildrenLiveData.value)
    }

    @Test
    fun theNoticesAreTheCoursesUpdates() {
        val model = CourseNoticeViewModel().apply { courseId = "101" }
        model.refresh()
        val items = waitFor { model.items.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Welcome: chapter 1 is open.", "Chapter 2 is online."), items.map { it.content })
    }

    @Test
    fun aCourseOfAnotherPlatformIsShownAsItsInfoAnswersAndTheTreeFlattensInPreOrder() {
        val model = CourseDetailViewModel("101")
        model.loadInitialData()
        assertEquals("Reading Skills for Beginners", waitFor { model.dataLiveData.value }.title)

        fun node(name: String, sections: List<ChaptersBean>? = null, units: List<ChaptersBean>? = null) =
            ChaptersBean().apply { this.name = name; section_list = sections; sequentials = units }
        val tree = arrayListOf(
            node("c1", sections = arrayListOf(node("s1", units = arrayListOf(node("u1")))), units = arrayListOf(node("u0"))),
            node("c2"))
        // Pre-order, with sections before units: c1 at level 0, its section s1 at 1, s1's unit u1
        // at 2, then c1's own unit u0 at 1, then c2 at 0.
        val flat = model.flattenChapters(tree)
        assertEquals(listOf("c1", "s1", "u1", "u0", "c2"), flat.map { it.name })
        assertEquals(listOf(0, 1, 2, 1, 0), flat.map { it.level })
    }
}
