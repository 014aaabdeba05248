package com.solmevik.course.repository

import elearning.server.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The course platform's calls, through HttpService.xtApi on the app's own host. */
@RunWith(RobolectricTestRunner::class)
class CourseRepositoryTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server.baseUrl() + "/")
    }

    @After
    fun stop() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    @Test
    fun aSequentialsUnitsAndTheCoursesVerifyStatusComeFromTheHost() = runBlocking {
        val detail = CourseRepository.getSequentialDetail("101", "s7")
        assertEquals(listOf("视频", "习题"), detail.verticals.map { it.display_name })
        assertEquals(2, detail.verticals[0].children.size)
        assertEquals(200, CourseRepository.getCourseVerifyStatus("101").code)
    }
}
