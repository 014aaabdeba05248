/*
 * Loads certificates through CertificateViewModel while the rule answers both base URLs, then
 * checks each item's title, chain flag and identification number.
 */
package com.solmevik.studyroom

import android.os.Looper
import com.solmevik.studyroom.viewmodel.CertificateViewModel
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CertificateTest {
    @get:Rule val server = StandInServerRule("api.base.url", "api.eq.base.url")

    @Test
    fun certificatesListTheServersAndMarkThoseOnTheChain() {
        val vm = CertificateViewModel()
        vm.loadData()
        val end = System.currentTimeMillis() + 10_000
        // Runs main-looper tasks until items hold data or ten seconds pass; a timeout shows up in
        // the !! below.
        while (vm.items.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val items = vm.items.value!!
        // the partner's honour first, named by its display_name
        assertEquals(listOf("Introduction to Poetry", "Reading Skills for Beginners", "Notes and Summaries"), items.map { it.title ?: it.display_name })
        // Only the second certificate is marked as on the chain.
        assertEquals(listOf(false, true, false), items.map { it.is_lian })
        assertEquals("CH-2026-0031", items[1].identificationNo)
    }
}
