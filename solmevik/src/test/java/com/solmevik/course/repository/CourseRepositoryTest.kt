package com.solmevik.course.repository

import com.solmevik.testing.StandInServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course platform's calls, through HttpService.xtApi on the app's own host. */
@RunWith(RobolectricTestRunner::class)
class CourseRepositoryTest {
    @get:Rule val server = StandInServerRule()

    /**
     * runBlocking holds the test thread until both suspend calls return, so the assertions run
     * before JUnit ends the test.
     */
    @Test
    fun aSequentialsUnitsAndTheCoursesVerifyStatusComeFromTheHost() = runBlocking {
        val detail = CourseRepository.getSequentialDetail("101", "s7")
        assertEquals(listOf("视频", "习题"), detail.verticals.map { it.display_name })
        assertEquals(2, detail.verticals[0].children.size)
        assertEquals(200, CourseRepository.getCourseVerifyStatus("101").code)
    }
}
