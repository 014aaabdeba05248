package com.solmevik.commonbusiness.equi

import android.os.Looper
import com.solmevik.testing.StandInServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The EQ panel of a resource page (tags, rating, recommendations), against the server stand-in as the EQ host. */
@RunWith(RobolectricTestRunner::class)
class EquiViewModelsTest {
    @get:Rule val server = StandInServerRule("api.eq.base.url")

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aBooksTagsListUsersTagsThenThePlatformsNotAlreadyGiven() {
        val model = BiaoQianViewModel(301, 5)
        waitUntil { model.tags.isNotEmpty() }
        assertEquals(listOf("Clear" to 0, "Worth rereading" to 0, "Writing" to 1),
            model.tags.map { it.getTagName() to it.getSource() })
    }

    @Test
    fun aBooksRatingAndRecommendedBooksLoad() {
        val rating = PingFenViewModel(301, 5)
        val recommended = ZiYuanTuiJianViewModel(301, 5)
        waitUntil { rating.score.value > 0 && recommended.items.isNotEmpty() }
        assertEquals(4.5, rating.score.value, 0.0)
        val first = recommended.items[0]
        // a recommendation opens by url (the resource id) and type, under its title and cover
        assertEquals(listOf("302", "5", "The Night Sky for Everyone"), listOf(first.url, first.type, first.title))
    }
}
