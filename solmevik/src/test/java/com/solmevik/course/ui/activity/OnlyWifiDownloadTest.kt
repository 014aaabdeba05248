/*
 * Covers the Wi-Fi-only download setting on the partner course download page. The page is built
 * directly for course 2039014, one lesson row with a prepared task is added, and the adapter is
 * refreshed so the row shows. Then the row's download control is clicked twice. With the setting
 * on, no cache entry appears and a tip opens SettingActivity from its confirm button. With the
 * setting off, the task is cached. @After puts the setting back to true and clears the static
 * cache, since both outlast a test.
 */
package com.solmevik.course.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.R
import com.solmevik.commonbusiness.model.search.CourseBean
import com.solmevik.course.model.LessonInfo
import com.solmevik.course.ui.fragment.ZHSDownloadFragment
import com.solmevik.setting.ui.SettingActivity
import com.solmevik.testing.pointARouterAt
import com.solmevik.testing.startedIntent
import download.DownloadCache
import download.DownloadTaskBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preference.PreferenceStore

/** 仅Wi-Fi下载 (on unless turned off in the settings): off Wi-Fi a lesson's download waits, and the tip offers the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class OnlyWifiDownloadTest {
    @After
    fun clear() {
        DownloadCache.DOWNLOAD_INFO_HASHMAP.clear()
        // PreferenceStore keeps values past this test, so the switch the test turns off is put
        // back on.
        PreferenceStore.getInstance().putBoolean(SettingActivity.KEY_ONLY_WIFI_DOWNLOAD, true)
    }

    @Test
    fun onMobileDataADownloadWaitsAndTheTipOpensTheSettingsUntilTheSwitchIsOff() {
        pointARouterAt()
        val intent = Intent(RuntimeEnvironment.getApplication(), ZHSCourseDownloadActivity::class.java)
            .putExtra("params_course_id", "2039014")
            .putExtra("params_course_data", CourseBean().apply { course_id = "2039014" } as Parcelable)
        val page = Robolectric.buildActivity(ZHSCourseDownloadActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as ZHSDownloadFragment
        val row = LessonInfo().apply { id = "7"; name = "Video 7"; level = 2 }
        row.downloadInfo = DownloadTaskBuilder().id(row.generateDownloadId("2039014")).url("http://127.0.0.1:9/v.mp4").build()
        fragment.viewModel!!.items.value!!.add(row)
        // loadState and the adapter refresh come after the row is added, so the list binds it.
        fragment.viewModel!!.loadState.value = 4
        fragment.adapter!!.notifyDataSetChanged()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // measure(0, 0) passes UNSPECIFIED specs, so the list sizes itself to its content before
        // being laid out in a 1080 by 1920 box.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The id is read as a Long because the cache map is keyed by Long.
        val id = row.downloadInfo!!.id.toLong()

        // Robolectric's network is mobile data.
        list.getChildAt(0).findViewById<android.view.View>(R.id.dcpView).performClick()
        // With the setting on and no Wi-Fi, the click leaves the task out of the cache.
        assertFalse(DownloadCache.DOWNLOAD_INFO_HASHMAP.containsKey(id))
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.findViewById<Button>(R.id.btConfirm).performClick()
        // startedIntent gives the intent started for SettingActivity, and only its component's
        // class name is compared.
        assertEquals(SettingActivity::class.java.name, startedIntent(SettingActivity::class.java).component!!.className)

        PreferenceStore.getInstance().putBoolean(SettingActivity.KEY_ONLY_WIFI_DOWNLOAD, false)
        list.getChildAt(0).findViewById<android.view.View>(R.id.dcpView).performClick()
        // Idling makes sure the queued start has finished before the cache is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DownloadCache.DOWNLOAD_INFO_HASHMAP.containsKey(id))
    }
}
