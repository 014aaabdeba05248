/*
 * Checks StudyRoomImpl as callers reach it, looked up through ARouter by its StudyRoomService
 * interface, against the rule's server at api.base.url. One test drives the add-to-study-room pop
 * from its list dialog to the completion callback. The others call the folder methods directly
 * inside runBlocking and compare the folder names read back through folderNames. The server is
 * expected to start each test with "My favourites" and "Weekend reading".
 */
package com.solmevik.studyroom

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.route.routeservice.StudyRoomService
import com.solmevik.testing.StandInServerRule
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StudyRoomServiceTest {
    @get:Rule val server = StandInServerRule()
    // as its callers get it: by its interface, through the study room's provider table
    private val service by lazy { ARouter.getInstance().navigation(StudyRoomService::class.java) as StudyRoomImpl }

    /**
     * Returns names in the order getRootFolder gives them; the !! fails the test if the answer has
     * no folder or no items.
     */
    private fun folderNames() = runBlocking { service.getRootFolder().folder!!.items!!.map { it.name } }

    @Test
    fun aResourceIsAddedToTheFolderPickedInThePop() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var added: Boolean? = null
        // as the e-book page calls it: the resource it shows, and what to do once it is added
        service.showAddToStudyRoomPop(activity, JSONObject().put("id", 301).put("resource_type", 4)) { added = it }
        // One real-time deadline covers both waits below, ten seconds in all.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The cast fails on null, so a dialog that never showed fails the test here.
        val pop = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(listOf("My favourites", "Weekend reading"),
            (0 until pop.listView.adapter.count).map { pop.listView.adapter.getItem(it).toString() })

        // Item 1 is "Weekend reading" in the list just checked.
        shadowOf(pop).clickOnItem(1)
        while (added == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, added)
    }

    @Test
    fun foldersAreMadeRenamedAndRemoved() = runBlocking {
        assertTrue(service.createNewFolder(JSONObject().put("name", "Exam prep").put("pid", "")).isSuccess)
        // a new folder comes first
        assertEquals(listOf("Exam prep", "My favourites", "Weekend reading"), folderNames())
        // The first item is the folder just created, as the order checked above shows.
        val id = service.getRootFolder().folder!!.items!!.first().id

        assertTrue(service.renameFolder(id, "Finals").isSuccess)
        assertEquals("Finals", folderNames().first())
        assertTrue(service.deleteFolder(id).isSuccess)
        assertEquals(listOf("My favourites", "Weekend reading"), folderNames())
    }

    @Test
    fun aFolderWithoutANameIsRefused() = runBlocking {
        // The call counts as refused whether it returns without success or Retrofit throws
        // HttpException for an error status.
        val refused = try {
            service.createNewFolder(JSONObject().put("pid", "")).isSuccess
        } catch (e: retrofit2.HttpException) {
            false
        }
        assertFalse(refused)
        assertEquals(listOf("My favourites", "Weekend reading"), folderNames())
    }
}
