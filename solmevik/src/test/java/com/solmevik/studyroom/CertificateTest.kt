package com.solmevik.studyroom

import android.os.Looper
import com.solmevik.studyroom.viewmodel.CertificateViewModel
import elearning.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CertificateTest {
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("api.eq.base.url")
    }

    @Test
    fun certificatesListTheServersAndMarkThoseOnTheChain() {
        server = StandInServer.start(0)
        System.setProperty("api.base.url", server!!.baseUrl() + "/")
        System.setProperty("api.eq.base.url", server!!.baseUrl() + "/")
        val vm = CertificateViewModel()
        vm.loadData()
        val end = System.currentTimeMillis() + 10_000
        while (vm.items.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val items = vm.items.value!!
        assertEquals(listOf("Reading Skills for Beginners", "Notes and Summaries"), items.map { it.title })
        assertEquals(listOf(true, false), items.map { it.is_lian })
        assertEquals("CH-2026-0031", items[0].identificationNo)
    }
}
